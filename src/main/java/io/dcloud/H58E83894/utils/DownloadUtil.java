package io.dcloud.H58E83894.utils;

import android.Manifest;

import java.util.Collections;

import io.dcloud.H58E83894.http.callback.RequestImp;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Downloads files once the storage permission is granted.
 */
public class DownloadUtil {

    /**
     * Downloads url for the current screen, reporting progress, failure and the end to requestImp.
     * Without the storage permission nothing is downloaded and a failure is reported.
     */
    public static void download(String url, RxDownload rxDownload, RxPermissions rxPermissions,
                                RequestImp<DownloadStatus> requestImp) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        requestImp.requestFail("没有存储权限，无法下载");
                        return;
                    }
                    rxDownload.download(new DownloadBean.Builder(url).build())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(requestImp::requestSuccess,
                                    throwable -> requestImp.requestFail(Utils.onError(throwable)),
                                    requestImp::requestComplete,
                                    requestImp::beforeRequest);
                });
    }

    /**
     * Hands url to the download service to fetch in the background; progress comes from
     * rxDownload.receiveDownloadStatus(url).
     */
    public static void downloadService(String url, RxDownload rxDownload, RxPermissions rxPermissions) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        Utils.toastShort(com.privetix.http.app.CommonApplication.getInstance(), "没有存储权限，无法下载");
                        return;
                    }
                    rxDownload.serviceMultiDownload(url, Collections.singletonList(url))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                            }, Throwable::printStackTrace);
                });
    }
}
