/*
 * Payload for the mic-apply bus channel: isAccept says whether the link was granted, and isVideo
 * says whether it is video rather than audio. LiveChatFragment reads both to switch its mic UI.
 */
package io.dcloud.H58E83894.ui.live.data;

public class RxBusMicData {
    private boolean isAccept;
    private boolean isVideo;

    public RxBusMicData(boolean isAccept, boolean isVideo) {
        this.isAccept = isAccept;
        this.isVideo = isVideo;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
