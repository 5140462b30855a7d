package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {

    public static final String MM_SS = "mm:ss";

    private static final String[] MONTH_EN_SHORT = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按 pattern 把日期文本解析成毫秒时间戳
     */
    public static long dateToStamp(String date, String pattern) throws ParseException {
        Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        if (d == null) {
            throw new ParseException(date, 0);
        }
        return d.getTime();
    }

    /**
     * 本月的英文缩写，如 "Mar"
     */
    public static String getMonthEnShort() {
        return MONTH_EN_SHORT[Calendar.getInstance().get(Calendar.MONTH)];
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"
     */
    public static String getTodayDateTime() {
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 秒级时间戳文本转 "yyyy-MM-dd"；不是数字时原样返回
     */
    public static String timesTwo(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /**
     * 秒级时间戳文本转 "yyyy/MM/dd"；不是数字时原样返回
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
