/*
 * Binds ResetTipDialog's cancel and confirm text views from the given root and clears both on
 * unbind; no click handlers are attached here.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ResetTipDialog_ViewBinding implements Unbinder {
  private ResetTipDialog target;

  public ResetTipDialog_ViewBinding(ResetTipDialog target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type throws at binding time, naming the
    // field in the message.
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.reset_dialog_simple_btn_cancel, "field 'cancelTxt'", TextView.class);
    target.confirmTxt = Utils.findRequiredViewAsType(source, R.id.reset_dialog_simple_btn_confirm, "field 'confirmTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetTipDialog target = this.target;
    // unbind may run only once; a repeat throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTxt = null;
    target.confirmTxt = null;
  }
}
