/*
 * A list picker whose only position is mOffset, the scroll distance in pixels; the selected index
 * is mOffset divided by the item height, rounded. A drag changes mOffset directly. Release starts
 * a Scroller fling or a short snap, and computeScroll copies the Scroller position back each frame
 * and sets the index when it stops. setEntries and setCurrentIndex move mOffset and the index
 * together. updateIndex tells the listener only about real index changes.
 */
package io.dcloud.H58E83894.word.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows a few entries around the selected one, which sits between two
 * lines in the middle. Dragging or flinging moves the selection; it always settles on an entry.
 */
public class WheelView extends View {

    /**
     * Number of rows shown at once. Unconstrained, the height is 5 × 40dp = 200dp plus padding,
     * and onDraw fades rows over 2.5 rows from the centre.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mEntries = new ArrayList<>();
    private int mCurrentIndex = 0;
    private OnWheelChangedListener mListener;
    /**
     * Set through setmUserScollEnable. When it is false, onTouchEvent returns false and the
     * touches pass on.
     */
    private boolean mUserScrollEnable = true;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final float mTextSize;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastY;
    /** Scroll distance in px from the top of the list; index = round(offset / itemHeight). */
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setEntries(List<String> entries) {
        mEntries.clear();
        if (entries != null) {
            mEntries.addAll(entries);
        }
        // Stops any running scroll first; otherwise computeScroll would overwrite the new offset
        // on the next frame.
        mScroller.forceFinished(true);
        // The old index stays when it still fits, else it moves to the last entry: index 7 with 3
        // new entries becomes 2. The listener is not called here, even when the index changes.
        int index = mEntries.isEmpty() ? 0 : Math.min(mCurrentIndex, mEntries.size() - 1);
        mCurrentIndex = index;
        mOffset = index * mItemHeight;
        requestLayout();
        invalidate();
    }

    public CharSequence getItem(int index) {
        // Out-of-range positions give an empty string instead of throwing, so getCurrentItem on an
        // empty wheel returns "".
        if (index < 0 || index >= mEntries.size()) {
            return "";
        }
        return mEntries.get(index);
    }

    public CharSequence getCurrentItem() {
        return getItem(mCurrentIndex);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        setCurrentIndex(index, false);
    }

    /**
     * Out-of-range indexes are clamped to the entries. With animated the wheel scrolls there,
     * otherwise it jumps.
     */
    public void setCurrentIndex(int index, boolean animated) {
        // On an empty wheel nothing happens, and the index stays as it was.
        if (mEntries.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(index, mEntries.size() - 1));
        mScroller.forceFinished(true);
        if (animated) {
            // Scrolls from the current offset to the target in 300ms. Going from index 1 to 4 with
            // 120px rows starts at 120 and moves by 360.
            mScroller.startScroll(0, (int) mOffset, 0, (int) (target * mItemHeight - mOffset), 300);
            invalidate();
        } else {
            mOffset = target * mItemHeight;
            invalidate();
        }
        // The index and listener update at once, before an animated scroll ends. When
        // computeScroll later reports the same index, nothing changes.
        updateIndex(target);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    /**
     * When false the wheel ignores touches and only moves through setCurrentIndex.
     */
    public void setmUserScollEnable(boolean enable) {
        mUserScrollEnable = enable;
    }

    private void updateIndex(int newIndex) {
        // The same index means no callback, so settling on the same entry again stays silent.
        if (newIndex == mCurrentIndex) {
            return;
        }
        int old = mCurrentIndex;
        mCurrentIndex = newIndex;
        if (mListener != null) {
            mListener.onChanged(this, old, newIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width takes whatever the parent offers. Height asks for five rows plus padding, and
        // resolveSize lets an exact or smaller parent limit win.
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float halfItem = mItemHeight / 2f;
        // The two lines frame the middle row: one is half a row above the vertical centre, the
        // other half a row below it.
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, mLinePaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, mLinePaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on the row centre; an ascent of -15 and a
        // descent of 5 give a 5px shift down.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Tries rows from one beyond the visible range on each side, then limits them to real
        // entries. At offset 480 with 120px rows, first is 4-2-1 = 1 and last is 8.
        int first = (int) Math.floor(mOffset / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = Math.max(0, first); i <= Math.min(mEntries.size() - 1, last); i++) {
            float itemCenter = centerY + i * mItemHeight - mOffset;
            // Distance from the centre as a share of 2.5 rows: 0 in the middle and 1 at the
            // wheel's edge. Rows beyond 1 are not drawn.
            float distance = Math.abs(itemCenter - centerY) / (mItemHeight * (VISIBLE_ITEMS / 2f + 0.5f));
            if (distance > 1f) {
                continue;
            }
            boolean selected = Math.abs(itemCenter - centerY) < halfItem;
            mTextPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mTextPaint.setTextSize(selected ? mTextSize * 1.1f : mTextSize);
            // setAlpha must follow setColor, which replaces the alpha. Alpha falls from 255 at the
            // centre to 102 at distance 1; distance 0.5 gives 178.
            mTextPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(mEntries.get(i), centerX, itemCenter + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mUserScrollEnable || mEntries.isEmpty()) {
            // Returning false on DOWN means this view gets no more events from that gesture.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down (dy positive) lowers mOffset, bringing earlier entries
                // toward the centre. clampOffset stops it at the first and last entries.
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                mOffset = clampOffset(mOffset - dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                // The tracker is recycled after every gesture and obtained again on the next DOWN
                // or move.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The velocity is negated because the offset grows as the finger moves up. The
                    // fling is bounded to 0..(size-1)×itemHeight.
                    mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0,
                            0, (mEntries.size() - 1) * mItemHeight);
                    // Settle the fling on an entry.
                    int end = Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight;
                    // Rounds the natural end to the nearest row: an end of 530 with 120px rows
                    // becomes 480.
                    mScroller.setFinalY((int) clampOffset(end));
                } else {
                    // A slow release snaps to the nearest row in 200ms. Offset 190 with 120px rows
                    // rounds to 2 and scrolls by 50.
                    int target = Math.round(mOffset / mItemHeight);
                    mScroller.startScroll(0, (int) mOffset, 0, (int) (target * mItemHeight - mOffset), 200);
                }
                // Requests a frame so computeScroll starts pulling positions from the Scroller.
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clampOffset(float offset) {
        // Keeps the offset between 0 and the last entry's position. With no entries the upper
        // bound is negative, so the result is always 0.
        return Math.max(0, Math.min(offset, (mEntries.size() - 1) * mItemHeight));
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Copies the animated position into mOffset each frame; invalidate keeps frames coming
            // until the Scroller finishes.
            mOffset = clampOffset(mScroller.getCurrY());
            invalidate();
            if (mScroller.isFinished()) {
                // The index is set only when motion stops, so the listener hears one change per
                // settle rather than one per frame.
                updateIndex(Math.round(mOffset / mItemHeight));
            }
        }
    }
}
