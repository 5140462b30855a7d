/*
 * Sends a registration to the server. Phone registration passes "1" with an empty email; email
 * registration passes "2" with the email. On success a flag is set so the registration reward
 * dialog shows, then the new user goes to the callback. On error the callback hears of the failure
 * and the message is toasted. Nothing is saved to Account here.
 */
package io.dcloud.H58E83894.factory.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.SharedPref;

public class RegisterHelper {

    public static void register(final String userPhone, final String password, final DataSource.Callback callback) {

        HttpUtil.newregister("1", userPhone, password, "")
            .subscribe(new BaseObserver<UserNewData>() {
                @Override
                protected void onSuccess(UserNewData userNewData) {
                    //设置显示弹窗
                    SharedPref.setIsShowRegisterRewardDialog(true);
                    // The callback is dereferenced without a check, so a non-null callback is
                    // required.
                    callback.onDataLoaded(userNewData);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Failure is reported after the base observer has handled the error and before
                    // the toast is shown.
                    callback.onDataNotAvailable(0);
                    ToastUtils.make()
                        .setNotUseSystemToast()
                        .show(e.getMessage());
                }
            });
    }


    public static void registerEmail(final String emailSccount, String email, final String password, final DataSource.Callback callback) {
        HttpUtil.newregister("2", emailSccount, password, email)
            .subscribe(new BaseObserver<UserNewData>() {
                @Override
                protected void onSuccess(UserNewData userNewData) {
                    SharedPref.setIsShowRegisterRewardDialog(true);
                    callback.onDataLoaded(userNewData);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    callback.onDataNotAvailable(0);
                    ToastUtils.make()
                        .setNotUseSystemToast()
                        .show(e.getMessage());
                }
            });
    }
}
