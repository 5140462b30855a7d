/*
 * Holds one comment on a question together with its replies in child, each reply a ChildBean with
 * its own ids, names, text and like state. The like state is the only part with a setter, on the
 * comment and on each reply, so it can be changed in place while everything else stays as read.
 */
package io.dcloud.H58E83894.data.make.practice;

import java.util.List;

/**
 * A user's comment on a question, with its replies.
 */
public class QuestionDiscussBean {

    private int id;
    private int pid;
    private int userId;
    private String userName;
    private String image;
    private String discussContent;
    /** Seconds. */
    private long createTime;
    /**
     * A settable string, so code can change the like state on the object it already holds without
     * reloading the comment.
     */
    private String liked;
    /**
     * Replies to this comment; null when never set, so check it before iterating.
     */
    private List<ChildBean> child;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    /**
     * Seconds, not milliseconds: multiply by 1000 before handing it to java.util.Date, e.g. 90
     * seconds become 90000 ms.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * One reply.
     */
    public static class ChildBean {

        private int id;
        private int pid;
        private int userId;
        private String userName;
        private String replyName;
        private String discussContent;
        private String liked;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getDiscussContent() {
            return discussContent;
        }

        public String getLiked() {
            return liked;
        }

        /**
         * Changes only this reply's like state; the parent comment's liked value is left as it is.
         */
        public void setLiked(String liked) {
            this.liked = liked;
        }
    }
}
