/*
 * Binds the views and click handlers of the account-login fragment's layout into a
 * LoginByAccountFragment: the constructor fills the fragment's view fields from the inflated
 * source view, and unbind() reverses it. The three clickable text views all send clicks to the
 * fragment's single onViewClicked method, which tells them apart by view id. unbind() must run at
 * most once, after the constructor, and clears the fragment's fields along with the listeners.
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

public class LoginByAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind(), which is how a second unbind() is detected.
   */
  private LoginByAccountFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind() can detach their
   * listeners after the fragment's references are cleared.
   */
  private View tvNowLoginView;

  private View tvToRegisterView;

  private View tvForgotPwdView;

  public LoginByAccountFragment_ViewBinding(final LoginByAccountFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or has the
    // wrong widget type; the quoted text names the field in that error.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    View view;
    // Looked up once as a plain View so the same instance can be cast into the field, stored for
    // unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_now_login, "field 'tvNowLogin' and method 'onViewClicked'");
    target.tvNowLogin = Utils.castView(view, R.id.tv_now_login, "field 'tvNowLogin'", TextView.class);
    tvNowLoginView = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    tvToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onViewClicked'");
    target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    tvForgotPwdView = view;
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
    LoginByAccountFragment target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind() before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPwd = null;
    target.tvNowLogin = null;
    target.tvToRegister = null;
    target.tvForgotPwd = null;
    target.tvRule = null;
    target.checkbox = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    tvNowLoginView.setOnClickListener(null);
    tvNowLoginView = null;
    tvToRegisterView.setOnClickListener(null);
    tvToRegisterView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
  }
}
