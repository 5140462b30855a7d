/*
 * Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer.utils, not served by any
 * registry): debug logging to android.util.Log, off until enable() is called.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static volatile boolean debug;

    private Debuger() {
    }

    public static void enable() {
        debug = true;
    }

    public static void printfError(String message) {
        if (debug) {
            Log.e(TAG, message);
        }
    }
}
