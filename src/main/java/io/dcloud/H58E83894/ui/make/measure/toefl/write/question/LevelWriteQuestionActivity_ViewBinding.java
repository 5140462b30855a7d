/*
 * Binds the count label, submit view and text box of LevelWriteQuestionActivity, routes submit
 * clicks to onViewClicked, and undoes all of it in unbind.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.write.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class LevelWriteQuestionActivity_ViewBinding implements Unbinder {
  private LevelWriteQuestionActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own fields are cleared.
   */
  private View tvOkView;

  public LevelWriteQuestionActivity_ViewBinding(LevelWriteQuestionActivity target) {
    // The activity form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LevelWriteQuestionActivity_ViewBinding(final LevelWriteQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps on submit
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    LevelWriteQuestionActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvOk = null;
    target.etContent = null;

    // Removing the listener drops its reference to the target activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
