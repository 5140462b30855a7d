/*
 * Binds accuracy ranking rows with nickname, question count and percentage. The row's position
 * alone picks the rank badge: the first three positions show medal images and every later one
 * shows its number. The list must therefore already be sorted best first.
 */
package com.privetix.tencentlive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

public class RankCorrectAdapter extends BaseQuickAdapter<LiveReportData.RankingListBean.AccuracyBean, BaseViewHolder> {


    public RankCorrectAdapter() {
        super(R.layout.item_rank_correct);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.AccuracyBean item) {
        helper.setText(R.id.tvRankName, item.getNickname());
        helper.setText(R.id.tvRankQuestionNum, item.getNum());
        // A literal percent sign is appended, so a percent of 85 shows as "85%".
        helper.setText(R.id.tvRankQuestionCorrect, item.getPercent() + "%");
        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivRankNum = helper.getView(R.id.ivRankNum);
        // Position is looked up on each bind, so ranks follow the item's current place in the data
        // list.
        int position = getItemPosition(item);
        // Each branch sets both views' visibility, because a recycled holder may come from a row
        // that showed the other view.
        if (position == 0) {
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_1);
        } else if (position == 1) {
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_2);

        } else if (position == 2) {
            ivRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.GONE);
            ivRankNum.setImageResource(R.drawable.live_rank_3);
        } else {
            ivRankNum.setVisibility(View.GONE);
            tvRankNum.setVisibility(View.VISIBLE);
            // Positions start at zero, so position 3 shows rank 4.
            tvRankNum.setText(String.valueOf(position + 1));
        }
    }
}
