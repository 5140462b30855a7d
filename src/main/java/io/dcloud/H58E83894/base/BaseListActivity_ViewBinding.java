/*
 * Binds the views of BaseListActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails if its view is missing or has the wrong type. unbind
 * nulls the same fields and may run only once.
 */
package io.dcloud.H58E83894.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // Resolving from the decor view means the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseTitleTxt'", TextView.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'mBaseContainer'", LinearLayout.class);
    target.mBaseTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mBaseTitleLine'");
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;
    target.baseTitleTxt = null;
    target.mBaseContainer = null;
    target.mBaseTitleLine = null;
  }
}
