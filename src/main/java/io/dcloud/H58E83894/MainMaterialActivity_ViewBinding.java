/*
 * Binds MainMaterialActivity's text view and sends clicks on its cancel and submit views to
 * onViewClicked, which tells them apart by view id. Each clickable view is kept so that unbind can
 * remove its listener.
 */
package io.dcloud.H58E83894;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainMaterialActivity_ViewBinding implements Unbinder {
  private MainMaterialActivity target;

  private View ivCancelView;
  private View tvSubmitView;

  public MainMaterialActivity_ViewBinding(MainMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainMaterialActivity_ViewBinding(final MainMaterialActivity target, View view) {
    this.target = target;

    View view1;
    // Each lookup throws if its id is missing from the layout, and the quoted description goes
    // into the error message.
    target.tvLastTxt = Utils.findRequiredViewAsType(view, R.id.tv_last_txt, "field 'tvLastTxt'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view1;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainMaterialActivity target = this.target;
    // Guards against a double unbind; the target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastTxt = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
