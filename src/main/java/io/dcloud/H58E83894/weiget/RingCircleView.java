/*
 * Draws a ring split into two arcs whose boundary is set by a stored ratio. The error arc runs
 * from the path start to that fraction of the circumference, and the right arc covers the rest.
 * Colours, stroke widths and radius come from XML attributes, with dp-based defaults.
 * onSizeChanged records the view size used for the centre, setProportion sets the ratio, and
 * onDraw rebuilds both paths on every draw.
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
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import io.dcloud.H58E83894.R;

public class RingCircleView extends View {

    private String TAG = "RingView";
    private Paint rightPaint;
    private Paint errorPaint;
    private Paint whitePaint;
    private int rightColor;
    private int errorColor;
    /**
     * Pixel stroke widths; rightLineWidth also sets the error circle's radius offset in onDraw.
     */
    private int rightLineWidth;
    private int errorLineWidth;
    private int errorRadius;
    private Path mPath;
    private Path mErrorPath;
    private Path rightPath;
    private Path errorPath;
    private int mHeight   ; // 总高度
    private int mWidth    ; // 总宽度
    private int radius ;
    private double mBili = 0.99; // 默认比例 0.99

    public RingCircleView(Context context ) {
        this( context,null);
    }

    public RingCircleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Attributes are read before initPaint, because the paints copy the colours and widths once;
     * values changed later would not reach them.
     */
    public RingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(TAG, "RingView: " );
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingCircleView);
        rightColor = typedArray.getColor(R.styleable.RingCircleView_right_color, Color.GREEN);
        errorColor = typedArray.getColor(R.styleable.RingCircleView_error_color, Color.RED);
        rightLineWidth = typedArray.getInt(R.styleable.RingCircleView_right_width, SizeUtils.dp2px(30));
        errorLineWidth = typedArray.getInt(R.styleable.RingCircleView_error_width, SizeUtils.dp2px(20));
        radius = typedArray.getInt(R.styleable.RingCircleView_my_radius, SizeUtils.dp2px(40));
        typedArray.recycle();
        initPaint();
        initPath();
        setBackgroundColor(Color.WHITE);
   }

    private void initPath() {
        mPath = new Path();
        mErrorPath = new Path();

    }


    private void initPaint() {
        rightPaint = new Paint();//实例化画笔
        rightPaint.setDither(true);//设置防抖动
        rightPaint.setAntiAlias(true);//取消锯齿
        rightPaint.setStrokeWidth(rightLineWidth);
        rightPaint.setColor(rightColor);
        rightPaint.setStyle(Paint.Style.STROKE);


        whitePaint = new Paint();//实例化画笔
        whitePaint.setDither(true);//设置防抖动
        whitePaint.setAntiAlias(true);//取消锯齿
        whitePaint.setStrokeWidth(rightLineWidth+1);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.STROKE);



        errorPaint = new Paint();//实例化画笔
        errorPaint.setDither(true);//设置防抖动
        errorPaint.setAntiAlias(true);//取消锯齿
        errorPaint.setStrokeWidth(errorLineWidth);
        errorPaint.setColor(errorColor);
        errorPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until this runs, width and height stay 0, so onDraw centres the ring at the view's
        // top-left corner.
        this.mWidth = w;
        this.mHeight = h;
        //终于拿到总高度/宽度了！
    }

    public void setProportion(int total, int proportion) {
        // This stores proportion divided by total as the share of the ring drawn with errorPaint,
        // and it applies from the next draw. A total of 0 throws nothing but gives Infinity
        // or NaN.
        this.mBili = (double) proportion / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //添加内容
        mPath.reset();
        mErrorPath.reset();
        mPath.addCircle(mWidth/2, mHeight/2, radius, Path.Direction.CCW);//逆时针画圆时，测量线段结束点是0
        // This shrinks the error circle so both strokes share an inner edge. For example, radius
        // 80, widths 60 and 40 give errorR 70; the inner edges are 80-30 and 70-20, both 50.
        int errorR = radius - (rightLineWidth - errorLineWidth) / 2;
        this.errorRadius = errorR;
        mErrorPath.addCircle(mWidth/2, mHeight/2, errorR, Path.Direction.CCW);//逆时针画圆时，测量线段结束点是0

        //截取测量后的线段
        PathMeasure pathMeasure = new PathMeasure(mPath, false);
        rightPath = new Path();
        // This takes the portion from mBili of the length to the end. With the default 0.99, only
        // the last 1% is drawn in the right colour.
        pathMeasure.getSegment((float) (pathMeasure.getLength()*mBili), pathMeasure.getLength(), rightPath, true);

        //开始画
        canvas.drawPath(rightPath, rightPaint);



        //截取测量后的线段
        PathMeasure errorPathMeasure = new PathMeasure(mErrorPath, false);
        errorPath = new Path();
        // This takes the portion from the start to mBili of the length. Since both circles start
        // at the same angle and go the same way, this arc ends where the right arc begins; with
        // mBili 0.25, it covers a quarter.
        errorPathMeasure.getSegment(0, (float) (errorPathMeasure.getLength()*mBili), errorPath, true);

        //开始画
        canvas.drawPath(errorPath, errorPaint);



    }
}
