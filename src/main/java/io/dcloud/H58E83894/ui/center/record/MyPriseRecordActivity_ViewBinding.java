/*
 * Finds the recycler view for MyPriseRecordActivity and later clears it again. The one-argument
 * constructor searches the window's decor view, and unbind nulls the field, throwing if it is
 * called a second time.
 */
package io.dcloud.H58E83894.ui.center.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyPriseRecordActivity_ViewBinding implements Unbinder {
  private MyPriseRecordActivity target;

  public MyPriseRecordActivity_ViewBinding(MyPriseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPriseRecordActivity_ViewBinding(MyPriseRecordActivity target, View source) {
    this.target = target;

    // Fails with the given field description when the layout has no R.id.recycler or that view is
    // not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPriseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
