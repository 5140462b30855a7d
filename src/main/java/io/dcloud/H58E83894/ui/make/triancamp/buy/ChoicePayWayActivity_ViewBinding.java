/*
 * Wires ChoicePayWayActivity's views to its fields and routes clicks on the pay button and the two
 * payment rows to its onViewClicked. The constructor looks up each view by id under the given
 * root, assigns ivAli, tvPay and ivWeixin on the target, and attaches a debouncing click listener
 * to each clickable view. It keeps a reference to each of those views so that unbind can later
 * detach the listeners and clear the target's fields.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ChoicePayWayActivity_ViewBinding implements Unbinder {
  private ChoicePayWayActivity target;

  private View tvPayView;
  private View lyPayAliView;
  private View lyPayWeixinView;

  public ChoicePayWayActivity_ViewBinding(ChoicePayWayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChoicePayWayActivity_ViewBinding(final ChoicePayWayActivity target, View source) {
    this.target = target;

    View view;
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    // tv_pay is both a field and a click target, so it is fetched as a plain View, kept for its
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    // The two rows have no field on the target; they are kept here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ly_pay_ali, "method 'onViewClicked'");
    lyPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pay_weixin, "method 'onViewClicked'");
    lyPayWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoicePayWayActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAli = null;
    target.tvPay = null;
    target.ivWeixin = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    lyPayAliView.setOnClickListener(null);
    lyPayAliView = null;
    lyPayWeixinView.setOnClickListener(null);
    lyPayWeixinView = null;
  }
}
