/*
 * A SeekBar that ignores touch, so the thumb moves only when code sets the progress.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class NodragSeekBar extends SeekBar {

    public NodragSeekBar(Context context) {
        this(context, null);
    }

    public NodragSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodragSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super skips SeekBar's drag handling and leaves the event
        // unconsumed.
        return false;
    }
}
