/*
 * Wires ToeflMachineActivity's annotated fields to views found by id and routes back-icon clicks
 * to onViewClicked. unbind later clears everything it set. Views are looked up under the window's
 * decor view unless another root view is passed in.
 */
package io.dcloud.H58E83894.ui.make.machine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class ToeflMachineActivity_ViewBinding implements Unbinder {
  private ToeflMachineActivity target;

  /**
   * Holds the back icon so that unbind can detach its click listener.
   */
  private View view2131296946;

  @UiThread
  public ToeflMachineActivity_ViewBinding(ToeflMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToeflMachineActivity_ViewBinding(final ToeflMachineActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is absent from the layout, this fails with an exception naming the field and
    // method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296946 = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToeflMachineActivity target = this.target;
    // A second unbind call fails here instead of clearing the views twice, because target was set
    // to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.relativeLayout2 = null;
    target.viewpager = null;

    view2131296946.setOnClickListener(null);
    view2131296946 = null;
  }
}
