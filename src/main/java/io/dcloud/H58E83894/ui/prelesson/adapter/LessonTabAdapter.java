/*
 * Draws a row of text tabs from plain strings and marks one as selected with a color and a visible
 * indicator. The selected index is held here and changed only through setSelectItem, which rebinds
 * every row. Optionally each tab is stretched to an equal share of the screen width and its title
 * lifted by a bottom margin.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

public class LessonTabAdapter extends QuikRecyclerAdapter<String> {

    /**
     * Starts at 0, so the first tab is selected before any setSelectItem call.
     */
    private int selectItem = 0;
    private int colorSelectText = Color.parseColor("#0499EE");
    private int colorNormalText = Color.parseColor("#444444");
    /**
     * In sp; a constructor argument of 0 keeps this at 16.
     */
    private int textSize = 16;
    private Boolean isAdaptation = false;
    /**
     * In pixels; 0 leaves the title's layout margins untouched.
     */
    private int textMarginBottom = 0;

    public LessonTabAdapter(Boolean isAdaptation, int textSize) {
        super(R.layout.item_tab_lesson_activity);
        if (textSize != 0) {
            this.textSize = textSize;
        }
        this.isAdaptation = isAdaptation;
    }

    public LessonTabAdapter(Boolean isAdaptation, int textSize, int textMarginBottom1) {
        super(R.layout.item_tab_lesson_activity);
        if (textSize != 0) {
            this.textSize = textSize;
        }
        this.textMarginBottom = textMarginBottom1;
        this.isAdaptation = isAdaptation;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {

        if (isAdaptation) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ly_root).getLayoutParams();
            int count = getItemCount();
            // Integer division over all items: a screen 1080 pixels wide with 4 tabs gives 270
            // each, and any remainder is dropped.
            layoutParams.width = ScreenUtils.getScreenWidth() / count;
            helper.getView(R.id.ly_root).setLayoutParams(layoutParams);
        }
        final TextView tvTitle = helper.getView(R.id.tv_title);
        if (textMarginBottom != 0) {
            // The cast requires tv_title's parent to be a ConstraintLayout; the params object is
            // changed in place.
            ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            ll.setMargins(0, 0, 0, textMarginBottom);
        }
        tvTitle.setText(bean);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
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
        // A full refresh, so the old and new selected rows both redraw.
        notifyDataSetChanged();
    }
}
