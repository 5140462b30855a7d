/*
 * Grid adapter for the drag-question option popup; it shows each AnswerItem's sort label and marks
 * the row at selectIndex as selected.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;

public class DragOpitionAdapter extends QuikRecyclerAdapter<AnswerItem> {

    public DragOpitionAdapter() {
        super(R.layout.layout_pop_opition_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItem item) {
        helper.setText(R.id.tv_sort, item.getSort());
        helper.getView(R.id.tv_sort).setSelected(helper.getAdapterPosition() == selectIndex);
    }

    /**
     * -1 selects nothing, since adapter positions are never negative.
     */
    private int selectIndex = -1;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh rebinds every row, so the row selected before is cleared as well.
        notifyDataSetChanged();
    }
}
