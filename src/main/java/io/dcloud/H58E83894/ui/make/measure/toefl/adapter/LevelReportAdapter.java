/*
 * Renders each report item as a numbered circle: green text and outline when the item's type is
 * "1", red for any other type value. The number comes from the row position, not from the item, so
 * the labels follow list order.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.R;

import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportItemData;

import java.util.List;

public class LevelReportAdapter extends QuikRecyclerAdapter<LevelReportItemData> {
    /**
     * Both colors are parsed once per adapter rather than on every bind.
     */
    private int colorGreen = Color.parseColor("#009688");
    private int colorRed = Color.parseColor("#EC4547");
    public LevelReportAdapter(int layoutResId,List<LevelReportItemData> datas) {
        super(layoutResId,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelReportItemData item) {
        // getAdapterPosition is zero-based, so the first row shows "1" and the tenth shows "10".
        helper.setText(R.id.tv_content, String.valueOf(helper.getAdapterPosition()+1));
        if(item.getType().equals("1")){
            helper.setTextColor(R.id.tv_content,colorGreen);
            helper.setBackgroundResource(R.id.tv_content,io.dcloud.H58E83894.R.drawable.shape_bg_circler_stoke_green);
        }else{
            helper.setTextColor(R.id.tv_content,colorRed);
            helper.setBackgroundResource(R.id.tv_content,io.dcloud.H58E83894.R.drawable.shape_bg_circler_stoke_red);
        }
    }
}
