/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. Each intercepted event
 * goes to a GestureDetector, which finds the child view under the finger and reports its layout
 * position.
 */
package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener
{
    private GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    public interface OnItemClickListener
    {
        public void onItemClick(View view, int position);
        public void onItemLongClick(View view, int position);
    }
    /**
     * Keeps recyclerView for the gesture callbacks, so this listener must be added to that same
     * RecyclerView.
     */
    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener)
    {
        this.mListener = listener;
        mGestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e)//单击
            {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());//获取RecyclerView中手指点击的item下的第一个子控件
                if (childView != null && mListener != null){//如果手指点击位置响应child
                    // getChildLayoutPosition gives the layout position, which can differ from the
                    // adapter position while adapter updates are not yet laid out.
                    mListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));//则回调响应位置
                    return true;
                }
                return false;
            }
            @Override
            public void onLongPress(MotionEvent e)//长按
            {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());//获取RecyclerView中手指点击的item下的第一个子控件
                if (childView != null && mListener != null){//如果手指点击位置响应child
                    mListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean arg0){}
    @Override//返回ture拦截本事件，不会再继续传递，此时事件类型为DOWN后面再收到其他类型事件，将不会有onInterceptTouchEvent，直接调用onTouchEvent，不会只有一次
    public boolean onInterceptTouchEvent(RecyclerView arg0, MotionEvent arg1)//不返回ture，则继续传递， UP还会继续收到
    {
        // True only for a single tap on a child, which then claims the gesture. All other events
        // pass on to the RecyclerView and its children.
        if (mGestureDetector.onTouchEvent(arg1))//将MotionEvent交给listener处理，返回ture才可以
        {
            return true;
        }
        return false;//询问是否拦截，首先收到DOWN在onTouch前询问，一次DOWN只询问一次，不可改为异步需要立即返回的
    }
    @Override
    public void onTouchEvent(RecyclerView arg0, MotionEvent arg1){}//询问是否拦截，在onTouch后

}
