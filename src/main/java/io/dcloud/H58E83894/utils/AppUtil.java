package io.dcloud.H58E83894.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

public class AppUtil {

    /**
     * 按 SharedPref 里的夜间模式开关切换日间/夜间主题
     */
    public static void checkDarkModel(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(SharedPref.isDarkModel()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 到应用市场打开本应用的详情页
     */
    public static void goAppPlay(Context context) {
        goAppPlay(context, context.getPackageName());
    }

    /**
     * 到应用市场打开 packageName 的详情页；没有应用市场时提示
     */
    public static void goAppPlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开本应用的系统设置页，让用户去开权限
     */
    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
