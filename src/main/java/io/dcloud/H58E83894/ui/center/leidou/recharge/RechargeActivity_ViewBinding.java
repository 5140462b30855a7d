/*
 * Binds RechargeActivity's recycler view and two text views by resource id, and routes clicks on
 * the recharge view to onViewClicked; unbind clears the fields and detaches that listener.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View leidouRechargeView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leidou_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once for both the field and the click listener; findRequiredView throws if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.leidou_recharge, "field 'leidouRecharge' and method 'onViewClicked'");
    target.leidouRecharge = Utils.castView(view, R.id.leidou_recharge, "field 'leidouRecharge'", TextView.class);
    // Kept so unbind can still detach the listener after target has been cleared.
    leidouRechargeView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_recharge_money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tv_recharge_money'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.leidouRecharge = null;
    target.tv_recharge_money = null;

    leidouRechargeView.setOnClickListener(null);
    leidouRechargeView = null;
  }
}
