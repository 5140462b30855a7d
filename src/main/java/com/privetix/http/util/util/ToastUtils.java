package com.privetix.http.util.util;

/**
 * description ：短提示与长提示
 */
public class ToastUtils {

    public static void showShort(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showLong(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }
}
