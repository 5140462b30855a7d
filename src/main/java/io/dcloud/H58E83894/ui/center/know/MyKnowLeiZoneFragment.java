/*
 * Shows one paged list for the id in its arguments. onCreate reads the id, attaches a
 * MyKnowPresenter and requests page 1; the presenter answers through showView, which routes to
 * asyncSuccess. asyncRequest resets page to 1 and marks the result as a refresh, while
 * asyncLoadMore increments page and marks it as load-more, so both paths share the one page
 * counter. asyncSuccess turns the returned list and flag into one of the base class's refresh or
 * load-more states.
 */
package io.dcloud.H58E83894.ui.center.know;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseRefreshFragment;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.type.InitDataType;
import io.dcloud.H58E83894.data.know.MyKnowListData;
import io.dcloud.H58E83894.utils.Utils;

import java.util.List;

public class MyKnowLeiZoneFragment extends BaseRefreshFragment<MyKnowListData.DataBean.ListBean> implements MyKnowConstruct.View {

    private int id;
    /**
     * Last page requested: 1 after a refresh, then 2, 3 and so on after each load-more.
     */
    private int page;
    private MyKnowPresenter presenter;

    /**
     * The same manager instance is given to the adapter and returned as the list's layout manager.
     */
    private LinearLayoutManager manager = new LinearLayoutManager(getActivity());

    /**
     * newInstance is how the id reaches the fragment; onCreate expects the sId argument set here.
     */
    public static MyKnowLeiZoneFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("sId", id);
        MyKnowLeiZoneFragment fragment = new MyKnowLeiZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.id = getArguments().getInt("sId");
        presenter = new MyKnowPresenter();
        setPresenter(presenter);
        // The first page is requested as soon as the fragment is created; rows arrive later
        // through showView.
        asyncRequest();
    }

    @Override
    protected void asyncLoadMore() {
        ++page;
        presenter.getData(id, page, false);
    }

    @Override
    protected BaseRecyclerViewAdapter<MyKnowListData.DataBean.ListBean> getAdapter() {
        return new MyLeiZoneAdapter(getActivity(), null, manager);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return manager;
    }

    @Override
    protected void asyncRequest() {
        page = 1;
        presenter.getData(id, page, true);
    }

    private void asyncSuccess(MyKnowListData listData, boolean isShow) {
        List<MyKnowListData.DataBean.ListBean> list = listData.getData().getList();
        // An empty first page shows the tip text; any load-more page counts as loaded.
        if (list != null && !list.isEmpty()) {
            // isShow is true only for requests from asyncRequest, that is page 1.
            if (isShow) {
                updateRecycleView(list, "", InitDataType.TYPE_REFRESH_SUCCESS);
            } else {
                updateRecycleView(list, "", InitDataType.TYPE_LOAD_MORE_SUCCESS);
            }
        } else {
            if (isShow) {
                updateRecycleView(list, getString(R.string.str_nothing_tip), InitDataType.TYPE_REFRESH_FAIL);
            } else {
                updateRecycleView(list, getString(R.string.str_nothing_tip), InitDataType.TYPE_LOAD_MORE_SUCCESS);
            }
        }
    }

    protected String throwMsg(Throwable t) {
        return Utils.onError(t);
    }

    /**
     * The loading, close, toast and login hooks are empty, so messages the presenter sends through
     * showToast are not shown by this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showView(MyKnowListData listData, Boolean isShow) {
        asyncSuccess(listData, isShow);
    }

    @Override
    public void showLoginPop() {

    }
}
