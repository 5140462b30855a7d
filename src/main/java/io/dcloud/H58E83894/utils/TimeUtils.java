package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。时间戳都按毫秒算。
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
     * 按 pattern 解析出毫秒数；空串或格式不符时得 0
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
     * 毫秒时长转 "mm:ss"，如 95000 得 "01:35"；超过一小时的分钟照常累加，如 "75:10"
     */
    public static String getMicSecondsFotmat(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数转 "mm:ss"，满一小时时转 "HH:mm:ss"，如 1800 得 "30:00"、3725 得 "01:02:05"
     */
    public static String getHHSSBySeconds(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}
