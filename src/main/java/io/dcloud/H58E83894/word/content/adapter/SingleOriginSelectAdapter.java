/*
 * Binds a SelectOriginBean to a single-line item whose name view shows the origin's name.
 */
package io.dcloud.H58E83894.word.content.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.word.SelectOriginBean;

public class SingleOriginSelectAdapter extends QuikRecyclerAdapter<SelectOriginBean> {
    public SingleOriginSelectAdapter() {
        super(R.layout.item_select_origin_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOriginBean item) {
        helper.setText(R.id.tvName, item.getName());
        // The selected state comes only from the bean, so a recycled view never keeps a highlight
        // from an earlier item.
        helper.getView(R.id.tvName).setSelected(item.isSelect());
    }
}
