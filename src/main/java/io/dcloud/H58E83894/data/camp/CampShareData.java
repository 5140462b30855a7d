package io.dcloud.H58E83894.data.camp;

/**
 * Result of a camp sign-in or share: the leidou earned and the line of the day.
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
