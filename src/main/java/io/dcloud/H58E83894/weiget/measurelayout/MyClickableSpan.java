/*
 * Hands a click on spanned text to the View.OnClickListener given at construction, passing along
 * the TextView that was clicked.
 */
package io.dcloud.H58E83894.weiget.measurelayout;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

//继承ClickableSpan，将点击事件转交给传入的监听器
public class MyClickableSpan extends ClickableSpan {
    private final View.OnClickListener mListener;

    public MyClickableSpan(View.OnClickListener listener) {
        mListener = listener;

    }

    @Override
    public void onClick(View widget) {
        //回传TextView上传入的View，这样可使用tag，添加一些信息来进一步处理点击事件
        mListener.onClick(widget);
    }

    //可重写此方法改变样式
    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super keeps ClickableSpan's default look, with the paint's link color and an
        // underline.
        super.updateDrawState(ds);
    }
}
