/*
 * Connects the activity's annotated view fields to the inflated layout and wires the play icon's
 * click to onViewClicked; unbind undoes both. The one-argument constructor searches under the
 * window's decor view, so it has to run after the content view is set, while the two-argument form
 * accepts any root. Every lookup uses ButterKnife's required variants, which fail with the quoted
 * field description when an id is missing or its view has the wrong type. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.NodragSeekBar;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

public class MeasureUserAnswerDetailActivity_ViewBinding implements Unbinder {
  private MeasureUserAnswerDetailActivity target;

  /**
   * Kept separately so that unbind can still detach the click listener after the target's ivPlay
   * field has been cleared.
   */
  private View ivPlayView;

  public MeasureUserAnswerDetailActivity_ViewBinding(MeasureUserAnswerDetailActivity target) {
    // The decor view is the search root, so any view in the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureUserAnswerDetailActivity_ViewBinding(final MeasureUserAnswerDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so the layout
    // and the field types must stay in step.
    target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvQuestionSimilarTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_similar_title, "field 'tvQuestionSimilarTitle'", TextView.class);
    target.llQuestionSimilar = Utils.findRequiredViewAsType(source, R.id.ll_question_similar, "field 'llQuestionSimilar'", LinearLayout.class);
    target.tvQuestionTitleText = Utils.findRequiredViewAsType(source, R.id.tv_question_title_text, "field 'tvQuestionTitleText'", TextView.class);
    target.llQuestionText = Utils.findRequiredViewAsType(source, R.id.ll_question_text, "field 'llQuestionText'", LinearLayout.class);
    View view;
    // iv_play is fetched as a plain View first, so one reference serves both the cast field and
    // the click wiring.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llQuestionListen = Utils.findRequiredViewAsType(source, R.id.ll_question_listen, "field 'llQuestionListen'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", LinearLayout.class);
    target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvTureAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ture_answer, "field 'tvTureAnswer'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.listenTimeTv = Utils.findRequiredViewAsType(source, R.id.listen_time_tv, "field 'listenTimeTv'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.fsBody = Utils.findRequiredViewAsType(source, R.id.fs_body, "field 'fsBody'", FastAndOverScrollScrollView.class);
    target.llAnalysisListen = Utils.findRequiredViewAsType(source, R.id.ll_analysis_listen, "field 'llAnalysisListen'", LinearLayout.class);
    target.llAnalysisSkill = Utils.findRequiredViewAsType(source, R.id.ll_analysis_skill, "field 'llAnalysisSkill'", CardView.class);
    target.tvWordYinbiao1 = Utils.findRequiredViewAsType(source, R.id.tv_word_yinbiao_1, "field 'tvWordYinbiao1'", TextView.class);
    target.tvWordYinbiao2 = Utils.findRequiredViewAsType(source, R.id.tv_word_yinbiao_2, "field 'tvWordYinbiao2'", TextView.class);
    target.ivPlaySkill = Utils.findRequiredViewAsType(source, R.id.iv_play_skill, "field 'ivPlaySkill'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", NodragSeekBar.class);
  }

  @Override
  public void unbind() {
    MeasureUserAnswerDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.baseListTitle = null;
    target.tvCount = null;
    target.rlTitle = null;
    target.tvQuestionSimilarTitle = null;
    target.llQuestionSimilar = null;
    target.tvQuestionTitleText = null;
    target.llQuestionText = null;
    target.ivPlay = null;
    target.llQuestionListen = null;
    target.rvList = null;
    target.clBody = null;
    target.tvJiexi = null;
    target.tvTureAnswer = null;
    target.tvYourAnswer = null;
    target.listenTimeTv = null;
    target.tvAnalysis = null;
    target.fsBody = null;
    target.llAnalysisListen = null;
    target.llAnalysisSkill = null;
    target.tvWordYinbiao1 = null;
    target.tvWordYinbiao2 = null;
    target.ivPlaySkill = null;
    target.seekBar = null;

    // Detaching the listener removes the view's reference back to the activity through the
    // anonymous click handler.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
