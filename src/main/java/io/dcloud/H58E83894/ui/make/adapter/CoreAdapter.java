/*
 * Binds core answer options into rows whose background and text colour follow each item's status.
 * Status 1 gives a green background and status 2 a red one, both with white text; any other status
 * gives a grey background with dark text.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.core.CoreAnswerBean;

public class CoreAdapter  extends QuikRecyclerAdapter<CoreAnswerBean> {

    public CoreAdapter() {
        super(R.layout.core_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoreAnswerBean item) {
        TextView content = helper.getView(R.id.core_option_content);
        LinearLayout itemBg=helper.getView(R.id.item_bg);
        content.setText(item.getContent());

        // Every branch sets both the background and the text colour, so a recycled row never keeps
        // the previous item's look.
        if (item.getStatus()==1){
                itemBg.setBackgroundResource(R.drawable.shape_small_corner8_green_bg);
                content.setTextColor(getContext().getResources().getColor(R.color.font_white));
        }else if (item.getStatus()==2){
            itemBg.setBackgroundResource(R.drawable.shape_small_corner8_red_bg);
            content.setTextColor(getContext().getResources().getColor(R.color.font_white));
        }else {
            itemBg.setBackgroundResource(R.drawable.shape_small_corner8_grey_bg);
            content.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
        }

    }
}
