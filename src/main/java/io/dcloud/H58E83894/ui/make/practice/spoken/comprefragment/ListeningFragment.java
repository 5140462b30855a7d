/*
 * Shows a picture for the listening passage and drives audio through a MediaPlayerHelpNoInstance
 * that the caller owns and passes in. getArgs works out the image URL, and initWhenRootViewNull
 * finds the views and loads that image. startPlayContent needs those views, because it routes the
 * player's callbacks to the SpokenListeningLayout's seek bar and play icon. When playback
 * finishes, the registered PlayListenComplete is told.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.customview.SpokenListeningLayout;

/**
 * 做口语时的听力内容播放页面
 */
public class ListeningFragment extends BaseFragment {

    /**
     * Optional. When it is null, a finished playback only resets the icon.
     */
    private PlayListenComplete completeListener;

    public void setCompleteListener(PlayListenComplete completeListener) {
        this.completeListener = completeListener;
    }

    private ImageView listenIv;
    private SpokenListeningLayout spokenListeninglayout;

    /**
     * Used when the "image" argument is null or empty.
     */
    private String image = "https://file.example/ui/toefl/cn/images/spoken/tupian-_03.png";

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zonghe_listening_layout, container, false);
    }

    /**
     * 获取从 activity 传递过来的参数
     */
    @Override
    protected void getArgs() {
        super.getArgs();
        // Needs the arguments bundle that getInstance sets. Without it, getArguments returns null.
        String imageArg = getArguments().getString("image");
        // Any non-empty value that does not start with "https" is treated as relative, so
        // "a/b.png" becomes HeadUrlUtil.TOEFLURL_RESOURCE + "a/b.png". A value starting with
        // "https" is used as it is.
        if (!TextUtils.isEmpty(imageArg) && !imageArg.startsWith("https")){
            image = HeadUrlUtil.TOEFLURL_RESOURCE + imageArg;
        } else if (!TextUtils.isEmpty(imageArg)) {
            image = imageArg;
        }
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
        // These lookups must run before startPlayContent, which uses the layout without a null
        // check.
        spokenListeninglayout = mRootView.findViewById(R.id.listening_layout);
        listenIv = mRootView.findViewById(R.id.listenIv);

        GlideUtil.load(image, listenIv);
    }

    /**
     * Stores the image under the "image" key that getArgs reads back.
     */
    public static ListeningFragment getInstance(String image) {
        ListeningFragment fragment = new ListeningFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the helper's listeners, so a helper shared with the other fragments now reports
     * only to this page. The path is set last, so the listeners are in place before preparing
     * starts.
     */
    public void startPlayContent(MediaPlayerHelpNoInstance mediaPlayerHelp, String path) {
        Log.e("播放听力", "startPlayContent: " + path);
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                // The prepared duration is passed to the layout so the seek bar can match the
                // track.
                spokenListeninglayout.initSeek(duration);
            }

            @Override
            public void onPlayStart() {
                spokenListeninglayout.setPlayStatusIcon();
            }

            @Override
            public void onPlayPause() {
                spokenListeninglayout.setPauseStatusIcon();
            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayStop() {
                // Stop, completion and error all show the pause icon, so the button always offers
                // to play again.
                spokenListeninglayout.setPauseStatusIcon();
            }

            @Override
            public void onPlayComplete() {
                spokenListeninglayout.setPauseStatusIcon();
                // Only a normal completion moves the exercise on. Stop and error do not call the
                // listener.
                if (completeListener != null)
                    completeListener.playListenComplete();
            }

            @Override
            public void onPlayError(String error) {
                spokenListeninglayout.setPauseStatusIcon();
            }
        });
        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                spokenListeninglayout.updateProgress(progress);
            }
        });
        spokenListeninglayout.setPlayClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayerHelp != null) {
                    // One button toggles the state, with the helper's current playing state
                    // deciding whether to pause or start.
                    if (mediaPlayerHelp.isPlaying()) {
                        mediaPlayerHelp.pause();
                    } else {
                        mediaPlayerHelp.start();
                    }
                }
            }
        });
        /**
         * 滑动条滑动监听
         */
        spokenListeninglayout.setSeekBarDragListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The flag is the SeekBar's fromUser value, so only user drags seek. Changes made
                // through updateProgress do not seek back into the player.
                if (b) {
                    //直接跳转到 progress
                    mediaPlayerHelp.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mediaPlayerHelp.setPath(path, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //听力内容播放完成
    public interface PlayListenComplete {
        /**
         * Called from onPlayComplete each time the listening audio ends.
         */
        void playListenComplete();
    }

}
