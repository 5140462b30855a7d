/*
 * Draws three vertical bars that jump to random heights, like a voice level meter. A background
 * task on the executor rewrites heightList about every 100 ms and posts an invalidate, and onDraw
 * reads the same list; both run under the view's lock. The isLineAning flag starts the loop at
 * construction and on attach, and stops it on detach.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyVoiceView extends View {

    private Paint linePaint;

    private int lineWidth = 16;
    private int lineSpacing = 8;
    private RectF lineRect = new RectF();

    /**
     * Volatile so the worker thread sees the change made on detach; the loop then ends after its
     * current pass.
     */
    private volatile boolean isLineAning = false;

    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Always holds three heights: three 20s at first, then three random values on each refresh.
     * Each value is a half-height, drawn both above and below the center line.
     */
    private List<Integer> heightList = new ArrayList<>();
    private int lineColor = Color.parseColor("#0499EE");
    private Context context;

    public MyVoiceView(Context context) {
        this(context, null);
    }

    public MyVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // 声明画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);

        heightList.add(20);
        heightList.add(20);
        heightList.add(20);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击", "onClick: MyVoice ");
            }
        });
        lineAniThread = new LineAniThread();
        startLineAni();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            // 指定的精确尺寸
            width = widthMeasureSpec;
        } else {
            // 自己根据内容实现wrap_content，注意内边距
            int textWidth = SizeUtils.dp2px(120);
            width = textWidth + getPaddingLeft() + getPaddingRight();
        }

        // Height is 30dp plus vertical padding in every measure mode; the parent's height spec is
        // not consulted.
        int textHeight = SizeUtils.dp2px(30);
        height = textHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLineModel(canvas);
    }

    // 与动画线程共用heightList，需同步
    private synchronized void drawLineModel(Canvas canvas) {

        // Bars are laid out right to left, starting 20px in from the right edge. With a width of
        // 200, bar 0 spans x 164–180, bar 1 spans 140–156 and bar 2 spans 116–132: each bar is
        // 16px wide with 8px gaps.
        int initLeft = getWidth() - 20;

        int initX = initLeft;
        int centerY = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            lineRect.left = initX - (lineWidth * (i + 1) + lineSpacing * i);
            lineRect.top = centerY - heightList.get(i);
            lineRect.right = initX - (lineWidth * i + lineSpacing * i);
            lineRect.bottom = centerY + heightList.get(i);
            // 画竖线
            canvas.drawRect(lineRect, linePaint);

        }
    }

    private LineAniThread lineAniThread;

    //start volume view trends
    public synchronized void startLineAni() {
        // The flag stops a second loop from starting when both initView and onAttachedToWindow
        // call this; the same runnable is reused on restart.
        if (isLineAning) return;
        isLineAning = true;
        executorService.execute(lineAniThread);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLineAni();
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (this) {
            isLineAning = false;
        }
        super.onDetachedFromWindow();
    }

    private class LineAniThread implements Runnable {
        @Override
        public void run() {
            while (isLineAning) {
                refreshLineHeight();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Uses postInvalidate because this runs off the UI thread.
                postInvalidate();
            }
        }
    }

    /**
     * Picks random half-heights in [0, height/2). At a height of 60 each value is 0–29, so a bar
     * can span up to 58px around the center. The clear and refill happen under the lock, so a draw
     * never sees fewer than three entries.
     */
    private synchronized void refreshLineHeight() {
        heightList.clear();

        for (int i = 0; i < 3; i++) {
            int lineHeight = (int) (Math.random() * getHeight() / 2.0);
            this.heightList.add(lineHeight);
        }
    }

}
