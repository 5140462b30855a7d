/*
 * Binds the views of the phone-or-email modify dialog. The constructor looks up each required view
 * in the inflated layout and stores it in the dialog's package-private fields, and unbind clears
 * those fields again. The constructor must run before the dialog reads those fields, and unbind
 * may be called only once per binding.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ModifyPhoneOrEmailDialog_ViewBinding implements Unbinder {
  private ModifyPhoneOrEmailDialog target;

  public ModifyPhoneOrEmailDialog_ViewBinding(ModifyPhoneOrEmailDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.modify_dialog_tv_title, "field 'title'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.modify_acc_et_content, "field 'et'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.modify_dialog_et_auth, "field 'etAuthCode'", EditText.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.modify_authcode, "field 'authCode'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneOrEmailDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et = null;
    target.etAuthCode = null;
    target.authCode = null;
    target.confirm = null;
    target.cancel = null;
  }
}
