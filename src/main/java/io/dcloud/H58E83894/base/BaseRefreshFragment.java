package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

import java.util.List;

/**
 * A list fragment with pull to refresh and the next page at the end of the list. It requests the
 * first page once its view is built; results come back through updateRecycleView (types in
 * InitDataType).
 */
public abstract class BaseRefreshFragment<T> extends BaseCoreFragment {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;

    private ListPager<T> mPager;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View root = setContentView(R.layout.fragment_base_refresh_list);
        ButterKnife.bind(this, root);
        mPager = new ListPager<>(mRecyclerView, mPullRefreshLayout, root.findViewById(R.id.base_list_empty),
                getLayoutManager(), getAdapter(), this::asyncRequest, this::asyncLoadMore, this::canLoadMore, this::showToast);
        mPager.adapter.setOnItemClickListener((v, position) -> setListener(mPager.adapter.getAdapterData(), position));
        mPager.refresh();
    }

    protected abstract BaseRecyclerViewAdapter<T> getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Requests the first page (a refresh).
     */
    protected abstract void asyncRequest();

    /**
     * Requests the next page.
     */
    protected abstract void asyncLoadMore();

    /**
     * Whether scrolling to the end should load another page.
     */
    protected boolean canLoadMore() {
        return true;
    }

    /**
     * Called when the row at position is tapped.
     */
    protected void setListener(List<T> data, int position) {
    }

    /**
     * Hands a request's result to the list, as ListPager.update shows it; nothing shows before
     * the view is built or after it is destroyed.
     */
    protected void updateRecycleView(List<T> list, String msg, int type) {
        if (mPager != null && mRecyclerView != null) {
            mPager.update(list, msg, type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPager = null;
        mRecyclerView = null;
    }
}
