/*
 * Binds a writing record to the shared record row layout with a title, its start time and a
 * literal status label shown in its selected state.
 */
package io.dcloud.H58E83894.ui.center.record.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.RecordData;

public class WriteRecordAdapter extends QuikRecyclerAdapter<RecordData> {
    public WriteRecordAdapter() {
        super(R.layout.record_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordData item) {
        // A non-empty category is prefixed with a dash; otherwise only the name shows, as in the
        // other record adapters.
        if(TextUtils.isEmpty(item.getCatName()))
            helper.setText(R.id.record_item_title_tv, item.getName());
        else
            helper.setText(R.id.record_item_title_tv, item.getCatName() + "-" + item.getName());
        helper.setText(R.id.record_item_end_tv, item.getStartTime());
        helper.setText(R.id.record_status_tv, "重新写作");
        helper.getView(R.id.record_status_tv).setSelected(true);
    }
}
