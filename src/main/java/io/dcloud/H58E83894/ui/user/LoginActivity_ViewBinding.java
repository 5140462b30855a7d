/*
 * Looks up the close button, tab layout and pager of LoginActivity under a root view, using the
 * decor view when none is given. Only the close button gets a debouncing click listener that calls
 * onViewClicked. unbind clears the fields and that listener, and a second call throws.
 */
package io.dcloud.H58E83894.ui.user;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View exitNoLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.exit_no_login, "field 'exitNoLogin' and method 'onViewClicked'");
    target.exitNoLogin = Utils.castView(view, R.id.exit_no_login, "field 'exitNoLogin'", ImageView.class);
    exitNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tblLoginType = Utils.findRequiredViewAsType(source, R.id.tbl_login_type, "field 'tblLoginType'", TabLayout.class);
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitNoLogin = null;
    target.tblLoginType = null;
    target.vpLogin = null;

    exitNoLoginView.setOnClickListener(null);
    exitNoLoginView = null;
  }
}
