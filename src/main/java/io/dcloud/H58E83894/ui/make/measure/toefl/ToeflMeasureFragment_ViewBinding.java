/*
 * Connects a ToeflMeasureFragment to its inflated layout. The constructor fills four view fields
 * and sends taps on the main and result labels to onViewClicked. unbind clears everything it set,
 * and it can succeed only once.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ToeflMeasureFragment_ViewBinding implements Unbinder {
  private ToeflMeasureFragment target;

  private View viewStartOrGoOn;

  private View viewTvResult;

  /**
   * Only the two-argument form exists, because the fragment supplies the view it inflated.
   */
  public ToeflMeasureFragment_ViewBinding(final ToeflMeasureFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    // The lookup and the cast are split so one view gets both the field and the debounced
    // listener. A missing id throws, and the message includes this text.
    view = Utils.findRequiredView(source, R.id.startOrGoOn, "field 'startOrGoOn' and method 'onViewClicked'");
    target.startOrGoOn = Utils.castView(view, R.id.startOrGoOn, "field 'startOrGoOn'", TextView.class);
    viewStartOrGoOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResult, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tvResult, "field 'tvResult'", TextView.class);
    viewTvResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToeflMeasureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvV2 = null;
    target.startOrGoOn = null;
    target.tvResult = null;

    // Listeners are removed through the stored views because the fragment's fields were nulled
    // just above. This drops the anonymous listeners' hold on the fragment.
    viewStartOrGoOn.setOnClickListener(null);
    viewStartOrGoOn = null;
    viewTvResult.setOnClickListener(null);
    viewTvResult = null;
  }
}
