/*
 * Connects the Part C screen's views to the activity's fields and sends clicks on the back image
 * and the intro row to the activity's onViewClicked. The constructor looks up each view by id and
 * throws if one is absent. unbind clears the fields and listeners and can be called only once.
 */
package io.dcloud.H58E83894.ui.make.partc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PartCActivity_ViewBinding implements Unbinder {
  private PartCActivity target;

  private View viewIvBack;

  private View viewLlPartc;

  public PartCActivity_ViewBinding(PartCActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartCActivity_ViewBinding(final PartCActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so it is found once, cast, kept for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // The intro row is only a click target, so it is kept for unbinding but not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.ll_partc, "method 'onViewClicked'");
    viewLlPartc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PartCActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.frameLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPartc.setOnClickListener(null);
    viewLlPartc = null;
  }
}
