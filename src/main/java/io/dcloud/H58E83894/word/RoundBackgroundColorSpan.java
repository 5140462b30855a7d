/*
 * A span that replaces its text run with the same text drawn inside an outlined rounded rectangle,
 * with the outline in bgColor and the text in textColor. getSize stores the box width in mSize,
 * and draw uses it as the rectangle's right edge, so draw relies on getSize having run first.
 */
package io.dcloud.H58E83894.word;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Description:圆角
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int mSize;
    private int mRadius;

    /**
     * @param radius    圆角角度半径
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For text measuring 40 px with radius 8, mSize is 56 and 61 is returned. The extra 5 px
        // leave a gap after the box.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize + 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //保存原来的颜色
        int color = paint.getColor();
        //保存原来的描边宽度
        float textSize = paint.getStrokeWidth();
        //重新设置画笔
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        //创建区域
        RectF rectF = new RectF(x + 2.5f, y + 2.5f + paint.ascent(),
                mSize + x,
                y + paint.descent());
        // The box spans from x+2.5 to x+mSize, and vertically from the ascent above the baseline,
        // less 2.5, down to the descent. The outline is 2 px wide because of STROKE.
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        //画文本
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textSize);
        // Shifting the text by the radius keeps it clear of the rounded corners.
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        //恢复画笔颜色
        paint.setColor(color);

    }


}
