/*
 * Binds the question page's ten views to the fragment's fields and routes both play buttons to its
 * single onViewClicked, which switches on the view id. The fragment keeps the returned Unbinder
 * and calls unbind in onDestroyView. That nulls every field and detaches both click listeners, and
 * a second call throws.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.NodragSeekBar;

public class AnalysisListenQuestionFragment_ViewBinding implements Unbinder {
  private AnalysisListenQuestionFragment target;

  /**
   * Both clickable views are held so unbind can remove their listeners.
   */
  private View ivPlayView;

  private View ivPlaySkillView;

  public AnalysisListenQuestionFragment_ViewBinding(AnalysisListenQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the layout lacks the id or the view
    // has another type; for example, seekBar must be a NodragSeekBar.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_question, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play_question, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // Both buttons share one handler; the clicked view is passed through so the handler's switch
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBodyTitle = Utils.findRequiredViewAsType(source, R.id.tv_body_title, "field 'tvBodyTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvTureAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ture_answer, "field 'tvTureAnswer'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_skill, "field 'ivPlaySkill' and method 'onViewClicked'");
    target.ivPlaySkill = Utils.castView(view, R.id.iv_play_skill, "field 'ivPlaySkill'", ImageView.class);
    ivPlaySkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", NodragSeekBar.class);
    target.listenTimeTv = Utils.findRequiredViewAsType(source, R.id.listen_time_tv, "field 'listenTimeTv'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisListenQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvCount = null;
    target.ivPlay = null;
    target.tvBodyTitle = null;
    target.llParent = null;
    target.tvTureAnswer = null;
    target.tvYourAnswer = null;
    target.ivPlaySkill = null;
    target.seekBar = null;
    target.listenTimeTv = null;
    target.tvAnalysis = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivPlaySkillView.setOnClickListener(null);
    ivPlaySkillView = null;
  }
}
