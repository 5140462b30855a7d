/*
 * Binds the guide screen's view pager and jump text onto the activity by view id, and sends clicks
 * on the jump text to the activity's onClick. The click goes through a debouncing listener. unbind
 * undoes this once: it clears the activity's fields and removes the listener.
 */
package io.dcloud.H58E83894.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the click listener, whose anonymous class holds the activity.
   */
  private View guideJumpTvView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viwepager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.guide_jump_tv, "field 'jumpTv' and method 'onClick'");
    target.jumpTv = Utils.castView(view, R.id.guide_jump_tv, "field 'jumpTv'", TextView.class);
    guideJumpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // The first call nulls target, so any second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.jumpTv = null;

    guideJumpTvView.setOnClickListener(null);
    guideJumpTvView = null;
  }
}
