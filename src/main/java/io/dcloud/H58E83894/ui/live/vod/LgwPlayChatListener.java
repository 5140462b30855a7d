/*
 * Receives LGWVideoView's playback position in ms and the chat messages due by that position.
 */
package io.dcloud.H58E83894.ui.live.vod;

import io.dcloud.H58E83894.data.livecast.VideoChatData;

import java.util.List;

public interface LgwPlayChatListener {
    void onProgress(int progress);
    void onPlayChatMessage(List<VideoChatData> data);

}
