/*
 * Shows the integrated-writing reading passage, taken from the serialized IndependentSpokenData
 * argument, in a web view and runs the reading countdown. The host builds it through getInstance,
 * sets a ReadingComplete listener and calls setNoListenFileUi. Each tick updates the
 * PlayStateTagView; a tick of zero hides that view and calls the listener. The single countdown
 * subscription is kept in disposable, replaced on each start and disposed in onDestroy.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.weiget.PlayStateTagView;
import io.dcloud.H58E83894.weiget.web.CommonWebView;
import io.reactivex.disposables.Disposable;

/**
 * Reading part of integrated writing: shows the passage for three minutes, and when the countdown
 * ends it tells the host to go on to the next step.
 */
public class WriteReadingFragment extends BaseFragment {

    /**
     * Reading time of the integrated writing task, in seconds.
     */
    private static final int READING_SECONDS = 180;

    /**
     * Host callback that runs when the countdown emits zero.
     */
    public interface ReadingComplete {
        void readComplete();
    }

    private IndependentSpokenData mSpokenData;
    private CommonWebView readingContent;
    private PlayStateTagView playStatusView;
    private ReadingComplete completeListener;
    private Disposable disposable;

    public static WriteReadingFragment getInstance(IndependentSpokenData data) {
        WriteReadingFragment fragment = new WriteReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("spokenData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCompleteListener(ReadingComplete completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zonghe_spoken_reading_fragment, container, false);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Casts back the Serializable that getInstance stored under the same key.
        mSpokenData = (IndependentSpokenData) getArguments().getSerializable("spokenData");
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
        // The views are looked up only when the root view is built, and the countdown can tick
        // before then, so its callback null-checks playStatusView.
        readingContent = mRootView.findViewById(R.id.readingContent);
        playStatusView = mRootView.findViewById(R.id.playStatusView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no data or empty reading text the view is left unset, but dark mode is still
        // applied.
        if (mSpokenData != null && !TextUtils.isEmpty(mSpokenData.getReadingContent())) {
            readingContent.setText(mSpokenData.getReadingContent());
        }
        readingContent.showDarkModel();
    }

    /**
     * The reading has no audio: the countdown starts at once, and may run before the view exists.
     */
    public void setNoListenFileUi() {
        // Disposing any earlier countdown stops a second call from running two timers that would
        // both call readComplete.
        if (disposable != null) disposable.dispose();
        disposable = RxHelper.countDown(READING_SECONDS)
                .subscribe(left -> {
                    if (left == 0) {
                        if (playStatusView != null) {
                            playStatusView.setVisibility(View.GONE);
                            playStatusView.resetUI();
                        }
                        if (completeListener != null) {
                            completeListener.readComplete();
                        }
                    } else if (playStatusView != null) {
                        playStatusView.setVisibility(View.VISIBLE);
                        // The display gets one less than the emitted value, so an emission of 1
                        // shows as 0.
                        playStatusView.showCountDownUI(READING_SECONDS, left - 1);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stopping the countdown keeps readComplete from reaching the host after this fragment is
        // destroyed.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
