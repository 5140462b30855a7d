/*
 * Hands the message to utilcode's ToastUtils, which shows it as a short or long toast.
 */
package com.privetix.http.util.util;

/**
 * Short and long toasts.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showLong(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }
}
