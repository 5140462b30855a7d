package io.dcloud.H58E83894.weiget.overscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可以嵌套列表的纵向滚动容器，滚到头时有回弹效果
 */
public class FastAndOverScrollScrollView extends NestedScrollView {

    public FastAndOverScrollScrollView(Context context) {
        this(context, null);
    }

    public FastAndOverScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        setFillViewport(true);
    }
}
