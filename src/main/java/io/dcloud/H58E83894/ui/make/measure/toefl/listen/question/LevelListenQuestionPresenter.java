/*
 * Implements the listening-question presenter as three independent flows. getNextData and
 * commitAnswer each subscribe to an HttpUtil request and pass the result to the view as question
 * data, a success signal, or a toast carrying the server's message. countTime starts a one-second
 * ticker on the main thread that reports elapsed seconds to the view and writes them into the
 * given TextView.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.question;

import android.util.Log;
import android.widget.TextView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenQuestionData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.utils.DateUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zlc.season.rxdownload2.RxDownload;

public class LevelListenQuestionPresenter extends LevelListenQuestionConstruct.Presenter {
    private RxPermissions mRxPermissions;
    private RxDownload mRxDownload;

    @Override
    public void getNextData(String pid) {
        mView.showLoading();
        HttpUtil.getToeflLevelListenQuestion(pid).subscribeWith(new AweSomeSubscriber<LevelListenQuestionData>() {
            @Override
            public void _onNext(LevelListenQuestionData levelListenQuestionData) {
                // A response whose payload is null is treated as empty and shown as a toast
                // instead of a question.
                if (levelListenQuestionData.getData() != null) {
                    mView.showData(levelListenQuestionData);
                } else {
                    mView.showToast("没有数据哦！");
                }

            }

            @Override
            public void _onError(int code, String message) {
                mView.showToast(message);
            }

            @Override
            public void _onComplete() {
                // The loading indicator opened at the start of the request is closed here, once
                // the stream completes.
                super._onComplete();
                mView.hideLoading();
            }
        });
    }

    @Override
    public void commitAnswer(int ckapter_id, String exer_id, String answer, int overTimes, int continueRight) {
        HttpUtil.commitAnswer(ckapter_id, exer_id, answer, overTimes, continueRight).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                // A delivered result can still be a failure, and its message is then shown as a
                // toast.
                if (baseResult.isSuccess()) {
                    mView.showCommitOk();
                } else {
                    mView.showToast(baseResult.getMessage());
                }
            }

            @Override
            public void _onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void countTime(final TextView textView) {
        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, 3 each second; each value counts
        // elapsed seconds, so 75 becomes 75000 ms, formatted with the pattern mm:ss.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Long>() {
                    @Override
                    public void _onNext(Long aLong) {
                        mView.showUseTime(aLong);
                        Log.i("timetest", aLong + "----");
                        textView.setText(DateUtils.formatDate(aLong * 1000, "mm:ss"));
                    }

                    @Override
                    public void _onError(int code, String message) {
                        mView.showToast(message);
                    }
                });
        // The ticker never completes on its own, so it is kept in the presenter's composite
        // disposable alongside its other subscriptions.
        mCompositeDisposable.add(disposable);

    }
}
