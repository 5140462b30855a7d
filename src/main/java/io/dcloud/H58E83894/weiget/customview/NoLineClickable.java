/*
 * Span that draws text in the paint's link color with no underline; clicks need a subclass.
 */
package io.dcloud.H58E83894.weiget.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 无下划线的 可点击的 spanbale
 */
public class NoLineClickable extends ClickableSpan {


    /**
     * Empty, so tapping the span does nothing unless overridden.
     */
    @Override
    public void onClick(View view) {

    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);   //设置文字颜色
        textPaint.setUnderlineText(false);      //去除下划线
    }


}
