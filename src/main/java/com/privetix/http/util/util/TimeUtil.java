package com.privetix.http.util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtil {

    /**
     * Formats a time stamp in milliseconds with a pattern such as "HH:mm:ss".
     */
    public static String longMicroSecondToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
