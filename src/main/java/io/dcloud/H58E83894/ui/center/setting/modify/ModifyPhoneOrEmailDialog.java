/*
 * Changes the account's phone number or e-mail in two steps: send a code to the new address, then
 * submit the address with that code. getInstance stores the type in the arguments and getArgs
 * reads it back, so onViewCreated can set the title, hint and keyboard for that type. The code
 * button and confirm both validate the address with checkAccount first, and confirm also requires
 * a non-empty code. A successful HttpUtil.modifyAccount reply hands the address to the caller's
 * callback through succeed; cancel reports fail.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.CallBackDialog;
import io.dcloud.H58E83894.ui.user.AuthCode;
import io.dcloud.H58E83894.utils.RegexValidateUtil;
import io.dcloud.H58E83894.utils.Utils;

/**
 * Changes the bound phone number or e-mail: the user gets a code, then confirms.
 */
public class ModifyPhoneOrEmailDialog extends CallBackDialog<String> {
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_EMAIL = 2;
    private static final String KEY_TYPE = "type";
    /**
     * Code type for binding a new account, the same as for registering.
     */
    private static final String CODE_TYPE = "1";

    @BindView(R.id.modify_dialog_tv_title)
    TextView title;
    @BindView(R.id.modify_acc_et_content)
    EditText et;
    @BindView(R.id.modify_dialog_et_auth)
    EditText etAuthCode;
    @BindView(R.id.modify_authcode)
    TextView authCode;
    @BindView(R.id.dialog_simple_btn_confirm)
    TextView confirm;
    @BindView(R.id.dialog_simple_btn_cancel)
    TextView cancel;

    /**
     * Falls back to phone when the arguments are missing or lack the key.
     */
    private int type = TYPE_PHONE;
    private AuthCode mAuthCode;

    public static ModifyPhoneOrEmailDialog getInstance(int type, ICallBack<String> callBack) {
        ModifyPhoneOrEmailDialog dialog = withCallBack(new ModifyPhoneOrEmailDialog(), callBack);
        Bundle bundle = new Bundle();
        // The type is kept in the arguments rather than only in a field, so it survives the
        // fragment being recreated by the system.
        bundle.putInt(KEY_TYPE, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(KEY_TYPE, TYPE_PHONE);
        }
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_modify_phone_or_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == TYPE_PHONE) {
            title.setText("修改手机号");
            et.setHint("请输入新手机号");
            et.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            title.setText("修改邮箱");
            et.setHint("请输入新邮箱");
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Created with each new view and tied to the code button. onDestroyView destroys it with
        // the view.
        mAuthCode = new AuthCode(60000, 1000, getContext(), authCode);
        authCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        cancel.setOnClickListener(v -> fail());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = getEditTxt(et);
                if (!checkAccount(account)) {
                    return;
                }
                // Only emptiness is checked here; whether the code is correct is left to the
                // server.
                if (TextUtils.isEmpty(getEditTxt(etAuthCode))) {
                    toastShort(R.string.str_enter_six_auth_code);
                    return;
                }
                modifyAccount(account, getEditTxt(etAuthCode));
            }
        });
    }

    private boolean checkAccount(String account) {
        // Each type is checked only against its own pattern. Example: with TYPE_EMAIL, a phone
        // number fails the e-mail check and shows the e-mail format toast.
        if (type == TYPE_PHONE && !RegexValidateUtil.checkPhoneNumber(account)) {
            toastShort(R.string.str_set_modify_phone_format);
            return false;
        }
        if (type == TYPE_EMAIL && !RegexValidateUtil.checkEmail(account)) {
            toastShort("邮箱格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Passes the new account to the callback only once the server has checked the code and bound
     * the account.
     */
    private void modifyAccount(String account, String code) {
        addToCompositeDis(HttpUtil.modifyAccount(type, account, code)
                .subscribe(result -> {
                    if (!result.isSuccess()) {
                        toastShort(result.getMessage());
                        return;
                    }
                    // On success the server's message is shown as well, before the address is
                    // handed back to the caller.
                    toastShort(result.getMessage());
                    succeed(account);
                }, throwable -> toastShort(Utils.onError(throwable))));
    }

    private void getAuthCode() {
        String account = getEditTxt(et);
        if (!checkAccount(account)) {
            return;
        }
        // The countdown starts before the request returns. sendAgain is called both on a failed
        // reply and on a network error, so either failure is handled the same way.
        mAuthCode.start();
        // Phone and e-mail use different endpoints but send the same CODE_TYPE.
        addToCompositeDis((type == TYPE_PHONE ? HttpUtil.numGetAuthCode2(account, CODE_TYPE) : HttpUtil.emailGetAuthCode2(account, CODE_TYPE))
                .subscribe(result -> {
                    toastShort(result.isSuccess() ? "验证码已发送" : result.getMessage());
                    if (!result.isSuccess()) {
                        mAuthCode.sendAgain();
                    }
                }, throwable -> {
                    mAuthCode.sendAgain();
                    toastShort(Utils.onError(throwable));
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the field is set only in onViewCreated.
        if (mAuthCode != null) {
            mAuthCode.destory();
        }
    }
}
