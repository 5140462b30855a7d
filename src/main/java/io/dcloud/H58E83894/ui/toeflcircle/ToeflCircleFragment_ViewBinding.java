/*
 * Binds ToeflCircleFragment's three view fields from a source view and clears them again on
 * unbind. Each lookup fails at bind time if its id is missing or holds the wrong view type.
 */
package io.dcloud.H58E83894.ui.toeflcircle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ToeflCircleFragment_ViewBinding implements Unbinder {
  private ToeflCircleFragment target;

  public ToeflCircleFragment_ViewBinding(ToeflCircleFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view cannot be found or cast.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.remark_new_container, "field 'mContainer'", LinearLayout.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToeflCircleFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.rcvTab = null;
    target.viewpager = null;
  }
}
