/*
 * Fills BaseRefreshFragment's recycler view and pull-refresh layout fields from the given root
 * view, failing on a missing or mistyped view, and nulls both again in unbind.
 */
package io.dcloud.H58E83894.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
  private BaseRefreshFragment target;

  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshFragment target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
  }
}
