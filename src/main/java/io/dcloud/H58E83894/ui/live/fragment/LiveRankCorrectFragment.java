/*
 * Shows the accuracy ranking from the live report as a vertical list; the RecyclerView and its
 * adapter are set up when the view is built, and setData later replaces the shown entries.
 */
package io.dcloud.H58E83894.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import io.dcloud.H58E83894.ui.live.adapter.RankCorrectAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

import java.util.List;

public class LiveRankCorrectFragment extends Fragment {
    private RankCorrectAdapter correctAdapter;


    private RecyclerView rvRankCorrect;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        rvRankCorrect = root.findViewById(R.id.rvRankCorrect);

        intRecycler();
    }

    private void intRecycler() {

        rvRankCorrect.setLayoutManager(new LinearLayoutManager(getContext()));//创建布局管理器
        // Tells the RecyclerView that adapter changes never alter its own size, so it need not
        // re-measure itself on each update.
        rvRankCorrect.setHasFixedSize(true);

        correctAdapter = new RankCorrectAdapter();

        rvRankCorrect.setAdapter(correctAdapter);

        rvRankCorrect.setNestedScrollingEnabled(false);


    }

    /**
     * A call before initWidget has run finds no adapter and the data is dropped, so callers must
     * send it after the view exists.
     */
    public void setData(List<LiveReportData.RankingListBean.AccuracyBean> accuracyBeanList) {
        if (correctAdapter != null) {
            correctAdapter.setNewData(accuracyBeanList);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_rank;
    }
}
