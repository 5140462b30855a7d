/*
 * Connects MeasureActivity's five annotated view fields to views found by id and sends back-icon
 * clicks to onViewClicked. unbind undoes this. The one-argument constructor searches the activity
 * window's decor view.
 */
package io.dcloud.H58E83894.ui.make.measure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class MeasureActivity_ViewBinding implements Unbinder {
  private MeasureActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon.
   */
  private View view2131297357;

  @UiThread
  public MeasureActivity_ViewBinding(MeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the field and method names in the message, if measure_back is missing, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.measure_back, "field 'measureBack' and method 'onViewClicked'");
    target.measureBack = Utils.castView(view, R.id.measure_back, "field 'measureBack'", ImageView.class);
    view2131297357 = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Field names and ids differ here: tabLayout comes from measure_tabLayout and llPaddingParent
    // from linearLayout. Renaming an id means updating the matching lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.measure_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.measure_viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llPaddingParent = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'llPaddingParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared right after this check, so
    // any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureBack = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvDes = null;
    target.llPaddingParent = null;

    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
