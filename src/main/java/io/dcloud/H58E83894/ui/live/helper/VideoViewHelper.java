/*
 * Wraps a VideoView and forwards playback, screen mode, purchase and SDK calls to it, while
 * subclasses decide how the host title bar is hidden or shown. Each screen switch pairs a
 * title-bar hook with the matching view call, and toggleScreem chooses between them from the
 * device orientation. init must be called first, since every other method dereferences the stored
 * view.
 */
package io.dcloud.H58E83894.ui.live.helper;

import android.content.res.Configuration;
import android.view.View;

import io.dcloud.H58E83894.ui.live.listener.OnVideoCatching;
import io.dcloud.H58E83894.ui.live.view.VideoView;

public abstract class VideoViewHelper {

    private VideoView videoView;
    private boolean isShowTitleView;
    private OnVideoCatching onVideoCatching;

    /**
     * Stores the view and applies the title visibility right away, so the view must not be null
     * here.
     */
    public void init(VideoView videoView, boolean visiable) {
        this.videoView = videoView;
        isShowTitleView = visiable;
        setTitleViewVisible(isShowTitleView);
    }

    private void setTitleViewVisible(boolean visiable) {
        videoView.setTitleViewVisible(visiable);
    }

    public void setTitle(String title) {
        videoView.setTitle(title);
    }

    public boolean isLock() {
        return videoView.isLock();
    }

    public void setFullScreen() {
        // The title bar is hidden before the view expands, and setSmallScreen shows it again
        // before the view shrinks.
        hideTitleBar();
        videoView.setFullScreen();
    }

    public void setSmallScreen() {
        showTitleBar();
        videoView.setSmallScreen();
    }

    public void toggleVideoHeader() {
        videoView.toggleVideoView();
    }

    public void seekTo(int duration) {
        videoView.seekTo(duration);
    }

    public abstract void hideTitleBar();

    public abstract void showTitleBar();

    public void toggleScreem(Configuration newConfig) {
        // A null configuration is ignored. Portrait gives small screen, and every other
        // orientation, landscape or undefined, gives full screen.
        if (newConfig == null) return;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSmallScreen();
        } else {
            setFullScreen();
        }
    }

    public void play() {
        videoView.play();
    }

    public void play(String url) {
        videoView.play(url);
    }

    /**
     * Passes the VIP flag and the integral string through unchanged.
     */
    public void setIsVip(boolean isVip, String integral) {
        videoView.setVIP(isVip, integral);
    }

    public void setByNowListener(View.OnClickListener onClickListener, View.OnClickListener refreshlistener) {
        videoView.setByNowListener(onClickListener, refreshlistener);
    }

    public void setHeadViewVisiable(boolean headViewVisiable) {
        videoView.setHeadViewVisiable(headViewVisiable);
    }

    public void release() {
        videoView.release();
    }

    public void stop() {
        videoView.stop();
    }

    public void resume() {
        videoView.resume();
    }

    public void pause() {
        videoView.pause();
    }

    public void showVideoView() {
        videoView.setVisibility(View.VISIBLE);
    }

    public void setSdk(String sdk) {
        videoView.setSdk(sdk);
    }

    public void setSdk(String sdk, String uid) {
        videoView.setSdk(sdk, uid);
    }

    public void setOnVideoCatching(OnVideoCatching onVideoCatching) {
        videoView.setOnVideoCatching(onVideoCatching);
    }

    public void buySuccess() {
        videoView.buySuccess();
    }

    public int getPlayState(){
        return videoView.getPlayState();
    }
}
