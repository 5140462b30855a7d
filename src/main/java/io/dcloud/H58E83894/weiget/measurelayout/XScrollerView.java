/*
 * A ScrollView meant for nesting in other scrolling parents. It takes over a gesture once the
 * finger has moved past the system touch slop on either axis. While its own height is below half
 * the screen height, it also asks its parent not to intercept, so the inner view keeps the touch.
 */
package io.dcloud.H58E83894.weiget.measurelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import io.dcloud.H58E83894.utils.MeasureUtil;

/**
 * 可支持滚动ScrollView
 */
public class XScrollerView extends ScrollView {

    public XScrollerView(Context context) {
        this(context, null);
    }

    public XScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //触发移动事件的最小距离
    private int mSlop;
    /**
     * Touch-down position, recorded on ACTION_DOWN and compared against each ACTION_MOVE.
     */
    private float mDownX, mDownY;

    /**
     * 嵌套ScrollView 解决滑动事件冲突问题
     * 先判断手指事件 情况处理
     * DOWN:赋值
     * move:判断是否满足移动距离
     * 1.满足 拦截
     * 2.不满足 判断自身高度是否小于屏幕高度的一半
     * 小于:请求父布局不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(ev.getX() - mDownX);
                float diffY = Math.abs(ev.getY() - mDownY);
                // Example: with a slop of 24px, a move 30px down from the down point returns true,
                // so the children get ACTION_CANCEL and this view scrolls the gesture.
                if (Math.abs(diffX) > mSlop || Math.abs(diffY) > mSlop) {
                    return true;
                }
                break;
        }
        // Reached on DOWN, on moves within the slop and on other actions; for example, a height of
        // 700px against a 2000px screen is below 1000, so the parent is blocked.
        if (getHeight() < MeasureUtil.getScreenHeight(getContext()) / 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.i("weizhi", l + "----l----------");
        Log.i("weizhi", t + "-----t-------");

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


}
