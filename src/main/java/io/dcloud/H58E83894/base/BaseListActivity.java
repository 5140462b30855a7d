package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

import java.util.List;

/**
 * A list screen with a title, pull to refresh and the next page at the end of the list. Subclasses
 * give the adapter, the LayoutManager and the two requests, and hand each result back through
 * updateRecycleView (types in InitDataType).
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.base_list_title)
    protected TextView baseTitleTxt;
    @BindView(R.id.base_container)
    protected LinearLayout mBaseContainer;
    @BindView(R.id.title_line)
    protected View mBaseTitleLine;

    private ListPager<T> mPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_refresh_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mPager = new ListPager<>(mRecyclerView, mPullRefreshLayout, findViewById(R.id.base_list_empty),
                getLayoutManager(), getAdapter(), this::asyncRequest, this::asyncLoadMore, this::canLoadMore, this::toastShort);
        mPager.adapter.setOnItemClickListener((v, position) -> setListener(mPager.adapter.getAdapterData(), position));
    }

    @Override
    protected void asyncUiInfo() {
        super.asyncUiInfo();
        mPullRefreshLayout.setRefreshing(true);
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
     * The text the user sees when a request fails.
     */
    protected String throwMsg(Throwable throwable) {
        return Utils.onError(throwable);
    }

    /**
     * Hands a request's result to the list, as ListPager.update shows it.
     */
    protected void updateRecycleView(List<T> list, String msg, int type) {
        if (mPager != null) {
            mPager.update(list, msg, type);
        }
    }
}
