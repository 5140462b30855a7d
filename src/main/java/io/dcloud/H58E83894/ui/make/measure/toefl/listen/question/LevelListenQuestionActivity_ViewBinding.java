/*
 * Binds LevelListenQuestionActivity's views from a root view into its fields and routes clicks on
 * the submit button to onViewClicked; unbind later undoes this by nulling each field and detaching
 * that listener. Every id here is a required lookup, so the layout must hold each one as the
 * stated widget type or binding throws.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.question;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class LevelListenQuestionActivity_ViewBinding implements Unbinder {
  private LevelListenQuestionActivity target;

  private View viewButton;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public LevelListenQuestionActivity_ViewBinding(LevelListenQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelListenQuestionActivity_ViewBinding(final LevelListenQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvBodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvBodyTitle'", TextView.class);
    target.tvBodyTitleF = Utils.findRequiredViewAsType(source, R.id.tv_body_title_f, "field 'tvBodyTitleF'", TextView.class);
    // The field ivPlayAgainMark is bound to the id tv_mark_play and must be an ImageView there.
    target.ivPlayAgainMark = Utils.findRequiredViewAsType(source, R.id.tv_mark_play, "field 'ivPlayAgainMark'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    // Further taps are ignored until the current click has been handled, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LevelListenQuestionActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListTitle = null;
    target.tvCount = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.tvBodyTitle = null;
    target.tvBodyTitleF = null;
    target.ivPlayAgainMark = null;
    target.llParent = null;
    target.button = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
