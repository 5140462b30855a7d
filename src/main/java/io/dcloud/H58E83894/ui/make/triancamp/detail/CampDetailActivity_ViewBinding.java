/*
 * Binds CampDetailActivity's annotated view fields by resource id, either from the window's decor
 * view or from a given root. findRequiredViewAsType fails with the named field when a view is
 * missing or has the wrong type. unbind clears every field and the target reference so the views
 * can be released.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.H58E83894.R;

public class CampDetailActivity_ViewBinding implements Unbinder {
  private CampDetailActivity target;

  /**
   * With no root given, ids are looked up under the activity's decor view. The content view must
   * already be set, as onCreate does before binding.
   */
  public CampDetailActivity_ViewBinding(CampDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampDetailActivity_ViewBinding(CampDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent from source or the view
    // is not of the given class. A layout change therefore shows up here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.tvCampTime = Utils.findRequiredViewAsType(source, R.id.tv_camp_time, "field 'tvCampTime'", TextView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.lyImgEnd = Utils.findRequiredViewAsType(source, R.id.ly_img_end, "field 'lyImgEnd'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // This id comes from the com.privetix.http R class, so the layout must include a view with that
    // library's id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCampTeacher = Utils.findRequiredViewAsType(source, R.id.tv_camp_teacher, "field 'tvCampTeacher'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    CampDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.tvCampTime = null;
    target.rcvTab = null;
    target.viewPager = null;
    target.llBottom = null;
    target.lyImgEnd = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvCampTeacher = null;
    target.appBar = null;
    target.collapsingToolbarLayout = null;
  }
}
