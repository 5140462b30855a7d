/*
 * Draws a sine wave across the view's width, whose height follows the last volume given. While
 * running, each draw moves the phase on and asks for the next frame, so the wave slides until
 * paused. The setters and onDraw share the volume, phase and running fields.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sound wave line that rises and falls with the volume. setVolume sets the amplitude (0 to
 * 100), setContinue sets the wave moving and setPause stops it.
 */
public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;
    private boolean running;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#2FA5D3"));
    }

    public void setVolume(int volume) {
        // Clamps the volume to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void setContinue() {
        running = true;
        invalidate();
    }

    /**
     * Nothing is redrawn here. The next onDraw just doesn't ask for another frame, so the wave
     * freezes at its last phase.
     */
    public void setPause() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float mid = h / 2f;
        // The amplitude is a share of half the height, with a floor of 2 so silence still shows a
        // small wave. At h=100 and volume 50 it is 25px; at volume 0 it is 1px.
        float amplitude = (h / 2f) * Math.max(volume, 2) / 100f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= w; x += 4) {
            // One full wave spans a third of the width, so three waves show, with points 4px
            // apart. The max(…, 1) keeps the divisor non-zero when the width is zero.
            double angle = 2 * Math.PI * x / Math.max(w / 3f, 1f) + phase;
            path.lineTo(x, (float) (mid + amplitude * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
        // Running redraws every animation frame; setContinue's invalidate starts the chain.
        if (running) {
            phase += 0.3f;
            postInvalidateOnAnimation();
        }
    }
}
