/*
 * Carries one answer result: type, status, room id, nickname, right flag and the user's answer. A
 * sender fills it field by field. The class offers setters only and has no getters.
 */
package io.dcloud.H58E83894.ui.live.data;

/**
 * Answer result sent to the room's chat group.
 */
public class SendQuestionMessageData {

    private int type;
    private int status;
    private String roomId;
    private String nickName;
    /** "1" for a right answer. */
    private String isRight;
    private String userAnswer;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
