package io.dcloud.H58E83894.data.livecast;

/**
 * A chat message replayed with a recording; times is its place in the video, in seconds.
 */
public class VideoChatData {

    private String nickname;
    private String content;
    /** Milliseconds. */
    private String createTime;
    private String times;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTimes() {
        return times;
    }
}
