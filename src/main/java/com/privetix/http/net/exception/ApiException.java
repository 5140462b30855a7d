package com.privetix.http.net.exception;

/**
 * An error the server reported in its reply, carrying the server's code and message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
