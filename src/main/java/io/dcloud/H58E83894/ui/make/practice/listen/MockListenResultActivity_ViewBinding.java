/*
 * Connects MockListenResultActivity to its layout. The constructor looks up each bound view by id,
 * assigns it to the matching activity field, and hooks the three clickable views to onViewClicked
 * through debouncing listeners. unbind reverses this, clearing the fields and listeners so the
 * activity no longer holds its views, and it may run only once.
 */
package io.dcloud.H58E83894.ui.make.practice.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CustomProgressBar;

public class MockListenResultActivity_ViewBinding implements Unbinder {
  private MockListenResultActivity target;

  private View viewReportView;
  private View restartDoView;
  private View viewDetailView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; this is why ButterKnife.bind comes after setContentView in onCreate.
   */
  public MockListenResultActivity_ViewBinding(MockListenResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MockListenResultActivity_ViewBinding(final MockListenResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.timeCostTv = Utils.findRequiredViewAsType(source, R.id.timeCostTv, "field 'timeCostTv'", TextView.class);
    target.correctRate = Utils.findRequiredViewAsType(source, R.id.correctRate, "field 'correctRate'", TextView.class);
    target.customPbBar = Utils.findRequiredViewAsType(source, R.id.customPbBar, "field 'customPbBar'", CustomProgressBar.class);
    target.questionLL = Utils.findRequiredViewAsType(source, R.id.questionLL, "field 'questionLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewReport, "field 'viewReport' and method 'onViewClicked'");
    target.viewReport = Utils.castView(view, R.id.viewReport, "field 'viewReport'", LinearLayout.class);
    // The clickable view is kept here so unbind can remove its listener later.
    viewReportView = view;
    // The debouncing listener ignores clicks that come in quick succession after one it has
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restartDo, "field 'restartDo' and method 'onViewClicked'");
    target.restartDo = Utils.castView(view, R.id.restartDo, "field 'restartDo'", TextView.class);
    restartDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDetail, "field 'viewDetail' and method 'onViewClicked'");
    target.viewDetail = Utils.castView(view, R.id.viewDetail, "field 'viewDetail'", TextView.class);
    viewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MockListenResultActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTv = null;
    target.timeCostTv = null;
    target.correctRate = null;
    target.customPbBar = null;
    target.questionLL = null;
    target.viewReport = null;
    target.restartDo = null;
    target.viewDetail = null;
    target.titleTv = null;

    // The click listeners capture the activity, so they are removed to drop those references.
    viewReportView.setOnClickListener(null);
    viewReportView = null;
    restartDoView.setOnClickListener(null);
    restartDoView = null;
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
  }
}
