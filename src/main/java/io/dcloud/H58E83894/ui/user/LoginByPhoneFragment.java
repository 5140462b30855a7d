/*
 * Drives a phone-number login screen: the user enters an 11-digit number, asks for a code, types a
 * 6-digit code, and must tick the agreement checkbox before logging in. Text watchers on both
 * inputs restyle the login button as the fields fill, and a Handler-driven 60-second countdown on
 * the get-code button blocks repeat requests. The sending of the code and the login itself go
 * through getCode and loginByPhone, inherited from BaseCoreFragment. The countdown state in
 * timecount is shared by getAuthCode, countDown and the runnable, and onDestroy stops the pending
 * ticks.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.ui.common.NewDealActivity;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.customview.NoLineClickable;

public class LoginByPhoneFragment extends BaseCoreFragment {

  @BindView(R.id.et_login_phone)
  EditText etLoginPhone;
  @BindView(R.id.et_login_code)
  EditText etLoginCode;
  @BindView(R.id.tv_get_code)
  TextView tvGetCode;
  @BindView(R.id.tv_now_login)
  TextView tvNowLogin;
  /**
   * Set by ButterKnife.bind in onCreateFragment.
   */
  Unbinder unbinder;
  @BindView(R.id.tv_rule)
  TextView tvRule;
  @BindView(R.id.checkbox)
  CheckBox checkbox;
  /**
   * Seconds left on the get-code countdown; 0 means a new code may be requested.
   */
  private int timecount = 0;
  /**
   * Created on the thread that builds the fragment, so the runnable's view updates run on that
   * thread's looper.
   */
  private Handler handler = new Handler();

  private String phone;
  private String code;

  @Override
  protected void onCreateFragment(Bundle savedInstanceState) {
    View inflate = setContentView(R.layout.fragement_login_by_phone);
    // Views must be bound here before initWhenRootViewNull touches any field.
    unbinder = ButterKnife.bind(this, inflate);
  }

  @Override
  protected void initWhenRootViewNull(Bundle savedInstanceState) {
    // Initial state: the get-code button looks active and the login button looks inactive until
    // both inputs have text.
    tvNowLogin.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
    tvGetCode.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
    tvGetCode.setTextAppearance(getContext(),R.style.now_login_can_style);
    tvNowLogin.setTextAppearance(getContext(),R.style.now_login_cant_style);
    setTvProtocolData();
    // Both watchers apply the same rule; each reads both fields, so typing in either one
    // re-evaluates the pair.
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The login button turns active only when neither field is empty, e.g. "138…" plus an
        // empty code stays grey.
        if (etLoginPhone.getText().length() != 0 && etLoginCode.getText().length() != 0) {
          tvNowLogin.setTextAppearance(getContext(),R.style.now_login_can_style);
          tvNowLogin.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
          tvNowLogin.setEnabled(true);
        } else {
          tvNowLogin.setTextAppearance(getContext(),R.style.now_login_cant_style);
          tvNowLogin.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
        }
      }
    };
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (etLoginPhone.getText().length() != 0 && etLoginCode.getText().length() != 0) {
          tvNowLogin.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
          tvNowLogin.setTextAppearance(getContext(),R.style.now_login_can_style);
          tvNowLogin.setEnabled(true);
        } else {
          tvNowLogin.setTextAppearance(getContext(),R.style.now_login_cant_style);
          tvNowLogin.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
        }
      }
    };
    etLoginPhone.addTextChangedListener(textWatcher);
    etLoginCode.addTextChangedListener(watcher);
  }

  /**
   * The login button is always clickable here, so loginCheckFormat repeats the length checks
   * itself.
   */
  @OnClick({R.id.tv_get_code, R.id.tv_now_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_code:
        getAuthCode();
        break;
      case R.id.tv_now_login:
        loginCheckFormat();
        break;
      default:
        break;
    }
  }

  private void getAuthCode() {
    // Taps during a running countdown are ignored silently, with no toast.
    if (timecount > 0) {
      return;
    }
    // Only the length is checked: exactly 11 characters, with no check on the digits.
    if (etLoginPhone.getText().length() != 11) {
      ToastUtils.make().setNotUseSystemToast().show(
          getContext().getResources().getString(R.string.str_set_modify_phone_format));
      return;
    }
    phone = etLoginPhone.getText().toString();
    // The countdown starts before the code request is sent, so it runs whatever the request's
    // outcome.
    countDown();
    getCode(phone, "4", true);
  }

  private void countDown() {
    timecount = 60;
    tvGetCode.setBackgroundResource(R.drawable.shape_bg_gray_big_corner);
    tvGetCode.setTextAppearance(getContext(),R.style.now_login_cant_style);
    tvGetCode.setText("60s");
    // The first tick comes one second later; from 60 the runnable counts 59, 58 … and reaches 0
    // after 60 ticks.
    handler.postDelayed(runnable, 1000);
  }

  /**
   * Each tick decrements the counter and shows it, then either schedules itself again or, at 0,
   * restores the button so getAuthCode accepts taps again.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      timecount--;
      tvGetCode.setText(timecount + "s");
      if (timecount == 0) {
        // No tick is pending at this point, so the removal only makes sure nothing is left queued
        // before the button is reset.
        handler.removeCallbacks(runnable);
        tvGetCode.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
        tvGetCode.setTextAppearance(getContext(),R.style.now_login_can_style);
        tvGetCode.setText("获取验证码");
      } else {
        handler.postDelayed(this, 1000);
      }
    }
  };

  /**
   * Builds the agreement line under the checkbox from a lead-in text and two clickable spans, each
   * opening NewDealActivity with its own title and HeadUrlUtil address.
   */
  private void setTvProtocolData() {
    SpannableString userProtocolSpan = new SpannableString("《用户协议》");
    SpannableString privacyProtocolSpan = new SpannableString("《隐私协议》");
    SpanUtils spanUtils = new SpanUtils();
    userProtocolSpan.setSpan(new NoLineClickable() {
      @Override
      public void onClick(View widget) {
        //跳转到用户协议
        NewDealActivity.startDealActivity(getContext(), getString(R.string.str_user_protocol),
            HeadUrlUtil.USER_PROTOCOL);
      }
    }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    privacyProtocolSpan.setSpan(new NoLineClickable() {
      @Override
      public void onClick(View widget) {
        NewDealActivity.startDealActivity(getContext(), getString(R.string.str_privacy_protocol),
            HeadUrlUtil.PRIVACY_PROTOCOL);
      }
    }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Each setForegroundColor call colours the segment appended just before it, so only the two
    // agreement spans get the accent colour.
    SpannableStringBuilder stringBuilder = spanUtils.append("已经阅读并同意")
        .append(userProtocolSpan)
        .setForegroundColor(getResources().getColor(R.color.colorAccent))
        .append(privacyProtocolSpan)
        .setForegroundColor(getResources().getColor(R.color.colorAccent))
        .create();
    tvRule.setText(stringBuilder);
    // LinkMovementMethod is what makes the clickable spans respond to taps in the TextView.
    tvRule.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Checks run in order and stop at the first failure: phone length 11, code length 6, then the
   * checkbox; only when all pass are the texts read and loginByPhone called.
   */
  private void loginCheckFormat() {
    if (etLoginPhone.getText().length() != 11) {
      Utils.toastShort(getContext(),
          getContext().getResources().getString(R.string.str_set_modify_phone_format));
      return;
    }
    if (etLoginCode.getText().length() != 6) {
      Utils.toastShort(getContext(),
          getContext().getResources().getString(R.string.str_enter_six_auth_code));
      return;
    }
    if (!checkbox.isChecked()) {
      Utils.toastShort(getContext(),"请先阅读并同意隐私政策");
      return;
    }
    phone = etLoginPhone.getText().toString();
    code = etLoginCode.getText().toString();
    loginByPhone(phone, code);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes any queued tick so the runnable does not update tvGetCode after the fragment is
    // destroyed.
    handler.removeCallbacks(runnable);
  }
}
