/*
 * Binds a SimpleDialog's description text and close icon from views found by id under the source
 * view, then nulls them on unbind. Only one unbind per binding is allowed.
 */
package io.dcloud.H58E83894.ui.common.grammar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    target.simpleDesTv = Utils.findRequiredViewAsType(source, R.id.simple_des, "field 'simpleDesTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_dialog_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind call throws at the check above
    // instead of repeating the work.
    this.target = null;

    target.simpleDesTv = null;
    target.closeIv = null;
  }
}
