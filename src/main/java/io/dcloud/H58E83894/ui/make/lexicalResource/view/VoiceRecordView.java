/*
 * Records a voice answer into an MP3 file through the shared RecordManager, shows a live volume
 * line and an elapsed-seconds counter, then lets the user play it back, record again or hand the
 * file to an upload listener. A take begins only through start() or the reset button, both of
 * which call startUI(). The stop button or reaching maxRecordTime ends it. The recorder's STOP
 * state switches the layout to the playback bar and ends the timer, and its result callback stores
 * the file and gives it to the player. The listeners live on a singleton, so they are registered
 * again when the view is attached and cleared when it is detached.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.weiget.VoiceLineView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class VoiceRecordView extends LinearLayout implements View.OnClickListener {
    private TextView tvStop;
    private TextView topStateTv;
    private LinearLayout llBottom;
    private TextView tvReset;
    private TextView tvUpload;
    private TextView tvTime;
    private VoiceLineView voiceLineView;
    private RecordManager recordManager;
    private Disposable timeDisposable;
    /**
     * Last tick value from the timer, passed with the file to the upload listener.
     */
    private long recordTime;
    /**
     * Tick value at which startUI stops the recorder; the counter shows ticks as seconds, so the
     * default ends a take at 45s. It is read on every tick, so a change also applies to a take
     * already running.
     */
    private long maxRecordTime=45;
    /**
     * File delivered by the recorder's result callback; deleted on reset and handed over on
     * upload.
     */
    private File recordFile;
    private ImageView ivPlay;
    private MediaPlayerHelpNoInstance playerHelp;

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
      View view=  LayoutInflater.from(context).inflate(R.layout.dialog_record_voice_new,this);
      initView(view);
      initVoice(context);
      addClickEvent();
    }

    /**
     * 初始化录音配置
     * @param context
     */
    private void initVoice(Context context) {
        // 获取录音实例
        if (recordManager == null) {
            // RecordManager is a singleton, so the format, encoding and directory set below apply
            // to every user of it, not just this view.
            recordManager = RecordManager.getInstance();
        }
        // 音频输出格式
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        // 音频编码设置
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(9));
        if(FileUtil.getRecordPath(context)==null){
            ToastUtils.make().setNotUseSystemToast().show("文件夹创建失败");
        }
        recordManager.changeRecordDir(FileUtil.getRecordPath(context) + "/");
        // Registers the listeners now; onAttachedToWindow registers them again because
        // onDetachedFromWindow clears them on the shared manager.
        initSetting();

    }

    /**
     * 录音相关状态监听
     */
    private void initSetting() {
        // 录音状态监听
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
               if(state== RecordHelper.RecordState.RECORDING){
                   LogUtils.dTag("录音制中");
               }else if(state== RecordHelper.RecordState.STOP){
                   LogUtils.dTag("录音停止");
                   // STOP drives the switch to the playback layout, whether the stop came from the
                   // button or from the time limit in startUI.
                   showCompleteUI(true);
               }else if(state== RecordHelper.RecordState.FINISH){
                   LogUtils.dTag("录音结束");
               }
            }

            @Override
            public void onError(String error) {
                LogUtils.dTag("录音出错",error);
            }
        });
        // 录音结果监听
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                LogUtils.dTag("录音完成","onResult");
                recordFile=result;
                // Hands the new take to the player so the play button can toggle it.
                playFile(recordFile);
            }
        });
        // 录音分贝监听
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                voiceLineView.setVolume(soundSize);
            }
        });

    }

    /**
     * true shows the playback bar and play button, hides the stop button and volume line, and ends
     * the timer. false restores the recording layout but starts nothing, so callers pair it with
     * startUI() when they want a new take.
     */
    private void showCompleteUI(boolean bol) {
     if(bol){
         llBottom.setVisibility(View.VISIBLE);
         ivPlay.setVisibility(View.VISIBLE);
         tvStop.setVisibility(View.GONE);
         voiceLineView.setPause();
         voiceLineView.setVisibility(GONE);
         // Null until startUI has run once.
         if(timeDisposable!=null){
             timeDisposable.dispose();
         }
     }else{
         llBottom.setVisibility(View.GONE);
         ivPlay.setVisibility(View.GONE);
         tvStop.setVisibility(View.VISIBLE);
         voiceLineView.setContinue();
         voiceLineView.setVisibility(VISIBLE);
     }

    }

    private void addClickEvent() {
        tvStop.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
    }

    private void initView(View view) {
        tvTime = view.findViewById(R.id.tv_time);
        tvReset = view.findViewById(R.id.reset);
        tvStop = view.findViewById(R.id.tvStopRecord);
        tvUpload = view.findViewById(R.id.tv_upload);
        ivPlay = view.findViewById(R.id.iv_record_play);
        voiceLineView = view.findViewById(R.id.voiceLine);
        llBottom = view.findViewById(R.id.ll_bottom);
        topStateTv = view.findViewById(R.id.topStateTv);
    }

    public void setTopStateTvGone(boolean bol){
        topStateTv.setVisibility(bol?VISIBLE:GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStopRecord:
                // 录音结束
                recordManager.stop();
                break;
            case R.id.reset:
                // 重录
                if(playerHelp!=null){
                    playerHelp.stop();
                }
                if(recordFile!=null&&recordFile.exists()){
                    // The old take is removed before a new one starts; recordFile still points at
                    // the deleted file until the next result arrives.
                    recordFile.delete();
                }
                // The layout is switched first so the volume line is visible and resumed before
                // recording restarts.
                showCompleteUI(false);
                startUI();
                break;
            case R.id.tv_upload:
                if(playerHelp!=null){
                    playerHelp.stop();
                }
                // 上传录音
                if(onUploadFileListener!=null&&recordFile!=null){
                    // Nothing is sent before the first result sets recordFile. recordTime is the
                    // last tick, for example 12 if stop was pressed while the counter showed 12s.
                    onUploadFileListener.onFile(recordFile,recordTime);
                }
                break;
            case R.id.iv_record_play:
                // 播放录音
                if(playerHelp==null){
                    // The player is only created once a result has arrived, so a tap before then
                    // is ignored.
                    return;
                }
                if(playerHelp.isPlaying()){
                    playerHelp.pause();
                }else{
                    playerHelp.start();
                }
                break;
        }
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    private void startUI() {
        recordManager.start();
        // Each call replaces timeDisposable; the previous subscription was disposed by the STOP
        // handler through showCompleteUI.
        timeDisposable = RxHelper.time().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long second) throws Exception {
                recordTime=second;
                // With the default 45, the tick carrying 45 calls stop; the STOP state then
                // disposes this subscription, and the text still shows 45s for that tick.
                if(recordTime==maxRecordTime){
                     recordManager.stop();
                }
                tvTime.setText("时间："+second+"s");
            }
        });
    }

    private void playFile(File recordFile) {
        if(recordFile==null){
            return;
        }
        if(playerHelp==null){
            playerHelp=new MediaPlayerHelpNoInstance();
        }
        playerHelp.setPath(recordFile.getAbsolutePath(), false);
        // Only mirrors playback onto the button's selected state: start and resume select it,
        // while pause, stop, completion and errors clear it.
        playerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPlayStart() {
                ivPlay.setSelected(true);
            }

            @Override
            public void onPlayPause() {
                ivPlay.setSelected(false);
            }

            @Override
            public void onPlayComplete() {
                ivPlay.setSelected(false);
            }

            @Override
            public void onPlayError(String e) {
                ivPlay.setSelected(false);
            }

            @Override
            public void onPlayResume() {
                ivPlay.setSelected(true);
            }

            @Override
            public void onPlayStop() {
                ivPlay.setSelected(false);
            }

            @Override
            public void onPrepared(int duration) {
            }
        });
    }

    /**
     * The host must call this to begin the first take; construction only prepares the recorder and
     * layout.
     */
    public void start(){
       startUI();
    }
    public interface OnUploadFileListener{
        void onFile(File file,long time);
    }

    OnUploadFileListener onUploadFileListener;

    public void setOnUploadFileListener(OnUploadFileListener onUploadFileListener) {
        this.onUploadFileListener = onUploadFileListener;
    }

    /**
     * Returns to the recording layout and releases the player, without starting a new take or
     * deleting recordFile.
     */
    public void resetUi(){
        showCompleteUI(false);
        if(playerHelp!=null){
            playerHelp.destory();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the listeners that detach cleared; without this, a view attached again
        // would get no STOP, result or volume callbacks.
        initSetting();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listeners leaves the singleton holding no reference to this detached view.
        recordManager.setRecordStateListener(null);
        recordManager.setRecordResultListener(null);
        recordManager.setRecordSoundSizeListener(null);
        // No STOP reaches this view now to end its timer, so a take still running ends here.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            recordManager.stop();
        }
    }

}
