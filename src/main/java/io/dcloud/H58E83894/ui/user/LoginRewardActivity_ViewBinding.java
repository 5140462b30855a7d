/*
 * Connects three text views of LoginRewardActivity and sends a click on any of them to its
 * onViewClicked. Every view is required, so a missing id fails during binding. The views are also
 * kept here so that unbind can remove their click listeners after it clears the activity's fields;
 * a second unbind throws IllegalStateException.
 */
package io.dcloud.H58E83894.ui.user;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.dcloud.H58E83894.R;

public class LoginRewardActivity_ViewBinding implements Unbinder {
  private LoginRewardActivity target;

  private View viewTvToLogin;
  private View viewTvToRegister;
  private View viewTvToMain;

  public LoginRewardActivity_ViewBinding(LoginRewardActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRewardActivity_ViewBinding(final LoginRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    viewTvToLogin = view;
    // DebouncingOnClickListener passes the tap on to doClick. All three views share one handler
    // method, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    viewTvToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_main, "field 'tvToMain' and method 'onViewClicked'");
    target.tvToMain = Utils.castView(view, R.id.tv_to_main, "field 'tvToMain'", TextView.class);
    viewTvToMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToLogin = null;
    target.tvToRegister = null;
    target.tvToMain = null;

    // The listeners are removed so that the views no longer call into the activity after
    // unbinding.
    viewTvToLogin.setOnClickListener(null);
    viewTvToLogin = null;
    viewTvToRegister.setOnClickListener(null);
    viewTvToRegister = null;
    viewTvToMain.setOnClickListener(null);
    viewTvToMain = null;
  }
}
