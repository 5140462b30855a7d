/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * an indicator whose tabs share its width equally. The scroll bar's view is drawn behind the
 * tabs, centred on the selected tab and sliding with the pager.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final boolean splitEqually;
    private ScrollBar scrollBar;
    private OnItemSelectedListener itemSelectedListener;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, true);
    }

    FixedIndicatorView(Context context, AttributeSet attrs, boolean splitEqually) {
        super(context, attrs);
        this.splitEqually = splitEqually;
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setTabs(List<View> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final View tab = tabs.get(i);
            final int position = i;
            LayoutParams params = splitEqually
                    ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(tab, params);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int previous = currentItem;
                    setCurrentItem(position);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(tab, position, previous);
                    }
                }
            });
        }
        if (currentItem >= tabs.size()) {
            currentItem = 0;
        }
        setCurrentItem(currentItem);
    }

    @Override
    public View getItemView(int position) {
        return getChildAt(position);
    }

    @Override
    public int getItemCount() {
        return getChildCount();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int position) {
        currentItem = position;
        scrollPosition = position;
        scrollOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawScrollBar(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawScrollBar(Canvas canvas) {
        View from = getChildAt(scrollPosition);
        if (scrollBar == null || from == null) {
            return;
        }
        View to = getChildAt(scrollPosition + 1);
        float centerX = (from.getLeft() + from.getRight()) / 2f;
        float tabWidth = from.getWidth();
        if (to != null && scrollOffset > 0f) {
            centerX += ((to.getLeft() + to.getRight()) / 2f - centerX) * scrollOffset;
            tabWidth += (to.getWidth() - tabWidth) * scrollOffset;
        }
        int width = scrollBar.getWidth((int) tabWidth);
        int height = scrollBar.getHeight(getHeight());
        if (width <= 0 || height <= 0) {
            return;
        }
        View slide = scrollBar.getSlideView();
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        int save = canvas.save();
        // The bar is always centred vertically in the row, whatever gravity the ScrollBar was
        // given, unlike the library, which places it at the top, bottom or centre as its gravity
        // says.
        canvas.translate(centerX - width / 2f, (getHeight() - height) / 2f);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
