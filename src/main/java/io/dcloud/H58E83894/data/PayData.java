/*
 * Plain result of a server call: a numeric code and a message.
 */
package io.dcloud.H58E83894.data;

public class PayData {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
