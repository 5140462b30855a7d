/*
 * Binds one intensive-listening record to the shared record row layout. It fills in a joined
 * title, a start-time line with a listen count, and a fixed continue label.
 */
package io.dcloud.H58E83894.ui.center.record.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.FineListenRecordData;

public class ListenIntensiveRecordAdapter extends QuikRecyclerAdapter<FineListenRecordData> {
    public ListenIntensiveRecordAdapter() {
        super(R.layout.record_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FineListenRecordData item) {
        // The title joins category, title and name with dashes, such as "A-B-C". Java string
        // concatenation turns a null part into the text "null".
        helper.setText(R.id.record_item_title_tv, item.getCatName() + "-" + item.getTitle() + "-" + item.getName());
        helper.setText(R.id.record_item_end_tv, item.getStartTime() + " | " + getContext().getString(R.string.str_listen_num_hint, item.getNum()));
        helper.setText(R.id.record_status_tv, getContext().getString(R.string.str_go_on_fine_listen));
        // The status label is always shown in its selected state for these rows.
        helper.getView(R.id.record_status_tv).setSelected(true);
    }
}
