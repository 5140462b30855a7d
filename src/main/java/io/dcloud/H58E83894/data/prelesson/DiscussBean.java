/*
 * Wraps a list of student reviews, each a DataBean with user name, nickname, image, text, creation
 * time and like state, all read-only.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

/**
 * Students' reviews.
 */
public class DiscussBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One review.
     */
    public static class DataBean {

        private String id;
        private String userName;
        private String nickname;
        private String image;
        private String discussContent;
        /** Seconds. */
        private long createTime;
        /**
         * Like state kept as a string; unlike QuestionDiscussBean, there is no setter here.
         */
        private String liked;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getDiscussContent() {
            return discussContent;
        }

        /**
         * Returns seconds, so multiply by 1000 for a millisecond time, e.g. 90 becomes 90000.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getLiked() {
            return liked;
        }
    }
}
