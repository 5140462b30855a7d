/*
 * Binds a speaking record to the shared record row layout with a title, its start time and a fixed
 * status label.
 */
package io.dcloud.H58E83894.ui.center.record.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.RecordData;

public class SpeakRecordAdapter extends QuikRecyclerAdapter<RecordData> {
    public SpeakRecordAdapter() {
        super(R.layout.record_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordData item) {
        // The category and a dash are prefixed only when the category is non-empty, giving
        // "Cat-Name" or just "Name".
        if(TextUtils.isEmpty(item.getCatName()))
            helper.setText(R.id.record_item_title_tv, item.getName());
        else
            helper.setText(R.id.record_item_title_tv, item.getCatName() + "-" + item.getName());
        helper.setText(R.id.record_item_end_tv, item.getStartTime());
        // The status text is a literal rather than a string resource, and its selected state is
        // not changed here.
        helper.setText(R.id.record_status_tv, "重新做题");
    }
}
