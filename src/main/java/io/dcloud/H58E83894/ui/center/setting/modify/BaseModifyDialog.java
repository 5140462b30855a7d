/*
 * Base for the account-editing dialogs. It supplies a shared request parameter map and a login
 * helper that checks the account and password, signs in through HttpUtil, and on success stores
 * the credentials in SharedPref.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.text.TextUtils;

import com.privetix.http.api.SchedulerTransformer;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.user.UserInfo;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.BaseDialog;
import io.dcloud.H58E83894.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModifyDialog extends BaseDialog {

    protected Map param = new HashMap();

    protected void login(final String account,final String password){
        if (TextUtils.isEmpty(account)) {
            toastShort(R.string.str_login_account);
            return;
        }
        // Accepted password lengths are 5 to 16 inclusive: a length of 4 or 17 shows the prompt
        // and sends no request, while a length of 5 or 16 goes through.
        if (password.length() < 5 || password.length() > 16) {
            toastShort(R.string.str_enter_your_pwd);
            return;
        }
        HttpUtil.login(account, password)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo mUserInfo) {
                        // The returned UserInfo is not kept; only the account and password that
                        // were sent are saved.
                        SharedPref.saveAccount(account);
                        SharedPref.savePassword(password);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
}
