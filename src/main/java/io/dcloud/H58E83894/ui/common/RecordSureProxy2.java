/*
 * Shows a voice-recording dialog driven by a VoiceManager. Tapping the record area steps through
 * record, stop, replay and pause; the manager's callbacks update the time, the volume line and the
 * icons; and upload hands the recorded file path to the caller after a three-second countdown. All
 * state lives in static fields shared by the dialog's listeners, so showRecordDialog resets most
 * of it on each call, and only one dialog's state is held at a time. Recording stops on a second
 * tap, or when the progress callback reports 45. Closing or cancelling stops both recording and
 * playback.
 */
package io.dcloud.H58E83894.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.utils.media.VoiceManager;
import io.dcloud.H58E83894.weiget.VoiceLineView;
import io.reactivex.functions.Consumer;

public class RecordSureProxy2 {

    private static final int state_start=10;//未开始录音
    private static final int state_record=11;//录音中
    private static final int state_replay=12;//录音结束,开始可以重播
    private static final int state_pause=13;//录音重播中
    /**
     * Current step, one of the four state_ constants. It is set by taps and by the manager's
     * finish callbacks.
     */
    private static int state;
    /**
     * Path of the last finished recording, set in recFinish. It is empty until then and is reset
     * to empty for each new dialog. Replay plays this path, and upload passes it to the callback.
     */
    public static String filePathandName;
    //用于标记是否是录音还是播放 只是为了切换图标
    private static boolean isRecorded=false;
    /**
     * Becomes true once playDoing fires during a playback; playFinish uses it to choose the icon.
     */
    private static boolean isPlayed=false;

