package io.dcloud.H58E83894.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.LiveConstant;
import io.dcloud.H58E83894.ui.live.data.OpitionData;

import java.util.List;

/**
 * Option rows for a question. Both item types share one layout and differ only in their icon set.
 * A normal, selected, right or wrong option (correctType) shows dark, blue, green or red.
 */
public class QuestionAdapter extends QuickMultiItemRecyclerAdapter<OpitionData> {

    public QuestionAdapter(@Nullable List<OpitionData> data) {
        super(data);
        // Both types map to the same layout, so convert alone tells them apart.
        addItemType(1, R.layout.layout_question_single);
        addItemType(2, R.layout.layout_question_single);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpitionData item) {
        switch (item.getItemType()) {
            case 1:
                TextView tvSort1 = helper.getView(R.id.tvSort);
                ImageView ivSort1 = helper.getView(R.id.ivSort);
                tvSort1.setText(item.getSort());
                // There is no default case. A correctType outside the four leaves the color and icon
                // the recycled holder already had.
                switch (item.getCorrectType()) {
                    case LiveConstant.opition_type_normal:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
                        ivSort1.setImageResource(R.drawable.ic_single_select_normal);
                        break;
                    case LiveConstant.opition_type_select:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort1.setImageResource(R.drawable.ic_single_select_blue);
                        break;
                    case LiveConstant.opition_type_right:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort1.setImageResource(R.drawable.ic_single_select_green);
                        break;
                    case LiveConstant.opition_type_false:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort1.setImageResource(R.drawable.ic_single_select_red);
                        break;
                }
                break;
            case 2:
                TextView tvSort2 = helper.getView(R.id.tvSort);
                ImageView ivSort2 = helper.getView(R.id.ivSort);
                tvSort2.setText(item.getSort());
                // Type 2 uses a bordered grey shape for a normal option and mipmap icons for the
                // others, but follows the same color rules as type 1.
                switch (item.getCorrectType()) {
                    case LiveConstant.opition_type_normal:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
                        ivSort2.setImageResource(R.drawable.shape_small_corner4_bg_grey_border);
                        break;
                    case LiveConstant.opition_type_select:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_blue);
                        break;
                    case LiveConstant.opition_type_right:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_green);
                        break;
                    case LiveConstant.opition_type_false:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_red);
                        break;
                }
                break;
        }
    }
}
