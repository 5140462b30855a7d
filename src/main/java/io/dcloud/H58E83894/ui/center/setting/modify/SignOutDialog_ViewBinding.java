/*
 * Connects the sign-out dialog's cancel and confirm buttons to its onViewClicked handler, and
 * removes those listeners on unbind. Both button views are kept in fields so that unbind can
 * detach their listeners.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class SignOutDialog_ViewBinding implements Unbinder {
  private SignOutDialog target;

  private View viewCancel;

  private View viewConfirm;

  public SignOutDialog_ViewBinding(SignOutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_simple_btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding a click to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_simple_btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw. Removing the listeners afterwards stops the
    // buttons from calling into the dialog.
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
