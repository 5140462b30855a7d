/*
 * Account-and-password login form inside LoginActivity. On each resume it fills the account and
 * saved password from Account, and styles the login button as active when both are present. A
 * watcher on both fields switches the button between grey and blue styles. Tapping login checks
 * the account, the password length and the privacy checkbox before calling loginByAccount. Other
 * taps open registration or the password-reset screen, and the rule text holds two clickable
 * protocol links.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.common.NewDealActivity;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.customview.NoLineClickable;

/**
 * Describe:账号登录Fragment
 */
public class LoginByAccountFragment extends BaseCoreFragment {
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.tv_now_login)
    TextView tvNowLogin;
    @BindView(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;
    /**
     * Set in onCreateFragment and again in onCreateView; onDestroyView unbinds whichever was set
     * last.
     */
    Unbinder unbinder;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private String account;
    private String psw;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, setContentView(R.layout.fragment_login_by_account));

    }

    @Override
    protected void _onResume_() {
        // Account may hold values that ForgetPswActivity.registerOk saved after a password reset.
        account = Account.getAccount();
        etLoginAccount.setText(account);
        psw = Account.getPassword();
        Log.i("测试-密码", !TextUtils.isEmpty(psw) + "");
        // The password is filled and the button made active only when both values are non-empty;
        // otherwise only the account text is set.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psw)) {
            etLoginPwd.setText(psw);
            tvNowLogin.setEnabled(true);
            tvNowLogin.setTextAppearance(getContext(), R.style.now_login_can_style);
            tvNowLogin.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
        }
        super._onResume_();
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        //登录按钮刚开始默认是禁用样式
        tvNowLogin.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
        tvNowLogin.setTextAppearance(getContext(), R.style.now_login_cant_style);
        // Builds the clickable protocol text before the watcher is added.
        setTvProtocolData();
        /**
         *验证用户名和密码的输入框
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, account "abc" with an empty password gives the grey style, and text
                // in both gives the blue style; only the non-empty branch changes the enabled
                // state, while the empty branch changes only the style.
                if (etLoginAccount.getText().length() == 0 || etLoginPwd.getText().length() == 0) {
                    //此时为禁用样式，设置颜色
                    tvNowLogin.setTextAppearance(getContext(), R.style.now_login_cant_style);
                    tvNowLogin.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
                } else {
                    //true,启用，此时设置颜色
                    tvNowLogin.setTextAppearance(getContext(), R.style.now_login_can_style);
                    tvNowLogin.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
                    tvNowLogin.setEnabled(true);
                }
            }
        };
        etLoginAccount.addTextChangedListener(textWatcher);
        etLoginPwd.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.tv_to_register, R.id.tv_now_login,  R.id.tv_forgot_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_register:
                forword(RegisterActivity.class);
                break;
            case R.id.tv_now_login:
                checkFormat();
                break;
            case R.id.tv_forgot_pwd:
                ForgetPswActivity.show(getContext(), "忘记密码");
                break;
        }
    }

    /**
     * login检查
     */
    private void checkFormat() {
        // Checks run in order: empty account, then password length, then the checkbox. For
        // example, "1234" (4 chars) fails the length check, "12345" passes, and 17 chars fails.
        if (etLoginAccount.getText().length() == 0) {
            showToast(getContext().getResources().getString(R.string.str_set_account_tip));
            return;
        } else if (etLoginPwd.getText().length() < 5 || etLoginPwd.getText().length() > 16) {
            showToast(getContext().getResources().getString(R.string.str_enter_your_pwd));
        } else {
            if (!checkbox.isChecked()) {
                Utils.toastShort(getContext(), "请先阅读并同意隐私政策");
                return;
            }
            // The values are read only after every check passes, so the fields keep their earlier
            // contents when a check fails.
            account = etLoginAccount.getText().toString();
            psw = etLoginPwd.getText().toString();
            loginByAccount(account, psw);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views to the root view returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    /**
     * Builds "已经阅读并同意" followed by the two protocol titles; each title is a clickable span that
     * opens NewDealActivity with its title and HeadUrlUtil link.
     */
    private void setTvProtocolData() {

        SpannableString span_protocol_regist = new SpannableString("《用户协议》");
        SpannableString span_secret_openup = new SpannableString("《隐私协议》");

        SpanUtils spanUtils = new SpanUtils();

        span_protocol_regist.setSpan(new NoLineClickable() {
            @Override
            public void onClick(View widget) {
                NewDealActivity.startDealActivity(getContext(), getString(R.string.str_user_protocol), HeadUrlUtil.USER_PROTOCOL);

            }
        }, 0, span_protocol_regist.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index uses the first string's length; both strings are 6 characters, so the
        // range 0 to 6 covers all of the second title.
        span_secret_openup.setSpan(new NoLineClickable() {
            @Override
            public void onClick(View widget) {
                NewDealActivity.startDealActivity(getContext(), getString(R.string.str_privacy_protocol), HeadUrlUtil.PRIVACY_PROTOCOL);
            }
        }, 0, span_protocol_regist.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In SpanUtils, setForegroundColor styles the segment appended just before it, so each
        // protocol title gets the accent color.
        SpannableStringBuilder spannableStringBuilder1 = spanUtils
                .append("已经阅读并同意")
                .append(span_protocol_regist)
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append(span_secret_openup)
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .create();
        tvRule.setText(spannableStringBuilder1);
        // LinkMovementMethod is needed so taps reach the clickable spans.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
