/*
 * A playback wrapper like MediaPlayerHelp, except that each instance is made with new and creates
 * its own player when constructed. setPath(String, boolean) resets the player, loads a source
 * asynchronously and wires the prepared, completion and error callbacks. start(), pause(),
 * resume() and stop() then drive playback. With an OnProgressListener set, start() runs a polling
 * thread that passes the position through a Handler. It differs in the duration it reports to
 * onPrepared and in a -1 message posted on completion, which the handler filters out.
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

public class MediaPlayerHelpNoInstance {

    private static MediaPlayerHelpNoInstance instance;

    private Context mContext = ToeflApplication.getInstance();
    private boolean isPause;
    //播放是否已结束
    private boolean isComplete = false; 
    
    /**
     * Runs on the looper of the thread that builds this object. msg.what is a position in
     * milliseconds, and -1 marks completion, which is not forwarded.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            int percent = msg.what;
            if(onProgressListener!=null && msg.what!=-1)
            {
                onProgressListener.onProgress(percent);
            }
        }
    };

    private boolean condition = true;

    //回调接口
    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener listener)
    {
        onProgressListener = listener;
    }

    /**
     * Created with the object, so setPath works at once; destory() sets it to null and
     * setPath(String, boolean) recreates it.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    private Thread progressThread;

    private String mPath;

    private OnMediaPlayerHelperListener onMeidaPlayerHelperListener;

    public MediaPlayerHelpNoInstance setOnMediaPlayerHelperListener(OnMediaPlayerHelperListener onMeidaPlayerHelperListener)
    {
        this.onMeidaPlayerHelperListener = onMeidaPlayerHelperListener;
        return this;
    }

    /**
     * Plays an asset synchronously right away. stop() and reset() return the player to Idle first,
     * and no listeners, mPath, isComplete or progress thread are touched.
     */
    public void setPath(AssetFileDescriptor assetFileDescriptor)
    {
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
     * Loads a source and returns this for chaining; with isAutoPlay true, playback starts from the
     * prepared callback.
     */
    public MediaPlayerHelpNoInstance setPath(String path, boolean isAutoPlay) {
        if(mMediaPlayer==null) {
            mMediaPlayer = new MediaPlayer();
        }
        // Returns the player to Idle so setDataSource is accepted from any prior state.
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returning true marks the error as handled, so no completion callback follows. The
        // listener gets the unencoded path.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.dTag("听力文件加载失败：what"+what);
            mMediaPlayer.reset();
            if(onMeidaPlayerHelperListener!=null)
            {
                onMeidaPlayerHelperListener.onPlayError(path);
            }
            return true;
        });
        mPath = path;
        try
        {
            //音频播放的路径是URL是，路径中不能含有空格，否则是不能用MediaPlayer解析的。
            String newPath = path.replace(" ", "%20");
            LogUtils.i(this.getClass().getSimpleName(),newPath);
            // Only spaces change: "a b.mp3" becomes "a%20b.mp3".
            mMediaPlayer.setDataSource(newPath);

        } catch (Exception e) {
            // After this failure, prepareAsync() below meets an Idle player, and its
            // IllegalStateException is caught and shown as a toast.
            e.printStackTrace();
            if(onMeidaPlayerHelperListener!=null)
            {
                onMeidaPlayerHelperListener.onPlayError(path);
            }
        }
        try
        {
            mMediaPlayer.prepareAsync();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
        mMediaPlayer.setOnPreparedListener(mp ->
        {
            if(isAutoPlay)
            {
                start();
            }
            if(onMeidaPlayerHelperListener!=null)
            {
                // Reports raw + 1000 - raw/1000 using integer division, not the raw duration: a
                // 60000 ms clip gives 60000 + 1000 - 60 = 60940.
                int duration=1000-mp.getDuration()/1000+mp.getDuration();
                onMeidaPlayerHelperListener.onPrepared(duration);
            }

        });
        mMediaPlayer.setOnCompletionListener(mp ->
        {
            // Read by the next start() to rewind to 0.
            isComplete = true;
            if(onMeidaPlayerHelperListener!=null)
            {
                onMeidaPlayerHelperListener.onPlayComplete();
            }

            // Posts -1 as a completion signal; the handler's check keeps it from reaching
            // onProgress.
            handler.sendEmptyMessage(-1);
        });

        return this;

    }

    /**
     * Calls the player's start() directly, without rewinding after completion or launching the
     * progress thread.
     */
    public void resume() {
        isPause = false;
        if(mMediaPlayer!=null)
        {
            mMediaPlayer.start();
        }
        if(onMeidaPlayerHelperListener!=null)
        {
            onMeidaPlayerHelperListener.onPlayResume();
        }

    }

    public String getPath(){
        return mPath;
    }

    /**
     * Returns early when already playing, so onPlayStart fires once per real start; after
     * completion it rewinds to 0 first. It reads mMediaPlayer without a null check, so it needs a
     * player from construction or from setPath(String, boolean).
     */
    public void start()
    {
        if(mMediaPlayer.isPlaying())
        {
            return;
        }
        if(isComplete)
        {
            mMediaPlayer.seekTo(0);
        }
        isComplete = false;
        mMediaPlayer.start();
        if(onMeidaPlayerHelperListener!=null)
        {
            onMeidaPlayerHelperListener.onPlayStart();
        }
        isPause = false;

        // Every start() with a listener set makes sure a polling thread is running.
        if(onProgressListener==null)
        {
            return;
        }
        startListenerProgress();
    }

    /**
     * Returns early while a thread is alive, so pause-and-start cycles never add a second poller.
     */
    private void startListenerProgress()
    {
        if(progressThread!=null && progressThread.isAlive())
        {
            return;
        }
        AudioThread runnable = new AudioThread();
        progressThread = new Thread(runnable);
        progressThread.start();
    }

    public boolean isPlaying()
    {
        return mMediaPlayer!=null?mMediaPlayer.isPlaying():false;
    }

    public boolean isLoop()
    {
        return mMediaPlayer!=null?mMediaPlayer.isLooping():false;
    }

    /**
     * Position in milliseconds, or 0 after destory().
     */
    public int getCurrPosition()
    {
        return mMediaPlayer!=null?mMediaPlayer.getCurrentPosition():0;
    }

    public boolean isLooping()
    {

        return mMediaPlayer!=null?mMediaPlayer.isLooping():false;
    }
    

    private boolean condition()
    {
        return condition;
    }

    private void setCondition(boolean condition)
    {
        this.condition=condition;
    }

    /**
     * Sets the flag and notifies the listener even without a player.
     */
    public void pause()
    {
        isPause = true;
        if(mMediaPlayer!=null)
        {
            mMediaPlayer.pause();
        }
        if(onMeidaPlayerHelperListener!=null)
        {
            onMeidaPlayerHelperListener.onPlayPause();
        }
    }


    /**
     * Releases the native player and sets the field to null so setPath(String, boolean) can
     * rebuild it. It interrupts the poller's sleep so the thread returns and drops queued position
     * messages.
     */
    public void destory()
    {
        if(mMediaPlayer!=null)
        {
            if(mMediaPlayer.isPlaying())
            {
                mMediaPlayer.pause();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPath = null;
        }
        if(progressThread!=null)
        {
            progressThread.interrupt();
            progressThread = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears mPath and rewinds to 0 only while playing; a paused player keeps its position.
     * onPlayStop fires either way.
     */
    public void stop()
    {
        mPath = null;
        if(mMediaPlayer!=null)
        {
            if(mMediaPlayer.isPlaying())
            {
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            }
        }
        if(onMeidaPlayerHelperListener!=null)
        {
            onMeidaPlayerHelperListener.onPlayStop();
        }
    }

    
    /**
     * Takes milliseconds. Android 8.0 and later seek to the closest frame; older versions use the
     * default seek.
     */
    public void seekTo(int to)
    {
        if(mMediaPlayer==null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mMediaPlayer.seekTo(to,MediaPlayer.SEEK_CLOSEST);
        }else{
            mMediaPlayer.seekTo(to);
        }
    }

    /**
     * Speed is a multiplier such as 1.5f; the call does nothing below Android 6.0.
     */
    public void setSpeed(float speed)
    {
        if(mMediaPlayer==null)
        {
            return;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mMediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    public void setLoop(boolean loop)
    {
        if(mMediaPlayer==null)
            return;
        mMediaPlayer.setLooping(loop);
    }

    /**
     * Posts the position every 100 ms while playing and condition holds, and runs until destroyed.
     */
    class AudioThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Sampling about ten times per second; the sleep also receives the interrupt
                    // from destory().
                    Thread.sleep(100);
                    if ( mMediaPlayer == null || !mMediaPlayer.isPlaying()
                            || !condition()) {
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
