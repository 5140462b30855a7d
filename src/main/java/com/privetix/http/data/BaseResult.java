/*
 * Holds one decoded server reply: a status code, a message, a typed payload and two extra string
 * fields that have getters only; isSuccess compares the code with SUCCESS.
 */
package com.privetix.http.data;

/**
 * The common shape of every server reply; code 1 means success.
 */
public class BaseResult<T> {

    public static final int SUCCESS = 1;

    private int code;
    private String message;
    private T data;
    private String file;
    private String newId;

    /**
     * Any other code counts as failure, including 0, the int default when no code was set.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getFile() {
        return file;
    }

    public String getNewId() {
        return newId;
    }
}
