/*
 * Binds the exercise screen's views to the fields of SpokenExerciseActivity and wires the back
 * button, then releases them again in unbind. The constructor looks up each required view by id in
 * the given root and casts it to the field's type. Only the back button is kept here, because
 * unbind must detach its click listener. unbind must be called at most once and only after the
 * constructor has run; a second call throws.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

import io.dcloud.H58E83894.weiget.customview.SpokenListeningLayout;
import io.dcloud.H58E83894.weiget.web.CommonWebView;

public class SpokenExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a non-null value means the bindings are still
   * live.
   */
  private SpokenExerciseActivity target;

  /**
   * Kept only so unbind can remove the click listener that holds a reference to the activity.
   */
  private View viewClicked;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  public SpokenExerciseActivity_ViewBinding(SpokenExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type fails at this point
   * instead of leaving a null field.
   */
  public SpokenExerciseActivity_ViewBinding(final SpokenExerciseActivity target, View source) {
    this.target = target;

    // tv_title comes from com.privetix.http.R and the rest from the app's own R. Each id must still be
    // present in the inflated layout, or binding fails here with the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.secondLL = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.secondLL, "field 'secondLL'", LinearLayout.class);
    target.collOrExpandTv = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.coll_or_expand_tv, "field 'collOrExpandTv'", TextView.class);
    target.collOrExpandIv = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.coll_or_expand_iv, "field 'collOrExpandIv'", ImageView.class);
    target.indicatorTab = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.indicator_tab, "field 'indicatorTab'", FixedIndicatorView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivPractice = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.iv_practice, "field 'ivPractice'", ImageView.class);
    target.tvQuestionDiscuss = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_question_discuss, "field 'tvQuestionDiscuss'", TextView.class);
    target.lyBeginPractice = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_begin_practice, "field 'lyBeginPractice'", LinearLayout.class);
    target.tvReadTitle = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_read_title, "field 'tvReadTitle'", TextView.class);
    target.webReadContent = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.web_read_content, "field 'webReadContent'", CommonWebView.class);
    target.lyTopReadTitle = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_top_read_title, "field 'lyTopReadTitle'", LinearLayout.class);
    target.lyListen = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_listen, "field 'lyListen'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.lyQuestion = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_question, "field 'lyQuestion'", LinearLayout.class);
    target.lyTopTxtArea = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_top_txt_area, "field 'lyTopTxtArea'", LinearLayout.class);
    target.lyCollOrExpand = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.ly_coll_or_expand, "field 'lyCollOrExpand'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.listeningLayout = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.listening_layout, "field 'listeningLayout'", SpokenListeningLayout.class);
    // The back button is not stored on the activity. Its id is required only to attach the click
    // handler.
    View view = Utils.findRequiredView(source, io.dcloud.H58E83894.R.id.iv_back, "method 'onViewClicked'");
    viewClicked = view;
    // The butterknife debouncing listener drops a tap that arrives while an earlier one is still
    // being handled. Repeated quick taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpokenExerciseActivity target = this.target;
    // A second unbind, or one after the target was cleared, is rejected here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above also catches a re-entrant call made while
    // the fields are being nulled.
    this.target = null;

    target.tvTitle = null;
    target.secondLL = null;
    target.collOrExpandTv = null;
    target.collOrExpandIv = null;
    target.indicatorTab = null;
    target.viewpager = null;
    target.ivPractice = null;
    target.tvQuestionDiscuss = null;
    target.lyBeginPractice = null;
    target.tvReadTitle = null;
    target.webReadContent = null;
    target.lyTopReadTitle = null;
    target.lyListen = null;
    target.tvQuestion = null;
    target.lyQuestion = null;
    target.lyTopTxtArea = null;
    target.lyCollOrExpand = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.listeningLayout = null;

    // Removing the listener also drops the anonymous class's reference to the activity, which the
    // nulled fields alone would keep alive.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
  }
}
