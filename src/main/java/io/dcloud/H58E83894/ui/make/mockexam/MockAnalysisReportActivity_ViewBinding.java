/*
 * Assigns each view field of MockAnalysisReportActivity from its layout and routes clicks on
 * reDoPro and showParse to onViewClicked. The one-argument constructor searches the activity's
 * decor view. The two-argument constructor looks up every id in the given source view, casts each
 * view to its field's type, and throws if one is missing. unbind clears every field and both click
 * listeners, and it can succeed only once.
 */
package io.dcloud.H58E83894.ui.make.mockexam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;

import io.dcloud.H58E83894.R;

public class MockAnalysisReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind sees null and throws IllegalStateException.
   */
  private MockAnalysisReportActivity target;

  /**
   * Held separately so unbind can still remove the listener after target.reDoPro has been set to
   * null.
   */
  private View reDoProView;

  private View showParseView;

  public MockAnalysisReportActivity_ViewBinding(MockAnalysisReportActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MockAnalysisReportActivity_ViewBinding(final MockAnalysisReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.knowTypeTitle = Utils.findRequiredViewAsType(source, R.id.knowTypeTitle, "field 'knowTypeTitle'", TextView.class);
    target.correctTv = Utils.findRequiredViewAsType(source, R.id.correctTv, "field 'correctTv'", TextView.class);
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.useTimeTv, "field 'useTimeTv'", TextView.class);
    target.avgTimeTv = Utils.findRequiredViewAsType(source, R.id.avgTimeTv, "field 'avgTimeTv'", TextView.class);
    target.anaCorrectTv = Utils.findRequiredViewAsType(source, R.id.anaCorrectTv, "field 'anaCorrectTv'", TextView.class);
    target.analyContenTv = Utils.findRequiredViewAsType(source, R.id.analyContenTv, "field 'analyContenTv'", TextView.class);
    target.stydySuggestTv = Utils.findRequiredViewAsType(source, R.id.stydySuggestTv, "field 'stydySuggestTv'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.useTimeRadar = Utils.findRequiredViewAsType(source, R.id.useTimeRadar, "field 'useTimeRadar'", RadarChart.class);
    target.analyUseTime = Utils.findRequiredViewAsType(source, R.id.analyUseTime, "field 'analyUseTime'", TextView.class);
    target.analyAvgUseTime = Utils.findRequiredViewAsType(source, R.id.analyAvgUseTime, "field 'analyAvgUseTime'", TextView.class);
    target.correctAnalyTv = Utils.findRequiredViewAsType(source, R.id.correctAnalyTv, "field 'correctAnalyTv'", TextView.class);
    target.mainErrorQuestionType = Utils.findRequiredViewAsType(source, R.id.mainErrorQuestionType, "field 'mainErrorQuestionType'", TextView.class);
    target.correctRadarChart = Utils.findRequiredViewAsType(source, R.id.correctRadarChart, "field 'correctRadarChart'", RadarChart.class);
    target.mainErrorAnalysis = Utils.findRequiredViewAsType(source, R.id.mainErrorAnalysis, "field 'mainErrorAnalysis'", TextView.class);
    target.mainErrorSolution = Utils.findRequiredViewAsType(source, R.id.mainErrorSolution, "field 'mainErrorSolution'", TextView.class);
    target.scoreRv = Utils.findRequiredViewAsType(source, R.id.scoreRv, "field 'scoreRv'", RecyclerView.class);
    target.tableForListen = Utils.findRequiredViewAsType(source, R.id.tableForListen, "field 'tableForListen'", LinearLayout.class);
    target.scoreLL = Utils.findRequiredViewAsType(source, R.id.scoreLL, "field 'scoreLL'", LinearLayout.class);
    target.useTimeRv = Utils.findRequiredViewAsType(source, R.id.useTimeRv, "field 'useTimeRv'", RecyclerView.class);
    target.correctRv = Utils.findRequiredViewAsType(source, R.id.correctRv, "field 'correctRv'", RecyclerView.class);
    // An untyped lookup followed by castView lets the same View be stored in the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.reDoPro, "field 'reDoPro' and method 'onViewClicked'");
    target.reDoPro = Utils.castView(view, R.id.reDoPro, "field 'reDoPro'", TextView.class);
    reDoProView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two redo requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.showParse, "field 'showParse' and method 'onViewClicked'");
    target.showParse = Utils.castView(view, R.id.showParse, "field 'showParse'", TextView.class);
    showParseView = view;
    // Calls the same handler as reDoPro; onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    MockAnalysisReportActivity target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks the binding as spent even if a later step
    // throws.
    this.target = null;

    target.knowTypeTitle = null;
    target.correctTv = null;
    target.useTimeTv = null;
    target.avgTimeTv = null;
    target.anaCorrectTv = null;
    target.analyContenTv = null;
    target.stydySuggestTv = null;
    target.pieChart = null;
    target.useTimeRadar = null;
    target.analyUseTime = null;
    target.analyAvgUseTime = null;
    target.correctAnalyTv = null;
    target.mainErrorQuestionType = null;
    target.correctRadarChart = null;
    target.mainErrorAnalysis = null;
    target.mainErrorSolution = null;
    target.scoreRv = null;
    target.tableForListen = null;
    target.scoreLL = null;
    target.useTimeRv = null;
    target.correctRv = null;
    target.reDoPro = null;
    target.showParse = null;
    target.tvScore = null;
    target.tvBeatPercent = null;

    // Removing the listeners drops the views' references to these handlers, which hold the
    // activity.
    reDoProView.setOnClickListener(null);
    reDoProView = null;
    showParseView.setOnClickListener(null);
    showParseView = null;
  }
}
