/*
 * Connects AddressListActivity's views from a root view: the list and the empty tip go into its
 * fields, and the add button calls onViewClicked. unbind undoes this and may run only once.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View lyAddView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.lyNullTip = Utils.findRequiredViewAsType(source, R.id.ly_null_tip, "field 'lyNullTip'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_add, "method 'onViewClicked'");
    lyAddView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.lyNullTip = null;

    lyAddView.setOnClickListener(null);
    lyAddView = null;
  }
}
