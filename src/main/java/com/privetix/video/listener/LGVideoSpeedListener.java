package com.privetix.video.listener;

/**
 * Reports the playback speed the user picked on the controller.
 */
public interface LGVideoSpeedListener {
    void onSpeedChange(float speed);
}
