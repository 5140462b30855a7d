/*
 * Binds the question screen's views to the fields of a LevelReadQuestionActivity found under a
 * root view. Taps on the back icon, the see-result icon and the button all go to the single
 * onViewClicked, which must tell them apart by view id. unbind clears every field it set, detaches
 * those three listeners and throws if it is called a second time.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.read.question;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.measurelayout.XExpandTextView;

public class LevelReadQuestionActivity_ViewBinding implements Unbinder {
  private LevelReadQuestionActivity target;

  /**
   * viewIvBack, viewIvSeeResult and viewButton hold the three clickable views so that unbind can
   * remove their listeners after the target's fields are nulled.
   */
  private View viewIvBack;

  private View viewIvSeeResult;

  private View viewButton;

  public LevelReadQuestionActivity_ViewBinding(LevelReadQuestionActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LevelReadQuestionActivity_ViewBinding(final LevelReadQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once as a View, cast into its field, remembered, then given a
    // listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_result, "field 'ivSeeResult' and method 'onViewClicked'");
    target.ivSeeResult = Utils.castView(view, R.id.iv_see_result, "field 'ivSeeResult'", ImageView.class);
    viewIvSeeResult = view;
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
    // Every id looked up here must exist in the layout, or construction throws before the
    // remaining fields are set.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollerParent is looked up by type only and gets no listener.
    target.scrollerParent = Utils.findRequiredViewAsType(source, R.id.scroller_parent, "field 'scrollerParent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LevelReadQuestionActivity target = this.target;
    // target is read and nulled first, so a repeated unbind throws here and never touches the
    // fields of a screen that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSeeResult = null;
    target.xTextView = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvBodyTitle = null;
    target.tvBodyTitleCopy = null;
    target.llQuestionBody = null;
    target.button = null;
    target.scrollerParent = null;

    // Listeners are detached after the fields are nulled, because each one holds the activity
    // through the final target parameter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSeeResult.setOnClickListener(null);
    viewIvSeeResult = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
