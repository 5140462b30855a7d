/*
 * Connects a TargetScoreActivity to its layout. The constructors find three required views by id
 * and store them in the activity's fields. Taps on target_tv go to the activity's onClick through
 * a debouncing listener. unbind reverses this by clearing the fields and the listener, and it may
 * run only once per binding.
 */
package io.dcloud.H58E83894.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

public class TargetScoreActivity_ViewBinding implements Unbinder {
  private TargetScoreActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View targetTvView;

  public TargetScoreActivity_ViewBinding(TargetScoreActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TargetScoreActivity_ViewBinding(final TargetScoreActivity target, View source) {
    this.target = target;

    target.targetEt = Utils.findRequiredViewAsType(source, R.id.target_et, "field 'targetEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.target_tv, "field 'targetTv' and method 'onClick'");
    target.targetTv = Utils.castView(view, R.id.target_tv, "field 'targetTv'", TextView.class);
    targetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LeanTextView.class);
  }

  @Override
  public void unbind() {
    TargetScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetEt = null;
    target.targetTv = null;
    target.time = null;

    targetTvView.setOnClickListener(null);
    targetTvView = null;
  }
}
