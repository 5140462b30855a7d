/*
 * Binds the GrammarGuideActivity layout's views to the activity's fields and sends clicks on the
 * knowledge-explain and start-practice views to its onClick. The constructor finds each required
 * view under a root view and fills the fields. unbind later nulls those fields and detaches the
 * listeners, and it may be called only once per binding.
 */
package io.dcloud.H58E83894.ui.make.todaytask.grammar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class GrammarGuideActivity_ViewBinding implements Unbinder {
  private GrammarGuideActivity target;

  private View knowledgeExplainView;

  private View startPracticeView;

  public GrammarGuideActivity_ViewBinding(GrammarGuideActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GrammarGuideActivity_ViewBinding(final GrammarGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // One lookup serves as both a field and a click target. The view is also kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.knowledge_explain_tv, "field 'knowledgeExplainTv' and method 'onClick'");
    target.knowledgeExplainTv = Utils.castView(view, R.id.knowledge_explain_tv, "field 'knowledgeExplainTv'", TextView.class);
    knowledgeExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.grammarDesTv = Utils.findRequiredViewAsType(source, R.id.grammer_des_tv, "field 'grammarDesTv'", TextView.class);
    // This view has no activity field and is stored only so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.grammar_start_practice_tv, "method 'onClick'");
    startPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GrammarGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any second unbind throw at the check above.
    this.target = null;

    target.tvAnswer = null;
    target.knowledgeExplainTv = null;
    target.grammarDesTv = null;

    knowledgeExplainView.setOnClickListener(null);
    knowledgeExplainView = null;
    startPracticeView.setOnClickListener(null);
    startPracticeView = null;
  }
}
