package com.privetix.http.net.exception;

/**
 * description ：服务器返回的业务错误，带服务器的 code 和 message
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
