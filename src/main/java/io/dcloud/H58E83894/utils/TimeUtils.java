package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. All time stamps are in milliseconds.
 */
public class TimeUtils {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String longToString(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String longMicroSecondToString(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * Parses time with pattern into milliseconds; an empty or non-matching text gives 0.
     */
    public static long stringToLong(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Turns a length in milliseconds into "mm:ss", e.g. 95000 gives "01:35"; past an hour the
     * minutes keep counting, e.g. "75:10".
     */
    public static String getMicSecondsFotmat(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Turns seconds into "mm:ss", or "HH:mm:ss" from one hour on, e.g. 1800 gives "30:00" and
     * 3725 gives "01:02:05".
     */
    public static String getHHSSBySeconds(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}
