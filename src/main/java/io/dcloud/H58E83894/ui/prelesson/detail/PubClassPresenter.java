/*
 * Fetches a public class's detail by id and hands it to the view, keeping the subscription in
 * mCompositeDisposable. Loading is hidden on both the result path and the error path.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class PubClassPresenter extends PubClassConstruct.Presenter {
    @Override
    public void getPubClassDetail(String id) {
        mView.showLoading();
        Disposable disposable = HttpUtil.getPubClassDetail(id)
                .subscribeWith(new AweSomeSubscriber<BaseResult<CampData>>() {
                    @Override
                    public void _onNext(BaseResult<CampData> baseResult) {
                        mView.hideLoading();
                        // Only code 1 counts as success; any other code toasts the code followed
                        // directly by the server message, so code 0 with message "x" shows "0x".
                        if (baseResult.getCode() == 1) {
                            mView.show(baseResult.getData());
                        } else {
                            mView.showToast(baseResult.getCode() + baseResult.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        mView.hideLoading();
                        // The error path shows the message supplied by AweSomeSubscriber; the code
                        // is not shown.
                        mView.showToast(msg);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
