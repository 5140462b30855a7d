/*
 * Shows a paged, pull-to-refresh RecyclerView whose rows a subclass supplies through bindData.
 * onCreateFragment binds the layout, runs init, wires the adapter and listeners in initRv, and
 * then loads page 1. Every load goes through loadData: success flows to update, which replaces the
 * list on refresh or appends it on load-more. Errors either write a message into the empty view or
 * end load-more. The page counter and the empty-view TextView are the state these steps share.
 */
package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ApiException;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.reactivex.Observable;

import java.util.List;

/**
 * 包含下拉刷新、上拉加载的rv列表③
 */
public abstract class BaseListFragment<T> extends BaseCoreFragment {
    /**
     * Last requested page, reset to 1 by refreshData and advanced before each load-more request.
     */
    private int page;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swRefresh;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.ly_container)
    LinearLayout lyContainer;
    private QuikRecyclerAdapter adapter;
    private TextView tvEmpty;
    /**
     * Holds a color resource id, not a color value. It is read once at the end of
     * onCreateFragment, so setContainerBgColor only takes effect if it is called before then.
     */
    private int containerBgColor = R.color.color_white;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View content = setContentView(R.layout.fragment_record_base_new);
        ButterKnife.bind(this, content);
        // init runs before initRv, so a subclass can prepare here what getLayoutManager and
        // getBaseAdapter need.
        init();
        initRv();
        refreshData();
        lyContainer.setBackgroundColor(getContext().getResources().getColor(containerBgColor));
    }

    protected void init(){};

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract QuikRecyclerAdapter getBaseAdapter();

    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void setOnListItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void setOnListItemLongClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    public void setContainerBgColor(int bgColor) {
        containerBgColor = bgColor;
    }

    private void initRv() {
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);
        adapter = getBaseAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        // The empty view starts with blank text, so nothing shows in it until the first load
        // answers.
        tvEmpty.setText("");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // isLoadMore and isRefresh are read only here, so overriding them matters only for what
        // holds at fragment creation.
        if(isLoadMore()){
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        }else{
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        adapter.setOnItemClickListener(this::setOnListItemClickListener);
        adapter.setOnItemChildClickListener(this::setOnListItemChildClickListener);
        if(isRefresh()){
            swRefresh.setOnRefreshListener(() -> refreshData());
        }else{
            swRefresh.setEnabled(false);
        }

    }

    private void refreshData() {
        page = 1;
        loadData(page, true);
    }

    private void loadMore() {
        // Pre-increment: with page at 1, the request goes out for page 2.
        loadData(++page, false);
    }

    private void loadData(int page, boolean isRefresh) {
        bindData(page).subscribe(new BaseObserver<List<T>>() {
            @Override
            protected void onSuccess(List<T> datas) {
                update(datas, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isRefresh) {
                    swRefresh.setRefreshing(false);
                    if(e instanceof ApiException){
                        // Only code 99 gets the login hint; an ApiException with any other code
                        // leaves the empty text as it was.
                        if(((ApiException) e).getCode()==99){
                            tvEmpty.setText(e.getMessage() + "\n请登录后刷新重试");
                        }
                    }else{
                        tvEmpty.setText(e.getMessage() + "\n下拉刷新重试");
                    }
                } else {
                    // A failed load-more ends paging rather than leaving it open for a retry.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    protected abstract Observable<List<T>> bindData(int page);

    private void update(List<T> datas, boolean isRefresh) {
        if (isRefresh) {
            swRefresh.setRefreshing(false);
            if (datas == null || datas.size() == 0) {
                tvEmpty.setText("没有查询到相关数据哦");
                // Returning before setNewInstance means an empty refresh keeps whatever rows the
                // adapter already held.
                return;
            }
            adapter.setNewInstance(datas);
            // Fewer than 10 rows counts as the last page. A refresh returning 7 rows turns
            // load-more off, while one returning 10 leaves it on.
            if (datas.size() < 10) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            // Uses the same 10-row threshold. A later page of 4 rows calls loadMoreEnd, while a
            // page of 10 marks the load complete so the next page can be requested; the rows are
            // then appended.
            if (datas == null || datas.size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            adapter.addData(datas);
        }
    }

    protected Boolean isLoadMore() {
        return true;
    }

    protected Boolean isRefresh() {
        return true;
    }

    /**
     * Public entry that restarts paging from page 1 and replaces the list when the result arrives.
     */
    public void setBaseListRefresh() {
        refreshData();
    }

    public Boolean isFloatingActionButtonVisible() {
        return false;
    }

    public void setFloatingActionButtonListener() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
