package io.dcloud.H58E83894.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;

import java.util.List;

/**
 * The paging of a pull-to-refresh list, shared by BaseListActivity and BaseRefreshFragment: a pull
 * asks for the first page, scrolling to the end asks for the next one while no page is on its
 * way, and each result is shown by its InitDataType.
 */
class ListPager<T> {

    /**
     * Whether the list should ask for the next page.
     */
    interface MoreCheck {
        boolean canLoadMore();
    }

    /**
     * Shows the user a message.
     */
    interface Toast {
        void show(String msg);
    }

    final BaseRecyclerViewAdapter<T> adapter;
    private final PullRefreshLayout pullRefreshLayout;
    private final TextView emptyTxt;
    private final Runnable request;
    private final Toast toast;
    private boolean isLoading;

    ListPager(RecyclerView recyclerView, PullRefreshLayout pullRefreshLayout, TextView emptyTxt,
              RecyclerView.LayoutManager layoutManager, BaseRecyclerViewAdapter<T> adapter,
              Runnable request, Runnable loadMore, MoreCheck more, Toast toast) {
        this.adapter = adapter;
        this.pullRefreshLayout = pullRefreshLayout;
        this.emptyTxt = emptyTxt;
        this.request = request;
        this.toast = toast;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        pullRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !isLoading && !view.canScrollVertically(1) && more.canLoadMore()) {
                    isLoading = true;
                    loadMore.run();
                }
            }
        });
    }

    /**
     * Asks for the first page again.
     */
    void refresh() {
        isLoading = true;
        request.run();
    }

    /**
     * Shows a result: 1 a refreshed page replaces all rows; 2 a failed or empty refresh clears
     * them and shows msg; 3 a next page is added at the end; 4 a failed or last next page
     * shows msg in a toast.
     */
    void update(List<T> list, String msg, int type) {
        isLoading = false;
        switch (type) {
            case InitDataType.TYPE_REFRESH_SUCCESS:
                pullRefreshLayout.finishRefresh();
                adapter.update(list);
                showEmpty(adapter.getItemCount() == 0 ? msg : null);
                break;
            case InitDataType.TYPE_REFRESH_FAIL:
                pullRefreshLayout.finishRefresh();
                adapter.update(null);
                showEmpty(TextUtils.isEmpty(msg) ? "暂无数据" : msg);
                break;
            case InitDataType.TYPE_LOAD_MORE_SUCCESS:
                adapter.addData(list);
                break;
            case InitDataType.TYPE_LOAD_MORE_FAIL:
                if (!TextUtils.isEmpty(msg)) {
                    toast.show(msg);
                }
                break;
            default:
                break;
        }
    }

    private void showEmpty(String msg) {
        if (emptyTxt == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            emptyTxt.setVisibility(View.GONE);
        } else {
            emptyTxt.setText(msg);
            emptyTxt.setVisibility(View.VISIBLE);
        }
    }
}
