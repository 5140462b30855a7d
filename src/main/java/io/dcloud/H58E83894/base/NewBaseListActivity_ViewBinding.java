/*
 * Binds the three view fields of a NewBaseListActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup throws
 * if the id is missing or the view has a different type.
 */
package io.dcloud.H58E83894.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

public class NewBaseListActivity_ViewBinding implements Unbinder {
    private NewBaseListActivity target;

    public NewBaseListActivity_ViewBinding(NewBaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewBaseListActivity_ViewBinding(NewBaseListActivity target, View source) {
        this.target = target;

        target.baseListTitle = Utils.findRequiredViewAsType(source, R.id.base_list_title, "field 'baseListTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swRefresh'", PullRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewBaseListActivity target = this.target;
        // A second unbind throws, because the first call clears target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseListTitle = null;
        target.recyclerView = null;
        target.swRefresh = null;
    }
}
