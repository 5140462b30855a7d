/*
 * Binds the GrammarTestActivity layout's question text, answer list, commit button and title-bar
 * texts to the activity's fields, and forwards commit-button clicks to its onClick. unbind clears
 * every bound field and the listener, and it throws if the binding was already cleared.
 */
package io.dcloud.H58E83894.ui.make.todaytask.grammar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class GrammarTestActivity_ViewBinding implements Unbinder {
  private GrammarTestActivity target;

  private View commitAnswerView;

  public GrammarTestActivity_ViewBinding(GrammarTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrammarTestActivity_ViewBinding(final GrammarTestActivity target, View source) {
    this.target = target;

    View view;
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.grammar_question_tv, "field 'questionTv'", TextView.class);
    target.answerRecycler = Utils.findRequiredViewAsType(source, R.id.answer_recycler, "field 'answerRecycler'", RecyclerView.class);
    // The commit view is both a field and a click target, so one lookup is cast and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.commit_answer_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_answer_btn, "field 'commitBtn'", TextView.class);
    commitAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id comes from the com.privetix.http module's R, not the app's, yet the bound layout must
    // still contain it.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if its id is absent from the layout, so the layout must hold
    // every bound view.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    GrammarTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.answerRecycler = null;
    target.commitBtn = null;
    target.tvTitle = null;
    target.tvRight = null;

    // The anonymous listener refers to the activity, so it is removed along with the stored view.
    commitAnswerView.setOnClickListener(null);
    commitAnswerView = null;
  }
}
