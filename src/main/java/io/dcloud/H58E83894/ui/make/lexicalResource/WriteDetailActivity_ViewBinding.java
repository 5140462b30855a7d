/*
 * Finds WriteDetailActivity's title, answer list and type title views and sets them on the
 * activity. unbind clears them, and it may be called only once.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class WriteDetailActivity_ViewBinding implements Unbinder {
  private WriteDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WriteDetailActivity_ViewBinding(WriteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteDetailActivity_ViewBinding(WriteDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.todaySpeakTitle = Utils.findRequiredViewAsType(source, R.id.today_speak_title, "field 'todaySpeakTitle'", TextView.class);
    target.allAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.all_answer_recycler, "field 'allAnswerRecycler'", RecyclerView.class);
    target.knowTypeTitle = Utils.findRequiredViewAsType(source, R.id.knowTypeTitle, "field 'knowTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todaySpeakTitle = null;
    target.allAnswerRecycler = null;
    target.knowTypeTitle = null;
  }
}
