package io.dcloud.H58E83894.data.livecast;

/**
 * 录播的播放信息：视频地址、标题、聊天记录（JSON 数组）与播放日志 id
 */
public class VideoPathData {

    private String recordId;
    private String name;
    private String video;
    private String chat;
    private String playLogId;

    public String getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public String getChat() {
        return chat;
    }

    public String getPlayLogId() {
        return playLogId;
    }
}
