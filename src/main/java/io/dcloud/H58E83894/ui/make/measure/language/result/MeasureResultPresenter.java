/*
 * Loads a language test result over HttpUtil and reports it to the view. Both overloads follow the
 * same path: show loading and subscribe. On success they hide loading and pass the result to
 * showData; on failure they hide loading and toast the message, and the error code is not used.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;
import io.dcloud.H58E83894.http.HttpUtil;

public class MeasureResultPresenter extends MeasureResultConstruct.Presenter {
    @Override
    public void getData() {
        mView.showLoading();
        HttpUtil.queryMeasureLanguageResult()
                .subscribeWith(new AweSomeSubscriber<AnswerResult>() {
                    @Override
                    public void _onNext(AnswerResult answerResult) {
                        mView.hideLoading();
                        mView.showData(answerResult);
                    }

                    @Override
                    public void _onError(int code,String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void getData(String testId) {
        mView.showLoading();
        HttpUtil.queryMeasureLanguageResult(testId)
                .subscribeWith(new AweSomeSubscriber<AnswerResult>() {
                    @Override
                    public void _onNext(AnswerResult answerResult) {
                        mView.hideLoading();
                        mView.showData(answerResult);
                    }

                    @Override
                    public void _onError(int code,String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }
                });
    }
}
