/*
 * Wraps the verification-code and login HTTP calls and turns their results into toasts and
 * DataSource callbacks. The SMS code request takes two steps: a pre-check code is fetched first,
 * then hashed with a salt and sent along with the phone number. The login calls hand the returned
 * user to the callback, and this class does not store it in Account. Each method returns void and
 * keeps no subscription, so a request cannot be cancelled from here.
 */
package io.dcloud.H58E83894.factory.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.trans.RxHttpResponseCompact;

import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.data.CodeData;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.MD5Util;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginHelper {

    public static void getCode(final String phone, final String type, DataSource.Callback callback) {
        HttpUtil.getVerifyCodeBefore()
            .flatMap(new Function<BaseResult<CodeData>, ObservableSource<BaseResult>>() {
                @Override
                public ObservableSource<BaseResult> apply(BaseResult<CodeData> codeDataBaseResult)
                    throws Exception {
                    // 服务端下发的校验码加盐后做 MD5
                    String code = MD5Util.MD5("SIGN_SALT_PLACEHOLDER" + codeDataBaseResult.getData().getVerificationCode());
                    return HttpUtil.getVerifyCode(phone, type, code);
                }
            })
            .compose(RxHttpResponseCompact.compactOldResult())
            .subscribe(new BaseObserver<BaseResult>() {
                @Override
                protected void onSuccess(BaseResult baseResult) {
                    // A result that is not a success is dropped here, with no toast and no
                    // callback.
                    if (baseResult.isSuccess()) {
                        ToastUtils.make()
                            .setNotUseSystemToast()
                            .show("验证码已发送");
                        if (callback != null) {
                            callback.onDataLoaded(null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only the phone-already-registered error reaches the callback. Any other
                    // error is handled by the base observer alone, and neither callback method is
                    // called.
                    if (callback != null && "电话已注册".equals(e.getMessage())) {
                        callback.onDataNotAvailable(0);
                    }
                }
            });
    }

    public static void getEmailCode(String email, String type, DataSource.Callback callback) {
        HttpUtil.getEmailCode(email, type)
            .subscribe(new BaseObserver<BaseResult>() {
                @Override
                protected void onSuccess(BaseResult baseResult) {
                    if (baseResult.isSuccess()) {
                        ToastUtils.make()
                            .setNotUseSystemToast()
                            .show("验证码已发送");
                        if (callback != null) {
                            // Unlike getCode, the callback gets the whole result instead of null.
                            callback.onDataLoaded(baseResult);
                        }
                    } else {
                        // A failure result shows the server's message and reports failure; stream
                        // errors go only to the base observer.
                        ToastUtils.make()
                            .setNotUseSystemToast()
                            .show(baseResult.getMessage());
                        if (callback != null) {
                            callback.onDataNotAvailable(0);
                        }
                    }
                }
            });
    }

    /**
     * callback is used without a null check, so a callback must be passed.
     */
    public static void LoginPhone(final String phone, String code, final DataSource.Callback callback) {
        HttpUtil.loginSMS(phone, code)
            .subscribe(new Consumer<UserNewData>() {
                @Override
                public void accept(
                        UserNewData userNewData) throws Exception {
                    callback.onDataLoaded(userNewData);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(
                        Throwable throwable) throws Exception {
                    // A failed SMS login clears the token and both ids through setLogout before it
                    // reports failure; loginAccount does not do this.
                    Account.setLogout();
                    ToastUtils.showShort(throwable.getMessage());
                    callback.onDataNotAvailable(0);
                }
            });
    }

    public static void loginAccount(String userName, String pwd, final DataSource.Callback callback) {
        HttpUtil.loginAccount(userName, pwd)
            .subscribe(new Consumer<UserNewData>() {
                @Override
                public void accept(UserNewData userNewData) throws Exception {
                    callback.onDataLoaded(userNewData);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showShort(throwable.getMessage());
                    callback.onDataNotAvailable(0);
                }
            });
    }
}
