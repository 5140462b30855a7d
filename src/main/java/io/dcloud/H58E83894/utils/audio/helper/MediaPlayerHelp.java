/*
 * Wraps one Android MediaPlayer that plays listening audio from a URL, a local path or an asset
 * descriptor, and passes its events to an OnMediaPlayerHelperListener. setPath(String, boolean)
 * resets the player, loads the source asynchronously and installs the prepared, completion and
 * error callbacks. start(), pause(), resume() and stop() then drive playback. When an
 * OnProgressListener is set, start() runs a background thread that samples the position every 100
 * ms and hands it to a Handler, which calls the listener on the handler's thread. destory()
 * releases the player and ends that thread, and a later setPath(String, boolean) builds a fresh
 * player.
 */
package io.dcloud.H58E83894.utils.audio.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.ToeflApplication;

import java.io.IOException;

public class MediaPlayerHelp {

    /**
     * Shared object returned by getInstance(); it is built lazily on first use and bound to the
     * application context.
     */
    private static MediaPlayerHelp instance;

    /**
     * Private, so shared copies come from getInstance() and separate ones from
     * getInstance(Context); each builds its own MediaPlayer in the Idle state.
     */
    private MediaPlayerHelp(Context content) {
        mContext = content;
        mMediaPlayer = new MediaPlayer();
    }

