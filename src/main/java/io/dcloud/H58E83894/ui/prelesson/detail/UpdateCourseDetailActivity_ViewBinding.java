/*
 * Binds UpdateCourseDetailActivity's view fields to the views of its inflated layout and clears
 * them again. The constructors look up each id in the source view, defaulting to the window's
 * decor view, and cast it to the field's type; unbind nulls every field and the stored target, so
 * a second unbind throws.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.H58E83894.R;

public class UpdateCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private UpdateCourseDetailActivity target;

  /**
   * Uses the activity's decor view as the root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public UpdateCourseDetailActivity_ViewBinding(UpdateCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCourseDetailActivity_ViewBinding(UpdateCourseDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvPrelessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_prelesson_title, "field 'tvPrelessonTitle'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvPrelessonTime = Utils.findRequiredViewAsType(source, R.id.tv_prelesson_time, "field 'tvPrelessonTime'", TextView.class);
    target.tvprelessonbegintime = Utils.findRequiredViewAsType(source, R.id.tv_prelesson_begin_time, "field 'tvprelessonbegintime'", TextView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_price_txt, "field 'tvPriceTxt'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateCourseDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding references to the views.
    target.toolbar = null;
    target.ivHeader = null;
    target.ivHeaderBg = null;
    target.tvPrelessonTitle = null;
    target.tvPersonNum = null;
    target.tvPrelessonTime = null;
    target.tvprelessonbegintime = null;
    target.rcvTab = null;
    target.appBar = null;
    target.collapsingToolbarLayout = null;
    target.llBottom = null;
    target.tvPriceTxt = null;
    target.tvPrice = null;
    target.contentRecyclerView = null;
  }
}
