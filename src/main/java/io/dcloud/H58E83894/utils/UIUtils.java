/*
 * Lets window content draw under the status bar and makes the bar transparent or a given colour.
 * It then pushes a toolbar down by the status bar height so the toolbar is not covered. On
 * Lollipop and later, the colour path clears the translucent flag, sets fullscreen-layout flags
 * and paints the bar. On KitKat it only sets the translucent flag. The dark-icon helpers first run
 * that setup with a transparent colour, then turn on dark icons through the Marshmallow
 * light-status-bar flag or through window fields and methods found by reflection.
 */
package io.dcloud.H58E83894.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 因为UI三个字母很自私,不按顾名思义，我也很自私，不包含UI的不在其中
 */

public class UIUtils {
    public static void setScreenTranslucentStatus(Window window, int sbColor, View toolBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusForSDK_LOLLIPOP(window, sbColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusForSDK_KITKAT(window);
        }
        // Padding is added on every SDK level, even below KitKat, where the bar is never made
        // translucent.
        setToolBarPaddingHeight(window, toolBar);
    }

    public static void setTranslucentStatusXML(Window window, int sbColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusForSDK_LOLLIPOP(window, sbColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusForSDK_KITKAT(window);
        }

    }

    /**
     * 目前只能设置6.0
     *
     * @param dark    true 前景文字深色， false 不做处理
     * @param toolBar 添加padding
     */
    public static void setSDK_MBarFontDark(Window window, boolean dark, View toolBar) {
        // With dark false or an SDK below Marshmallow nothing happens, including no toolbar
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                setScreenTranslucentStatus(window, Color.TRANSPARENT, toolBar);
                // This replaces the decor view's whole flag set, so the LAYOUT_STABLE flag set
                // just before is dropped.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public static void setFlymeBarFontDark(Window window, boolean dark, View toolBar) {
        try {
            // This runs before the reflection, so the translucent setup and padding still apply
            // when the fields are absent and the catch swallows the error.
            setScreenTranslucentStatus(window, Color.TRANSPARENT, toolBar);
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so it is read with a null instance. Only that bit is
            // then set with OR or cleared with AND-NOT, and the other bits are left alone.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed params take effect only once they are written back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMIUIBarFontDark(Window window, boolean dark, final View tollbar) {
        try {
            setScreenTranslucentStatus(window, Color.TRANSPARENT, tollbar);
            Class<? extends Window> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeValue = darkModeFlag.getInt(layoutParams);
            Method method_setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit,
                // while 0 under the same mask below clears it.
                method_setExtraFlags.invoke(window, darkModeValue, darkModeValue);//添加黑色图标模
            } else {
                method_setExtraFlags.invoke(window, 0, darkModeValue);//清除黑色图标
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置toolbar背景颜色
     * toolBar 设置了padding 的高度 ,所以不要去更改toolBar 的padding 值
     */
    public static void setToolBarBgColor(Window window, int sbColor, View toolBar) {
        // Below Lollipop this does nothing, including no padding, unlike
        // setScreenTranslucentStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusForSDK_LOLLIPOP(window, sbColor);
            setToolBarPaddingHeight(window, toolBar);
        }
    }

    public static void setToolBarPaddingHeight(Window window, View toolBar) {
        int statusPadding = getStatusBarHeight(window.getContext());
        // This adds to the current top padding rather than setting it. With a 24px status bar and
        // a top padding of 8, the first call gives 32 and a second call gives 56.
        toolBar.setPadding(toolBar.getPaddingLeft(),
                toolBar.getPaddingTop() + statusPadding,
                toolBar.getPaddingRight(),
                toolBar.getPaddingBottom());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusForSDK_KITKAT(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentStatusForSDK_LOLLIPOP(Window window, int sbColor) {
        // The runtime check is still needed, because the annotation only quiets lint for a public
        // method that callers can reach on any SDK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The status bar colour is drawn only while this flag is set and
            // FLAG_TRANSLUCENT_STATUS is cleared, which is why the clear comes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(sbColor);

        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height stays 0 and the
        // toolbar gets no extra padding.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
