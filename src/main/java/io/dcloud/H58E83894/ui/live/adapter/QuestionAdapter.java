package io.dcloud.H58E83894.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.OpitionData;

import java.util.List;

/**
 * Option rows for a question. Both item types share one layout and differ only in their icon set.
 * correctType 0 to 3 picks dark, blue, green or red.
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
                // There is no default case. A correctType outside 0 to 3 leaves the color and icon
                // the recycled holder already had.
                switch (item.getCorrectType()) {
                    case 0:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
                        ivSort1.setImageResource(R.drawable.ic_single_select_normal);
                        break;
                    case 1:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort1.setImageResource(R.drawable.ic_single_select_blue);
                        break;
                    case 2:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort1.setImageResource(R.drawable.ic_single_select_green);
                        break;
                    case 3:
                        tvSort1.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort1.setImageResource(R.drawable.ic_single_select_red);
                        break;
                }
                break;
            case 2:
                TextView tvSort2 = helper.getView(R.id.tvSort);
                ImageView ivSort2 = helper.getView(R.id.ivSort);
                tvSort2.setText(item.getSort());
                // Type 2 uses a bordered grey shape for state 0 and mipmap icons for states 1 to
                // 3, but follows the same color rules as type 1.
                switch (item.getCorrectType()) {
                    case 0:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.font_dark_dark));
                        ivSort2.setImageResource(R.drawable.shape_small_corner4_bg_grey_border);
                        break;
                    case 1:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_blue));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_blue);
                        break;
                    case 2:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_green));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_green);
                        break;
                    case 3:
                        tvSort2.setTextColor(getContext().getResources().getColor(R.color.live_font_red));
                        ivSort2.setImageResource(R.mipmap.live_op_multi_red);
                        break;
                }
                break;
        }
    }
}
