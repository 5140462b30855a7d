/*
 * Binds each answer record of a mock listening result to a numbered tile, colored green when the
 * answer was right and red otherwise.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;

public class ListenRecordInResultAdapter extends QuikRecyclerAdapter<MockResult.AnswerData> {

    public ListenRecordInResultAdapter() {
        super(R.layout.item_listen_record_result_tv);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MockResult.AnswerData answerData) {
        TextView itemTv = baseViewHolder.getView(R.id.itemTv);
        // The label is the record's 1-based position, found by scanning the data list with indexOf
        // on every bind, so the first record shows "1".
        itemTv.setText(getData().indexOf(answerData) + 1 + "");
        // Only the exact string "1" counts as correct; any other value, including an empty one,
        // takes the red branch, and a null answer type throws here.
        if (answerData.getAnswerType().equals("1")){//正确
            itemTv.setTextColor(getContext().getResources().getColor(R.color.bg_green));
            itemTv.setBackgroundResource(R.drawable.shape_small_2dp_green_border);
        }else {//错误
            itemTv.setTextColor(getContext().getResources().getColor(R.color.color_red));
            itemTv.setBackgroundResource(R.drawable.shape_small_2dp_red_border);
        }
    }
}
