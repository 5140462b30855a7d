/*
 * Binds SimpleLoginTipDialog's confirm and cancel text views from the dialog's root and nulls them
 * on unbind. The dialog attaches their click listeners itself.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class SimpleLoginTipDialog_ViewBinding implements Unbinder {
  private SimpleLoginTipDialog target;

  public SimpleLoginTipDialog_ViewBinding(SimpleLoginTipDialog target, View source) {
    this.target = target;

    target.determine = Utils.findRequiredViewAsType(source, R.id.login_dialog_determine, "field 'determine'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.login_dialog_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleLoginTipDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.determine = null;
    target.cancel = null;
  }
}
