package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: the chosen item sits in the middle in large type, and the items above
 * and below get smaller and paler with distance. Dragging up or down changes the choice; on
 * release it settles on the nearest item and calls onSelect.
 */
public class ScoreCalendarView extends View {

    public interface onSelectListener {
        void onSelect(String data);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float chooseTextSize = 50;
    private float noChooseTextSize = 40;
    private float marginAlpha = 2.8f;
    private float itemSpaceScale = 2.8f;
    private boolean drawLine;
    private float lastY;
    private float offset;
    private onSelectListener listener;

    public ScoreCalendarView(Context context) {
        this(context, null);
    }

    public ScoreCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(2);
    }

    /**
     * Sets new items; the choice goes back to the first one.
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /**
     * Text size of the chosen item, in pixels.
     */
    public void setChooseTextSize(int px) {
        chooseTextSize = px;
        invalidate();
    }

    /**
     * Text size of the other items, in pixels.
     */
    public void setNoChooseTextSize(int px) {
        noChooseTextSize = px;
        invalidate();
    }

    /**
     * itemSpaceScale is the row height as a multiple of the text size; the larger alpha, the more
     * slowly items fade with their distance from the middle.
     */
    public void setMarginAlpha(float itemSpaceScale, int alpha) {
        this.itemSpaceScale = itemSpaceScale;
        this.marginAlpha = alpha;
        invalidate();
    }

    /**
     * Whether lines are drawn above and below the chosen item; color is 0xRRGGBB.
     */
    public void setIsDrawLine(boolean drawLine, int color) {
        this.drawLine = drawLine;
        linePaint.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return noChooseTextSize * itemSpaceScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();
        for (int i = 0; i < data.size(); i++) {
            float distance = (i - selected) * itemHeight + offset;
            if (Math.abs(distance) > getHeight()) {
                continue;
            }
            float scale = Math.max(0f, 1f - Math.abs(distance) / (getHeight() / 2f + 1));
            float size = noChooseTextSize + (chooseTextSize - noChooseTextSize) * scale;
            paint.setTextSize(size);
            int alpha = (int) (255 * Math.max(0.15f, 1f - Math.abs(distance) / itemHeight / marginAlpha));
            paint.setColor(Color.argb(alpha, 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = centerY + distance - (fm.ascent + fm.descent) / 2;
            canvas.drawText(data.get(i), centerX, baseline, paint);
        }
        if (drawLine) {
            float half = itemHeight / 2f;
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
