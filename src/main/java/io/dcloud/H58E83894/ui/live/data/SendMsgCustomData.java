/*
 * Holds one outgoing chat message: the sender's nickname, the teacher flag, the text and a group
 * number. Senders fill it through the setters. Every field but the group number can be read back
 * through a getter.
 */
package io.dcloud.H58E83894.ui.live.data;

/**
 * Chat message sent to the room's chat group.
 */
public class SendMsgCustomData {

    private String nickName;
    /** "1" for the teacher. */
    private String teacher;
    private String text;
    /**
     * Has a setter but no getter in this class.
     */
    private int groupNumber;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }
}