    /**
     * Replaces the manager's play and record listeners, so earlier listeners on the same manager
     * stop receiving events. voiceManager must be non-null, because the click handlers call it
     * directly.
     */
    public static void showRecordDialog(Context context,
                                        VoiceManager voiceManager,
                                        ICallBack<String> callBack){
        // Resets the shared static state so a new dialog does not inherit the previous path or
        // step.
        filePathandName="";
        state=state_start;
        isRecorded=false;
        final Dialog recordDialog=new Dialog(context,R.style.record_voice_dialog);
        recordDialog.setContentView(R.layout.dialog_record_voice_2);
        // Transparent window background, so only the layout's own shape shows.
        recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ImageView ivPaly=recordDialog.findViewById(R.id.iv_mrico);
        ImageView closeView=recordDialog.findViewById(R.id.iv_close);
        final TextView tvTime=recordDialog.findViewById(R.id.tv_time);
        final TextView tvState=recordDialog.findViewById(R.id.tv_record_state);
        final TextView resetView=recordDialog.findViewById(R.id.reset);
        final TextView tvTip=recordDialog.findViewById(R.id.tv_tip);
        final TextView uploadView=recordDialog.findViewById(R.id.tv_upload);
        final LinearLayout ll_bottom=recordDialog.findViewById(R.id.ll_bottom);
        final RelativeLayout recordLayout=recordDialog.findViewById(R.id.ll_record);
        final VoiceLineView voicLine=recordDialog.findViewById(R.id.voicLine);
        // The bottom bar with reset and upload stays hidden until a recording finishes.
        ll_bottom.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        // Cancelling with back or an outside tap stops recording and playback, the same as the
        // close button.
        recordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (voiceManager!=null){
                    voiceManager.stopRecordAndPlay();
                }
            }
        });
        recordDialog.show();
        voicLine.setVisibility(View.GONE);
        // Each tap advances one step: start to record, record to replay (recording stopped),
        // replay to pause (playback started), and pause back to replay (playback stopped).
        // Example: the first tap records into FileUtil.getRecordPath, the second stops it and
        // recFinish stores the path, and the third plays that path.
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state==state_start){
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText("00:00");
                    voiceManager.startVoiceRecord(FileUtil.getRecordPath(context));
                    state=state_record;
                    tvTip.setVisibility(View.VISIBLE);
                    tvState.setText("录音中,点击结束录音");
                }else if (state==state_record){
                    voiceManager.stopVoiceRecord();
                    // Set to replay at once; recFinish sets it again when the manager reports the
                    // finished file.
                    state=state_replay;
                    ivPaly.setImageResource(R.drawable.icon_voice_replay);
                    tvState.setText("点击录音回放");
                }else if (state==state_replay){
                    // Plays the path that recFinish stored; this handler does not set it.
                    voiceManager.startPlay(filePathandName);
                    voicLine.setVisibility(View.VISIBLE);
                    // A starting volume of 10 gives the line a visible amplitude before playDoing
                    // reports progress.
                    voicLine.setVolume(10);
                    state=state_pause;
                    tvState.setText("点击暂停");
                    ivPaly.setImageResource(R.drawable.icon_voice_1);
                }else if (state==state_pause){
                    voiceManager.stopPlay();
                    state=state_replay;
                    tvState.setText("点击回放录音");
                    voicLine.setVolume(0);
                    voicLine.setPause();
                    voicLine.setVisibility(View.GONE);
                    ivPaly.setImageResource(R.drawable.icon_voice_replay);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(voiceManager,recordDialog);
            }
        });

        // playDoing runs on each progress tick and feeds the elapsed time to the line as its
        // volume.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void playStart() {}

            @Override
            public void voiceTotalLength(long totalLength, String totalLengthString) {}

            @Override
            public void playDoing(long doingTime, String doingTimeString) {
                voicLine.setVisibility(View.VISIBLE);
                voicLine.setVolume((int)doingTime);
                voicLine.setContinue();
                isPlayed=true;
            }

            @Override
            public void playFinish() {
                voicLine.setPause();
                voicLine.setVisibility(View.GONE);
                // When playback ends on its own, the state returns to replay so the next tap plays
                // again.
                state=state_replay;
                tvState.setText("点击回放录音");
                // Shows the replay icon if any progress was reported, otherwise icon_voice_1; the
                // flag is then cleared for the next playback.
                if (isPlayed){
                    ivPaly.setImageResource(R.drawable.icon_voice_replay);
                }else {
                    ivPaly.setImageResource(R.drawable.icon_voice_1);
                }
                isPlayed=false;
            }

            @Override
            public void playPause() {}
        });

        voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
            @Override
            public void recStart(boolean isSuccess) {
                Log.i("ceshiiiii","3");
                voicLine.setVisibility(View.VISIBLE);
                voicLine.setContinue();
            }

            @Override
            public void recPause(String filePathandName) {
                Log.i("ceshiiiii","4");
            }

            @Override
            public void recFinish(long timeLength, String timeLengthString, String filePathandName) {
                Log.i("ceshiiiii","5");
                voicLine.setPause();
                voicLine.setVisibility(View.GONE);
                RecordSureProxy2.filePathandName=filePathandName;
                state=state_replay;
                tvState.setText("点击录音回放");
                tvTime.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                // Same icon choice as in playFinish, based on whether any volume level arrived
                // during the recording.
                if (isRecorded){
                    ivPaly.setImageResource(R.drawable.icon_voice_replay);
                }else {
                    ivPaly.setImageResource(R.drawable.icon_voice_1);
                }
                isRecorded=false;
            }

            @Override
            public void recDoing(long doingTime, String doingTimeStr) {
                Log.i("ceshiiiii",doingTime+"======");
                tvTime.setText(doingTimeStr);
                // When the manager reports a doing time of 45, the recording stops as if the user
                // had tapped.
                if (doingTime==45){
                    if (voiceManager!=null){
                        voiceManager.stopVoiceRecord();
                    }

                }

            }

            @Override
            public void recVoiceGrade(int voiceGrade) {
               Log.i("ceshiiiii","2");
                isRecorded=true;
                // The level is offset by 10 so silence still draws a visible line.
                voicLine.setVolume(voiceGrade+10);
            }
        });
        // Re-record starts a new recording at once, skipping state_start, and hides the bottom bar
        // until the next recFinish.
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceManager.startVoiceRecord(FileUtil.getRecordPath(context));
                state=state_record;
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("00:00:00");
                ll_bottom.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                ivPaly.setImageResource(R.drawable.icon_voice_1);
                tvState.setText("录音中,点击结束录音");
            }
        });

        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPaly.setImageResource(R.drawable.icon_voice_ok);
                // The icon is disabled and the bottom bar hidden, so the dialog shows only the
                // countdown message.
                ivPaly.setEnabled(false);
                ll_bottom.setVisibility(View.GONE);
                tvState.setText(String.format("上传成功，请耐心等待点评\n（%ds）",3));
                // Counts down from 3, and each emitted value replaces the seconds in the message.
                // At 0 the caller receives filePathandName and the dialog closes. No file is sent
                // here; the callback gets only the path.
                RxHelper.countDown(3)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer aLong) throws Exception {
                                tvState.setText(String.format("上传成功，请耐心等待点评\n（%ds）",aLong));
                                if (aLong==0){
                                    if (callBack!=null){
                                        callBack.onSuccess(filePathandName);
                                    }
                                    recordDialog.dismiss();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Stops any recording or playback before closing; with a null manager it only closes.
     */
    private static void dismiss(VoiceManager voiceManager,Dialog recordDialog){
        if (voiceManager!=null){
            voiceManager.stopRecordAndPlay();
        }
        recordDialog.dismiss();
    }
}
