/*
 * Base activity for a paged list with pull-to-refresh and load-more. A subclass supplies the
 * layout manager, the adapter, the title and bindData, which returns an Observable for a given
 * page. initData sets up the RecyclerView and requests page 1. A refresh resets the page to 1 and
 * replaces the adapter's data, while load-more increments the page and appends. These paths share
 * the page counter, the adapter and the empty-view text, and a page of fewer than 10 items is
 * taken as the last one.
 */
package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ApiException;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.weiget.pullrefresh.PullRefreshLayout;
import io.reactivex.Observable;

import java.util.List;

/**
 * 这是一个子组件分页显示类型的通用界面的基类
 * 带有下拉刷新和上拉加载
 *
 * @param <T> 子Item的数据类型
 */

public abstract class NewBaseListActivity<T> extends BaseActivity {

    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PullRefreshLayout swRefresh;
    /**
     * Adapter from getBaseAdapter, kept for data updates and load-more state.
     */
    private QuikRecyclerAdapter adapter;
    /**
     * Number of the last requested page; it is 1 after any refresh.
     */
    private int page;
    /**
     * Text view inside the empty view, used for the no-data and error messages.
     */
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // init runs first so that subclass setup is done before getLayoutManager and
        // getBaseAdapter are called; the first request is made only once the adapter exists.
        init();
        initRv();

        refreshData();
        baseListTitle.setText(getBaseTitle());

    }

    protected void init() {

    }

    /**
     * 统一的初始化适配器
     */
    private void initRv() {

        //  RecyclerView的LayoutManager
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);

        //  RecyclerView的适配器，由子类提供
        adapter = getBaseAdapter();
        // 列表为空的View获取
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        // Cleared so that nothing shows before the first result arrives.
        tvEmpty.setText("");
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);
        // 上拉加载
        if (isLoadMore()) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        } else {
            // Without a listener, load-more is switched off so the list never asks for further
            // pages.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // 设置监听器
        adapter.setOnItemClickListener(this::setOnListItemClickListener);
        adapter.setOnItemChildClickListener(this::setOnListItemChildClickListener);

        // 下拉刷新
        if (isRefresh()) {
            swRefresh.setOnRefreshListener(() -> refreshData());
        } else {
            swRefresh.setEnabled(false);
        }
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();
    protected abstract Observable<List<T>> bindData(int requestPage);
    protected abstract QuikRecyclerAdapter getBaseAdapter();
    protected abstract String getBaseTitle();

    /**
     * 是否上拉加载，默认加载，若不需要则重写此方法
     */
    protected Boolean isLoadMore(){
        return true;
    };

    /**
     * 是否下拉刷新，默认刷新，若不需要则重写此方法
     */
    protected Boolean isRefresh(){
        return true;
    };


    private void refreshData() {
        page = 1;
        loadData(page, true);

    }
    private void loadMore() {

        // The page is incremented before the request; for example, after a refresh the page is 1,
        // so the first load-more asks for page 2.
        page = page + 1;
        loadData(page, false);

    }

    private void loadData(int requestPage, boolean isRefresh) {
        // The Observable is subscribed as bindData returns it, so any thread scheduling is left to
        // the subclass.
        bindData(requestPage).subscribe(new BaseObserver<List<T>>() {
            @Override
            protected void onSuccess(List<T> listResultNewBase) {
                NewBaseListActivity.this.update(listResultNewBase, isRefresh);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh stops the spinner and writes into the empty view: an
                // ApiException with code 99 gets the log-in hint, other ApiExceptions leave the
                // text as it was, and any other error gets the pull-to-refresh hint. A failed
                // load-more only ends loading.
                if(isRefresh){
                    swRefresh.finishRefresh();
                    if (e instanceof ApiException){
                        if (((ApiException) e).getCode() == 99)
                            tvEmpty.setText(e.getMessage() + "\n请登录后刷新重试");
                    }else {
                        tvEmpty.setText(e.getMessage() + "\n下拉刷新重试");
                    }

                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });
    }

    private void update(List<T> listResultNewBase, boolean isRefresh) {
        if (isRefresh) {
            swRefresh.finishRefresh();
            // A null or empty refresh result leaves the adapter's data as it is and only sets the
            // no-data text.
            if (listResultNewBase != null && listResultNewBase.size() != 0) {
                adapter.setNewInstance(listResultNewBase);
                // Fewer than 10 items means there are no more pages; for example, 7 items turns
                // load-more off.
                if (listResultNewBase.size() < 10) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            } else {
                // 如果没有查询到数据，不管是重新刷新还是下拉刷新，都需要提示一下。
                tvEmpty.setText("没有查询到相关数据哦");
            }

        } else {
            // A full page of 10 or more allows another load; a shorter or null result ends
            // loading, so 4 items leads to loadMoreEnd.
            if (listResultNewBase != null && listResultNewBase.size() >= 10) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            adapter.addData(listResultNewBase);
        }
    }

    /**
     * Public entry point for reloading the list from page 1.
     */
    public void setBaseListRefresh() {
        refreshData();
    }

    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void setOnListItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void setOnListItemLongClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    public void setFloatingActionButtonListener() {
    }

    public Boolean isFloatingActionButtonVisible() {
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
