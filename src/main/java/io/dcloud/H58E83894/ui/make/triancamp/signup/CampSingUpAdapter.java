/*
 * Draws each check-in day as one step of a horizontal progress row, showing the date, the points
 * earned and the connecting lines and marker. Days with nonzero points use the completed look, and
 * the others use the plain look. Each row's position decides whether its lines show and what
 * colour its head line takes.
 */
package io.dcloud.H58E83894.ui.make.triancamp.signup;

import android.graphics.Color;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.camp.SingUpData;

public class CampSingUpAdapter extends QuikRecyclerAdapter<SingUpData> {


    public CampSingUpAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingUpData item) {
        helper.setText(R.id.tv_date,item.getTime());
        // Zero points shows an empty label, and 5 points shows "5".
        helper.setText(R.id.text_ok,item.getIntegral() == 0 ? "" : String.valueOf(item.getIntegral()));
        // The last row hides both lines and the marker. Every other row shows them again, because
        // a reused row may have been the last one before. With a single item, that row is both
        // first and last.
        if (helper.getAdapterPosition() == getData().size() - 1){
            helper.setGone(R.id.line_down,true);
            helper.setGone(R.id.iv_midl,true);
            helper.setGone(R.id.line_up,true);
        }else {
            helper.setGone(R.id.line_down,false);
            helper.setGone(R.id.iv_midl,false);
            helper.setGone(R.id.line_up,false);
        }

        // Only the first row gets a white head line. All the others use the common background
        // colour.
        if (helper.getAdapterPosition() == 0){
            helper.setBackgroundColor(R.id.line_head, Color.parseColor("#ffffff"));

        }else {
            helper.setBackgroundResource(R.id.line_head, R.color.bg_common);
        }

        // Nonzero points mark a completed day: white points text on the completed drawable, with
        // yellow lines and marker.
        if (item.getIntegral() != 0)
        {
            helper.setTextColor(R.id.text_ok,Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_date,Color.parseColor("#1E1E1E"));
            helper.setBackgroundResource(R.id.text_ok,R.drawable.ic_step_view_complected);
            helper.setImageResource(R.id.iv_midl,R.drawable.ic_make_camp_step_midl_yellow);
            helper.setBackgroundColor(R.id.line_up,Color.parseColor("#FFA718"));
            helper.setBackgroundColor(R.id.line_down,Color.parseColor("#FFA718"));
        }
        else
        {
            // Other days get the layout's plain look back, as a recycled row may have shown a
            // completed day.
            helper.setTextColorRes(R.id.text_ok,R.color.font_dark_light);
            helper.setTextColorRes(R.id.tv_date,R.color.font_dark_light);
            helper.setBackgroundResource(R.id.text_ok,0);
            helper.setImageResource(R.id.iv_midl,R.drawable.icon_default);
            helper.setBackgroundResource(R.id.line_up,R.color.bg_common);
            helper.setBackgroundResource(R.id.line_down,R.color.bg_common);
        }

    }
}
