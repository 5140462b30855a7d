/*
 * Attaches the tab fragment's TabLayout and ViewPager to views under the given root, failing with
 * the quoted field name if either view is missing. unbind clears both fields once; a second call
 * throws IllegalStateException because target is cleared first.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class HighStoryFragment_ViewBinding implements Unbinder {
  private HighStoryFragment target;

  public HighStoryFragment_ViewBinding(HighStoryFragment target, View source) {
    this.target = target;

    target.recoTabLayout = Utils.findRequiredViewAsType(source, R.id.reco_tabLayout, "field 'recoTabLayout'", TabLayout.class);
    target.recoViewpager = Utils.findRequiredViewAsType(source, R.id.reco_viewpager, "field 'recoViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HighStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoTabLayout = null;
    target.recoViewpager = null;
  }
}
