package io.dcloud.H58E83894.ui.live.data;

/**
 * One message of the chat list. Live-room messages use text and teacher ("1" for the teacher);
 * the chat replayed with a recording uses content and chatId.
 */
public class MsgData {

    private String nickName;
    private String text;
    private String teacher;
    /** Milliseconds. */
    private long time;
    private String content;
    private String chatId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
