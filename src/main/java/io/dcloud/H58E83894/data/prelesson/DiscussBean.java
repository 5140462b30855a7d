package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

/**
 * 学员评价列表
 */
public class DiscussBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条评价
     */
    public static class DataBean {

        private String id;
        private String userName;
        private String nickname;
        private String image;
        private String discussContent;
        /** 秒 */
        private long createTime;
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

        public long getCreateTime() {
            return createTime;
        }

        public String getLiked() {
            return liked;
        }
    }
}
