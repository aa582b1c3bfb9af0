package com.solvanex.zorelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats the date with the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public static String TimeStamp2Date(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
