package io.dcloud.H58E83894.data.camp;

/**
 * 训练营签到/分享的结果：获得的雷豆与当日寄语
 */
public class CampShareData {

    private int code;
    private String message;
    private int integral;
    private String motto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMotto() {
        return motto;
    }
}
