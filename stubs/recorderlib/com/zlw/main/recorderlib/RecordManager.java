/*
 * Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served by any registry): records
 * the microphone through android.media.MediaRecorder into a new file "record_<time>" in the
 * configured folder, with the configured format's extension. MediaRecorder has no MP3 encoder, so
 * the MP3 format holds AAC audio in an MP4 container, which MediaPlayer plays all the same. The
 * state listener hears RECORDING, then STOP and FINISH around the result listener, which gets the
 * file; the sound size listener gets the loudness in dB every 100 ms while recording. Listeners
 * are called on the main thread.
 */
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final String TAG = "RecordManager";
    private static final long SOUND_SIZE_PERIOD_MS = 100;
    @SuppressLint("StaticFieldLeak")
    private static volatile RecordManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean showLog;
    private RecordConfig config = new RecordConfig();
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private MediaRecorder recorder;
    private File recordFile;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;

    private final Runnable soundSizeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null || state != RecordHelper.RecordState.RECORDING) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            handler.postDelayed(this, SOUND_SIZE_PERIOD_MS);
        }
    };

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /** @param showLog log each recording step to android.util.Log */
    public void init(Application application, boolean showLog) {
        this.context = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        this.config = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.soundSizeListener = listener;
    }

    public void start() {
        if (state == RecordHelper.RecordState.RECORDING) {
            return;
        }
        File dir = config.getRecordDir() != null ? new File(config.getRecordDir())
                : new File(context.getFilesDir(), "Record");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            error("cannot create " + dir);
            return;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        recordFile = new File(dir, name + config.getFormat().getExtension());
        // The recording runs in this process through MediaRecorder, unlike the library, whose
        // RecordHelper reads the microphone through AudioRecord.
        recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(context) : new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Every format is recorded as AAC in an MPEG-4 container, unlike the library, which
            // encodes MP3 with its bundled LAME encoder.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setOutputFile(recordFile.getPath());
            // the output file exists from prepare() on, as the platform recorder opens it there
            recordFile.createNewFile();
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            error("start failed: " + e);
            return;
        }
        log("recording to " + recordFile);
        changeState(RecordHelper.RecordState.RECORDING);
        handler.postDelayed(soundSizeTask, SOUND_SIZE_PERIOD_MS);
    }

    public void stop() {
        if (state != RecordHelper.RecordState.RECORDING) {
            return;
        }
        handler.removeCallbacks(soundSizeTask);
        boolean written = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() leaves no audio in the file
            written = false;
        } finally {
            recorder.release();
            recorder = null;
        }
        changeState(RecordHelper.RecordState.STOP);
        if (!written) {
            recordFile.delete();
            error("nothing was recorded");
            return;
        }
        log("recorded " + recordFile);
        if (resultListener != null) {
            resultListener.onResult(recordFile);
        }
        changeState(RecordHelper.RecordState.FINISH);
    }

    private void changeState(RecordHelper.RecordState newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChange(newState);
        }
    }

    private void error(String message) {
        log(message);
        state = RecordHelper.RecordState.IDLE;
        if (stateListener != null) {
            stateListener.onError(message);
        }
    }

    private void log(String message) {
        if (showLog) {
            Log.d(TAG, message);
        }
    }
}
