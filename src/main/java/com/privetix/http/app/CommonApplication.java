package com.privetix.http.app;

import android.app.Application;

/**
 * description ：公共Application，保存进程内唯一的实例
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
