/*
 * Binds a record category item to a row by setting its icon from a drawable resource id and its
 * title text. It holds no state of its own.
 */
package io.dcloud.H58E83894.ui.center.record.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.record.RecordTypeItemData;

public class RecordAdapter extends QuikRecyclerAdapter<RecordTypeItemData> {
    public RecordAdapter() {
        super(R.layout.item_record_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordTypeItemData item) {
        helper.setImageResource(R.id.ivTitle, item.getDrawableResId());
        helper.setText(R.id.tvTitle,item.getTitle());
    }
}
