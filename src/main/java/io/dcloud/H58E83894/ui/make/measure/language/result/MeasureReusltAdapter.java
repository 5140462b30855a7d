/*
 * Fills each answer cell with its 1-based position and colours it green or red, depending on
 * whether the item's result is "1" or "true".
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.R;

import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.ResultItem;

import java.util.List;

public class MeasureReusltAdapter extends QuikRecyclerAdapter<ResultItem> {

    private int colorGreen;
    private int colorRed;

    public MeasureReusltAdapter(int layout, List<ResultItem> list) {
        super(layout, list);
        // The colours are parsed once here rather than on every bind.
        colorGreen = Color.parseColor("#009688");
        colorRed = Color.parseColor("#EC4547");
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultItem item) {
        helper.setText(R.id.tv_content, String.valueOf(helper.getAdapterPosition() + 1));
        // Both branches set the text colour and the background, so a recycled cell never keeps the
        // styling of the item it showed before; any other result string, such as "0", counts as
        // wrong.
        if (item.getResult().equals("1") || item.getResult().equals("true")){
            helper.setTextColor(R.id.tv_content, colorGreen);
            helper.setBackgroundResource(R.id.tv_content, io.dcloud.H58E83894.R.drawable.shape_bg_circler_stoke_green);
        }else {
            helper.setTextColor(R.id.tv_content, colorRed);
            helper.setBackgroundResource(R.id.tv_content, io.dcloud.H58E83894.R.drawable.shape_bg_circler_stoke_red);
        }
    }
}
