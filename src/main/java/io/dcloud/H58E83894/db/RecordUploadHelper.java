/*
 * Synchronizes locally stored practice records with a server in a single RxJava chain. The chain
 * gathers discussions, test history and spoken/written answers from DBQueryHelper into one
 * UpFileRecord and writes it as JSON to db.txt in the app's files directory. It then uploads that
 * file and downloads the file at the path the server returns. Finally it replaces the local record
 * data with the downloaded LoadFileRecord. The static isSync flag makes overlapping calls return
 * at once. RxBus posts true on "RESUME_SYNC_USER_DATA" when a sync starts and false when it ends,
 * on success or failure.
 */
package io.dcloud.H58E83894.db;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.privetix.http.api.SchedulerTransformer;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.exception.ApiException;

import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.data.db.LoadFileRecord;
import io.dcloud.H58E83894.data.db.SyncRecordData;
import io.dcloud.H58E83894.data.db.UpFileRecord;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * @describe 练习数据记录上传
 */
public class RecordUploadHelper {

    /**
     * Set to true before the chain starts and set back to false only in the two terminal consumers
     * of uploadLocalDb; while it is true, further calls do nothing.
     */
    private static boolean isSync = false;

    /**
     * Returns the written file, or null when creating or writing it throws; the IOException is
     * swallowed, and the caller turns the null into an error.
     */
    private static File writeToFile(){
        List testHistoryRealms = DBQueryHelper.INSTANCE.queryAllDisscuss();
        List generalTestHistoryRealms = DBQueryHelper.INSTANCE.queryAllHistory();
        List<X2UserAnswer> userAnswers = DBQueryHelper.INSTANCE.queryAllSpokenAndWrite();
        UpFileRecord upFileRecord = new UpFileRecord();
        // The list from queryAllDisscuss goes into userDiscuss and the one from queryAllHistory
        // into testHistory, whatever the local variable names say.
        upFileRecord.setUserAnswer(userAnswers);
        upFileRecord.setTestHistory(generalTestHistoryRealms);
        upFileRecord.setUserDiscuss(testHistoryRealms);
        String json = JsonUtil.toJson(upFileRecord);
        LogUtils.dTag("PracticeManager", "BeforeUserData = \n" +
                "做题记录数据数量" +
                "\n讨论数量大小 =" + testHistoryRealms.size() +
                "\nhistory数量大小 = " + generalTestHistoryRealms.size());
        String root = ToeflApplication.getInstance().getFilesDir().getPath();
        File file = new File(root, "db.txt");
        Log.e("tag","writeToFile: " + file.getAbsolutePath());
        BufferedWriter bw = null;
        FileWriter writer = null;
        // Any db.txt from an earlier sync is removed so the upload holds only this run's JSON.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            writer = new FileWriter(file);
            bw = new BufferedWriter(writer);
            bw.append(json);
            bw.flush();
            // The finally block closes both writers before the caller gets the file; errors while
            // closing are ignored, so the file is still returned.
            return file;
        } catch (IOException e) {
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (writer != null) {
                    writer.close();
                }

            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Runs the whole sync asynchronously and returns at once; the result is reported only through
     * the RxBus event and the log.
     */
    public static void uploadLocalDb(){
        if (isSync){
            return;
        }
        isSync = true;
        RxBus.get().post(true,"RESUME_SYNC_USER_DATA");
        // The single item only starts the chain; the value 1 itself is never used.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(Integer integer) throws Exception {
                        // Wrapping writeToFile in Observable.create delays the database queries
                        // and file write until the chain is subscribed, instead of running them
                        // while the chain is being assembled.
                        return Observable.create(new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                                LogUtils.dTag("RecordUploadHelper", Thread.currentThread().getName());
                                File f = writeToFile();
                                // A failed write becomes an error, which skips the upload and goes
                                // straight to the error consumer.
                                if (f == null) {
                                    emitter.onError(new FileNotFoundException("write make record fail"));
                                } else {
                                    emitter.onNext(f);
                                }

                                // If onError was already called, RxJava drops this onComplete, so
                                // calling it on both branches is harmless.
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .flatMap(new Function<File, ObservableSource<BaseResult<SyncRecordData>>>() {
                    @Override
                    public ObservableSource<BaseResult<SyncRecordData>> apply(File file) throws Exception {
                        LogUtils.dTag("RecordUploadHelper", Thread.currentThread().getName());
                        LogUtils.dTag("RecordUploadHelper", "开始上传文件了");
                        return HttpUtil.uploadFile(file);
                    }
                })
                .flatMap(new Function<BaseResult<SyncRecordData>, ObservableSource<LoadFileRecord>>() {
                    @Override
                    public ObservableSource<LoadFileRecord> apply(BaseResult<SyncRecordData> result) throws Exception {
                        LogUtils.dTag("RecordUploadHelper", Thread.currentThread().getName());
                        // A non-success result is turned into an ApiException carrying the
                        // server's code, which ends the chain in the error consumer and leaves
                        // local data untouched.
                        if (result.isSuccess()) {
                            LogUtils.dTag("RecordUploadHelper", "上传文件完成了");
                            LogUtils.dTag("RecordUploadHelper", "开始处理服务器数据信息");
                            return HttpUtil.download(result.getData().getFilePath());
                        } else {
                            throw new ApiException(result.getCode(), "服务器返回失败");
                        }
                    }
                })
                .flatMap(new Function<LoadFileRecord, ObservableSource<LoadFileRecord>>() {
                    @Override
                    public ObservableSource<LoadFileRecord> apply(LoadFileRecord loadFileRecord) throws Exception {
                        LogUtils.dTag("RecordUploadHelper", Thread.currentThread().getName());
                        LogUtils.dTag("RecordUploadHelper", "开始处理下载的数据");
                        if (loadFileRecord != null) {
                            // Existing record data is deleted before the downloaded data is
                            // written, so the server copy replaces local records instead of being
                            // merged into them.
                            DBQueryHelper.INSTANCE.deletRecordData();
                            DBQueryHelper.INSTANCE.updateData(loadFileRecord);
                        }
                        return Observable.just(loadFileRecord);
                    }
                })
                .compose(new SchedulerTransformer<LoadFileRecord>())
                .subscribe(new Consumer<LoadFileRecord>() {
                    @Override
                    public void accept(LoadFileRecord loadFileRecord) throws Exception {
                        LogUtils.dTag("RecordUploadHelper", "同步用户数据成功");
                        // Clearing the flag and posting false happen on success here and on
                        // failure below, so a later call can start a new sync.
                        isSync = false;
                        RxBus.get().post(false,"RESUME_SYNC_USER_DATA");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception from the write, upload, download or local update ends up
                        // here.
                        throwable.printStackTrace();
                        LogUtils.dTag("RecordUploadHelper", "同步用户数据失败");
                        isSync = false;
                        RxBus.get().post(false, "RESUME_SYNC_USER_DATA");
                    }
                });
    }

}
