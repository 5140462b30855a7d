/*
 * Starts the third-party SDKs and prepares the local question database when the app starts.
 * initSdk sets up push, debugging, image picking, crash reporting and logging, then passes the
 * stored protocol consent to MobSDK. initDataBase sets up the recorder and then picks between
 * copying a bundled database and going straight to the server sync. The stored local database
 * version decides the path: below 1, the file is deleted and copied, and the version is set to 1
 * only after a successful copy. getInit runs next and asks the server for changes since the stored
 * update time.
 */
package io.dcloud.H58E83894

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.caimuhao.rxpicker.RxPicker
import com.facebook.stetho.Stetho
import com.facebook.stetho.common.LogUtil
import com.privetix.http.net.BaseObserver
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.zlw.main.recorderlib.RecordManager

import io.dcloud.H58E83894.data.db.InitData
import io.dcloud.H58E83894.db.DBCopyManager
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.service.SyncTikuManager
import io.dcloud.H58E83894.ui.toeflcircle.load.GlideImageLoader
import io.dcloud.H58E83894.utils.SharedPref

internal object AppInitSdkManager {
    fun initSdk(context: Context) {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
        Stetho.initializeWithDefaults(context)
        RxPicker.init(GlideImageLoader())
        CrashReport.initCrashReport(context, "5837df68e7", false)
        LogUtils.getConfig().isLogSwitch = false
        // The consent result is submitted before MobSDK.init is called.
        MobSDK.submitPolicyGrantResult(SharedPref.getIsAgreeProtocol())
        MobSDK.init(context)
    }

    fun initDataBase(context: Context) {
        RecordManager.getInstance().init(ToeflApplication.app, true)
        dealDataBase(context)
    }

    private fun dealDataBase(context: Context) {
        LogUtils.dTag("Sync", "开始复制数据库")
        LogUtils.dTag("Sync", 1)
        LogUtils.dTag("Sync", SharedPref.getLocalDBVersion())
        // A version below 1 means the bundled database has not been copied yet, so any existing
        // file is deleted first and the copy starts fresh.
        if (SharedPref.getLocalDBVersion() < 1) {//使用外置数据库
            LogUtils.dTag("Sync", "开始复制数据库")
            context.deleteDatabase("lgwtoefl.db") //删除重建
            copyDataBase(context)
        } else {
            getInit()
        }
    }

    private fun copyDataBase(context: Context) {
        val manager = DBCopyManager(context)
        val startTime = System.currentTimeMillis()
        LogUtil.d("Sync", "拷贝开始：$startTime")
        val copyDatabase = manager.copyDatabase()
        LogUtil.d("Sync", "拷贝结束：" + (System.currentTimeMillis() - startTime))
        // A failed copy leaves the version below 1, so the next call to dealDataBase copies again,
        // and no sync runs against a missing database.
        if (copyDatabase) {
            SharedPref.setLocalDBVersion(1)
            getInit()

        } else {
            ToastUtils.showShort("复制失败")
        }
    }

    private fun getInit() {
        LogUtils.d("Sync", "开始初始化接口")
        // isSyncFinish is set true before the network check, so with no connection sync still
        // counts as finished; only an error from the request resets it to false.
        ToeflApplication.isSyncFinish = true

        val str = SharedPref.getDateBaseUpdateTime()
        if (!NetworkUtils.isConnected()) return

        HttpUtil.syncTiKu(str)
                .subscribe(object : BaseObserver<InitData?>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToeflApplication.isSyncFinish = false
                        LogUtils.dTag("Sync", "初始化接口:失败")
                    }
                    // A null result or null data skips SyncTikuManager without a message, leaving
                    // isSyncFinish true.
                    override fun onSuccess(t: InitData?) {
                        LogUtils.dTag("Sync", "初始化接口：成功")
                        t?.let {
                            it.data?.let { it1 ->
                                SyncTikuManager().start(it1)
                            }
                        }
                    }
                })
    }
}
