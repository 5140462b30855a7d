/*
 * Stand-in for GSYVideoPlayer's base player (com.shuyu.gsyvideoplayer, not served by any
 * registry): a FrameLayout that inflates the subclass's getLayoutId() and plays through an
 * android.widget.VideoView placed in the layout's "surface_container" (or in the player itself).
 * It finds its controls by the library's id names in that layout (start, title, progress,
 * current, total, loading, thumb, layout_top, layout_bottom, bottom_progressbar, lock_screen,
 * fullscreen, back); a control the layout lacks is simply not used. The start button plays,
 * pauses and resumes, the seek bar seeks, and the fullscreen button opens a copy of the player over
 * the activity's content that carries on from the same position, and closes it again. Touch
 * gestures on the video (sliding to seek or to change brightness) are not handled.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_AUTO_COMPLETE = 6;
    private static final int STATE_ERROR = 7;
    /** After switching to or from fullscreen, setUp waits this long before it takes a new video. */
    private static final long CHANGE_DELAY_TIME = 2000;
    private static final long PROGRESS_PERIOD_MS = 300;

    /** Whether this player has played (been prepared) at least once. */
    protected boolean mHadPlay;
    protected TextView mTitleTextView;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    /** When the player last switched to or from fullscreen, in ms. */
    protected long mSaveChangeViewTIme;

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private SeekBar progressBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (currentState == STATE_PLAYING) {
                setTextAndProgress(0);
                handler.postDelayed(this, PROGRESS_PERIOD_MS);
            }
        }
    };

    private int currentState = STATE_NORMAL;
    private boolean hasSource;
    private boolean touchingProgressBar;
    private String url;
    private Map<String, String> headers;
    private String title;
    private float speed = 1f;
    private int seekOnStart;
    /** The fullscreen copy while it shows, on the normal player. */
    private GSYBaseVideoPlayer fullPlayer;
    /** The normal player, on its fullscreen copy. */
    private GSYBaseVideoPlayer normalPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout, holding the views named above. */
    public abstract int getLayoutId();

    /**
     * The layout of the dialog shown while sliding on the video to seek; such gestures are not
     * handled here, so it is not shown.
     */
    protected int getProgressDialogLayoutId() {
        return 0;
    }

    /** As getProgressDialogLayoutId, for sliding to change the brightness. */
    protected int getBrightnessLayoutId() {
        return 0;
    }

    /** Inflates the layout, finds the controls and puts the video view in place. */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mTitleTextView = find("title");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = find("thumb");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mBottomProgressBar = find("bottom_progressbar");
        mLockScreen = find("lock_screen");
        progressBar = find("progress");
        currentTimeView = find("current");
        totalTimeView = find("total");

        ViewGroup surface = find("surface_container");
        videoView = new VideoView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        (surface != null ? surface : this).addView(videoView, 0, params);
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            onPrepared();
        });
        videoView.setOnCompletionListener(mp -> onAutoCompletion());
        videoView.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });

        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
        View fullscreen = find("fullscreen");
        if (fullscreen != null) {
            fullscreen.setOnClickListener(v -> {
                if (normalPlayer != null) {
                    closeFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        View back = find("back");
        if (back != null) {
            back.setOnClickListener(v -> {
                if (normalPlayer != null) {
                    closeFullscreen();
                }
            });
        }
        changeUiToNormal();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * Sets the video to play.
     *
     * @param cacheWithPlay recorded only: the stream is not cached
     * @param cachePath     recorded only, as cacheWithPlay
     * @return false when the player switched to or from fullscreen moments ago
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (System.currentTimeMillis() - mSaveChangeViewTIme < CHANGE_DELAY_TIME) {
            return false;
        }
        this.url = url;
        this.headers = mapHeadData == null ? null : new HashMap<>(mapHeadData);
        this.title = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        currentState = STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Starts loading the video; a video already loaded is completed (released) first. */
    protected void prepareVideo() {
        if (hasSource) {
            onCompletion();
        }
        if (url == null) {
            return;
        }
        currentState = STATE_PREPARING;
        hasSource = true;
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

    /** The video is ready: it plays, from the position carried over from another player if any. */
    public void onPrepared() {
        if (currentState != STATE_PREPARING) {
            return;
        }
        currentState = STATE_PLAYING;
        mHadPlay = true;
        applySpeed();
        if (seekOnStart > 0) {
            videoView.seekTo(seekOnStart);
            seekOnStart = 0;
        }
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setTextAndProgress(0);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
        currentState = STATE_AUTO_COMPLETE;
        handler.removeCallbacks(progressTask);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(100);
        }
    }

    /** The video is released: playback stops and the player shows its normal (idle) look. */
    public void onCompletion() {
        handler.removeCallbacks(progressTask);
        videoView.stopPlayback();
        mediaPlayer = null;
        hasSource = false;
        currentState = STATE_NORMAL;
        changeUiToNormal();
    }

    public void onVideoPause() {
        if (currentState != STATE_PLAYING) {
            return;
        }
        videoView.pause();
        currentState = STATE_PAUSE;
        handler.removeCallbacks(progressTask);
    }

    public void onVideoResume() {
        if (currentState != STATE_PAUSE) {
            return;
        }
        videoView.start();
        currentState = STATE_PLAYING;
        applySpeed();
        handler.post(progressTask);
    }

    public void onError(int what, int extra) {
        handler.removeCallbacks(progressTask);
        currentState = STATE_ERROR;
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    /** Stops following the network state; this player does not follow it, so nothing is held. */
    protected void releaseNetWorkState() {
    }

    /** The idle look: controls and cover shown, no spinner. */
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    private void clickStart() {
        switch (currentState) {
            case STATE_PLAYING:
                onVideoPause();
                break;
            case STATE_PAUSE:
                onVideoResume();
                break;
            case STATE_PREPARING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The length of the video in ms; 0 until it is prepared. */
    public int getDuration() {
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE || currentState == STATE_AUTO_COMPLETE) {
            return Math.max(0, videoView.getDuration());
        }
        return 0;
    }

    /** The position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE) {
            return Math.max(0, videoView.getCurrentPosition());
        }
        return 0;
    }

    /** The player that plays now: the fullscreen copy while it shows, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) (fullPlayer != null ? fullPlayer : this);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (currentState == STATE_PLAYING) {
            applySpeed();
        }
    }

    /** Speeds other than 1 need Android 6 (PlaybackParams). */
    private void applySpeed() {
        if (mediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // the player is between states; the speed is applied on the next resume
        }
    }

    /** Shows the position, the duration and the share played; secProgress is the share buffered. */
    protected void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (progressBar != null && !touchingProgressBar) {
            progressBar.setProgress(progress);
            if (secProgress > 0) {
                progressBar.setSecondaryProgress(secProgress);
            }
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        if (currentTimeView != null) {
            currentTimeView.setText(time(position));
        }
        if (totalTimeView != null) {
            totalTimeView.setText(time(duration));
        }
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && currentTimeView != null) {
            currentTimeView.setText(time((int) ((long) getDuration() * progress / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
        handler.removeCallbacks(progressTask);
    }

    /** Seeks to the released position, a percentage of the duration. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE) {
            videoView.seekTo((int) ((long) getDuration() * seekBar.getProgress() / 100));
        }
        if (currentState == STATE_PLAYING) {
            handler.post(progressTask);
        }
    }

    /** Copies what the other player needs to play the same video: source, title, speed, history. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.url = from.url;
        to.headers = from.headers;
        to.title = from.title;
        to.speed = from.speed;
        to.mHadPlay = from.mHadPlay;
        to.mSaveChangeViewTIme = from.mSaveChangeViewTIme;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.title);
        }
    }

    /**
     * Opens a copy of this player (same class) over the activity's content, going on from this
     * player's position, which pauses meanwhile.
     *
     * @param actionBar hide the activity's action bar meanwhile
     * @param statusBar hide the status bar meanwhile
     * @return the copy, or null when there is no activity to show it in
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || fullPlayer != null) {
            return fullPlayer;
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        int position = getCurrentPositionWhenPlaying();
        boolean playing = currentState == STATE_PLAYING;
        onVideoPause();
        mSaveChangeViewTIme = System.currentTimeMillis();
        cloneParams(this, copy);
        copy.normalPlayer = this;
        fullPlayer = copy;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(copy, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (playing || currentState == STATE_PAUSE) {
            copy.seekOnStart = position;
            copy.startPlayLogic();
        }
        return copy;
    }

    /** On the fullscreen copy: closes it and hands the playback back to the normal player. */
    private void closeFullscreen() {
        GSYBaseVideoPlayer normal = normalPlayer;
        ViewGroup parent = (ViewGroup) getParent();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        normalPlayer = null;
        normal.fullPlayer = null;
        normal.mSaveChangeViewTIme = System.currentTimeMillis();
        normal.resolveNormalVideoShow(this, parent, (GSYVideoPlayer) this);
    }

    /**
     * Back from fullscreen: removes the copy oldF from vp, takes its state and goes on from its
     * position, playing if it played.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            GSYBaseVideoPlayer from = gsyVideoPlayer;
            int position = from.getCurrentPositionWhenPlaying();
            boolean playing = from.currentState == STATE_PLAYING;
            boolean fromLoaded = from.hasSource;
            boolean sameVideo = url != null && url.equals(from.url);
            handler.removeCallbacks(from.progressTask);
            from.videoView.stopPlayback();
            cloneParams(from, this);
            if (fromLoaded && (!sameVideo || !hasSource)) {
                seekOnStart = position;
                startPlayLogic();
            } else if (fromLoaded && (currentState == STATE_PAUSE || currentState == STATE_PLAYING)) {
                videoView.seekTo(position);
                if (playing) {
                    onVideoResume();
                }
            }
        }
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
