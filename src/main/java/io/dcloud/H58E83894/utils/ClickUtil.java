/*
 * Throttles repeated taps with one shared static timestamp, treating taps less than a second apart
 * as repeats.
 */
package io.dcloud.H58E83894.utils;

/**
 * 防止按钮被重复触发
 */

public class ClickUtil {
    // 点击的间隔时间
    private static final int MIN_DELAY_TIME = 1000;
    public static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean isDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        long time = currentClickTime - lastClickTime;
        if (time >= MIN_DELAY_TIME) {
            return false;
        }
        // Unlike isFastClick, the timestamp moves only on a repeat, so a slow tap leaves the
        // window where it was.
        lastClickTime = currentClickTime;
        return true;
    }
}
