/*
 * Receives playback positions in milliseconds from a helper's polling thread.
 */
package io.dcloud.H58E83894.utils.audio.helper;

public interface OnProgressListener {
    void onProgress(int progress);
}
