/*
 * Shows numbered question tiles for a mock result: red-themed for question type 0 and green for
 * any other type. The tile at selectPos is drawn filled with white text instead of outlined.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResultTitleData;

public class MockResultFragmentTitleAdapter extends QuikRecyclerAdapter<MockResultTitleData> {
    /**
     * Starts at the first tile. setSelectPos does not refresh the list, so a new choice shows only
     * once rows are rebound.
     */
    private int selectPos = 0;

    public MockResultFragmentTitleAdapter() {
        super(R.layout.item_mock_result_title_layout);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, MockResultTitleData item) {
        TextView itemTv = helper.getView(R.id.itemTv);
        itemTv.setText(item.getPosition() + "");
        if (item.getQuestionType() == 0) {
            itemTv.setTextColor(getContext().getResources().getColor(R.color.tv_red));
            itemTv.setBackgroundResource(R.drawable.shape_small_2dp_red_border);
        } else {
            itemTv.setTextColor(getContext().getResources().getColor(R.color.bg_green_02B969));
            itemTv.setBackgroundResource(R.drawable.shape_small_2dp_green_border);
        }

        // indexOf finds the first item equal to this one, so the compared position is that index
        // rather than the holder's position.
        if (getData().indexOf(item) == selectPos) {
            itemTv.setTextColor(getContext().getResources().getColor(R.color.font_white));
            if (item.getQuestionType() == 0) {
                itemTv.setBackgroundResource(R.drawable.shape_small_2dp_red);
            } else {
                itemTv.setBackgroundResource(R.drawable.shape_small_2dp_green);
            }
        }
    }
}
