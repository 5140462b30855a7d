package io.dcloud.H58E83894.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势滑动翻页的 ViewPager，只能用 setCurrentItem 翻页
 */
public class LGWNoScrollViewPager extends ViewPager {

    public LGWNoScrollViewPager(Context context) {
        super(context);
    }

    public LGWNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
