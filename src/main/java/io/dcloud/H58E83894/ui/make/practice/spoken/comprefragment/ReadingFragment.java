/*
 * Runs the reading step of a spoken exercise. The reading text is shown in a web view, and an
 * optional audio clip plays on a MediaPlayerHelpNoInstance passed in by the caller. A 45-second
 * countdown starts when the clip completes, when playback reports an error, or straight away
 * through setNoListenFileUi when there is no clip. When the countdown reaches zero,
 * ReadingComplete is called and the status view is hidden. The status view is looked up by hand in
 * initWhenRootViewNull, and the web view is bound by id.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.PlayStateTagView;
import io.dcloud.H58E83894.weiget.web.CommonWebView;
import io.reactivex.disposables.Disposable;

/**
 * 做口语时的阅读部分
 */
public class ReadingFragment extends BaseFragment {

    private IndependentSpokenData mSpokenData;
    /**
     * Found in initWhenRootViewNull instead of being bound, so it is null until that runs.
     */
    private PlayStateTagView playStatusView;
    @BindView(R.id.readingContent)
    CommonWebView readingContent;

    private ReadingComplete completeListener;

    public void setCompleteListener(ReadingComplete completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * The running 45-second countdown, cancelled by reset and onDestroy.
     */
    private Disposable disposable;

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zonghe_spoken_reading_fragment, container, false);
    }

    /**
     * 获取从 activity 传递过来的参数
     */
    @Override
    protected void getArgs() {
        super.getArgs();
        // Needs the bundle from getInstance. A missing entry leaves mSpokenData null and the text
        // unset.
        mSpokenData = (IndependentSpokenData) getArguments().getSerializable("spokenData");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
        playStatusView = mRootView.findViewById(R.id.playStatusView);
    }

    private void initData() {
        if (mSpokenData != null && !TextUtils.isEmpty(mSpokenData.getReadingContent()))
            readingContent.setText(mSpokenData.getReadingContent());
        // The dark display mode is applied whether or not any text was set.
        readingContent.showDarkModel();
    }

    /**
     * 如果阅读下方没有播放文件，直接显示时间的UI
     */

    public void setNoListenFileUi() {
        // The emission value is shown as value minus one. Emission 45 calls showCountDownUI(45,
        // 44), and emission 0 calls readComplete and then hides the view.
        disposable = RxHelper.countDown(45)
                .subscribe(aLong -> {
                    Log.e("Reading", "倒计时: " + aLong);
                    if (aLong == 0) {
                        if (completeListener != null)
                            completeListener.readComplete();
                        playStatusView.setVisibility(View.GONE);
                        playStatusView.resetUI();
                    } else {
                        if (playStatusView != null)
                            playStatusView.showCountDownUI(45, aLong - 1);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    /**
     * Installs listeners on the shared helper, replacing any set by another fragment, and sets the
     * path last so they are in place before playback starts.
     */
    public void startPlayContent(MediaPlayerHelpNoInstance mediaPlayerHelp, String path) {
        Log.e("播放阅读", "startPlayContent: " + path);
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
                // The timer starts on normal completion. After a playback error the same timer is
                // started from onPlayError.
                disposable = RxHelper.countDown(45)
                        .subscribe(aLong -> {
                            Log.e("Reading", "倒计时: " + aLong);
                            if (aLong == 0) {
                                if (completeListener != null)
                                    completeListener.readComplete();
                                playStatusView.setVisibility(View.GONE);
                                playStatusView.resetUI();
                            } else {
                                if (playStatusView != null)
                                    playStatusView.showCountDownUI(45, aLong - 1);
                            }
                        });
            }

            @Override
            public void onPlayError(String error) {
                // A clip that cannot be played falls back to the same countdown that is used when
                // there is no clip.
                setNoListenFileUi();
            }
        });
        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Every progress tick shows the playing state, so the view stays visible while the
                // clip plays.
                if (playStatusView != null) {
                    playStatusView.showPlayingStateUI();
                    playStatusView.setVisibility(View.VISIBLE);
                }
            }
        });
        mediaPlayerHelp.setPath(path, true);
    }

    public interface ReadingComplete {
        void readComplete();
    }

    /**
     * Stores the data under the "spokenData" key that getArgs reads back.
     */
    public static ReadingFragment getInstance(IndependentSpokenData buff) {
        ReadingFragment fragment = new ReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("spokenData", buff);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels any countdown and hides the status view. It must run after initWhenRootViewNull,
     * because playStatusView is used without a null check.
     */
    public void reset() {
        if (disposable != null)
            disposable.dispose();
        playStatusView.setVisibility(View.GONE);
        playStatusView.resetUI();
    }

}
