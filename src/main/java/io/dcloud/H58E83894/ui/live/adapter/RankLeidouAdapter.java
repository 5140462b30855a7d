/*
 * Binds the points ranking. Each row shows a nickname and a count. The first three positions get
 * medal images and every later row gets a numeric rank.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

public class RankLeidouAdapter extends QuikRecyclerAdapter<LiveReportData.RankingListBean.IntegralBean> {
    public RankLeidouAdapter() {
        // Uses the same row layout as RankHudongAdapter, so both rankings show a name, a count and
        // a rank marker.
        super(R.layout.item_rank_hudong);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.IntegralBean item) {
        helper.setText(R.id.tvRankName, item.getNickname());
        helper.setText(R.id.tvRankQuestionNum, item.getNum());

        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivRankNum = helper.getView(R.id.ivRankNum);


        // The medal image or the number depends only on adapter position, so the list must already
        // be in rank order.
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
            // The number is 1-based; for example, position 4 shows "5".
            tvRankNum.setText(String.valueOf(helper.getAdapterPosition()+1));
        }
    }
}
