package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing.
 */
public class DateUtils {

    public static final String MM_SS = "mm:ss";

    private static final String[] MONTH_EN_SHORT = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Formats a time stamp in milliseconds with pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Parses a date text with pattern into a time stamp in milliseconds.
     */
    public static long dateToStamp(String date, String pattern) throws ParseException {
        Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        if (d == null) {
            throw new ParseException(date, 0);
        }
        return d.getTime();
    }

    /**
     * The English short name of this month, e.g. "Mar".
     */
    public static String getMonthEnShort() {
        return MONTH_EN_SHORT[Calendar.getInstance().get(Calendar.MONTH)];
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTodayDateTime() {
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Turns a time stamp in seconds into "yyyy-MM-dd"; text that is no number comes back as it is.
     */
    public static String timesTwo(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /**
     * Turns a time stamp in seconds into "yyyy/MM/dd"; text that is no number comes back as it is.
     */
    public static String timeslashData(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd");
    }

    private static String formatSeconds(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(seconds.trim()) * 1000, pattern);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
