/*
 * Binds the research form onto its activity. The form has three ScoreCalendarView pickers for
 * year, month and day, a target-score EditText, a complete text and a back image. Clicks on every
 * one of these except the EditText go to the same onViewClicked, which receives the clicked view
 * and must branch on it. Each clickable view is also kept in its own field so unbind can remove
 * its listener. unbind first nulls the activity's six fields, then detaches the five listeners.
 */
package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.ScoreCalendarView;

public class ResearchActivity_ViewBinding implements Unbinder {
  private ResearchActivity target;

  /**
   * There are five listener holders, one per clickable view; the EditText has none because it only
   * gets a field binding.
   */
  private View scvYearView;

  private View scvMonthView;

  private View scvDayView;

  private View tvCompleteView;

  private View ivBackView;

  public ResearchActivity_ViewBinding(ResearchActivity target) {
    // Uses the decor view as the search root, so a missing id anywhere in the activity layout
    // makes binding throw.
    this(target, target.getWindow().getDecorView());
  }

  public ResearchActivity_ViewBinding(final ResearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scv_year, "field 'scvYear' and method 'onViewClicked'");
    target.scvYear = Utils.castView(view, R.id.scv_year, "field 'scvYear'", ScoreCalendarView.class);
    scvYearView = view;
    // DebouncingOnClickListener passes a click on only if no other click is being handled. Rapid
    // double taps therefore do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scv_month, "field 'scvMonth' and method 'onViewClicked'");
    target.scvMonth = Utils.castView(view, R.id.scv_month, "field 'scvMonth'", ScoreCalendarView.class);
    scvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scv_day, "field 'scvDay' and method 'onViewClicked'");
    target.scvDay = Utils.castView(view, R.id.scv_day, "field 'scvDay'", ScoreCalendarView.class);
    scvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This EditText is bound only as a field, so taps on it never reach onViewClicked.
    target.etTargetScore = Utils.findRequiredViewAsType(source, R.id.et_target_score, "field 'etTargetScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back image shares onViewClicked with the form controls, so that method must also handle
    // leaving the screen.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResearchActivity target = this.target;
    // unbind may run once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scvYear = null;
    target.scvMonth = null;
    target.scvDay = null;
    target.etTargetScore = null;
    target.tvComplete = null;
    target.ivBack = null;

    // Each listener captures the activity, so removing them lets the views outlive it without
    // holding it.
    scvYearView.setOnClickListener(null);
    scvYearView = null;
    scvMonthView.setOnClickListener(null);
    scvMonthView = null;
    scvDayView.setOnClickListener(null);
    scvDayView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
