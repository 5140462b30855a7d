/*
 * Binds the interaction ranking. Each row shows a nickname and a count. The rank marker is chosen
 * by adapter position: the first three rows get medal images, and every later row shows its
 * number.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

public class RankHudongAdapter extends QuikRecyclerAdapter<LiveReportData.RankingListBean.InteractionBean> {
    public RankHudongAdapter() {
        super(R.layout.item_rank_hudong);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.InteractionBean item) {
        helper.setText(R.id.tvRankName, item.getNickname());
        // The count goes into the same view that the accuracy ranking uses for its question count.
        helper.setText(R.id.tvRankQuestionNum, item.getNum());

        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivRankNum = helper.getView(R.id.ivRankNum);


        // The first three positions swap the number out for medal images 1 to 3. Both views are
        // set on every branch, because holders are recycled between positions.
        if (helper.getAdapterPosition()==0){
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.mipmap.live_rank_1);
        }else if (helper.getAdapterPosition()==1){
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.mipmap.live_rank_2);
        }else if (helper.getAdapterPosition()==2){
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.mipmap.live_rank_3);
        }else{
            ivRankNum.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.VISIBLE);
            // Rows from position 3 onward show position + 1; for example, position 9 shows "10".
            tvRankNum.setText(String.valueOf(helper.getAdapterPosition()+1));
        }
    }
}
