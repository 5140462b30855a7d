/*
 * Fetches one case's detail and sends the outcome to the view. The loading indicator is shown
 * before the request, and both the success path and the error path hide it. On success the whole
 * response goes to showView; on error the message is shown as a toast.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.circle.HighScoreDetailData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class HighScoreExampleDetailPresenter extends HighScoreExampleDetailConstruct.Presenter{

    @Override
    public void getCaseDetail(int caseId) {
        mView.showLoading();
        Disposable disposable = HttpUtil.getHighScoreExampleDetail(caseId)
                .subscribeWith(new AweSomeSubscriber<HighScoreDetailData>() {
                    @Override
                    public void _onNext(HighScoreDetailData recommendHighScoreData) {
                        mView.hideLoading();
                        mView.showView(recommendHighScoreData);
                    }

                    @Override
                    public void _onError(int errorCode, String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
        // The subscription is kept with the presenter's other subscriptions so that it can be
        // disposed of together with them.
        mCompositeDisposable.add(disposable);

    }
}
