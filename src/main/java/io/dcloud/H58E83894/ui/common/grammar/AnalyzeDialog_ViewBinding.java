/*
 * Finds an AnalyzeDialog's text view and close icon by id under the source view and stores them in
 * the dialog's fields. Unbind nulls both fields so the dialog no longer holds those views.
 */
package io.dcloud.H58E83894.ui.common.grammar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class AnalyzeDialog_ViewBinding implements Unbinder {
  private AnalyzeDialog target;

  public AnalyzeDialog_ViewBinding(AnalyzeDialog target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.analyze_tv, "field 'contentTv'", TextView.class);
    // findRequiredViewAsType throws if the id is missing from the layout or the view there is not
    // an ImageView, so the layout must contain both views with these types.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_analyze_dialog_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnalyzeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.closeIv = null;
  }
}
