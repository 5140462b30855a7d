/*
 * Extends the library's StandardVideoController with on-demand controls and a speed switch.
 * initLGControlComponent creates the components, including the title view, so setVideoTitle only
 * takes effect after it has run. Each progress update the player pushes through setProgress goes
 * to every play listener as the position, and each tap on the speed view hands the new speed to
 * every speed listener; this controller sets no speed on the player itself, so the listeners must
 * apply it.
 */
package com.privetix.video;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.video.listener.LGVideoPlayListener;
import com.privetix.video.listener.LGVideoSpeedListener;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Controller for recorded lessons: the standard on-demand controls with a title and a speed
 * button, reporting playback progress and the chosen speed to its listeners.
 */
public class LGVideoController extends StandardVideoController {

    /**
     * Tap order: from 1.0 the taps give 1.25, 1.5, 2.0, 0.75 and then 1.0 again.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    /**
     * Both lists skip null and duplicate listeners; this class has no method to remove them.
     */
    private final List<LGVideoPlayListener> playListeners = new ArrayList<>();
    private final List<LGVideoSpeedListener> speedListeners = new ArrayList<>();
    private TitleView titleView;

    public LGVideoController(@NonNull Context context) {
        super(context);
    }

    /**
     * Adds the controls: prepare, complete and error covers, title, play/seek bar, gestures and
     * the speed button.
     */
    public void initLGControlComponent() {
        Context context = getContext();
        CompleteView completeView = new CompleteView(context);
        ErrorView errorView = new ErrorView(context);
        PrepareView prepareView = new PrepareView(context);
        prepareView.setClickStart();
        titleView = new TitleView(context);
        VodControlView vodControlView = new VodControlView(context);
        GestureView gestureView = new GestureView(context);
        SpeedView speedView = new SpeedView(context);
        // SpeedView is an inner class, so it reaches this controller's notifySpeed and isLocked.
        addControlComponent(completeView, errorView, prepareView, titleView, vodControlView, gestureView, speedView);
        setCanChangePosition(true);
    }

    public void setVideoTitle(String title) {
        // Before initLGControlComponent titleView is null and the title is dropped.
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    public void addLGPlayProgressListener(LGVideoPlayListener listener) {
        if (listener != null && !playListeners.contains(listener)) {
            playListeners.add(listener);
        }
    }

    public void addLGVideoSpeedListener(LGVideoSpeedListener listener) {
        if (listener != null && !speedListeners.contains(listener)) {
            speedListeners.add(listener);
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        // Listeners get the position alone; the duration is not passed on.
        for (LGVideoPlayListener listener : playListeners) {
            listener.onProcess(position);
        }
    }

    private void notifySpeed(float speed) {
        for (LGVideoSpeedListener listener : speedListeners) {
            listener.onSpeedChange(speed);
        }
    }

    /**
     * Speed button in the top right corner; each tap moves to the next speed.
     */
    private class SpeedView extends FrameLayout implements IControlComponent {

        private final TextView speedText;
        /**
         * Index into SPEEDS; it starts at 0, so the first label reads "1.0X".
         */
        private int speedIndex = 0;

        SpeedView(Context context) {
            super(context);
            speedText = new TextView(context);
            speedText.setTextColor(Color.WHITE);
            speedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12 dp converted to pixels for the screen density, e.g. 36 px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            // Top padding is four times the rest, 48 dp against 12 dp, which moves the label down
            // from the top edge.
            speedText.setPadding(padding, padding * 4, padding, padding);
            speedText.setText(label());
            speedText.setOnClickListener(v -> {
                // The modulo wraps the last index 4 back to 0, so 0.75 is followed by 1.0.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                speedText.setText(label());
                notifySpeed(SPEEDS[speedIndex]);
            });
            addView(speedText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            // Starts hidden; onVisibilityChanged shows it together with the other controls.
            setVisibility(GONE);
        }

        private String label() {
            // Float to string keeps at least one decimal: 1.0 gives "1.0X", 1.25 gives "1.25X".
            return SPEEDS[speedIndex] + "X";
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            // Shows the button only while the controls are visible and the controller is not
            // locked.
            setVisibility(isVisible && !isLocked() ? VISIBLE : GONE);
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
            // Locking hides the button; unlocking leaves it hidden until the controls next become
            // visible.
            if (isLocked) setVisibility(GONE);
        }
    }
}
