/*
 * Looks up BaseListFragment's recycler view, refresh layout and container inside the given root
 * view and stores them in its fields. Each lookup fails if the view is missing or has the wrong
 * type. unbind nulls the same fields and can run only once.
 */
package io.dcloud.H58E83894.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'lyContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swRefresh = null;
    target.lyContainer = null;
  }
}
