/*
 * Lists menu title strings and marks the row whose position equals the selected index.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

public class MockMenuTitleAdapter extends QuikRecyclerAdapter<String> {

    /**
     * The selected position starts at the first entry.
     */
    private int index = 0;

    public MockMenuTitleAdapter() {
        super(R.layout.item_mock_menu_title_layout);
    }

    /**
     * This only stores the index. Rows change their selected state only when the adapter binds
     * them again.
     */
    public void setSelectItem(int index){
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = (TextView)helper.getView(R.id.itemTv);
        textView.setText(item);
        // Selection is matched through indexOf, which finds the first equal string. If "A" sits at
        // positions 0 and 2 and index is 0, both rows show as selected; with index 2, neither
        // does.
        textView.setSelected(getData().indexOf(item) == index);
    }
}
