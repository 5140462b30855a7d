/*
 * Callback carrying one boolean buffering flag, registered through the video view.
 */
package io.dcloud.H58E83894.ui.live.listener;

public interface OnVideoCatching {
    /**
     * 是否在缓冲
     */
    void onVideoCatching(boolean isCatching);
}
