/*
 * List adapter that shows each MakeMeasureItemData as one row of the
 * frag_make_measure_langnage_item layout, with its title and content text.
 */
package io.dcloud.H58E83894.ui.make.measure;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.MakeMeasureItemData;

public class MeasureAdapter extends QuikRecyclerAdapter<MakeMeasureItemData> {

    public MeasureAdapter() {
        super(R.layout.frag_make_measure_langnage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeMeasureItemData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
