/*
 * Connects MeasureLanguageResultFragment to its inflated view. The constructor looks up seekBar,
 * recyclerView and tvQa by id, taking the recyclerView id from com.privetix.http.R, and unbind
 * sets all three back to null.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.ProgressScore;

public class MeasureLanguageResultFragment_ViewBinding implements Unbinder {
  private MeasureLanguageResultFragment target;

  public MeasureLanguageResultFragment_ViewBinding(MeasureLanguageResultFragment target,
      View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", ProgressScore.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvQa'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasureLanguageResultFragment target = this.target;
    // Unbinding twice throws, so callers must drop their reference after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.recyclerView = null;
    target.tvQa = null;
  }
}
