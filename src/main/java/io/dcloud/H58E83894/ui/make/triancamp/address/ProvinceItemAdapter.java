package io.dcloud.H58E83894.ui.make.triancamp.address;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

/**
 * One province, city or district name per row of the address picker.
 */
public class ProvinceItemAdapter extends QuikRecyclerAdapter<String> {

    public ProvinceItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_address_name, item);
    }
}
