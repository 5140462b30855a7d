/*
 * Fills QuestionReportDialog's close, commit and text-field references from the dialog's root
 * view, and nulls them again on unbind. Every lookup is required, so a layout that lacks one of
 * these ids fails at binding time rather than later.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class QuestionReportDialog_ViewBinding implements Unbinder {
  private QuestionReportDialog target;

  public QuestionReportDialog_ViewBinding(QuestionReportDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close_dialog_iv, "field 'close'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit_feed_back, "field 'commit'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.simple_et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    QuestionReportDialog target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.commit = null;
    target.et = null;
  }
}
