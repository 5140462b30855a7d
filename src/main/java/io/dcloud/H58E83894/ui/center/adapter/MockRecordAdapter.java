/*
 * Binds each CenterFragmentCenterData to the item_record_type layout, putting its drawable into
 * ivTitle and its title into tvTitle.
 */
package io.dcloud.H58E83894.ui.center.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.center.CenterFragmentCenterData;

/**
 * List of the record kinds, each shown as an icon and a title.
 */
public class MockRecordAdapter extends BaseQuickAdapter<CenterFragmentCenterData, BaseViewHolder> {

    public MockRecordAdapter() {
        // No list is passed here; the caller supplies the entries later through setNewData.
        super(R.layout.item_record_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CenterFragmentCenterData item) {
        helper.setImageResource(R.id.ivTitle, item.getDrawableResId());
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
