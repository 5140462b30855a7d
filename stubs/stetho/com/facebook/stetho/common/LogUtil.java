/*
 * Stand-in for Stetho's LogUtil (com.facebook.stetho.common, not served by any registry): writes
 * to android.util.Log under the tag "stetho". The form of d with arguments formats the message
 * with String.format; the one-argument forms log the message as it is.
 */
package com.facebook.stetho.common;

import android.util.Log;

import java.util.Locale;

public final class LogUtil {
    private static final String TAG = "stetho";

    private LogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String format, Object... args) {
        d(format(format, args));
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    private static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
