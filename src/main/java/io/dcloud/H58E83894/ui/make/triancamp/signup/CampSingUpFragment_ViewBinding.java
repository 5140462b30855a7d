/*
 * ButterKnife binding for CampSingUpFragment. The constructor finds each bound id in the source
 * view, casts it and assigns it to the matching fragment field. It also wires tvShare to
 * onViewClicked. unbind clears those fields and the listener, and nulls target first, so a second
 * unbind throws IllegalStateException. The fragment binds in onCreateFragment and unbinds in
 * onDestroyView.
 */
package io.dcloud.H58E83894.ui.make.triancamp.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class CampSingUpFragment_ViewBinding implements Unbinder {
  private CampSingUpFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's fields are
   * cleared.
   */
  private View tvShareView;

  public CampSingUpFragment_ViewBinding(final CampSingUpFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has the wrong type. The message names the
    // field.
    target.tvDaysDes = Utils.findRequiredViewAsType(source, R.id.tv_days_des, "field 'tvDaysDes'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlSingUp = Utils.findRequiredViewAsType(source, R.id.rl_sing_up, "field 'rlSingUp'", RelativeLayout.class);
    target.tvShareDes = Utils.findRequiredViewAsType(source, R.id.tv_share_des, "field 'tvShareDes'", TextView.class);
    target.tvShareTxt = Utils.findRequiredViewAsType(source, R.id.tv_share_txt, "field 'tvShareTxt'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts the share
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvCv = Utils.findRequiredViewAsType(source, R.id.tv_cv, "field 'tvCv'", TextView.class);
  }

  @Override
  public void unbind() {
    CampSingUpFragment target = this.target;
    // Guards against a double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDaysDes = null;
    target.tvDays = null;
    target.tvDateDay = null;
    target.tvDateMonth = null;
    target.llDate = null;
    target.rvList = null;
    target.rlSingUp = null;
    target.tvShareDes = null;
    target.tvShareTxt = null;
    target.tvShare = null;
    target.tvCv = null;

    // Removes the listener so the view no longer calls into the fragment.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
