/*
 * Binds the password dialog's title, its two password fields and both buttons into the dialog's
 * fields, and unbind sets them back to null. The button listeners are attached by the dialog
 * itself, not here.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ModifyPwdDialog_ViewBinding implements Unbinder {
  private ModifyPwdDialog target;

  public ModifyPwdDialog_ViewBinding(ModifyPwdDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.modify_dialog_tv_title, "field 'title'", TextView.class);
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd, "field 'newPwd'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPwdDialog target = this.target;
    // A second unbind call throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.confirm = null;
    target.cancel = null;
  }
}
