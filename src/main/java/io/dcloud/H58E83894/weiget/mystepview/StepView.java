/*
 * Draws a horizontal step bar: one icon per StepBean in a centered row, joined by bars, with an
 * optional label inside each icon and a caption beneath it. setStepNum takes the list, sets the
 * gap between icons from half the display width, and rebuilds the icon centre x positions;
 * onSizeChanged rebuilds them again on each size change. onDraw walks those positions twice, first
 * drawing the joining bars coloured by progress and then the icons and text, and calls
 * refreshCircleRadius for each step so every icon's radius follows its own drawable and state. The
 * changeStepState methods change one bean, move the completed boundary and post a redraw.
 */
package io.dcloud.H58E83894.weiget.mystepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import io.dcloud.H58E83894.R;

import java.util.ArrayList;
import java.util.List;

/**
 * StepView 步骤条的自定义view
 */

public class StepView extends View {
    private Paint mUnCompletedPaint;//未选中的线的画笔
    private Paint mCompletedPaint;//选中的线的画笔
    private Paint mTextPaint;
    private Paint mUnderTextPaint;//底部字体的画笔
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private Drawable mDefaultIcon;
    private int screenWidth;//屏幕宽度
    /**
     * Forty dp converted to pixels, for example 80 px at density 2. The bar thickness and the
     * default radius are both derived from it.
     */
    private int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());//默认指示器大小
    /**
     * Shared by layout and drawing: refreshCircleRadius overwrites it for each step during onDraw,
     * so afterwards it holds the last step's radius, and the next onSizeChanged lays out all
     * centres with that value.
     */
    private float mCircleRadius;//默认指示器大小半径
    /**
     * The scale multiplies, so two calls with 2 give a ratio of 4.
     */
    private float mCircleRadiusRatio = 1f;// scale from setCircleRadius, applied at every radius refresh
    /**
     * Top and bottom edges of every joining bar, centred on mCenterY.
     */
    private float mLeftY, mRightY;//线条上下起点
    private float mCenterY;// 指示器中心Y点
    private float mCompletedLineHeight;//两步骤间的线条粗细
    /**
     * Gap between neighbouring icons. Only setStepNum sets it.
     */
    private float mLinePadding;
    private List<Float> mCircleCenterPointPositionList;//指示器圆心x点位置的集合
    /**
     * Bars at an index above this value are drawn in the uncompleted colour.
     */
    private int mComplectingPosition;//已完成的位置
    private int mStepNum = 0;//几步
    private int mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_dark_gray);
    private int mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_blue);
    private OnDrawIndicatorListener mOnDrawListener;
    private List<StepBean> mStepBeanList;
    //步骤文字大小
    private float stepNumberTextSize;
    private float textPaddingTop;

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        this.mOnDrawListener = onDrawListener;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to R.style.StepView. After that the text size defaults to
        // 0, and the padding defaults to 12 taken as pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, R.style.StepView);
        stepNumberTextSize = a.getDimension(R.styleable.StepView_stepNumberTextSize, 0);
        textPaddingTop = a.getDimension(R.styleable.StepView_underTextPaddingTop, 12);
        a.recycle();
        // init must run after the attributes are read, because it copies stepNumberTextSize into
        // both text paints.
        init();
    }

    private void init() {
        // With an empty list mStepNum stays 0, so no centres are built and onDraw draws nothing
        // until setStepNum is called.
        mStepBeanList = new ArrayList<>();
        mCircleCenterPointPositionList = new ArrayList<Float>();
        mUnCompletedPaint = new Paint();
        mCompletedPaint = new Paint();
        mTextPaint = new Paint();
        mUnderTextPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);//是否抗锯齿
        mUnCompletedPaint.setColor(mUnCompletedLineColor);//设置颜色
        mCompletedPaint.setStyle(Paint.Style.FILL);//设置填充
        mUnCompletedPaint.setStrokeWidth(2);//设置线的粗细
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStrokeWidth(2);
        mUnCompletedPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mCompletedLineColor);
        mTextPaint.setTextSize(stepNumberTextSize);

        mUnderTextPaint.setAntiAlias(true);
        mUnderTextPaint.setColor(mCompletedLineColor);
        mUnderTextPaint.setTextSize(stepNumberTextSize);

        // At 80 px this gives an 8 px bar and a 25.6 px radius.
        mCompletedLineHeight = defaultStepIndicatorNum * 0.1f;  //为指示器的默认大小 * 0.1f;
        mCircleRadius = defaultStepIndicatorNum * 0.32f; //为指示器的默认大小 * 0.32f;
        //使用默认按钮
        mCompleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.shape_ciclre_red);
        mAttentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.shape_ciclre_red);
        mDefaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.shape_cicre_grey);
    }

    public void setCircleRadius(float ratio) {
        // Scales the radius at once and records the factor so refreshCircleRadius can apply it
        // again to each fresh base radius.
        this.mCircleRadius = mCircleRadius * ratio;
        mCircleRadiusRatio *= ratio;
    }

    /**
     * 确定控件的宽高
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {// 控件显示的尺寸
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED the previous width is kept, 0 at first, and that width is used as the
        // row width when centring.
        if (widthSpecMode != MeasureSpec.UNSPECIFIED) {
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Both spec sizes are used as given, so wrap_content receives the parent's maximum.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterY = getHeight() * 0.5f;
        mLeftY = mCenterY - mCompletedLineHeight / 2;
        mRightY = mCenterY + mCompletedLineHeight / 2;
        // Clearing first stops repeated calls from appending a second set of centres.
        mCircleCenterPointPositionList.clear();//清空原有数据
        // Centre i = 2ri + r + offset + i*gap, where offset = (width - 2r*n - (n-1)*gap)/2. Width
        // 1080, r 20, 3 steps and gap 270 give offset 210 and centres 230, 540 and 850, symmetric
        // about 540.
        for (int i = 0; i < mStepNum; i++) {
            // 所有指示器和间隙整体水平居中
            mCircleCenterPointPositionList.add(
                    mCircleRadius * 2 * i + mCircleRadius +
                            (screenWidth - (mCircleRadius * 2 * mStepNum) - (mStepNum - 1) * mLinePadding) / 2 +
                            i * mLinePadding
            );
        }
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 因为可以改变每一小块的大小，所以需要在onDraw调用的时候不断的从list中去取出半径
        if (mOnDrawListener != null) {
            // The listener runs before anything is drawn, so it can still change beans or sizes
            // for this frame.
            mOnDrawListener.ondrawIndicator();//监听重绘操作
        }
        // Colours are applied again on each draw, so the colour setters take effect at the next
        // redraw.
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mCompletedPaint.setColor(mCompletedLineColor);
        //绘制线  1,先画整个进度条
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            /**
             * 以Circle为原点，Circle之间连接的线的（左Y点）值为 ： mLeftY = mCenterY - mCompletedLineHeight / 2;
             * Circle之间连接的线的（右Y点）值为 ： mRightY = mCenterY + mCompletedLineHeight / 2; 而起点（左X点）就是
             * Circle的圆心的x值 即 mCircleCenterPointPositionList.get(i); 终点（右X点）就是 mCircleCenterPointPositionList.get(i+1);
             */
            refreshCircleRadius(i);//刷新数据
            // Each bar runs from centre i to centre i+1. The icons drawn in the second pass cover
            // its ends.
            float start = mCircleCenterPointPositionList.get(i);
            float stop = mCircleCenterPointPositionList.get(i + 1);
            // For example, states [1,0,-1] with the boundary at 0 give bar 0 in the completed
            // colour and bar 1 in the uncompleted colour, because 1 > 0.
            if (i > mComplectingPosition
                    || mStepBeanList.get(i).getState() == StepBean.STEP_UNDO) {//当前索引//大于已完成位置||默认状态
                canvas.drawRect(start, mLeftY, stop, mRightY, mUnCompletedPaint);
            } else {
                canvas.drawRect(start, mLeftY, stop, mRightY, mCompletedPaint);
            }
        }
        // A second pass, so the icons sit on top of the bars.
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            // Sets the radius for this step's icon, so each icon gets a square of its own size.
            refreshCircleRadius(i);
            float mCircleCenterX = mCircleCenterPointPositionList.get(i);
            // 绘制这些点
            // 下面 的 left,top,right,bottom 是以circle圆心为原点来考虑的 根据需求来设置
            Rect rect = new Rect((int) (mCircleCenterX - mCircleRadius), (int) (mCenterY - mCircleRadius),
                    (int) (mCircleCenterX + mCircleRadius), (int) (mCenterY + mCircleRadius));
            StepBean step = mStepBeanList.get(i);
            // Only a non-null complete drawable selects the step's own icons; otherwise the view's
            // shared icons are used.
            if (step.getCompleteDrawable() != null) {
                if (step.getState() == StepBean.STEP_CURRENT) {
                    step.getCurrentDrawable().setBounds(rect);
                    step.getCurrentDrawable().draw(canvas);
                } else if (step.getState() == StepBean.STEP_COMPLETED) {
                    step.getCompleteDrawable().setBounds(rect);
                    step.getCompleteDrawable().draw(canvas);
                } else if (step.getState() == StepBean.STEP_UNDO) {
                    step.getDefaultDrawable().setBounds(rect);
                    step.getDefaultDrawable().draw(canvas);
                }
            } else {
                if (step.getState() == StepBean.STEP_UNDO) {
                    mDefaultIcon.setBounds(rect);
                    mDefaultIcon.draw(canvas);
                } else if (step.getState() == StepBean.STEP_CURRENT) {
                    mAttentionIcon.setBounds(rect);
                    mAttentionIcon.draw(canvas);
                } else if (step.getState() == StepBean.STEP_COMPLETED) {
                    mCompleteIcon.setBounds(rect);
                    mCompleteIcon.draw(canvas);
                }
            }
            if (!TextUtils.isEmpty(step.getName()) && step.isFristShow()) {
                // The icon rect is reused to hold the text bounds. The baseline is set to centre
                // the glyphs: top -20 and bottom 4 give a baseline at centre+8, so the text spans
                // centre-12 to centre+12.
                mTextPaint.getTextBounds(step.getName(), 0, step.getName().length(), rect);
                float textY = mCenterY + rect.height() / 2f - rect.bottom;
                float textX = mCircleCenterX - (rect.right - rect.left) / 2;
                mTextPaint.setTextSize(stepNumberTextSize);
                // X is the centre minus half the integer text width, moved 2 px further left.
                canvas.drawText(step.getName(), textX - 2, textY, mTextPaint);
            }
            if (!TextUtils.isEmpty(step.getUnderText())) {
                Rect rectMsg = new Rect();
                mUnderTextPaint.getTextBounds(step.getUnderText(), 0, step.getUnderText().length(), rectMsg);
                // The caption baseline sits below the centre by the text height plus twice the
                // padding; a height of 30 with padding 12 puts it 54 px down.
                float textY = mCenterY + rectMsg.height() + textPaddingTop * 2;
                float textX = mCircleCenterX - rectMsg.width() / 2;
                mUnderTextPaint.setTextSize(stepNumberTextSize);
                canvas.drawText(step.getUnderText(), textX, textY, mUnderTextPaint);
            }
        }
    }


    /**
     * 实时获取当前指示器对应状态中图片半径大小
     */
    private void refreshCircleRadius(int i) {
        // Called for each index during onDraw. The index must be valid in mStepBeanList.
        StepBean stepBean = mStepBeanList.get(i);//特定集合中获取特定stepbean
        if (stepBean.getCompleteDrawable() == null) {//没有自定义图标
            // Without custom icons the radius is 0.28 of the 40 dp indicator, 22.4 px at density 2,
            // not the 0.32 set in init; setCircleRadius's scale is applied below.
            mCircleRadius = defaultStepIndicatorNum * 0.28f;
        } else {
            if (stepBean.getState() == StepBean.STEP_CURRENT) {
                // Half the intrinsic width in integer maths. A drawable with no intrinsic size
                // reports -1, which gives 0 here.
                mCircleRadius = stepBean.getCurrentDrawable().getIntrinsicWidth() / 2;
            } else if (stepBean.getState() == StepBean.STEP_COMPLETED) {
                mCircleRadius = stepBean.getCompleteDrawable().getIntrinsicWidth() / 2;
            } else if (stepBean.getState() == StepBean.STEP_UNDO) {
                mCircleRadius = stepBean.getDefaultDrawable().getIntrinsicWidth() / 2;
            }
        }
        mCircleRadius *= mCircleRadiusRatio;
    }

    /**
     * 对外提供完成几步
     */
    public void changeStepState(int state, int position) {
        // The position becomes the completed boundary whatever state is passed. An index outside
        // the list throws, and postInvalidate lets this be called off the UI thread.
        this.mComplectingPosition = position;
        mStepBeanList.get(position).setState(state);
        postInvalidate();
    }

    public void changeStepState(int state, int position, boolean isFristShow) {
        this.mComplectingPosition = position;
        mStepBeanList.get(position).setState(state);
        mStepBeanList.get(position).setFristShow(isFristShow);
        postInvalidate();
    }

    public void changeStepStateAndText(int state, int position, String text) {
        this.mComplectingPosition = position;
        mStepBeanList.get(position).setState(state);
        // Also replaces the label drawn inside the icon.
        mStepBeanList.get(position).setName(text);
        postInvalidate();
    }

    public List<Float> getCircleCenterPointPositionList() {
        // Returns the live list, which onSizeChanged clears and refills.
        return mCircleCenterPointPositionList;
    }

    /**
     * 设置步骤指示图的总步数，步数由传入的列表长度决定
     *
     * @param mStepBeanList
     */

    public void setStepNum(List<StepBean> mStepBeanList) {
        // The list is kept, not copied, so later changes to its beans show on the next draw.
        this.mStepBeanList = mStepBeanList;
        this.mStepNum = mStepBeanList.size();
        if (mStepBeanList != null && this.mStepBeanList.size() > 0) {
            for (int i = 0; i < mStepNum; i++) {
                // The last completed index wins. If no step is completed, the earlier boundary
                // stays, 0 at first.
                if (this.mStepBeanList.get(i).getState() == (StepBean.STEP_COMPLETED)) {
                    mComplectingPosition = i;
                }
            }
        }
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        double i1 = outMetrics.widthPixels * 0.5;
        // All gaps together take half the display width whatever the view's own width is. A width
        // of 1080 with 4 steps gives 540/3 = 180 px per gap, and a single step gets 0.
        mLinePadding = this.mStepBeanList.size() > 1 ? (float) (i1 / (this.mStepBeanList.size() - 1)) : 0;//空隙直接占据屏幕0.5
        requestLayout();
        // Called directly so the centres are rebuilt now at the current size, because
        // requestLayout only triggers onSizeChanged if the size actually changes.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    public void setUnderTextPaddingTop(int underTextPaddingTop) {
        // The value is in pixels and is read at the next draw; no redraw is requested here.
        this.textPaddingTop = underTextPaddingTop;
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        // Like the other setters below, this only stores the value and requests no redraw.
        this.mUnCompletedLineColor = unCompletedLineColor;
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.mCompletedLineColor = completedLineColor;
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        // Used only for undone steps whose bean has no complete drawable.
        this.mDefaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        this.mCompleteIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        this.mAttentionIcon = attentionIcon;
    }

    /**
     * StepIndicator重绘回调方法
     */
    public interface OnDrawIndicatorListener {
        /**
         * Called after each rebuild of the centres in onSizeChanged and at the start of each
         * onDraw.
         */
        void ondrawIndicator();
    }

}
