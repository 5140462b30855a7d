package com.privetix.http.util.util;

import com.privetix.http.app.CommonApplication;

/**
 * description ：应用版本信息
 */
public class AppUtils {

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(CommonApplication.getInstance().getPackageName());
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode(CommonApplication.getInstance().getPackageName());
    }
}
