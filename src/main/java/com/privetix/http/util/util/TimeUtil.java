package com.privetix.http.util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description ：时间格式化
 */
public class TimeUtil {

    /**
     * @param millis  毫秒时间戳
     * @param pattern 格式，如 HH:mm:ss
     */
    public static String longMicroSecondToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
