/*
 * Renders one row per record: the behaviour text, the creation time, and the integral amount
 * signed and coloured by the record's type.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.LeidouReData;

public class LeidouReAdapter extends QuikRecyclerAdapter<LeidouReData.DetailsBean> {
    public LeidouReAdapter() {
        super(R.layout.init_recycler_leidou);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeidouReData.DetailsBean item) {
        Context context = getContext();

        // Rows whose toString is empty or is the text "null" are left unfilled, since nothing is
        // set on the holder.
        if ((!TextUtils.isEmpty(item.toString())) && (!item.toString().equals("null"))) {
            helper.setText(R.id.title_name, item.getBehavior());
            helper.setText(R.id.title_time, item.getCreateTime());

            // Type "1" shows a plus sign in green, and any other type a minus in the black title
            // colour; for example, integral 20 becomes +20 or -20.
            if (item.getType().equals("1")) {
                helper.setText(R.id.title_num, "+" + item.getIntegral());
                helper.setTextColor(R.id.title_num, context.getResources().getColor(R.color.color_text_green));
            } else {
                helper.setText(R.id.title_num, "-" + item.getIntegral());
                helper.setTextColor(R.id.title_num, context.getResources().getColor(R.color.font_title_black));
            }
        }
    }
}
