/*
 * Downloads a question-bank update, saves the response bytes to a file, reads that file back as
 * JSON into UpdateLocalDbData, and writes its table lists into the local database. The request is
 * handled in start, which hands parsed data to async. async performs the database writes on a new
 * thread and reports back on the main thread with a toast and a stored update time. Request and
 * save failures both end in logSyncError.
 */
package io.dcloud.H58E83894.service

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.data.db.UpdateLocalDbData
import io.dcloud.H58E83894.db.DBManager
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.rx.ToeflConstant
import io.dcloud.H58E83894.utils.JsonUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyncTikuManager {
    private val TAG = "SyncTikuService"
    fun start(url: String) {
        LogUtils.dTag("Sync", "初始化接口:初始化数据开始")
        // The request URL is the TEMPORARY_URL_TOEFL prefix joined directly with the given
        // relative path.
        val observable = HttpUtil.updateTiKu(HeadUrlUtil.TEMPORARY_URL_TOEFL + url)

        // A null body is ignored silently, and request failures go to logSyncError.
        observable.subscribe({
            if (it != null) {
                // The file is written first and then read back, so parsing always works from the
                // saved copy. The progress callback only logs p multiplied by 100.
                FileIOUtils.writeFileFromBytesByStream(ToeflConstant.UPDATE_SUBJECT, it.bytes(), { p ->
                    LogUtils.dTag(TAG, "下载进度：" + p * 100)
                })
                LogUtils.dTag(TAG, "开始更新本地题库数据库")
                var data: UpdateLocalDbData? = null
                val s = FileIOUtils.readFile2String(ToeflConstant.UPDATE_SUBJECT)
                // A parse failure, or an exception thrown while async sets up its work, is caught
                // here and only logged, so nothing reaches the subscriber's error handler.
                try {
                    data = JsonUtil.fromJson(s, UpdateLocalDbData::class.java)
                    async(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.eTag(TAG, "数据库同步报错")
                }
            }
        }, { this.logSyncError(it) })

    }

    /**
     * Sums the sizes of six lists and skips all database work when the total is zero. For example,
     * category 3 and all others empty gives 3, so the writes go ahead. userDiscuss is counted but
     * not written below.
     */
    private fun async(dbData: UpdateLocalDbData) {

        var saveSize = getCount(dbData.category, 0)
        saveSize = getCount(dbData.categoryContent, saveSize)
        saveSize = getCount(dbData.content, saveSize)
        saveSize = getCount(dbData.contentExtend, saveSize)
        saveSize = getCount(dbData.extendData, saveSize)
        saveSize = getCount(dbData.userDiscuss, saveSize)
        if (saveSize == 0) {
            return
        }
        val upFlowableTemp = Flowable.create({ subscriber: FlowableEmitter<Int> ->
            try {
                LogUtils.dTag("SyncTikuService", "start-save")
                // This loop only logs and changes no data.
                for (extend in dbData.contentExtend) {
                    if (extend.contentId == 7837) {
                        LogUtils.dTag("SyncTikuService", "value=" + extend.value)
                    }

                }

                // Tables are written in the order extendData, category, content, contentExtend,
                // categoryContent, each in its own transaction. If a later write fails, the
                // earlier ones stay. A null session makes !! throw, which the catch sends to
                // onError.
                DBManager.getInstance(ToeflApplication.getInstance()).getDaoSession(ToeflApplication.getInstance())?.x2ExtentDataDao!!
                        .insertOrReplaceInTx(dbData.extendData)
                DBManager.getInstance(ToeflApplication.getInstance()).getDaoSession(ToeflApplication.getInstance())?.x2CateGoryDao!!
                        .insertOrReplaceInTx(dbData.category)



                DBManager.getInstance(ToeflApplication.getInstance()).getDaoSession(ToeflApplication.getInstance())?.x2ContentDao!!
                        .insertOrReplaceInTx(dbData.content)

                DBManager.getInstance(ToeflApplication.getInstance()).getDaoSession(ToeflApplication.getInstance())?.x2ContentExtendDao!!
                        .insertOrReplaceInTx(dbData.contentExtend)

                DBManager.getInstance(ToeflApplication.getInstance())?.let {
                    it.getDaoSession(ToeflApplication.getInstance())?.x2CateGoryContentDao
                }!!.insertOrReplaceInTx(dbData.categoryContent)
                LogUtils.dTag("SyncTikuService", "end-save")
                // One value is emitted with no onComplete, so the success handler runs once.
                subscriber.onNext(1)
            } catch (e: Exception) {
                LogUtils.dTag("SyncTikuService", "保存出错")
                subscriber.onError(e)
                e.printStackTrace()
            }
        },
                BackpressureStrategy.BUFFER)

        // Database writes run off the main thread, and the result is observed on the main thread
        // so the toast can be shown.
        upFlowableTemp.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    run {
                        LogUtils.dTag("SyncTikuService", "更新成功")
                        ToastUtils.showShort("题库更新成功")
                        // Milliseconds are divided down to whole seconds, e.g. 12345678 becomes
                        // "12345".
                        SharedPref.setDateBaseUpdateTime((System.currentTimeMillis() / 1000).toString())
                    }
                }, { this.logSyncError(it) })

    }

    private fun logSyncError(e: Throwable) {
        LogUtils.dTag("SyncTikuService", "updateService error$e")

    }

    /**
     * Adds the list's size to the running total and leaves the total unchanged for a null or empty
     * list, e.g. 2 plus an empty list stays 2.
     */
    private fun getCount(list: List<*>, size: Int): Int {
        if (list == null || list.isEmpty()) {
            return size
        }
        return size + list.size
    }
}
