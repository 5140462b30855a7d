/*
 * Fills the three view fields of CenterMockRecordDetailActivity from a root view and nulls them
 * again on unbind. The single-argument constructor uses the activity window's decor view as that
 * root, so the content view must already be set. Each lookup requires the id to exist with the
 * expected view type.
 */
package io.dcloud.H58E83894.ui.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.http.R;

public class CenterMockRecordDetailActivity_ViewBinding implements Unbinder {
  private CenterMockRecordDetailActivity target;

  public CenterMockRecordDetailActivity_ViewBinding(CenterMockRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterMockRecordDetailActivity_ViewBinding(CenterMockRecordDetailActivity target,
      View source) {
    this.target = target;

    target.knowTypeTitle = Utils.findRequiredViewAsType(source, R.id.knowTypeTitle, "field 'knowTypeTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A layout lacking swipeRefreshLayout fails here at binding time rather than later in
    // initData.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CenterMockRecordDetailActivity target = this.target;
    // Target is cleared before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowTypeTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
