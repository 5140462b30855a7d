package io.dcloud.H58E83894.data.livecast;

/**
 * 录播回放中的一条聊天；times 为其在视频中的秒数
 */
public class VideoChatData {

    private String nickname;
    private String content;
    /** 毫秒 */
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
