package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

import java.util.List;

/**
 * 下拉刷新、滑到底加载更多的列表 Fragment。建好视图后先请求第一页；
 * 请求结果用 updateRecycleView 交回（类型见 InitDataType）。
 */
public abstract class BaseRefreshFragment<T> extends BaseCoreFragment {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;

    private BaseRecyclerViewAdapter<T> mAdapter;
    private TextView mEmptyTxt;
    private boolean isLoading;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View root = setContentView(R.layout.fragment_base_refresh_list);
        ButterKnife.bind(this, root);
        mEmptyTxt = root.findViewById(R.id.base_list_empty);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener((v, position) -> setListener(mAdapter.getAdapterData(), position));
        mRecyclerView.setAdapter(mAdapter);
        mPullRefreshLayout.setOnRefreshListener(this::refresh);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !isLoading && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                    isLoading = true;
                    asyncLoadMore();
                }
            }
        });
        refresh();
    }

    private void refresh() {
        isLoading = true;
        asyncRequest();
    }

    protected abstract BaseRecyclerViewAdapter<T> getAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * 请求第一页（刷新）
     */
    protected abstract void asyncRequest();

    /**
     * 请求下一页
     */
    protected abstract void asyncLoadMore();

    /**
     * 滑到底时是否还要加载下一页
     */
    protected boolean canLoadMore() {
        return true;
    }

    /**
     * 点击第 position 条
     */
    protected void setListener(List<T> data, int position) {
    }

    /**
     * 把请求结果交给列表：
     * 1 刷新成功，list 替换全部数据；2 刷新失败或无数据，清空列表并显示 msg；
     * 3 加载更多成功，list 追加到末尾；4 加载更多失败或没有更多，提示 msg。
     * 视图还没建好时（或已销毁）结果不显示。
     */
    protected void updateRecycleView(List<T> list, String msg, int type) {
        isLoading = false;
        if (mAdapter == null || mRecyclerView == null) {
            return;
        }
        switch (type) {
            case InitDataType.TYPE_REFRESH_SUCCESS:
                mPullRefreshLayout.finishRefresh();
                mAdapter.update(list);
                showEmpty(mAdapter.getItemCount() == 0 ? msg : null);
                break;
            case InitDataType.TYPE_REFRESH_FAIL:
                mPullRefreshLayout.finishRefresh();
                mAdapter.update(null);
                showEmpty(TextUtils.isEmpty(msg) ? "暂无数据" : msg);
                break;
            case InitDataType.TYPE_LOAD_MORE_SUCCESS:
                mAdapter.addData(list);
                break;
            case InitDataType.TYPE_LOAD_MORE_FAIL:
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                break;
            default:
                break;
        }
    }

    private void showEmpty(String msg) {
        if (mEmptyTxt == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            mEmptyTxt.setVisibility(View.GONE);
        } else {
            mEmptyTxt.setText(msg);
            mEmptyTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
        mRecyclerView = null;
    }
}