    private Context mContext;
    private boolean isPause;
    //播放是否已结束
    private boolean isComplete = false;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this object. msg.what carries the playback position in milliseconds, not a percentage, as
     * AudioThread posts it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int percent = msg.what;
            if (onProgressListener != null) {
                onProgressListener.onProgress(percent);
            }
        }
    };

    /**
     * Gate that AudioThread checks before each post; it starts true.
     */
    private boolean condition = true;

    //回调接口
    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building a player.
     */
    public static MediaPlayerHelp getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelp(ToeflApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new, unshared helper with its own player on every call, unlike getInstance().
     */
    public static MediaPlayerHelp getInstance(Context context) {
        return new MediaPlayerHelp(context);
    }

    private MediaPlayer mMediaPlayer;

    private String mPath;

    private OnMediaPlayerHelperListener onMeidaPlayerHelperListener;

    public MediaPlayerHelp setOnMediaPlayerHelperListener(OnMediaPlayerHelperListener onMeidaPlayerHelperListener) {
        this.onMeidaPlayerHelperListener = onMeidaPlayerHelperListener;
        return this;
    }

    /**
     * Plays an asset at once. stop() then reset() return the player to Idle, the descriptor's
     * offset and length select the asset's byte range, and prepare() blocks until the player is
     * ready. It sets no listeners, leaves mPath and isComplete unchanged and starts no progress
     * thread; an IOException is only printed.
     */
    public void setPath(AssetFileDescriptor assetFileDescriptor) {
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a new source and returns this for chaining. With isAutoPlay true, playback begins in
     * the prepared callback; otherwise the caller calls start() after onPrepared.
     */
    public MediaPlayerHelp setPath(String path, boolean isAutoPlay) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // reset() puts the player back in Idle, the only state that accepts setDataSource,
        // whatever it was doing before.
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener. The player is reset and the caller gets the original, unencoded
        // path.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.dTag("听力文件加载失败：what" + what);
            mMediaPlayer.reset();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPlayError(path);
            }
            return true;
        });
        mPath = path;
        try {
            //音频播放的路径是URL是，路径中不能含有空格，否则是不能用MediaPlayer解析的。
            String newPath = path.replace(" ", "%20");
            LogUtils.i(this.getClass().getSimpleName(),newPath);
            // Only spaces are encoded, so "a b.mp3" is passed as "a%20b.mp3"; other characters go
            // through unchanged.
            mMediaPlayer.setDataSource(newPath);

        } catch (Exception e) {
            // When setDataSource fails, the listener gets onPlayError here. prepareAsync() below
            // then runs on an Idle player, and its IllegalStateException is caught and shown as a
            // toast.
            e.printStackTrace();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPlayError(path);
            }
        }
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
        // onPrepared receives the player's duration in milliseconds. Auto-play goes through
        // start(), so the rewind-after-completion and progress-thread steps still apply.
        mMediaPlayer.setOnPreparedListener(mp -> {
            if (isAutoPlay) {
                start();
            }
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPrepared(mp.getDuration());
            }

        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // Read by the next start() to rewind to 0 before playing again.
            isComplete = true;
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onPlayComplete();
            }
        });

        return this;

    }

    /**
     * Restarts the player directly, without start()'s rewind-after-completion and progress-thread
     * steps. It reports onPlayResume even when no player exists.
     */
    public void resume() {
        isPause = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onPlayResume();
        }

    }

    public String getPath() {
        return mPath;
    }


    /**
     * Does nothing if there is no player or it is already playing, so repeated calls fire
     * onPlayStart once. After completion isComplete is true, so playback rewinds: a 60000 ms clip
     * that has ended plays again from 0.
     */
    public void start() {
        if (mMediaPlayer == null) {
            return;
        }

        if(mMediaPlayer.isPlaying()){
            return;
        }
        if (isComplete) {
            mMediaPlayer.seekTo(0);
        }
        isComplete = false;
        mMediaPlayer.start();
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onPlayStart();
        }
        isPause = false;

        // With a progress listener set, start() launches the polling thread if none is running.
        if (onProgressListener == null) {
            return;
        }
        startListenerProgress();
    }

    /**
     * Holds at most one polling thread at a time; startListenerProgress sets it and destory()
     * clears it.
     */
    private Thread progressThread;

    /**
     * Returns early while the previous thread is still alive, so calling start() again after
     * pause() reuses that thread instead of adding one.
     */
    private void startListenerProgress() {
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }
        AudioThread runnable = new AudioThread();
        progressThread = new Thread(runnable);
        progressThread.start();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
    }

    /**
     * Gives the same result as isLooping().
     */
    public boolean isLoop() {
        return mMediaPlayer != null ? mMediaPlayer.isLooping() : false;
    }

    /**
     * Position in milliseconds, or 0 once the player has been destroyed.
     */
    public int getCurrPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isLooping() {

        return mMediaPlayer != null ? mMediaPlayer.isLooping() : false;
    }


    private boolean condition() {
        return condition;
    }

    private void setCondition(boolean condition) {
        this.condition = condition;
    }

    /**
     * Sets the pause flag and notifies the listener even when no player exists.
     */
    public void pause() {
        isPause = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onPlayPause();
        }
    }


    /**
     * Pausing, then reset and release, free the native player. Setting the field to null makes the
     * null checks in other methods apply and lets setPath(String, boolean) build a new player.
     * Interrupting wakes the thread from its sleep so the loop returns. Removing queued messages
     * keeps late positions from reaching the progress listener.
     */
    public void destory() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPath = null;
        }
        if (progressThread != null) {
            progressThread.interrupt();
            progressThread = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears mPath first. The player is rewound to 0 only while it is playing, so a paused player
     * keeps its position; onPlayStop is reported in both cases.
     */
    public void stop() {
        mPath = null;
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            }
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onPlayStop();
        }
    }


    /**
     * Takes a position in milliseconds. From Android 8.0, SEEK_CLOSEST lands on the exact frame;
     * older versions use the plain seekTo.
     */
    public void seekTo(int to) {
        if (mMediaPlayer == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMediaPlayer.seekTo(to,MediaPlayer.SEEK_CLOSEST);
        }else{
            mMediaPlayer.seekTo(to);
        }
    }

    /**
     * Speed is a multiplier such as 1.5f. Below Android 6.0 the call does nothing, because
     * PlaybackParams does not exist there.
     */
    public void setSpeed(float speed) {
        if(mMediaPlayer == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mMediaPlayer.setPlaybackParams(params);
        }
    }

    public void setLoop(boolean loop) {
        if(mMediaPlayer == null){
            return;
        }
        mMediaPlayer.setLooping(loop);
    }

    /**
     * Polls every 100 ms and posts the position only while playing and condition is true. The loop
     * exits when the thread is interrupted.
     */
    class AudioThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Gives about ten samples per second; the sleep is also where the interrupt
                    // from destory() lands.
                    Thread.sleep(100);
                    if (mMediaPlayer == null || !mMediaPlayer.isPlaying() || !condition()) {
                        continue;
                    }
                    handler.sendEmptyMessage(mMediaPlayer.getCurrentPosition());
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
