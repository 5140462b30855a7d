package io.dcloud.H58E83894.data.commit;

import java.util.List;

/**
 * 今日点评题目与作答列表；code 为 0 时 message 说明原因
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
