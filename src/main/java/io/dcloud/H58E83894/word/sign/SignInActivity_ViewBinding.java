/*
 * Wires the sign-in screen's views into a SignInActivity: the constructor looks up each required
 * view in the source tree, stores it in the activity's fields, and attaches click listeners to
 * four of them, all routed to the activity's single onViewClicked. The views that got listeners
 * are also kept in this object's own fields, because unbind needs them to detach the listeners.
 * unbind must be called at most once, after the constructor has run; it clears both the activity's
 * fields and these references.
 */
package io.dcloud.H58E83894.word.sign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.RoundImageView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  private SignInActivity target;

  private View rlArrowView;
  private View ivSignView;
  private View tvShareBtnView;
  private View tvRewardExplainView;

  /**
   * Uses the activity window's decor view as the root, so every id below must be found somewhere
   * in the activity's whole view tree.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws instead of returning null when the id is missing, and
    // the description string goes into that error message; castView likewise throws if the view is
    // not of the requested class.
    view = Utils.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onViewClicked'");
    target.rlArrow = Utils.castView(view, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    rlArrowView = view;
    // The four clickable views all call the same onViewClicked, so the activity has to tell them
    // apart by the view it receives; the debouncing listener drops repeat taps that arrive before
    // the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", TextView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWordTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_word_total_num, "field 'tvWordTotalNum'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    target.tvSayEng = Utils.findRequiredViewAsType(source, R.id.tv_say_eng, "field 'tvSayEng'", TextView.class);
    target.tvSayChinese = Utils.findRequiredViewAsType(source, R.id.tv_say_chinese, "field 'tvSayChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "field 'tvShareBtn' and method 'onViewClicked'");
    target.tvShareBtn = Utils.castView(view, R.id.tv_share_btn, "field 'tvShareBtn'", TextView.class);
    tvShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_explain, "field 'tvRewardExplain' and method 'onViewClicked'");
    target.tvRewardExplain = Utils.castView(view, R.id.tv_reward_explain, "field 'tvRewardExplain'", TextView.class);
    tvRewardExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rciv_ad = Utils.findRequiredViewAsType(source, R.id.rciv_ad, "field 'rciv_ad'", RoundImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", TextView.class);
    target.imcvTemMaterCalendarWeek = Utils.findRequiredViewAsType(source, R.id.imcv_tem_mater_calendar_week, "field 'imcvTemMaterCalendarWeek'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second call reaches this throw because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlArrow = null;
    target.tvTodayNum = null;
    target.ivSign = null;
    target.tvWordTotalNum = null;
    target.tvSignDays = null;
    target.tvSayEng = null;
    target.tvSayChinese = null;
    target.tvShareBtn = null;
    target.tvRewardExplain = null;
    target.rciv_ad = null;
    target.iv_arrow = null;
    target.imcvTemMaterCalendarWeek = null;

    // Listeners are removed from the stored views, so the views no longer hold callbacks that
    // reach the activity through target.
    rlArrowView.setOnClickListener(null);
    rlArrowView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    tvShareBtnView.setOnClickListener(null);
    tvShareBtnView = null;
    tvRewardExplainView.setOnClickListener(null);
    tvRewardExplainView = null;
  }
}
