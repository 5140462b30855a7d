/*
 * Requests knowledge-base data through HttpUtil.getKnowBase. A result goes to the view's showView,
 * and a failure's message goes to showToast. The subscription is added to the inherited
 * mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.KnowMaxListData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class KnowledgeBasePresenter extends KnowledgeBaseContruct.Presenter {
    @Override
    public void getContentData() {
        Disposable disposable = HttpUtil.getKnowBase()
                .subscribeWith(new AweSomeSubscriber<KnowMaxListData>() {
                    @Override
                    public void _onNext(KnowMaxListData entity) {
                        mView.showView(entity);
                    }

                    @Override
                    public void _onError(int resId, String message) {
                        mView.showToast(message);
                    }
                });
        mCompositeDisposable.add(disposable);
    }


}
