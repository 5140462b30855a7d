/*
 * Binds one test-record row: the badge text, badge background and title depend on whether the item
 * has the level type, and every row shows its already formatted creation time.
 */
package io.dcloud.H58E83894.ui.center.measurerecord;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.center.MyMeasureRecordDataItem;

public class MyMeasureRecordAdapter extends QuikRecyclerAdapter<MyMeasureRecordDataItem> {


    public MyMeasureRecordAdapter() {
        super(R.layout.item_center_my_measure_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMeasureRecordDataItem item) {
        // The badge view gets both text and a background, and BaseViewHolder.setText needs a
        // TextView there; the two branches must stay in step with TYPE_RECORD_LEVEL in the
        // activity.
        if (item.getType() == MyMeasureRecordActivity.TYPE_RECORD_LEVEL) {//托福水平测评
            helper.getView(R.id.iv_record_type).setBackgroundResource(R.drawable.record_bg_toefl);
            helper.setText(R.id.tv_record_title, "托福水平测评");
            helper.setText(R.id.iv_record_type, "托福水平\n测评");
        } else {//语言能力测评
            helper.setText(R.id.tv_record_title, "语言能力测评");
            helper.setText(R.id.iv_record_type, "语言能力\n测评");
            helper.getView(R.id.iv_record_type).setBackgroundResource(R.drawable.record_bg_language);
        }
        helper.setText(R.id.tv_record_time, item.getCreateTime());

    }
}
