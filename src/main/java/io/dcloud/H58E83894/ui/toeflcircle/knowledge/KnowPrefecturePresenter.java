/*
 * Requests the knowledge type data for a category through HttpUtil. On success it passes the
 * result to the attached view's showView; on failure it shows the error message as a toast.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.know.KnowTypeData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class KnowPrefecturePresenter extends KnowPrefectureConstruct.Presenter {
    @Override
    public void getContentData(int timu_category_id) {
        Disposable disposable= HttpUtil.getKnowType(timu_category_id)
                .subscribeWith(new AweSomeSubscriber<KnowTypeData>() {
                    @Override
                    public void _onNext(KnowTypeData knowTypeData) {
                        // mView is used without a null check, so a view must be attached when the
                        // response arrives.
                        mView.showView(knowTypeData);
                    }

                    @Override
                    public void _onError(int code, String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
        // Adds the subscription to the presenter's composite so it can be disposed along with the
        // others.
        mCompositeDisposable.add(disposable);
    }
}
