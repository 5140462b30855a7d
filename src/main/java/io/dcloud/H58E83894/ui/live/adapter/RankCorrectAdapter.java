/*
 * Binds the accuracy ranking. Each row shows a nickname, a question count and a percentage, plus a
 * rank marker. The marker is a medal image for the first three rows and a number for every row
 * after them.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

public class RankCorrectAdapter extends QuikRecyclerAdapter<LiveReportData.RankingListBean.AccuracyBean> {
    public RankCorrectAdapter() {
        super(R.layout.item_rank_correct);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.AccuracyBean item) {
        helper.setText(R.id.tvRankName, item.getNickname());
        helper.setText(R.id.tvRankQuestionNum, item.getNum());
        // The percent value has "%" appended; for example, 85 shows as "85%".
        helper.setText(R.id.tvRankQuestionCorrect, item.getPercent()+"%");

        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivRankNum = helper.getView(R.id.ivRankNum);


        // Positions 0 to 2 show the medal images live_rank_1 to live_rank_3. Every branch sets
        // both visibilities, because a recycled holder may still hold the other state.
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
            // Later rows show their 1-based rank; for example, position 3 shows "4".
            tvRankNum.setText(String.valueOf(helper.getAdapterPosition()+1));
        }
    }
}
