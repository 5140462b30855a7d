/*
 * Binds the activity's title TextView by id from a given root view, or from the window's decor
 * view when none is passed, and unbind clears it again.
 */
package io.dcloud.H58E83894.ui.center.know;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyKnowActivity_ViewBinding implements Unbinder {
  private MyKnowActivity target;

  public MyKnowActivity_ViewBinding(MyKnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKnowActivity_ViewBinding(MyKnowActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.diff_detail_title_tv, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyKnowActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
