/*
 * Implements the writing contract over HttpUtil and RxJava. Each method subscribes to one request
 * or a timer and forwards the outcome to mView, showing errors as toasts. The pages call
 * getWriteData for the prompt, countTime for the clock, then commitAnswer, followed by
 * getUserExamInfo once the commit callback fires. The timer and exam-info subscriptions are kept
 * in mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.text;

import android.util.Log;
import android.widget.TextView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LevelWritePresenter extends LevelWriteConstruct.Presenter {
    @Override
    public void getWriteData() {
        HttpUtil.getToeflLevelWrite().subscribeWith(new AweSomeSubscriber<BaseResult<LevelWriteTextData>>() {
            @Override
            public void _onNext(BaseResult<LevelWriteTextData> levelWriteTextDataBaseResult) {
                // Hands only the data part of the reply to showDataAll; the reply's own success
                // flag is not checked here.
                mView.showDataAll(levelWriteTextDataBaseResult.getData());
            }

            @Override
            public void _onError(int i, String s) {
                mView.showToast(s);
            }
        });
    }

    @Override
    public void commitAnswer(int id, String type, String answer, int score, int use_time) {
        HttpUtil.commitAnswer(id, type, answer, score, use_time).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                // A reply that arrives marked unsuccessful only shows its message, so exam info is
                // not requested.
                if (baseResult.isSuccess()) {
                    mView.showCommitOk();
                } else {
                    mView.showToast(baseResult.getMessage());
                }
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void countTime(TextView textView) {
        // Emits 0 immediately, then 1, 2 and so on each second, so the value is the elapsed
        // seconds.
        Disposable subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Long>() {
                    @Override
                    public void _onNext(Long aLong) {
                        // The view receives the raw tick so it can keep the elapsed count itself.
                        mView.showUseTime(aLong);
                        Log.i("timetest", aLong + "----");
                        // Seconds are scaled to milliseconds before formatting with the "mm:ss"
                        // pattern.
                        textView.setText(DateUtils.formatDate(aLong * 1000L, "mm:ss"));
                    }

                    @Override
                    public void _onError(int i, String s) {
                        mView.showToast(s);
                    }
                });

        // The composite holds the only handle that can stop the endless ticks.
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void getUserExamInfo() {
        Disposable subscribe = HttpUtil.getUserExamInfo().subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                // Success here is decided by Utils.getHttpMsgSu on the reply code, not by
                // isSuccess as in commitAnswer.
                if (Utils.getHttpMsgSu(baseResult.getCode())) {
                    mView.showUserExamInfo(true);
                } else {
                    // False sends the answer page to its form-commit path; the server message is
                    // shown as well.
                    mView.showUserExamInfo(false);
                    mView.showToast(baseResult.getMessage());
                }
            }

            // Network errors only show their message; the user can submit again.
            @Override
            public void _onError(int status, String msg) {
                mView.showToast(msg);
            }
        });
        mCompositeDisposable.add(subscribe);
    }
}
