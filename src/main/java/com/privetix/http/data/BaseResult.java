package com.privetix.http.data;

/**
 * description ：服务器返回的统一结构，code 为 1 表示成功
 */
public class BaseResult<T> {

    public static final int SUCCESS = 1;

    private int code;
    private String message;
    private T data;
    private String file;
    private String newId;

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
