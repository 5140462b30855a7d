/*
 * Wires the five views of an UpdateApkDialog by id from the source view: two clickable icons, a
 * frame container and two text views. The constructor fills every field at once, and unbind sets
 * the same five fields to null in the same order. A second unbind throws, since the stored target
 * is cleared first.
 */
package io.dcloud.H58E83894.ui.common.update;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
  private UpdateApkDialog target;

  public UpdateApkDialog_ViewBinding(UpdateApkDialog target, View source) {
    this.target = target;

    // Despite their names, cancelTxt and confirmTxt are bound as ImageView, so the views under
    // these two ids must be images or the lookup throws.
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_cancel, "field 'cancelTxt'", ImageView.class);
    target.confirmTxt = Utils.findRequiredViewAsType(source, R.id.dialog_simple_btn_confirm, "field 'confirmTxt'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frames, "field 'frameLayout'", FrameLayout.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
    // update_tv and update_tvss are separate ids that fill two distinct TextView fields.
    target.updateTvs = Utils.findRequiredViewAsType(source, R.id.update_tvss, "field 'updateTvs'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTxt = null;
    target.confirmTxt = null;
    target.frameLayout = null;
    target.updateTv = null;
    target.updateTvs = null;
  }
}
