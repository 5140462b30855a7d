/*
 * Application entry point that sets up multidex, the database, factories, sharing, theming and a
 * crash handler that restarts the app. attachBaseContext runs first and installs MultiDex so that
 * later classes resolve. onCreate then publishes the static instance, runs the base setup and the
 * init steps in order, and replaces the default uncaught-exception handler.
 */
package io.dcloud.H58E83894;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.privetix.http.app.CommonApplication;

import io.dcloud.H58E83894.factory.Factory;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.ui.live.core.TICManager;
import io.dcloud.H58E83894.utils.ShareProxy;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;

public class ToeflApplication extends CommonApplication {

    /**
     * Replaces the default handler, so the crash is not passed on to it; an uncaught exception on
     * any thread ends in restartApp.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            restartApp();  //发生崩溃异常时,重启应用
        }
    };


    // 静态实例
    public static ToeflApplication app;

    public static boolean isSyncFinish;

    @Override
    public void onCreate() {
        // Set before super.onCreate so that code run by the base class can already reach the
        // instance.
        app = this;

        super.onCreate();
        // restartHandler is installed only after these steps, so a crash inside them is not caught
        // by it.
        AppInitSdkManager.INSTANCE.initDataBase(this);
        Factory.setup();
        ShareProxy.getInstance();//初始化
        //启动捕获异常
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
        initSkinManager();
        // The night mode saved by the practice screens' switch holds from the start.
        AppUtil.checkDarkModel(null);

    }

    public void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Killing the process right after starting MainActivity makes the new task's activity
        // start in a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public TICManager getTICManager() {
        return TICManager.getInstance();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    private void initSkinManager() {
        // loadSkin comes last so that the earlier chosen skin is restored only after all inflaters
        // are registered.
        SkinCompatManager.withoutActivity(this)                         // 换肤管理初始化
                .addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())                // CardView 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(true)                     // 开启状态栏换肤[可选]
                .setSkinWindowBackgroundEnable(true)                   // 开启windowBackground换肤[可选]
                .loadSkin();
    }

}
