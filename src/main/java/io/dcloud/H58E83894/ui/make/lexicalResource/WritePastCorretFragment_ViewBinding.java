/*
 * Finds WritePastCorretFragment's tab strip and pager in the given root view and clears both on
 * unbind; a second unbind throws.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class WritePastCorretFragment_ViewBinding implements Unbinder {
  private WritePastCorretFragment target;

  public WritePastCorretFragment_ViewBinding(WritePastCorretFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view is not the expected type, so
    // the layout must provide both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WritePastCorretFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.frame = null;
  }
}
