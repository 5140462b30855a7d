/*
 * Binds the teacher detail layout into TeacherDetailActivity through ButterKnife. Each required
 * view is looked up by id, checked against its field's type and assigned. The appointment area
 * also gets a click listener that calls onViewClicked. unbind reverses all of this, nulling every
 * field and detaching the listener, and it may only run once.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.H58E83894.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the appointment view.
   */
  private View lyAppointmentView;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // Fetched once as a plain View, then cast and checked as a ConstraintLayout, so the same view
    // serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.ly_appointment, "field 'lyAppointment' and method 'onViewClicked'");
    target.lyAppointment = Utils.castView(view, R.id.ly_appointment, "field 'lyAppointment'", ConstraintLayout.class);
    lyAppointmentView = view;
    // The debouncing listener swallows repeat clicks until it is re-enabled on the next
    // main-thread pass, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The id comes from the com.privetix.http module's R class, matching the @BindView on tvContent.
    target.tvContent = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // The target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvCount = null;
    target.toolBar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.mainContent = null;
    target.lyAppointment = null;
    target.tvContent = null;

    lyAppointmentView.setOnClickListener(null);
    lyAppointmentView = null;
  }
}
