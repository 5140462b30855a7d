/*
 * Fetches a reading question, submits an answer and runs an elapsed-time counter for the question
 * screen, and reports each outcome to the bound view. Network results arrive through
 * AweSomeSubscriber callbacks: data goes to showDataAll or showCommitOk, and failures go to
 * showToast. The counter pushes the raw second count to the view and also writes a formatted mm:ss
 * string straight into the given TextView.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.util.Log;
import android.widget.TextView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.DateUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LevelReadQuestionPresenter extends LevelReadQuestionConstruct.Presenter {

    @Override
    public void getReadData(int pid,int id) {
        HttpUtil.getToeflLevelReadQuestion(pid,id).subscribeWith(
                new AweSomeSubscriber<LevelReadQuestionData>(){

                    @Override
                    public void _onNext(LevelReadQuestionData levelData) {
                        mView.showDataAll(levelData);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void commitAnswer(int mid, String pid,String answer,int workId,int isRight) {
        HttpUtil.commitAnswer(mid, pid,answer,workId,isRight).subscribeWith(
                new AweSomeSubscriber<BaseResult>(){
                    @Override
                    public void _onNext(BaseResult baseResult) {
                        // A response can arrive without error yet still report failure; its
                        // message is then shown in place of showCommitOk.
                        if (baseResult.isSuccess()){
                            mView.showCommitOk();
                        }else {
                            mView.showToast(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void countTime(TextView textView) {
        //计时器 每隔一秒执行一次 以分:秒的形式显示已用时间
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Long>(){

                    @Override
                    public void _onNext(Long aLong) {
                        // Flowable.interval emits 0 at once, then 1, 2, 3 one second apart, so
                        // aLong is the whole seconds elapsed since countTime was called; for aLong
                        // 75 the formatter receives 75000.
                        mView.showUseTime(aLong);
                        Log.i("timetest",aLong+"----");
                        //秒数换算成毫秒后格式化
                        textView.setText(DateUtils.formatDate(aLong*1000,"mm:ss"));
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.showToast(msg);
                    }
                });
        // Flowable.interval never completes, so the timer keeps running until the presenter's
        // composite disposable is disposed.
        mCompositeDisposable.add(disposable);

    }

}
