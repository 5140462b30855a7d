/*
 * Passes the activity to utilcode's KeyboardUtils, which hides its soft keyboard.
 */
package com.privetix.http.util.util;

import android.app.Activity;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }
}
