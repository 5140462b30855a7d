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
 * 取得存储权限后下载文件
 */
public class DownloadUtil {

    /**
     * 在当前页面下载 url，进度、失败和结束都回调给 requestImp；没有存储权限时不下载并回调失败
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
     * 交给下载服务在后台下载 url，进度通过 rxDownload.receiveDownloadStatus(url) 取得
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
