/*
 * Fetches a listening question by id and routes the result to the view. getData subscribes to the
 * HTTP call and adds the Disposable to mCompositeDisposable from the base presenter. A response
 * with code 0 and a non-empty message is treated as an error: its HTML tags are stripped and it
 * goes to showErrorResult; every other response goes to showData whole. startDownload hands the
 * path to DownloadUtil and forwards the success status to showDownload.
 */
package io.dcloud.H58E83894.ui.make.listen;

import android.text.TextUtils;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.PracticeQuestionData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.http.callback.RequestImp;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.utils.DownloadUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.reactivex.disposables.Disposable;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 听力详情
 */
public class ListenPresenter extends ListenConstruct.Presenter {

    @Override
    void getData(String id) {
        Disposable disposable = HttpUtil.fineListen2(id)
                .subscribeWith(new AweSomeSubscriber<PracticeQuestionData>() {
                    @Override
                    public void  _onNext(PracticeQuestionData bean) {
                        // Code 0 with an empty message still counts as data and goes to showData.
                        if (bean.getCode() == 0 && !TextUtils.isEmpty(bean.getMessage())) {
                            mView.showErrorResult(HtmlUtil.delHtmlTag(bean.getMessage()));
                        } else  {
                            mView.showData(bean);
                        }
                    }

                    @Override
                    public void _onError(int t, String msg) {
                        // Loading is hidden here because onPrepared never runs on failure; error
                        // type 0 shows the blocking dialog, and other types only show a toast.
                        mView.hideLoading();
                        if (t == 0){
                            mView.showErrorResult(HtmlUtil.delHtmlTag(msg));
                        } else {
                            mView.showToast(msg);
                        }
                    }
                });
        // Registered so the presenter can dispose the request with the rest of its subscriptions.
        mCompositeDisposable.add(disposable);
    }

    @Override
    void startDownload(String filePath, RxDownload rxDownload, RxPermissions rxPermissions, RequestImp<DownloadStatus> requestImp) {
        DownloadUtil.download(filePath, rxDownload, rxPermissions, new RequestImp<DownloadStatus> () {
            @Override
            public void requestSuccess(DownloadStatus t) {
                mView.showDownload(t);
            }
        });
    }
}
