/*
 * A platform VideoView, a tip text, a top bar and a purchase cover are stacked in one FrameLayout,
 * all built in code. A lesson is set either as a url or as an sdk recording id, and setting one
 * clears the other. play() starts a url in the platform player, while a recording id only ends in
 * a tip. playState is kept here, and while it is PLAYING a runnable polls the position every
 * second into lastPosition and the progress listener. pause, resume and stop move playState
 * between its values.
 */
package io.dcloud.H58E83894.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gensee.entity.ChatMsg;

import io.dcloud.H58E83894.ui.live.listener.OnVideoCatching;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Gensee on-demand player: plays recorded lessons with a title bar, a lock and a
 * purchase cover for lessons that must be bought. A plain video address plays in the built-in player. A lesson given by its Gensee
 * recording id (setSdk) needs the Gensee on-demand service, which is not available here: the
 * player then says so, and the recording has no chat history.
 */
public class VideoView extends FrameLayout {

    /**
     * Values of playState; STOPPED also covers completion and playback errors.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;

    public interface OnHistoryChatCallBack {
        void onHistoryChatCallBack(List<ChatMsg> list, boolean isRedo, int totalSize);
    }

    public interface OnProgressChangeListener {
        /**
         * @param duration played time in seconds
         */
        void onProgress(int duration);
    }

    public interface OnAddChatListener {
        void onAdd(List<ChatMsg> list);
    }

    /**
     * The platform player, named in full because this class has the same simple name.
     */
    private final android.widget.VideoView player;
    private final LinearLayout headView;
    private final TextView titleView;
    private final TextView lockView;
    private final TextView tipView;
    private final LinearLayout buyView;
    private final TextView buyTipView;
    private final TextView buyButton;
    private final TextView refreshButton;

    private String sdk;
    private String url;
    /**
     * Flipped by the lock text; this view only exposes it through isLock.
     */
    private boolean locked;
    /**
     * True by default, so lessons play unless setVIP(false) is called.
     */
    private boolean vip = true;
    private int playState = STATE_IDLE;
    /**
     * Position in ms, updated by the progress task, pause, stop and seekTo.
     */
    private int lastPosition;
    /**
     * Height saved before going full screen, with MIN_VALUE meaning nothing has been saved. It is
     * saved only once, so repeated full-screen calls keep the original height.
     */
    private int smallHeight = Integer.MIN_VALUE;

    private OnVideoCatching onVideoCatching;
    private OnHistoryChatCallBack onHistoryChatCallBack;
    private OnProgressChangeListener onProgressChangeListener;
    private OnAddChatListener onAddChatListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Reads the position only while the player itself reports playing, such as after
            // preparation has finished.
            if (playState == STATE_PLAYING && player.isPlaying()) {
                lastPosition = player.getCurrentPosition();
                if (onProgressChangeListener != null) {
                    // The position is reported in whole seconds: 65400 ms gives 65.
                    onProgressChangeListener.onProgress(lastPosition / 1000);
                }
            }
            // Keeps rescheduling itself while PLAYING; any other state ends the chain.
            if (playState == STATE_PLAYING) {
                postDelayed(this, 1000);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int padding = dp(10);

        player = new android.widget.VideoView(context);
        // Children are added in draw order: player, tip, top bar, purchase cover. The cover
        // therefore lies over everything else when shown.
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        tipView = whiteText(context, 14);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        headView = new LinearLayout(context);
        headView.setOrientation(LinearLayout.HORIZONTAL);
        headView.setPadding(padding, padding, padding, padding);
        headView.setBackgroundColor(0x66000000);
        titleView = whiteText(context, 15);
        // Zero width with weight 1 gives the title all the space the lock text does not use.
        headView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lockView = whiteText(context, 14);
        lockView.setText("锁屏");
        lockView.setOnClickListener(v -> {
            locked = !locked;
            lockView.setText(locked ? "解锁" : "锁屏");
        });
        headView.addView(lockView);
        addView(headView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        buyView = new LinearLayout(context);
        buyView.setOrientation(LinearLayout.VERTICAL);
        buyView.setGravity(Gravity.CENTER);
        buyView.setBackgroundColor(0xCC000000);
        buyTipView = whiteText(context, 14);
        buyView.addView(buyTipView);
        buyButton = whiteText(context, 15);
        buyButton.setText("立即购买");
        buyButton.setPadding(padding, padding, padding, padding);
        buyView.addView(buyButton);
        refreshButton = whiteText(context, 14);
        refreshButton.setText("已购买，刷新");
        refreshButton.setPadding(padding, padding, padding, padding);
        buyView.addView(refreshButton);
        buyView.setVisibility(GONE);
        addView(buyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Buffering ends once the player is prepared. The info listener installed here then turns
        // the indicator on and off at each buffering start and end.
        player.setOnPreparedListener(mp -> {
            catching(false);
            mp.setOnInfoListener((p, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) catching(true);
                else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) catching(false);
                return false;
            });
        });
        // Completion stops polling, and lastPosition keeps its last polled value.
        player.setOnCompletionListener(mp -> {
            playState = STATE_STOPPED;
            removeCallbacks(progressTask);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            catching(false);
            playState = STATE_STOPPED;
            showTip("视频播放失败");
            // Returning true marks the error as handled, so the platform player shows no error
            // dialog and does not call the completion listener.
            return true;
        });
    }

    /**
     * Truncates to whole pixels: 10dp at density 2.75 gives 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static TextView whiteText(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private void catching(boolean isCatching) {
        if (onVideoCatching != null) {
            onVideoCatching.onVideoCatching(isCatching);
        }
    }

    private void showTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleViewVisible(boolean visible) {
        // INVISIBLE keeps the title's space, so the lock text stays at the right edge.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setHeadViewVisiable(boolean visible) {
        headView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the bar over the top of the video.
     */
    public void toggleVideoView() {
        setHeadViewVisiable(headView.getVisibility() != VISIBLE);
    }

    public boolean isLock() {
        return locked;
    }

    public void setFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        if (smallHeight == Integer.MIN_VALUE) smallHeight = params.height;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }

    public void setSmallScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Does nothing until setFullScreen has saved a height.
        if (params == null || smallHeight == Integer.MIN_VALUE) return;
        params.height = smallHeight;
        setLayoutParams(params);
    }

    public void setSdk(String sdk) {
        setSdk(sdk, null);
    }

    /**
     * password is the recording's access code, which only the Gensee service checks.
     */
    public void setSdk(String sdk, String password) {
        // Stores the recording id and clears any url; nothing changes on screen until play().
        this.sdk = sdk;
        this.url = null;
    }

    /**
     * Lessons that are not bought show the purchase cover instead of playing; integral is the
     * price in leidou shown on it.
     */
    public void setVIP(boolean isVip, String integral) {
        this.vip = isVip;
        // An integral of "30" gives a tip ending in "（30雷豆）"; an empty or null integral gives the
        // plain line.
        buyTipView.setText(TextUtils.isEmpty(integral) ? "购买后即可观看" : "购买后即可观看（" + integral + "雷豆）");
        buyView.setVisibility(isVip ? GONE : VISIBLE);
    }

    public void setByNowListener(OnClickListener buyListener, OnClickListener refreshListener) {
        buyButton.setOnClickListener(buyListener);
        refreshButton.setOnClickListener(refreshListener);
    }

    public void buySuccess() {
        // Lifts the purchase gate and then starts whichever lesson was set last.
        setVIP(true, null);
        play();
    }

    public void play(String url) {
        // Clearing the recording id makes play() take the url branch.
        this.url = url;
        this.sdk = null;
        play();
    }

    public void play() {
        // Not bought: show the cover and leave the player untouched.
        if (!vip) {
            buyView.setVisibility(VISIBLE);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Hides any earlier failure tip before a new attempt.
            tipView.setVisibility(GONE);
            // The indicator stays on until the prepared listener turns it off.
            catching(true);
            player.setVideoPath(url);
            // Calling start right after setVideoPath is allowed: the platform player defers the
            // start until preparation completes.
            player.start();
            playState = STATE_PLAYING;
            // Removing the task first keeps a single polling chain when play() runs while already
            // playing.
            removeCallbacks(progressTask);
            post(progressTask);
        } else if (!TextUtils.isEmpty(sdk)) {
            // A recording id only leads to this tip; with neither a url nor an id set, play() does
            // nothing.
            playState = STATE_STOPPED;
            showTip("点播服务暂不可用，无法播放该录播课");
        }
    }

    public void seekTo(int position) {
        // Seeks url lessons only; the position is in ms, the same unit as getLastPostion.
        if (!TextUtils.isEmpty(url)) {
            player.seekTo(position);
            lastPosition = position;
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            lastPosition = player.getCurrentPosition();
            player.pause();
            playState = STATE_PAUSED;
            removeCallbacks(progressTask);
        }
    }

    public void resume() {
        // Does nothing after stop or completion; only play() restarts from those states.
        if (playState == STATE_PAUSED) {
            player.start();
            playState = STATE_PLAYING;
            post(progressTask);
        }
    }

    public void stop() {
        // The position is saved only from PLAYING or PAUSED, so a second stop keeps the earlier
        // value.
        if (playState == STATE_PLAYING || playState == STATE_PAUSED) {
            lastPosition = player.getCurrentPosition();
        }
        // stopPlayback releases the media; play() sets the path again before starting.
        player.stopPlayback();
        playState = STATE_STOPPED;
        removeCallbacks(progressTask);
    }

    /**
     * The buy and refresh click listeners are not cleared here.
     */
    public void release() {
        stop();
        onVideoCatching = null;
        onProgressChangeListener = null;
        onAddChatListener = null;
        onHistoryChatCallBack = null;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Last known playback position in ms, 0 before anything has played.
     */
    public int getLastPostion() {
        return lastPosition;
    }

    /**
     * Chat history belongs to Gensee recordings, which cannot be reached here: the callback gets
     * an empty page.
     */
    public void getHistoryChat(String sdk, int page) {
        if (onHistoryChatCallBack != null) {
            // The list is always empty and the total 0, and isRedo is true for any page above 0.
            onHistoryChatCallBack.onHistoryChatCallBack(new ArrayList<>(), page > 0, 0);
        }
    }

    public void setOnVideoCatching(OnVideoCatching onVideoCatching) {
        this.onVideoCatching = onVideoCatching;
    }

    public void setOnHistoryChatCallBack(OnHistoryChatCallBack callBack) {
        this.onHistoryChatCallBack = callBack;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.onProgressChangeListener = listener;
    }

    public void setOnAddChatListener(OnAddChatListener listener) {
        this.onAddChatListener = listener;
    }
}
