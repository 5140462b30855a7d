/*
 * Binds the activity's question title, answer list and header title from a root view, by default
 * the window's decor view, and unbind clears them. Every lookup is required and fails if a view is
 * missing or of the wrong type.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class SpokenDetailActivity_ViewBinding implements Unbinder {
  private SpokenDetailActivity target;

  public SpokenDetailActivity_ViewBinding(SpokenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpokenDetailActivity_ViewBinding(SpokenDetailActivity target, View source) {
    this.target = target;

    target.todaySpeakTitle = Utils.findRequiredViewAsType(source, R.id.today_speak_title, "field 'todaySpeakTitle'", TextView.class);
    target.allAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.all_answer_recycler, "field 'allAnswerRecycler'", RecyclerView.class);
    target.knowTypeTitle = Utils.findRequiredViewAsType(source, R.id.knowType_title, "field 'knowTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SpokenDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todaySpeakTitle = null;
    target.allAnswerRecycler = null;
    target.knowTypeTitle = null;
  }
}
