package com.solvanex.zorelib.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker dialog limited to a range; the picked day goes to the Callback as "yyyy-MM-dd".
 */
public class PerfactCustomDatePicker {

    public interface Callback {
        void handle(String time);
    }

    private final Context context;
    private final Callback callback;
    private final Date startDate;
    private final Date endDate;

    /**
     * @param start first day that may be picked, "yyyy-MM-dd HH:mm"
     * @param end   last day that may be picked, "yyyy-MM-dd HH:mm"
     */
    public PerfactCustomDatePicker(Context context, Callback callback, String start, String end) {
        this.context = context;
        this.callback = callback;
        this.startDate = parse(start, "yyyy-MM-dd HH:mm");
        this.endDate = parse(end, "yyyy-MM-dd HH:mm");
    }

    /**
     * Opens the dialog on the day "yyyy-MM-dd" (on the last day of the range if that can't be read).
     */
    public void show(String date) {
        Date selected = parse(date, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (selected != null) {
            calendar.setTime(selected);
        } else if (endDate != null) {
            calendar.setTime(endDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> callback.handle(
                        String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTime());
        }
        dialog.show();
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
