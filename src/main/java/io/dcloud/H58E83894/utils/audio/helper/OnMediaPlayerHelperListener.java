/*
 * Callbacks that a player helper fires for load, playback state changes and failures, passing
 * along the duration or the failing path.
 */
package io.dcloud.H58E83894.utils.audio.helper;

public interface OnMediaPlayerHelperListener {
    void onPrepared(int duration);

    void onPlayStart();

    /**
     * 播放完成
     */
    void onPlayComplete();

    void onPlayResume();

    void onPlayPause();

    void onPlayStop();

    void onPlayError(String path);

}
