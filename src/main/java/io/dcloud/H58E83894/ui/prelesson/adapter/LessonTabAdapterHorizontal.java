/*
 * Draws tabs from strings in the shared tab layout, coloring the selected one and showing its
 * indicator. Unlike LessonTabAdapter, it keeps the layout's own width and text size.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

public class LessonTabAdapterHorizontal extends QuikRecyclerAdapter<String> {

    private int selectItem = 0;
    private int colorSelectText = Color.parseColor("#0499EE");
    private int colorNormalText = Color.parseColor("#444444");

    public LessonTabAdapterHorizontal() {
        super(R.layout.item_tab_lesson_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        final TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(bean);
        // Every row sets both the color and the indicator, so a recycled view never keeps the
        // highlight of the row it last showed.
        if (helper.getAdapterPosition() == selectItem) {
            tvTitle.setTextColor(colorSelectText);
            helper.setVisible(R.id.indicator, true);
        } else {
            tvTitle.setTextColor(colorNormalText);
            helper.setVisible(R.id.indicator, false);
        }
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Redraws all rows so that the previous selection is cleared.
        notifyDataSetChanged();
    }
}
