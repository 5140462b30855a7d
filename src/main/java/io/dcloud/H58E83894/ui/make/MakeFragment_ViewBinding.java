package io.dcloud.H58E83894.ui.make;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.CircleImageView;
import io.dcloud.H58E83894.weiget.ProgressScore;

/**
 * Connects MakeFragment to its inflated layout. It looks up each view by id, stores it in the
 * fragment's matching field, and gives twelve views click listeners that all call onViewClicked. A
 * lookup throws IllegalStateException when a required id is missing or has the wrong type, so a
 * layout change shows up at bind time. The clickable views are also kept here so unbind can detach
 * their listeners and null every field it set; after that the binding cannot be used again.
 */
public class MakeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MakeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Ten of them have no
   * fragment field and are referenced nowhere else.
   */
  private View openMoreView;

  private View setTargetView;

  private View todayTaskView;

  private View testView;

  private View listenPracticeView;

  private View readPracticeView;

  private View speakPracticeView;

  private View writePracticeView;

  private View mockExaminationView;

  private View spokenView;

  private View writeView;

  private View wordsView;

  public MakeFragment_ViewBinding(final MakeFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view between its lookup and its listener setup.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_make, "field 'ivHead'", CircleImageView.class);
    // open_more is both a field and a click target, so it is found once and then cast for the
    // field. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.open_more, "field 'openMore' and method 'onViewClicked'");
    target.openMore = Utils.castView(view, R.id.open_more, "field 'openMore'", TextView.class);
    openMoreView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run its next queued task, and this holds across all such listeners. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.fastOver = Utils.findRequiredViewAsType(source, R.id.fast_over, "field 'fastOver'", ScrollView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvTargetScore = Utils.findRequiredViewAsType(source, R.id.tv_target_score, "field 'tvTargetScore'", TextView.class);
    // Like open_more, the set-target link is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_set_target, "field 'tvSetTarget' and method 'onViewClicked'");
    target.tvSetTarget = Utils.castView(view, R.id.tv_set_target, "field 'tvSetTarget'", TextView.class);
    setTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lyResearch = Utils.findRequiredViewAsType(source, R.id.ly_research, "field 'lyResearch'", ConstraintLayout.class);
    target.tvTodayTaskProcess = Utils.findRequiredViewAsType(source, R.id.tv_today_task_process, "field 'tvTodayTaskProcess'", TextView.class);
    target.pbTodayTask = Utils.findRequiredViewAsType(source, R.id.pb_today_task, "field 'pbTodayTask'", ProgressScore.class);
    target.tvLearnDaysNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_days_num, "field 'tvLearnDaysNum'", TextView.class);
    // For tiles with no fragment field, only the click is wired, and the message names only the
    // method.
    view = Utils.findRequiredView(source, R.id.ly_today_task, "method 'onViewClicked'");
    todayTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_test, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_listen_practice, "method 'onViewClicked'");
    listenPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_read_practice, "method 'onViewClicked'");
    readPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_speak_practice, "method 'onViewClicked'");
    speakPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_write_practice, "method 'onViewClicked'");
    writePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mock_examination, "method 'onViewClicked'");
    mockExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_spoken, "method 'onViewClicked'");
    spokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_write, "method 'onViewClicked'");
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_words, "method 'onViewClicked'");
    wordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MakeFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Nulls every field set in the constructor so the fragment drops its references to the
    // destroyed view tree. The fragment must not touch these fields after unbind.
    target.ivHead = null;
    target.openMore = null;
    target.rvList = null;
    target.fastOver = null;
    target.tvTestTime = null;
    target.tvTargetScore = null;
    target.tvSetTarget = null;
    target.lyResearch = null;
    target.tvTodayTaskProcess = null;
    target.pbTodayTask = null;
    target.tvLearnDaysNum = null;

    // Detaching each listener drops the view's hold on the anonymous listener, which in turn holds
    // the fragment.
    openMoreView.setOnClickListener(null);
    openMoreView = null;
    setTargetView.setOnClickListener(null);
    setTargetView = null;
    todayTaskView.setOnClickListener(null);
    todayTaskView = null;
    testView.setOnClickListener(null);
    testView = null;
    listenPracticeView.setOnClickListener(null);
    listenPracticeView = null;
    readPracticeView.setOnClickListener(null);
    readPracticeView = null;
    speakPracticeView.setOnClickListener(null);
    speakPracticeView = null;
    writePracticeView.setOnClickListener(null);
    writePracticeView = null;
    mockExaminationView.setOnClickListener(null);
    mockExaminationView = null;
    spokenView.setOnClickListener(null);
    spokenView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    wordsView.setOnClickListener(null);
    wordsView = null;
  }
}
