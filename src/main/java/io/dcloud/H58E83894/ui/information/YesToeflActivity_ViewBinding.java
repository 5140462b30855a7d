/*
 * Binds a YesToeflActivity to its views. Four required views are found by id in the source view
 * and assigned to the activity's fields. target_tv also gets a debouncing click listener that
 * forwards to the activity's onClick. unbind clears those fields and the listener. A second call
 * throws IllegalStateException because the stored target is nulled first.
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

public class YesToeflActivity_ViewBinding implements Unbinder {
  private YesToeflActivity target;

  /**
   * Held so that unbind can remove the listener from this same view.
   */
  private View targetTvView;

  public YesToeflActivity_ViewBinding(YesToeflActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YesToeflActivity_ViewBinding(final YesToeflActivity target, View source) {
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
    target.taegetInt = Utils.findRequiredViewAsType(source, R.id.taegetInt, "field 'taegetInt'", LeanTextView.class);
  }

  @Override
  public void unbind() {
    YesToeflActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind fail the null check
    // above.
    this.target = null;

    target.targetEt = null;
    target.targetTv = null;
    target.time = null;
    target.taegetInt = null;

    targetTvView.setOnClickListener(null);
    targetTvView = null;
  }
}
