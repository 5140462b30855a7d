package com.privetix.http.net.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The one error type BaseObserver.onFail receives when a request fails; its message is the text
 * shown to the user.
 */
public class ResponseThrowable extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public final int code;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    /**
     * A server-reported error keeps the server's code and message; network errors get a fixed
     * hint text instead.
     */
    public static ResponseThrowable handle(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof ApiException) {
            return new ResponseThrowable(e, ((ApiException) e).getCode(), e.getMessage());
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, HTTP_ERROR, "服务器繁忙,请稍候重试！");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时，请检查网络设置！");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败!");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误！");
    }
}
