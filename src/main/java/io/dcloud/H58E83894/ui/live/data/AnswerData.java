/*
 * Holds one answer result: the nickname given at construction and whether that answer was right,
 * both of which can be changed later through the setters.
 */
package io.dcloud.H58E83894.ui.live.data;

public class AnswerData {
    private String nickName;
    private boolean isRight;

    public AnswerData(String nickName, boolean isRight) {
        this.nickName = nickName;
        this.isRight = isRight;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
