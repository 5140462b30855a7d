/*
 * Fills a BaseListFragment with task records from HttpUtil.getPastAllList and shows them through
 * WritePastAllAdapter in a vertical linear list without load-more. The response arrives as an
 * AllTaskData object whose data list is passed on. Tapping a row opens SpokenDetailActivity with
 * that row's id and preDay.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.H58E83894.base.BaseListFragment;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.AllTaskData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.lexicalResource.SpokenDetailActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.adapter.WritePastAllAdapter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class SpokenSeeAllFragment extends BaseListFragment<AllTaskData.DataBean> {

    @Override
    protected QuikRecyclerAdapter<AllTaskData.DataBean> getBaseAdapter() {
        return new WritePastAllAdapter();
    }

    @Override
    protected Boolean isLoadMore() {
        // Without load-more, one request supplies the full list.
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected Observable<List<AllTaskData.DataBean>> bindData(int page) {
        // The page argument is never read. This endpoint returns AllTaskData directly rather than
        // a BaseResult wrapper.
        return HttpUtil.getPastAllList()
                .map(new Function<AllTaskData, List<AllTaskData.DataBean>>() {
                    @Override
                    public List<AllTaskData.DataBean> apply(AllTaskData allTaskData) throws Exception {
                        return allTaskData.getData();
                    }
                });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The base handling runs first. Then the record at the tapped position supplies the id and
        // preDay.
        super.setOnListItemClickListener(baseQuickAdapter, view, position);
        AllTaskData.DataBean allTaskData = (AllTaskData.DataBean) baseQuickAdapter.getData().get(position);
        SpokenDetailActivity.start(getContext(),allTaskData.getId(),allTaskData.getPreDay());
    }
}
