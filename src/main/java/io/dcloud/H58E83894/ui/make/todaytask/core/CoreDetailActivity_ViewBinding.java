/*
 * Butter Knife binding for CoreDetailActivity. It looks up its views under a source view, stores
 * them in the activity's fields, and routes clicks on the phonetic text and the next-question view
 * to the activity's onClick. unbind reverses all of this by nulling the fields and removing both
 * listeners, so the binding no longer holds references to the activity or its views.
 */
package io.dcloud.H58E83894.ui.make.todaytask.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class CoreDetailActivity_ViewBinding implements Unbinder {
  private CoreDetailActivity target;

  private View phoneticTvView;

  private View nextQuestionView;

  public CoreDetailActivity_ViewBinding(CoreDetailActivity target) {
    // Using the window's decor view as the root makes every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CoreDetailActivity_ViewBinding(final CoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.detailWordTv = Utils.findRequiredViewAsType(source, R.id.detail_word_tv, "field 'detailWordTv'", TextView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and kept in phoneticTvView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.core_detail_phonetic_tv, "field 'corePhoneticTv' and method 'onClick'");
    target.corePhoneticTv = Utils.castView(view, R.id.core_detail_phonetic_tv, "field 'corePhoneticTv'", TextView.class);
    phoneticTvView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which stops double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.core_detail_type_tv, "field 'typeTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.core_type_des, "field 'desTv'", TextView.class);
    target.simpleDetailTv = Utils.findRequiredViewAsType(source, R.id.core_simple_detail_tv, "field 'simpleDetailTv'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.core_detail_centertxt, "field 'titleTxt'", TextView.class);
    // next_question has no field on the activity; it is kept only so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.next_question, "method 'onClick'");
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CoreDetailActivity target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.detailWordTv = null;
    target.corePhoneticTv = null;
    target.typeTv = null;
    target.desTv = null;
    target.simpleDetailTv = null;
    target.titleTxt = null;

    phoneticTvView.setOnClickListener(null);
    phoneticTvView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
