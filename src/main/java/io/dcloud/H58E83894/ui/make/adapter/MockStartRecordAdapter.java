/*
 * Binds past mock exam attempts: answer time, correct count over total, score and time used. Only
 * the first record shows the detail view, and its label depends on selectNum.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.mockexam.MockRecordData;

public class MockStartRecordAdapter extends QuikRecyclerAdapter<MockRecordData> {
    /**
     * Stays -1 until set. Only 2 picks the "查看详情" label; any other value gives "继续做题".
     */
    private int selectNum=-1;
    public MockStartRecordAdapter() {
        super(R.layout.item_mock_start_record_layout);
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, MockRecordData item) {
        helper.setText(R.id.answerTime,("答题时间"+item.getDoTime()));
        // For example, 7 correct out of 10 shows as "7/10".
        helper.setText(R.id.correctTv,(item.getCorrect()+"/"+item.getNum()));
        helper.setText(R.id.scoreTv,item.getScore());
        helper.setText(R.id.timeTv,item.getUseTime());
        helper.setVisible(R.id.viewDetail,(getData().indexOf(item)==0));
        helper.setText(R.id.itemDetail,(selectNum==2?"查看详情":"继续做题"));
    }
}
