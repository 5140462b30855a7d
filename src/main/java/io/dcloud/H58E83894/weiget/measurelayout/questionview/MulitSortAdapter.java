/*
 * Binds each MulitSortItem's answer string into one cell of the slot grid that
 * PracticeMutliSelectLayout fills as options are picked.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

public class MulitSortAdapter extends QuikRecyclerAdapter<MulitSortItem> {
    public MulitSortAdapter() {
        super(R.layout.item_multi_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulitSortItem item) {
        helper.setText(R.id.tvSortMulti,item.getAnswer());
    }
}
