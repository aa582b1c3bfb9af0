package com.solvanex.zorelib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago a server time ("yyyy-MM-dd HH:mm:ss") was: "刚刚" under a minute, "N分钟前",
     * "N小时前", "N天前" under 30 days, else (and for a time to come) the date "yyyy-MM-dd".
     * Text in another format comes back unchanged.
     */
    public static String getTimeRange(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0 || diff >= 30 * DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } else if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }
}
