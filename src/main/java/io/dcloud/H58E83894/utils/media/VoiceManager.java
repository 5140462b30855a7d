/*
 * Drives one MediaRecorder and one MediaPlayer held in fields and reports to the listeners set
 * beforehand. Both are timed by Runnables posted every second on a main-thread Handler: recordTick
 * counts recorded seconds and samples the volume, and playTick reads the player's position.
 * Starting a recording first stops any recording and playback, and starting playback stops the
 * previous playback, so at most one of each exists. Each stop removes its tick and releases its
 * object before the finishing callback. Callbacks are made only when a listener is set, so set
 * listeners before starting.
 */
package io.dcloud.H58E83894.utils.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Locale;

/**
 * Recording and playback. A recording is written to an .amr file in the given folder, and
 * progress is reported each second.
 */
public class VoiceManager {

    public interface VoiceRecordCallBack {
        void recStart(boolean isSuccess);

        void recPause(String filePathandName);

        void recFinish(long timeLength, String timeLengthString, String filePathandName);

        /**
         * The seconds recorded so far.
         */
        void recDoing(long doingTime, String doingTimeStr);

        /**
         * The volume, from 0 to 100.
         */
        void recVoiceGrade(int voiceGrade);
    }

    public interface VoicePlayCallBack {
        void playStart();

        void voiceTotalLength(long totalLength, String totalLengthString);

        /**
         * The seconds played so far.
         */
        void playDoing(long doingTime, String doingTimeString);

        void playFinish();

        void playPause();
    }

    private final Context context;
    /**
     * The main looper makes ticks and their callbacks run on the main thread, whichever thread
     * started recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordFile;
    /**
     * Counts recordTick runs, not wall-clock time, and is reset to 0 for each recording.
     */
    private long recordSeconds;
    private VoiceRecordCallBack recordCallBack;
    private VoicePlayCallBack playCallBack;

    public VoiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        this.recordCallBack = callBack;
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        this.playCallBack = callBack;
    }

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after the recorder was released ends the loop here.
            if (recorder == null) {
                return;
            }
            // The count is incremented before reporting, so the first report, one second after
            // start, says 1.
            recordSeconds++;
            if (recordCallBack != null) {
                int grade;
                try {
                    // getMaxAmplitude gives the peak since the last call, up to 32767, scaled here
                    // to 0..100: 16384 gives 1638400 / 32767 = 50.
                    grade = Math.min(100, recorder.getMaxAmplitude() * 100 / 32767);
                } catch (Exception e) {
                    grade = 0;
                }
                recordCallBack.recVoiceGrade(grade);
                recordCallBack.recDoing(recordSeconds, format(recordSeconds));
            }
            // Reschedules itself; the loop ends only when removeCallbacks runs or the recorder
            // field is null.
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            // The position is in milliseconds and integer division drops the fraction, so 2999
            // reports 2.
            long seconds = player.getCurrentPosition() / 1000;
            if (playCallBack != null) {
                playCallBack.playDoing(seconds, format(seconds));
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Starts recording into a file in dirPath; a recording already running is stopped first.
     */
    public void startVoiceRecord(String dirPath) {
        // Stopping first gives the previous recording its recFinish and any playback its
        // playFinish before the new file starts.
        stopVoiceRecord();
        stopPlay();
        // A null dirPath falls back to the app's internal files folder.
        File dir = new File(dirPath == null ? context.getFilesDir().getAbsolutePath() : dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The time stamp in the name gives each recording its own file.
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recordSeconds = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the partly set-up recorder is released and recStart(false) is reported;
            // no tick is scheduled.
            releaseRecorder();
            if (recordCallBack != null) {
                recordCallBack.recStart(false);
            }
            return;
        }
        if (recordCallBack != null) {
            recordCallBack.recStart(true);
        }
        handler.postDelayed(recordTick, 1000);
    }

    /**
     * Stops recording and calls recFinish; does nothing when not recording.
     */
    public void stopVoiceRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(recordTick);
        try {
            // stop can throw, e.g. when too little was recorded; the error is swallowed, and the
            // recorder is still released and recFinish still called with the file path.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseRecorder();
        if (recordCallBack != null) {
            recordCallBack.recFinish(recordSeconds, format(recordSeconds), recordFile);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Plays filePath; calls playFinish when playing ends or fails.
     */
    public void startPlay(String filePath) {
        stopPlay();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            // The duration is in milliseconds and is reported in whole seconds.
            long total = mp.getDuration() / 1000;
            if (playCallBack != null) {
                playCallBack.voiceTotalLength(total, format(total));
            }
            mp.start();
            if (playCallBack != null) {
                playCallBack.playStart();
            }
            // Posted at once, so the first playDoing reports 0 seconds.
            handler.post(playTick);
        });
        player.setOnCompletionListener(mp -> finishPlay());
        player.setOnErrorListener((mp, what, extra) -> {
            finishPlay();
            // Returning true marks the error as handled, so the completion listener is not also
            // called and playFinish comes once.
            return true;
        });
        try {
            player.setDataSource(filePath);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or failed setup is reported through playFinish rather than thrown.
            finishPlay();
        }
    }

    /**
     * Stops playback and calls playFinish; does nothing when not playing.
     */
    public void stopPlay() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finishPlay releases the player and reports playFinish, the same ending as natural
        // completion.
        finishPlay();
    }

    private void finishPlay() {
        handler.removeCallbacks(playTick);
        if (player != null) {
            player.release();
            player = null;
        }
        if (playCallBack != null) {
            playCallBack.playFinish();
        }
    }

    public void stopRecordAndPlay() {
        stopVoiceRecord();
        stopPlay();
    }

    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
     */
    private static String format(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
