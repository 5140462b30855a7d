/*
 * Callbacks from the video controls: back, full screen, show-or-hide, and retry from a position.
 */
package io.dcloud.H58E83894.ui.live.listener;

public interface OnVideoControlListener {
    void onBack();

    void onFullScreen();

    void showAndHide();

    /**
     * 重新直播
     *
     * @param currentPosition 直播开始时间
     */
    void onRetry(int currentPosition);
}
