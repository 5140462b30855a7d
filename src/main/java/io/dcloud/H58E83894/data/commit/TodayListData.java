/*
 * Holds today's question text and its rows of SopkenUserData, plus a code and a message.
 * setMessage and setData let the caller replace the message or the row list after the object is
 * filled.
 */
package io.dcloud.H58E83894.data.commit;

import java.util.List;

/**
 * Today's correction question and its answers; with code 0, message gives the reason.
 */
public class TodayListData {

    private int code;
    private String message;
    private String question;
    private List<SopkenUserData> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQuestion() {
        return question;
    }

    public List<SopkenUserData> getData() {
        return data;
    }

    public void setData(List<SopkenUserData> data) {
        this.data = data;
    }
}
