/*
 * A RelativeLayout that paints its own background: a white rounded rectangle with a grey outline,
 * plus a triangular leg on the side chosen through setBubbleParams. The orientation drives both
 * the padding, which keeps children clear of the leg, and onDraw. onDraw pulls in the rectangle on
 * the leg side by the leg size and draws the leg in the strip this frees. All sizes are fixed in
 * dp at construction.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * Rounded white bubble with a small leg on one side, pointing at the view the bubble belongs to.
 * The content added to it is padded so that it stays inside the bubble.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    /**
     * NONE draws the rectangle over the whole view, with no leg and no extra padding.
     */
    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    private final float mLegSize;
    private final float mCornerRadius;
    private final float mPadding;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mBubblePath = new Path();
    private final RectF mRect = new RectF();

    /**
     * Defaults to LEFT with offset 0. A bubble that is never configured still shows a left leg,
     * clamped to corner radius plus leg size from the top.
     */
    private BubbleLegOrientation mOrientation = BubbleLegOrientation.LEFT;
    private float mLegOffset = 0;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gives an 8dp leg, 6dp corners and 10dp base padding. applyPadding reads these, so it
        // must run after them.
        mLegSize = dp(8);
        mCornerRadius = dp(6);
        mPadding = dp(10);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setColor(Color.parseColor("#E0E0E0"));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(dp(1));
        // ViewGroups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false);
        applyPadding();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * legOffset is measured along the side the leg is on, from its start (left or top edge).
     */
    public void setBubbleParams(BubbleLegOrientation orientation, float legOffset) {
        mOrientation = orientation;
        mLegOffset = legOffset;
        // Changing the padding lays the children out again away from the new leg side; invalidate
        // then redraws the shape.
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int base = (int) mPadding;
        int leg = (int) mLegSize;
        // With the default sizes and the leg on the LEFT, the padding is 18dp on the left and 10dp
        // on the other three sides.
        setPadding(base + (mOrientation == BubbleLegOrientation.LEFT ? leg : 0),
                base + (mOrientation == BubbleLegOrientation.TOP ? leg : 0),
                base + (mOrientation == BubbleLegOrientation.RIGHT ? leg : 0),
                base + (mOrientation == BubbleLegOrientation.BOTTOM ? leg : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Only the side with the leg moves in. With the leg at the BOTTOM of a 200x100px view and
        // an 8px leg, the rectangle runs from 0,0 to 200,92.
        float left = mOrientation == BubbleLegOrientation.LEFT ? mLegSize : 0;
        float top = mOrientation == BubbleLegOrientation.TOP ? mLegSize : 0;
        float right = w - (mOrientation == BubbleLegOrientation.RIGHT ? mLegSize : 0);
        float bottom = h - (mOrientation == BubbleLegOrientation.BOTTOM ? mLegSize : 0);
        mRect.set(left, top, right, bottom);

        mBubblePath.reset();
        mBubblePath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // The leg is kept clear of the rounded corners.
        float min = mCornerRadius + mLegSize;
        switch (mOrientation) {
            case TOP: {
                // Clamps the leg's centre to at least corner radius plus leg size from each end.
                // With 6px corners and an 8px leg on a 100px-wide view, offsets below 14 become 14
                // and offsets above 86 become 86.
                float x = clamp(mLegOffset, min, w - min);
                mBubblePath.moveTo(x - mLegSize, top);
                // The tip sits on the view's edge and the base on the rectangle's edge. The
                // triangle joins the rectangle's path, so one fill paints both.
                mBubblePath.lineTo(x, 0);
                mBubblePath.lineTo(x + mLegSize, top);
                mBubblePath.close();
                break;
            }
            case BOTTOM: {
                float x = clamp(mLegOffset, min, w - min);
                mBubblePath.moveTo(x - mLegSize, bottom);
                mBubblePath.lineTo(x, h);
                mBubblePath.lineTo(x + mLegSize, bottom);
                mBubblePath.close();
                break;
            }
            case LEFT: {
                float y = clamp(mLegOffset, min, h - min);
                mBubblePath.moveTo(left, y - mLegSize);
                mBubblePath.lineTo(0, y);
                mBubblePath.lineTo(left, y + mLegSize);
                mBubblePath.close();
                break;
            }
            case RIGHT: {
                float y = clamp(mLegOffset, min, h - min);
                mBubblePath.moveTo(right, y - mLegSize);
                mBubblePath.lineTo(w, y);
                mBubblePath.lineTo(right, y + mLegSize);
                mBubblePath.close();
                break;
            }
            default:
                break;
        }
        canvas.drawPath(mBubblePath, mFillPaint);
        // The grey outline traces only the rectangle, so the leg has no border.
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mStrokePaint);
        super.onDraw(canvas);
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            // When a side is too short for both margins, the leg is centred instead. For h=20 with
            // min 14, max is 6 and the result is 10.
            return (min + max) / 2f;
        }
        return Math.max(min, Math.min(value, max));
    }
}
