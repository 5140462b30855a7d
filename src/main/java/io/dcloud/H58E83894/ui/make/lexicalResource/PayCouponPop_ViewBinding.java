/*
 * Connects the dialog's fields to views in its inflated root and sends clicks on the left, right
 * and close views to onViewClicked; unbind reverses both. Each lookup is required, so a layout
 * lacking one of these ids, or holding a view of another type, fails while binding, and unbind may
 * run only once.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PayCouponPop_ViewBinding implements Unbinder {
  private PayCouponPop target;

  /**
   * These view references are kept so unbind can remove the click listeners after the target's
   * fields have been cleared.
   */
  private View payLeftView;
  private View payRightView;
  private View playCloseView;

  public PayCouponPop_ViewBinding(PayCouponPop target, View source) {
    this.target = target;

    target.payTip = Utils.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pay_left, "field 'payLeft' and method 'onViewClicked'");
    target.payLeft = Utils.castView(view, R.id.pay_left, "field 'payLeft'", TextView.class);
    payLeftView = view;
    // A debouncing listener collapses rapid repeated taps, so one quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_right, "field 'payRight' and method 'onViewClicked'");
    target.payRight = Utils.castView(view, R.id.pay_right, "field 'payRight'", TextView.class);
    payRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_close, "field 'playClose' and method 'onViewClicked'");
    target.playClose = Utils.castView(view, R.id.play_close, "field 'playClose'", ImageView.class);
    playCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCouponPop target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTip = null;
    target.payLeft = null;
    target.payRight = null;
    target.playClose = null;

    payLeftView.setOnClickListener(null);
    payLeftView = null;
    payRightView.setOnClickListener(null);
    payRightView = null;
    playCloseView.setOnClickListener(null);
    playCloseView = null;
  }
}
