/*
 * Finds the tab strip and pager of a SpokenPastCorretFragment in an inflated view and sets them on
 * the fragment. unbind clears both, and it may run only once.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class SpokenPastCorretFragment_ViewBinding implements Unbinder {
  private SpokenPastCorretFragment target;

  public SpokenPastCorretFragment_ViewBinding(SpokenPastCorretFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpokenPastCorretFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.frame = null;
  }
}
