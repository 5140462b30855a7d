/*
 * Draws a circular progress ring. The full circle is drawn in the second color as a track, and an
 * arc in the main color on top shows progress as a share of the circumference. Colors, stroke
 * width, radius and maximum come from the Circle_View attributes. A radius of zero is replaced by
 * half the smaller side once the size is known. setSchedule stores the arc length, and onDraw cuts
 * that length out of a freshly built circle path on each draw.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import io.dcloud.H58E83894.R;

/**
 * 自定义圆形进度条
 */
public class CustomProgressBar extends View {
    //进度条宽度
    private int mPaintWidth;
    //半径
    private int mCircleRadius;
    //主进度条颜色
    private int mainColor;
    //副进度条颜色
    private int secondColor;
    //最大值
    private int maxValue;
    //画笔
    private Paint bluePaint, greenPaint;
    private Path mPath, mDst;
    private float dstLength;
    private int curProgress;


    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Circle_View);
        mainColor = array.getColor(0, Color.BLUE);
        secondColor = array.getColor(4, Color.RED);
        // Read as a plain int, so the stroke width is in pixels rather than a dimension; the
        // defaults are width 10, radius 0 and max 100.
        mPaintWidth = array.getInt(3, 10);
        mCircleRadius = array.getDimensionPixelSize(2, 0);
        maxValue = array.getInt(1, 100);
        array.recycle();
        init();
    }

    /**
     * 尺寸变化时，若未设置半径则取宽高较小值的一半
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCircleRadius == 0) {
            // For example, a 200 by 120 view gets radius 60; the radius is then non-zero, so later
            // size changes keep it.
            mCircleRadius = Math.min(w, h) / 2;
            setSchedule(curProgress);
        }
    }

    /**
     * 设置最大进度值
     */
    public void setMaxLength(int maxLength) {
        // dstLength is not recomputed here, so a new maximum only shows after the next
        // setSchedule.
        maxValue = maxLength;
    }

    /**
     * 获取最大的进度值
     */
    public int getMaxLength() {
        return maxValue;
    }

    /**
     * 设置当前进度值
     */
    public void setSchedule(int curPorgress) {
        // Uses the radius at call time. A call before the first size change, with no radius in
        // XML, is recomputed once the size sets the radius. Example: radius 50, max 100, progress
        // 25 gives 314.16 / 100 * 25 ≈ 78.5, a quarter circle.
        curProgress = curPorgress;
        dstLength = curPorgress * ((float) (2 * Math.PI * mCircleRadius) / (float) maxValue);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused, so it is reset before the circle is added again at the view's center
        // with the current radius.
        mPath.reset();
        mPath.addCircle(getWidth() / 2, getHeight() / 2, mCircleRadius, Path.Direction.CW);
        mDst = new Path();
        PathMeasure measure = new PathMeasure(mPath, false);
        // Copies the first dstLength of the circle into the new mDst, starting it with a move so
        // the arc is drawn as its own segment.
        measure.getSegment(0, dstLength, mDst, true);
        // The track is drawn first and the progress arc second, so the arc stays on top.
        canvas.drawPath(mPath, bluePaint);
        canvas.drawPath(mDst, greenPaint);
    }

    private void init() {
        bluePaint = new Paint();
        bluePaint.setDither(true);
        bluePaint.setAntiAlias(true);
        bluePaint.setStrokeWidth(mPaintWidth);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setColor(secondColor);

        greenPaint = new Paint();
        greenPaint.setDither(true);
        greenPaint.setAntiAlias(true);
        greenPaint.setStrokeWidth(mPaintWidth);
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setColor(mainColor);
        // Only the progress arc gets round caps, so its ends show rounded tips over the track.
        greenPaint.setStrokeCap(Paint.Cap.ROUND);

        mPath = new Path();
    }
}
