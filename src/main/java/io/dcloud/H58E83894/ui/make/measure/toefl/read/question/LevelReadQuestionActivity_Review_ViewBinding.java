/*
 * Connects the review screen's fields to views found under a root view and routes taps on the back
 * icon to the screen's onViewClicked, and unbind reverses this. Binding happens once per screen,
 * and unbind may run only once, because it nulls the target before clearing anything else.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.measurelayout.XExpandTextView;

public class LevelReadQuestionActivity_Review_ViewBinding implements Unbinder {
  private LevelReadQuestionActivity_Review target;

  /**
   * Kept only so unbind can detach the click listener it attached to the back icon.
   */
  private View viewIvBack;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this runs.
   */
  public LevelReadQuestionActivity_Review_ViewBinding(LevelReadQuestionActivity_Review target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelReadQuestionActivity_Review_ViewBinding(final LevelReadQuestionActivity_Review target,
      View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View because it needs both a cast field and a listener; a missing id
    // throws, and the quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClicked, so a quick
    // double tap on back does not reach the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xTextView = Utils.findRequiredViewAsType(source, R.id.x_text_view, "field 'xTextView'", XExpandTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvBodyTitle'", TextView.class);
    target.tvBodyTitleCopy = Utils.findRequiredViewAsType(source, R.id.tv_body_title_copy, "field 'tvBodyTitleCopy'", TextView.class);
    target.llQuestionBody = Utils.findRequiredViewAsType(source, R.id.ll_question_body, "field 'llQuestionBody'", LinearLayout.class);
    target.tvTureAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ture_answer, "field 'tvTureAnswer'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des_GeneralView, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelReadQuestionActivity_Review target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.xTextView = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvBodyTitle = null;
    target.tvBodyTitleCopy = null;
    target.llQuestionBody = null;
    target.tvTureAnswer = null;
    target.tvYourAnswer = null;
    target.tvDes = null;

    // Removing the listener drops the anonymous class's reference to the activity it calls.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
