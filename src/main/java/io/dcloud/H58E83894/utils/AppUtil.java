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
     * Switches between the day and night theme by the night mode setting in SharedPref.
     */
    public static void checkDarkModel(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(SharedPref.isDarkModel()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Opens this app's page in the app market.
     */
    public static void goAppPlay(Context context) {
        goAppPlay(context, context.getPackageName());
    }

    /**
     * Opens packageName's page in the app market; without an app market it shows a hint.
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
     * Opens this app's system settings page so the user can grant permissions there.
     */
    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
