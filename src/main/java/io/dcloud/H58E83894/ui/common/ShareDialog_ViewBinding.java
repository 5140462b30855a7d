/*
 * Binds ShareDialog's six share-target containers and its close image from the given root, and
 * clears the same seven fields on unbind. No listeners are set here, so any click handling on
 * these views is done by the dialog itself.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * The source view must contain every id below. findRequiredViewAsType throws if one is missing
   * or has another type, and the message names the field.
   */
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.wechartContainer = Utils.findRequiredViewAsType(source, R.id.wechar_friends_container, "field 'wechartContainer'", LinearLayout.class);
    target.circleContainer = Utils.findRequiredViewAsType(source, R.id.wechart_circle_container, "field 'circleContainer'", LinearLayout.class);
    target.qqContainer = Utils.findRequiredViewAsType(source, R.id.qq_container, "field 'qqContainer'", LinearLayout.class);
    target.qzoneContainer = Utils.findRequiredViewAsType(source, R.id.qzone_container, "field 'qzoneContainer'", LinearLayout.class);
    target.sinaContainer = Utils.findRequiredViewAsType(source, R.id.sina_weibo_container, "field 'sinaContainer'", LinearLayout.class);
    target.loadContainer = Utils.findRequiredViewAsType(source, R.id.load_down_container, "field 'loadContainer'", LinearLayout.class);
    target.dissShare = Utils.findRequiredViewAsType(source, R.id.diss_share, "field 'dissShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechartContainer = null;
    target.circleContainer = null;
    target.qqContainer = null;
    target.qzoneContainer = null;
    target.sinaContainer = null;
    target.loadContainer = null;
    target.dissShare = null;
  }
}
