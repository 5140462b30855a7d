/*
 * Binds three views of UpdateCourseMoreActivity by resource id onto the activity's fields and
 * clears them again on unbind. The binding keeps its target from construction until unbind runs,
 * and unbind works only once.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

public class UpdateCourseMoreActivity_ViewBinding implements Unbinder {
  private UpdateCourseMoreActivity target;

  /**
   * Looks the views up from the window's decor view, so the activity's content view must already
   * be set when this runs.
   */
  public UpdateCourseMoreActivity_ViewBinding(UpdateCourseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCourseMoreActivity_ViewBinding(UpdateCourseMoreActivity target, View source) {
    this.target = target;

    target.diffDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.diff_detail_title_tv, "field 'diffDetailTitleTv'", TextView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.moreCourseTab, "field 'rcvTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UpdateCourseMoreActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diffDetailTitleTv = null;
    target.rcvTab = null;
    target.viewpager = null;
  }
}
