package io.dcloud.H58E83894.weiget.overscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll container that can hold lists and bounces back at either end.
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
