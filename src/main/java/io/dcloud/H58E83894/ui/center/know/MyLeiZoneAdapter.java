/*
 * Lists the user's unlocked knowledge points with one layout and one view type: each row shows the
 * item's title, and a tap opens KnowDetailActivity with that same item's title and content.
 */
package io.dcloud.H58E83894.ui.center.know;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder;
import io.dcloud.H58E83894.data.know.MyKnowListData;
import io.dcloud.H58E83894.ui.toeflcircle.knowledge.KnowDetailActivity;

import java.util.List;

/**
 * Knowledge points the user has unlocked; a tap opens the detail.
 */
public class MyLeiZoneAdapter extends BaseRecyclerViewAdapter<MyKnowListData.DataBean.ListBean> {

    public MyLeiZoneAdapter(Context context, List<MyKnowListData.DataBean.ListBean> dataList, RecyclerView.LayoutManager layoutManager) {
        super(context, dataList, layoutManager);
    }

    @Override
    public void bindItemViewData(BaseRecyclerViewHolder holder, int position, final MyKnowListData.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowDetailActivity.start(v.getContext(), item.getTitle(), item.getContent());
            }
        });
    }

    @Override
    public int bindItemViewLayout(int viewType) {
        return R.layout.item_my_lei_zone;
    }

    @Override
    public int getEveryItemViewType(int position) {
        // Always 0, so every row uses the item_my_lei_zone layout.
        return 0;
    }
}
