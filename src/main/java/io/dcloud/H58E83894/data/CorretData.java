package io.dcloud.H58E83894.data;

/**
 * 点评名额查询结果：code 为 1 时带上传用的 token 与 contentId
 */
public class CorretData {

    private int code;
    private int token;
    private String contentId;

    public int getCode() {
        return code;
    }

    public int getToken() {
        return token;
    }

    public String getContentId() {
        return contentId;
    }
}
