/*
 * Binds interaction ranking rows with nickname and count, and gives each row a rank badge based
 * only on its position. Positions 0 to 2 show medal images and every later row shows its number.
 * The list must already be sorted best first for the badges to match.
 */
package com.privetix.tencentlive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

public class RankHudongAdapter extends BaseQuickAdapter<LiveReportData.RankingListBean.InteractionBean, BaseViewHolder> {


    public RankHudongAdapter() {
        super(R.layout.item_rank_hudong);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportData.RankingListBean.InteractionBean item) {
        helper.setText(R.id.tvRankName, item.getNickname());
        helper.setText(R.id.tvRankQuestionNum, item.getNum());
        TextView tvRankNum = helper.getView(R.id.tvRankNum);
        ImageView ivRankNum = helper.getView(R.id.ivRankNum);
        // The rank is read from the item's current index in the data, not from any field on the
        // item.
        int position = getItemPosition(item);
        // Both views get an explicit visibility in every branch, so recycled holders never show a
        // stale medal or number.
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
            // Zero-based positions are shown plus one, so position 5 reads as rank 6.
            tvRankNum.setText(String.valueOf(position + 1));
        }
    }
}
