/*
 * Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport; a crash reporting host that
 * cannot run here): the SDK sends device data and crash reports to its servers from background
 * threads, so nothing is installed or sent. The app id is kept and, in debug mode, the call is
 * logged.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static volatile String appId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        if (isDebug) {
            Log.d("CrashReport", "crash reporting for " + appId + " is not sent anywhere");
        }
    }
}
