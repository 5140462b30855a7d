package com.privetix.http.util.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.http.app.CommonApplication;

/**
 * Reads and writes a SharedPreferences file chosen by name; a value never stored reads as an
 * empty string.
 */
public class SPUtil {

    private final SharedPreferences sp;

    private SPUtil(String name) {
        sp = CommonApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(String name) {
        return new SPUtil(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
