/*
 * Mutable answer record. status starts at 0, which is neither the right nor the wrong code, until
 * setStatus assigns one.
 */
package io.dcloud.H58E83894.data.make.core;

/**
 * One answer; status 1 is right, 2 wrong.
 */
public class CoreAnswerBean {

    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
