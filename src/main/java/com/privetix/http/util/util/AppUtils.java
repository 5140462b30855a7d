/*
 * Reads this app's own version name and code through utilcode's AppUtils, by the package name of
 * CommonApplication's stored instance.
 */
package com.privetix.http.util.util;

import com.privetix.http.app.CommonApplication;

/**
 * The app's version information.
 */
public class AppUtils {

    /**
     * Works only after CommonApplication.onCreate has stored the instance.
     */
    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(CommonApplication.getInstance().getPackageName());
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode(CommonApplication.getInstance().getPackageName());
    }
}
