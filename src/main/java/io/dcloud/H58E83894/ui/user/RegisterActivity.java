/*
 * Starts phone registration. A tap on get-code checks the number format and the agreement box,
 * then asks LoginHelper for a code. If the code is sent, a RegisterVerifyCodeFragment for that
 * number is placed in the container and added to the back stack, and a back-stack listener hides
 * the phone form while that page is up. If the request reports the data as unavailable, a dialog
 * offers to go to login instead. The rule line under the form turns its two protocol titles into
 * links that open the agreement pages.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.ui.common.NewDealActivity;
import io.dcloud.H58E83894.utils.RegexValidateUtil;
import io.dcloud.H58E83894.weiget.customview.NoLineClickable;

/**
 * Registration by phone: the user enters a number to get a code, then completes registration on
 * the code page.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTvProtocolData();
        // Hides the phone form while the code page covers it and shows it again on return.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                findViewById(R.id.register_form).setVisibility(
                        getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE));
    }

    @OnClick({R.id.left_back, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                // Back goes through onBackPressed, so while the code page is open it pops that
                // page and shows the form again instead of leaving.
                onBackPressed();
                break;
            case R.id.tv_get_code:
                String phone = getEditText(etRegisterPhone);
                // The format is checked before the agreement box, so a bad number shows the format
                // message even when the box is unchecked.
                if (!RegexValidateUtil.checkPhoneNumber(phone)) {
                    toastShort(getString(R.string.str_set_modify_phone_format));
                    return;
                }
                if (!checkbox.isChecked()) {
                    toastShort("请先阅读并同意隐私政策");
                    return;
                }
                getCode(phone);
                break;
        }
    }

    private void getCode(final String phone) {
        LoginHelper.getCode(phone, "1", new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // The number is already registered, so the user is offered the login.
                AlreadyRegisterTipDialog.Companion.getInstance(new ICallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // Only a true result opens LoginActivity and closes this screen; a false
                        // result or onFail leaves the form as it is.
                        if (data) {
                            forword(LoginActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                }).showDialog(getSupportFragmentManager());
            }

            @Override
            public void onDataLoaded(Object o) {
                showVerifyCode(phone);
            }
        });
    }

    /**
     * Puts the code page over the phone form; back returns to the form.
     */
    private void showVerifyCode(String phone) {
        // commitAllowingStateLoss lets the transaction go through even if the callback arrives
        // after the activity has saved its state, but the change is then not kept in that saved
        // state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.register_container, RegisterVerifyCodeFragment.newInstance(phone))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private void setTvProtocolData() {
        // Each title gets a clickable span over its whole length, from 0 to length(), so a tap
        // anywhere on the title opens its page.
        SpannableString userProtocol = new SpannableString("《用户协议》");
        SpannableString privacyProtocol = new SpannableString("《隐私协议》");
        userProtocol.setSpan(new NoLineClickable() {
            @Override
            public void onClick(View widget) {
                NewDealActivity.startDealActivity(RegisterActivity.this, getString(R.string.str_user_protocol), HeadUrlUtil.USER_PROTOCOL);
            }
        }, 0, userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyProtocol.setSpan(new NoLineClickable() {
            @Override
            public void onClick(View widget) {
                NewDealActivity.startDealActivity(RegisterActivity.this, getString(R.string.str_privacy_protocol), HeadUrlUtil.PRIVACY_PROTOCOL);
            }
        }, 0, privacyProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each setForegroundColor call follows the append of a protocol title and colors that
        // title; the leading phrase keeps the default color.
        tvRule.setText(new SpanUtils()
                .append("已经阅读并同意")
                .append(userProtocol)
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append(privacyProtocol)
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .create());
        // Without LinkMovementMethod, the TextView does not pass taps on to the clickable spans.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
