/*
 * Supplies BaseListFragment with a list of records: the adapter is a LeidouReAdapter, rows stack
 * vertically, and each load maps the getLeidou response to its details list.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.LeidouReData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MyLeidouUseDetailFragment extends BaseListFragment<LeidouReData.DetailsBean> {

    @Override
    protected QuikRecyclerAdapter<LeidouReData.DetailsBean> getBaseAdapter() {
        return new LeidouReAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<LeidouReData.DetailsBean>> bindData(int page) {
        return HttpUtil.getLeidou()
                .map(new Function<LeidouReData, List<LeidouReData.DetailsBean>>() {
                    @Override
                    public List<LeidouReData.DetailsBean> apply(LeidouReData leidouReData) throws Exception {
                        return leidouReData.getDetails();
                    }
                });
    }

    @Override
    protected Boolean isLoadMore() {
        return false;
    }
}
