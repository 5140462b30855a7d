/*
 * Holds one process-wide Gson and thread pool, built once in a static initializer. Static methods
 * expose the application Context and that Gson. setup loads the saved account fields into memory
 * so later Account calls can see them.
 */
package io.dcloud.H58E83894.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.factory.persistence.Account;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Factory {

    private static final String TAG = Factory.class.getSimpleName();
    private final Executor executor;
    private final Gson gson;
    private static final Factory instance;

    static {
        instance = new Factory();
    }

    private Factory() {
        executor = Executors.newFixedThreadPool(4);
        // Any Date fields serialized with this Gson, such as those in Account's stored user JSON,
        // use this pattern with millisecond precision and no time zone.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create();
    }

    public static Context app() {
        return ToeflApplication.getInstance();
    }

    public static Gson getGson() {
        return instance.gson;
    }

    /**
     * 初始化数据
     */
    public static void setup() {
        //  账户  accountToken userId
        Account.load();
    }
}
