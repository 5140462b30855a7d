/*
 * Binds and clears the status view and question text fields of QuestionFragment, failing at bind
 * time if either id is missing or of another type.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.PlayStateTagView;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.playStatusView = Utils.findRequiredViewAsType(source, R.id.playStatusView, "field 'playStatusView'", PlayStateTagView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.questionContent, "field 'questionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playStatusView = null;
    target.questionContent = null;
  }
}
