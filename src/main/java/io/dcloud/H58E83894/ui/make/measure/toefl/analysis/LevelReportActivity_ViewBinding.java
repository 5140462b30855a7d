/*
 * Looks up every view that LevelReportActivity keeps in its fields inside a given root view,
 * stores each one in the matching activity field, and routes clicks on the book row to the
 * activity's onViewClicked. The constructor does all binding at once. Unbind later reverses it by
 * nulling each field and detaching the click listener, so the activity no longer holds the views.
 * Every lookup here is a required one, so the layout must contain each listed id with a matching
 * widget type, or binding fails with an exception before the activity can use any field.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

/**
 * Holds the activity between construction and unbind; a null target is how unbind tells that the
 * bindings were already cleared.
 */
public class LevelReportActivity_ViewBinding implements Unbinder {
  private LevelReportActivity target;

  /**
   * Kept only so unbind can remove the click listener from the book row after the activity's
   * fields have been nulled.
   */
  private View viewLlBook;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content are found;
   * the window must already have its content set.
   */
  public LevelReportActivity_ViewBinding(LevelReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelReportActivity_ViewBinding(final LevelReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent,
    // and the typed variant also fails when the view is not of the given class.
    target.tvCjDes = Utils.findRequiredViewAsType(source, R.id.tv_cj_des, "field 'tvCjDes'", TextView.class);
    target.tvCjListen = Utils.findRequiredViewAsType(source, R.id.tv_cj_listen, "field 'tvCjListen'", TextView.class);
    target.pbCjListen = Utils.findRequiredViewAsType(source, R.id.pb_cj_listen, "field 'pbCjListen'", ProgressBar.class);
    target.tvCj2 = Utils.findRequiredViewAsType(source, R.id.tv_cj_2, "field 'tvCj2'", TextView.class);
    target.tvCj3 = Utils.findRequiredViewAsType(source, R.id.tv_cj_3, "field 'tvCj3'", TextView.class);
    target.tvCj4 = Utils.findRequiredViewAsType(source, R.id.tv_cj_4, "field 'tvCj4'", TextView.class);
    target.tvCjRead = Utils.findRequiredViewAsType(source, R.id.tv_cj_read, "field 'tvCjRead'", TextView.class);
    target.pbCjRead = Utils.findRequiredViewAsType(source, R.id.pb_cj_read, "field 'pbCjRead'", ProgressBar.class);
    target.tvCjWrite = Utils.findRequiredViewAsType(source, R.id.tv_cj_write, "field 'tvCjWrite'", TextView.class);
    target.pbCjWrite = Utils.findRequiredViewAsType(source, R.id.pb_cj_write, "field 'pbCjWrite'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.levelViewpager = Utils.findRequiredViewAsType(source, R.id.level_viewpager, "field 'levelViewpager'", ViewPager.class);
    target.llStage1 = Utils.findRequiredViewAsType(source, R.id.ll_stage_1, "field 'llStage1'", LinearLayout.class);
    target.tvFxStage = Utils.findRequiredViewAsType(source, R.id.tv_fx_stage, "field 'tvFxStage'", TextView.class);
    target.tvFxStageNo = Utils.findRequiredViewAsType(source, R.id.tv_fx_stage_no, "field 'tvFxStageNo'", TextView.class);
    target.llFxNo = Utils.findRequiredViewAsType(source, R.id.ll_fx_no, "field 'llFxNo'", LinearLayout.class);
    target.tvFxStageYes = Utils.findRequiredViewAsType(source, R.id.tv_fx_stage_yes, "field 'tvFxStageYes'", TextView.class);
    target.llFxYes = Utils.findRequiredViewAsType(source, R.id.ll_fx_yes, "field 'llFxYes'", LinearLayout.class);
    target.tvJyLesson = Utils.findRequiredViewAsType(source, R.id.tv_jy_lesson, "field 'tvJyLesson'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    // The book row is fetched once as a plain View, then cast for the field and reused for the
    // listener, so one lookup serves both uses; the description string names both for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ll_book, "field 'llBook' and method 'onViewClicked'");
    target.llBook = Utils.castView(view, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    viewLlBook = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvFx1 = Utils.findRequiredViewAsType(source, R.id.tv_fx_1, "field 'tvFx1'", TextView.class);
    target.llStage2 = Utils.findRequiredViewAsType(source, R.id.ll_stage_2, "field 'llStage2'", LinearLayout.class);
    target.llStage3 = Utils.findRequiredViewAsType(source, R.id.ll_stage_3, "field 'llStage3'", LinearLayout.class);
    target.tvJy1 = Utils.findRequiredViewAsType(source, R.id.tv_jy_1, "field 'tvJy1'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelReportActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCjDes = null;
    target.tvCjListen = null;
    target.pbCjListen = null;
    target.tvCj2 = null;
    target.tvCj3 = null;
    target.tvCj4 = null;
    target.tvCjRead = null;
    target.pbCjRead = null;
    target.tvCjWrite = null;
    target.pbCjWrite = null;
    target.tabLayout = null;
    target.levelViewpager = null;
    target.llStage1 = null;
    target.tvFxStage = null;
    target.tvFxStageNo = null;
    target.llFxNo = null;
    target.tvFxStageYes = null;
    target.llFxYes = null;
    target.tvJyLesson = null;
    target.scroller = null;
    target.llBook = null;
    target.tvFx1 = null;
    target.llStage2 = null;
    target.llStage3 = null;
    target.tvJy1 = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    viewLlBook.setOnClickListener(null);
    viewLlBook = null;
  }
}
