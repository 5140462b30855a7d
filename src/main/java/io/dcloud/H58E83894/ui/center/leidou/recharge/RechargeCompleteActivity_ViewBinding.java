/*
 * Binds RechargeCompleteActivity's button and countdown label by resource id, and sets both fields
 * back to null on unbind.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class RechargeCompleteActivity_ViewBinding implements Unbinder {
  private RechargeCompleteActivity target;

  public RechargeCompleteActivity_ViewBinding(RechargeCompleteActivity target) {
    // Looks the ids up in the window's decor view, so call this only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCompleteActivity_ViewBinding(RechargeCompleteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.completeBt = Utils.findRequiredViewAsType(source, R.id.complete_bt, "field 'completeBt'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.complete_time, "field 'completeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCompleteActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeBt = null;
    target.completeTime = null;
  }
}
