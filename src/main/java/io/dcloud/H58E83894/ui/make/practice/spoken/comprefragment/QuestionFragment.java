/*
 * Runs the question step of a spoken exercise as a chain of audio clips on a
 * MediaPlayerHelpNoInstance passed in by the caller. PLAY_STATUS records which clip just finished.
 * The question audio is followed by a bundled prepare cue, then a 30-second countdown, then a
 * bundled speak cue, and after that PlayQuestionComplete is called. The two bundled clips are
 * opened as asset descriptors when the view is created and closed before they are reopened and in
 * onDestroy. reset and onDestroy cancel a running countdown through the stored Disposable.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.PlayStateTagView;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 做口语时的问题部分
 */
public class QuestionFragment extends BaseFragment {

    @BindView(R.id.playStatusView)
    PlayStateTagView playStatusView;
    @BindView(R.id.questionContent)
    TextView questionContent;
    /**
     * The step of the chain whose clip is playing: question audio, prepare cue, then speak cue.
     */
    private static final int PLAY_QUESTION = 0;
    private static final int PLAY_PREPARE = 1;
    private static final int PLAY_RECORD = 2;//播放说时的音频
    /**
     * Reset to PLAY_QUESTION by every startPlayContent, so the chain always restarts from the
     * question audio.
     */
    private int PLAY_STATUS = PLAY_QUESTION;//默认播放题目的音频

    private IndependentSpokenData mSpokenData;
    /**
     * The running 30-second countdown, kept so reset and onDestroy can cancel it.
     */
    private Disposable disposable;

    private PlayQuestionComplete questionComplete;

    /**
     * Opened in initData and closed by closeDescriptors. A failed open leaves the field null.
     */
    private AssetFileDescriptor prepareDescriptor;
    private AssetFileDescriptor speakDescriptor;

    public void setQuestionComplete(PlayQuestionComplete questionComplete) {
        this.questionComplete = questionComplete;
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zonghe_question_layout, container, false);
    }

    /**
     * 获取从 activity 传递过来的参数
     */
    @Override
    protected void getArgs() {
        super.getArgs();
        // Needs the bundle from getInstance. A missing "spokenData" entry leaves mSpokenData null,
        // and the text is then skipped.
        mSpokenData = (IndependentSpokenData) getArguments().getSerializable("spokenData");
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
    }

    public static QuestionFragment getInstance(IndependentSpokenData buff) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("spokenData", buff);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // Closes any descriptors from an earlier view creation before new ones are opened over
        // them.
        closeDescriptors();
        try {
            // The prepare cue is opened first. If that throws, the speak cue is not opened and
            // both stay null.
            prepareDescriptor = getContext().getAssets().openFd("Speaking-prepare.mp3");
            speakDescriptor = getContext().getAssets().openFd("Speaking-speak.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the question text is null or empty, the layout's own text is left in place.
        if (mSpokenData != null && !TextUtils.isEmpty(mSpokenData.getQuestionContent()))
            questionContent.setText(mSpokenData.getQuestionContent());
    }

    /**
     * Installs the chain's listeners and then starts the question audio. This replaces any
     * listeners another fragment set on the same helper.
     */
    public void startPlayContent(MediaPlayerHelpNoInstance mediaPlayerHelp, String path) {
        PLAY_STATUS = PLAY_QUESTION;
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {

            }

            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayStop() {

            }

            @Override
            public void onPlayComplete() {
                // Each completion moves one step on. The question moves to prepare, prepare moves
                // to the 30 s countdown, and the speak cue leads to notification.
                switch (PLAY_STATUS) {
                    case PLAY_QUESTION:
                        PLAY_STATUS = PLAY_PREPARE;
                        mediaPlayerHelp.setPath(prepareDescriptor);
                        break;
                    case PLAY_PREPARE:
                        PLAY_STATUS = PLAY_RECORD;
                        // The emission value is shown as value minus one. An emission of 10 calls
                        // showCountDownUI(30, 9). Emission 0 starts the speak cue and hides the
                        // status view.
                        disposable = RxHelper.countDown(30)
                                .subscribe(integer -> {
                                    if (integer == 0) {
                                        // When this clip completes, PLAY_STATUS is already
                                        // PLAY_RECORD, so the next completion reaches the last
                                        // case.
                                        mediaPlayerHelp.setPath(speakDescriptor);
                                        playStatusView.setVisibility(View.GONE);
                                        playStatusView.resetUI();
                                    } else {
                                        playStatusView.showCountDownUI(30, integer - 1);
                                    }
                                });
                        break;
                    case PLAY_RECORD:
                        // Optional listener, called once after the speak cue ends.
                        if (questionComplete != null)
                            questionComplete.playQuestionComplete();
                        playStatusView.setVisibility(View.GONE);
                        playStatusView.resetUI();
                        break;
                }
            }

            @Override
            public void onPlayError(String error) {

            }
        });
        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Runs on every progress tick of all three clips, so the status view stays visible
                // in its playing state while any of them plays.
                playStatusView.showPlayingStateUI();
                playStatusView.setVisibility(View.VISIBLE);
            }
        });
        mediaPlayerHelp.setPath(path, true);
    }

    public interface PlayQuestionComplete {
        void playQuestionComplete();
    }

    /**
     * Cancels the countdown and hides the status view, but leaves PLAY_STATUS as it is. The next
     * startPlayContent resets it.
     */
    public void reset() {
        if (disposable != null)
            disposable.dispose();
        playStatusView.setVisibility(View.GONE);
        playStatusView.resetUI();
    }

    private void closeDescriptors() {
        closeDescriptor(prepareDescriptor);
        prepareDescriptor = null;
        closeDescriptor(speakDescriptor);
        speakDescriptor = null;
    }

    /**
     * Null descriptors are skipped, so closing twice or after a failed open does nothing.
     */
    private void closeDescriptor(AssetFileDescriptor descriptor) {
        if (descriptor == null) return;
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before the descriptors close, so it cannot hand the speak
        // descriptor to the player after it has been closed.
        if (disposable != null) disposable.dispose();
        closeDescriptors();
        super.onDestroy();
    }
}
