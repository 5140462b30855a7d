package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A cover over content: it paints a translucent white layer so the content below is hard to
 * read.
 */
public class RealtimeBlurView extends View {

    private static final int OVERLAY = Color.argb(0xE6, 0xFF, 0xFF, 0xFF);

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY);
    }
}
