package io.dcloud.H58E83894.data.make.practice;

import java.util.List;

/**
 * 题目下的一条网友评论及其回复
 */
public class QuestionDiscussBean {

    private int id;
    private int pid;
    private int userId;
    private String userName;
    private String image;
    private String discussContent;
    /** 秒 */
    private long createTime;
    private String liked;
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
     * 一条回复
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

        public void setLiked(String liked) {
            this.liked = liked;
        }
    }
}
