/*
 * Binds the activity's title TextView by id from a given root view, or from the window's decor
 * view when none is passed, and unbind clears it; unbinding twice throws because target is nulled
 * on the first call.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyLeidouUseDetailActivity_ViewBinding implements Unbinder {
  private MyLeidouUseDetailActivity target;

  public MyLeidouUseDetailActivity_ViewBinding(MyLeidouUseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLeidouUseDetailActivity_ViewBinding(MyLeidouUseDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if deal_title is missing from the layout or is not a TextView.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeidouUseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
