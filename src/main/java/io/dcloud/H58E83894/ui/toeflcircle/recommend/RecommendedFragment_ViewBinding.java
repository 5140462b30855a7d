/*
 * Binds the fragment's pager and tab layout from the given root view and fails if either view is
 * missing. unbind clears both fields.
 */
package io.dcloud.H58E83894.ui.toeflcircle.recommend;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import io.dcloud.H58E83894.R;

public class RecommendedFragment_ViewBinding implements Unbinder {
  private RecommendedFragment target;

  public RecommendedFragment_ViewBinding(final RecommendedFragment target, View source) {
    this.target = target;

    target.recoViewpager = Utils.findRequiredViewAsType(source, R.id.reco_viewpager, "field 'recoViewpager'", ViewPager.class);
    target.recoTabLayout = Utils.findRequiredViewAsType(source, R.id.reco_tabLayout, "field 'recoTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RecommendedFragment target = this.target;
    // target is set to null just after this check, so a second unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoViewpager = null;
    target.recoTabLayout = null;
  }
}
