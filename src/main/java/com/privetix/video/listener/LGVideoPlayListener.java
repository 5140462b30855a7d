package com.privetix.video.listener;

/**
 * Playback events of an LGVideoView.
 */
public interface LGVideoPlayListener {
    /**
     * @param position current playback position in ms
     */
    void onProcess(int position);

    void onCompletion();

    void onError();
}
