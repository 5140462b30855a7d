/*
 * Password-reset screen: the user enters a phone number or email, requests a verification code,
 * types a new password twice and submits it through LoginPresenter. One TextWatcher is shared by
 * all four input fields and enables the submit button only while every field has text. AuthCode is
 * started before each code request and gets sendAgain when the presenter reports a failure. On
 * success the account and new password are stored in Account, the screen closes and an RxBus event
 * is posted.
 */
package io.dcloud.H58E83894.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.utils.RegexValidateUtil;
import io.dcloud.H58E83894.utils.RxBus;

/**
 * 重置密码页面
 */
public class ForgetPswActivity extends BaseActivity implements LoginConstruct.View {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordSure)
    EditText etPasswordSure;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * Filled from the input fields at the moment of a tap, so registerOk stores the account and
     * password from the most recent submit.
     */
    private String code;
    /**
     * Built in onCreate with 60000, 1000 and the get-code view; started before each code request
     * and released in onDestroy.
     */
    private AuthCode mAuthCode;
    private String account;
    private String newPwd;
    private String confirmPwd;
    private Context pContext;

    private LoginPresenter loginPresenter;

    /**
     * The title extra is the only input and is shown in the title view; LoginByAccountFragment
     * passes "忘记密码".
     */
    public static void show(Context context, String title) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_retrieve_layout);
        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        ButterKnife.bind(this);
        // The presenter is attached to this view before initCode runs, and its results come back
        // through fail and registerOk.
        loginPresenter = new LoginPresenter();
        setPresenter(loginPresenter);
        loginPresenter.initCode();
        mAuthCode = new AuthCode(60000, 1000, this, tvGetCode);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same watcher is on all four fields, so any edit re-checks all of them; for
                // example, with the confirm field empty the button stays disabled, and one typed
                // character there enables it.
                if (!TextUtils.isEmpty(getEditText(etAccount)) && !TextUtils.isEmpty(getEditText(etCode)) && !TextUtils.isEmpty(getEditText(etPassword))
                        && !TextUtils.isEmpty(getEditText(etPasswordSure))) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }
        };

        etAccount.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etPasswordSure.addTextChangedListener(textWatcher);
    }

    /**
     * Both errrCode and message are ignored: every failure only calls sendAgain on the code
     * countdown, and no toast is shown here.
     */
    @Override
    public void fail(int errrCode, String message) {
        mAuthCode.sendAgain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAuthCode != null) {
            mAuthCode.destory();
        }
    }

    @Override
    public void registerOk() {
        // LoginByAccountFragment reads these two values on resume to prefill its account and
        // password fields.
        Account.setAccount(account);
        Account.setPassword(newPwd);
        Log.i("密码存了吗", account + "," + !TextUtils.isEmpty(newPwd));
        Log.i("密码存了吗1", String.valueOf(!TextUtils.isEmpty(Account.getPassword())));
        finishWithAnim();
        RxBus.get().post("2", true);
    }

    @Override
    public void loginOk(UserNewData data) {

    }

    @OnClick({R.id.left_back, R.id.tvGetCode, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finishWithAnim();
                break;
            case R.id.tvGetCode:
                // The account is read again on every tap; a phone number is tried first, then an
                // email, and both code requests pass "2"; any other input shows a toast and does
                // not start the countdown.
                account = getEditText(etAccount);
                if (RegexValidateUtil.checkPhoneNumber(account)) {
                    mAuthCode.start();
                    loginPresenter.getCodePhone(account, "2");
                } else if (RegexValidateUtil.checkEmail(account)) {
                    mAuthCode.start();
                    loginPresenter.getCodeEmail(account, "2");
                } else {
                    toastShort(R.string.str_account_error);
                }

                break;
            case R.id.btnRegister:
                account = getEditText(etAccount);
                code = getEditText(etCode);
                newPwd = getEditText(etPassword);
                confirmPwd = getEditText(etPasswordSure);
                // The match check comes first, so two empty passwords pass it and are caught by
                // the emptiness check; confirmPwd needs no empty check of its own because at that
                // point it equals newPwd.
                if (!TextUtils.equals(newPwd, confirmPwd)) {
                    showToast(getResources().getString(R.string.str_second_input_pwd_different_tip));
                } else if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code) || TextUtils.isEmpty(newPwd)) {
                    toastShort("请检查账号信息！");
                } else {
                    // "1" marks a phone account and "2" an email; if neither pattern matches, type
                    // stays empty when resetPsw is called.
                    String type = "";
                    if (RegexValidateUtil.checkPhoneNumber(account)) {
                        type = "1";
                    } else if (RegexValidateUtil.checkEmail(account)) {
                        type = "2";
                    }
                    loginPresenter.resetPsw(type, account, code, newPwd);

                }
                break;
        }
    }
}
