package io.dcloud.H58E83894.data;

/**
 * Answer to the correction-quota query: with code 1 it carries the upload token and contentId.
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
