package com.privetix.http.app;

import android.app.Application;

/**
 * The shared Application; it keeps the one instance of the process for code without a Context.
 */
public class CommonApplication extends Application {

    private static CommonApplication instance;

    public static CommonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
