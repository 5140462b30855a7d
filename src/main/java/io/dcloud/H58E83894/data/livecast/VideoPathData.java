package io.dcloud.H58E83894.data.livecast;

/**
 * Play data of a recording: video URL, title, chat (a JSON array) and the play log id.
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
