/*
 * Presenter for the sign-in screen that passes HttpUtil's sign-info and sign-action requests to
 * the view. Each request subscribes with a BaseObserver that shows loading on subscribe, hands the
 * SignBeen to the view on success, and hides loading on complete. Every callback checks mView for
 * null first, so results arriving after the view has been cleared are dropped.
 */
package io.dcloud.H58E83894.word.sign;

import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.word.SignBeen;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.Disposable;

public class SignPresenter extends SignContract.Presenter {

    @Override
    public void getUserSignInfo() {
        HttpUtil.getUserSignInfo().subscribe(new BaseObserver<SignBeen>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The super call comes first so BaseObserver handles the Disposable before the
                // view is touched.
                super.onSubscribe(d);
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            protected void onSuccess(SignBeen data) {
                if (mView != null) {
                    mView.showSignInfo(data);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void toSign() {
        // Same flow as getUserSignInfo, except the result goes to showDoSign instead of
        // showSignInfo.
        HttpUtil.toSign().subscribe(new BaseObserver<SignBeen>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            protected void onSuccess(SignBeen data) {
                if (mView != null) {
                    mView.showDoSign(data);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void setShareRecord() {

    }
}
