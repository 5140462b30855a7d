/*
 * Shows one list of level report items inside LevelReportActivity, picking listening or reading
 * items by the "type" argument, and opens the matching review screen when an item is tapped. Data
 * is taken from the host activity in onAttach, before onCreateFragment builds the list, so the
 * items are ready when the adapter is created.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportItemData;
import io.dcloud.H58E83894.ui.make.measure.toefl.adapter.LevelReportAdapter;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.question.LevelReadQuestionActivity_Review;

import java.util.List;

public class LevelReportFragment extends BaseCoreFragment {

    private View rootView;
    private int type;
    private List<LevelReportItemData> itemDatas;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach; a missing "type" reads as 0 and falls to the
        // reading branch, since only 101 selects listening data.
        type = getArguments().getInt("type");
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        LevelReportActivity activity = (LevelReportActivity) context;
        if (type == 101) {
            itemDatas = activity.getListenData();
        }else {
            itemDatas = activity.getReadData();

        }
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {

        rootView = setContentView(R.layout.common_recyclerview);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        initRv();
    }

    private void initRv() {
        Log.i("初始化", "初始化");
        Log.i("初始化", "初始化" + itemDatas.size());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(manager);
        LevelReportAdapter adapter = new LevelReportAdapter(R.layout.frag_make_measure_langnage_result_item,
                itemDatas);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LevelReportItemData data = (LevelReportItemData) adapter1.getData().get(position);
            if (type==101) {
                // position+1 gives the tapped item's 1-based number, e.g. the third item passes 3,
                // alongside the total count; ids must be numeric strings or parseInt throws.
                AnalysisListenActivity.start(getBaseActivity(), Integer.parseInt(data.getId()),position+1, adapter1.getData().size());
            }else {
                LevelReadQuestionActivity_Review.start(getBaseActivity(), Integer.parseInt(data.getPid()), Integer.parseInt(data.getId()));
            }
        });
    }
}
