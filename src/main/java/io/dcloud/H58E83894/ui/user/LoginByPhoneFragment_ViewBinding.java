/*
 * Binds the phone-login layout into a LoginByPhoneFragment: the constructor fills its view fields
 * and routes get-code and login clicks to onViewClicked, and unbind() clears the fields and the
 * listeners. unbind() may be called once only; a second call throws.
 */
package io.dcloud.H58E83894.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class LoginByPhoneFragment_ViewBinding implements Unbinder {
  private LoginByPhoneFragment target;

  /**
   * Kept apart from the fragment's fields so unbind() can still reach the view after nulling them.
   */
  private View tvGetCodeView;

  private View tvNowLoginView;

  public LoginByPhoneFragment_ViewBinding(final LoginByPhoneFragment target, View source) {
    this.target = target;

    // Missing ids or mismatched widget types fail here at bind time, with the quoted field name in
    // the error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    View view;
    // The same View instance becomes the fragment field, the stored reference and the listener's
    // owner.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced so a quick double tap does not start two code requests before getAuthCode sets its
    // countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_login, "field 'tvNowLogin' and method 'onViewClicked'");
    target.tvNowLogin = Utils.castView(view, R.id.tv_now_login, "field 'tvNowLogin'", TextView.class);
    tvNowLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginByPhoneFragment target = this.target;
    // Taking the target into a local and nulling the field first makes a repeated call fail before
    // any change.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvGetCode = null;
    target.tvNowLogin = null;
    target.tvRule = null;
    target.checkbox = null;

    // Detaching the listeners drops their captured reference to the fragment.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNowLoginView.setOnClickListener(null);
    tvNowLoginView = null;
  }
}
