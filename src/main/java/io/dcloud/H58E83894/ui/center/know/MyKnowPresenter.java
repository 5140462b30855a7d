/*
 * Fetches one page of list data for an id and forwards it to the view. A response with code 1 goes
 * to showView with the caller's isShow flag; any other code, or a request error, goes to
 * showToast. The subscription is kept in mCompositeDisposable.
 */
package io.dcloud.H58E83894.ui.center.know;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.know.MyKnowListData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class MyKnowPresenter extends MyKnowConstruct.Presenter {
    @Override
    public void getData(int id, int page, Boolean isShow) {
        Disposable disposable = HttpUtil.getTypeMyKnowLists(id, page)
                .subscribeWith(new AweSomeSubscriber<MyKnowListData>() {
                    @Override
                    public void _onNext(MyKnowListData listData) {
                        // Only code 1 counts as success; for example, a response with code 0 shows
                        // the generic error message instead of rows.
                        if (listData.getCode() == 1) {
                            mView.showView(listData, isShow);
                        } else {
                            mView.showToast("意料之外的错误，请重试！");
                        }
                    }

                    @Override
                    public void _onError(int i, String msg) {
                        mView.showToast(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
