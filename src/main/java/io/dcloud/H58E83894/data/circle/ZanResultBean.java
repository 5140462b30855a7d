/*
 * Holds a like result: a status code, a message, and num and fine as strings, read through getters
 * only.
 */
package io.dcloud.H58E83894.data.circle;

/**
 * Result of a like.
 */
public class ZanResultBean {

    private int code;
    private String message;
    private String num;
    private String fine;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNum() {
        return num;
    }

    public String getFine() {
        return fine;
    }
}
