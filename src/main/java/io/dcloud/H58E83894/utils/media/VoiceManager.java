package io.dcloud.H58E83894.utils.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Locale;

/**
 * 录音和回放。录音写到给定目录下的 .amr 文件，进度每秒回调一次。
 */
public class VoiceManager {

    public interface VoiceRecordCallBack {
        void recStart(boolean isSuccess);

        void recPause(String filePathandName);

        void recFinish(long timeLength, String timeLengthString, String filePathandName);

        /**
         * 已录的秒数
         */
        void recDoing(long doingTime, String doingTimeStr);

        /**
         * 音量大小，0 到 100
         */
        void recVoiceGrade(int voiceGrade);
    }

    public interface VoicePlayCallBack {
        void playStart();

        void voiceTotalLength(long totalLength, String totalLengthString);

        /**
         * 已播放的秒数
         */
        void playDoing(long doingTime, String doingTimeString);

        void playFinish();

        void playPause();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordFile;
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
            if (recorder == null) {
                return;
            }
            recordSeconds++;
            if (recordCallBack != null) {
                int grade;
                try {
                    grade = Math.min(100, recorder.getMaxAmplitude() * 100 / 32767);
                } catch (Exception e) {
                    grade = 0;
                }
                recordCallBack.recVoiceGrade(grade);
                recordCallBack.recDoing(recordSeconds, format(recordSeconds));
            }
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long seconds = player.getCurrentPosition() / 1000;
            if (playCallBack != null) {
                playCallBack.playDoing(seconds, format(seconds));
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 开始录音，文件放在 dirPath 目录下；已在录音时先结束上一段
     */
    public void startVoiceRecord(String dirPath) {
        stopVoiceRecord();
        stopPlay();
        File dir = new File(dirPath == null ? context.getFilesDir().getAbsolutePath() : dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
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
     * 结束录音并回调 recFinish；没有在录音时什么也不做
     */
    public void stopVoiceRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(recordTick);
        try {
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
     * 播放 filePath；播完或出错时回调 playFinish
     */
    public void startPlay(String filePath) {
        stopPlay();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            long total = mp.getDuration() / 1000;
            if (playCallBack != null) {
                playCallBack.voiceTotalLength(total, format(total));
            }
            mp.start();
            if (playCallBack != null) {
                playCallBack.playStart();
            }
            handler.post(playTick);
        });
        player.setOnCompletionListener(mp -> finishPlay());
        player.setOnErrorListener((mp, what, extra) -> {
            finishPlay();
            return true;
        });
        try {
            player.setDataSource(filePath);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finishPlay();
        }
    }

    /**
     * 停止回放并回调 playFinish；没有在播放时什么也不做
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

    private static String format(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
