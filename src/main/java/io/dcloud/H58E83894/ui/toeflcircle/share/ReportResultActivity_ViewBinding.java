/*
 * Connects ReportResultActivity's annotated fields to views in its layout and routes clicks on the
 * back and retry views to onViewClicked. ButterKnife.bind in onCreate creates it after
 * setContentView, so the lookups can succeed. unbind() reverses every assignment and may be called
 * only once.
 */
package io.dcloud.H58E83894.ui.toeflcircle.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  private View tvBackMainClickable;
  private View tvRepayClickable;

  public ReportResultActivity_ViewBinding(ReportResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with the quoted field text,
    // so layout changes fail at bind time rather than later.
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tvBackMain' and method 'onViewClicked'");
    target.tvBackMain = Utils.castView(view, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    // Kept so that unbind() can still detach the listener after the target's field has been
    // nulled.
    tvBackMainClickable = view;
    // The debouncing listener ignores clicks that arrive before its reset, posted after each
    // handled click, has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    tvRepayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_tip, "field 'tvPaySuccessTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportResultActivity target = this.target;
    // A second unbind() fails fast here instead of touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListTitle = null;
    target.ivOk = null;
    target.tvPayResult = null;
    target.tvBackMain = null;
    target.tvRepay = null;
    target.tvPaySuccessTip = null;

    // Removing the listeners drops the anonymous classes, which capture target, so they no longer
    // keep the activity reachable.
    tvBackMainClickable.setOnClickListener(null);
    tvBackMainClickable = null;
    tvRepayClickable.setOnClickListener(null);
    tvRepayClickable = null;
  }
}
