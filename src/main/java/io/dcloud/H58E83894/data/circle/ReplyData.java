/*
 * Holds one reply with its id, username, nickname, avatar image, text, creation time and like
 * count. All are strings read through getters only, so numeric values such as createTime and fine
 * must be parsed by the caller.
 */
package io.dcloud.H58E83894.data.circle;

/**
 * One reply to a post.
 */
public class ReplyData {

    private String id;
    private String username;
    private String nickname;
    private String image;
    private String content;
    /** Seconds. */
    private String createTime;
    /** Number of likes. */
    private String fine;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFine() {
        return fine;
    }
}
