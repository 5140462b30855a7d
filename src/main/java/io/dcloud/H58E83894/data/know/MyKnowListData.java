/*
 * Holds a code and a data object whose list carries the user's articles, each with an id, title,
 * image and content. Reaching an article goes through getData and then getList, and either step
 * returns null when its field was never filled.
 */
package io.dcloud.H58E83894.data.know;

import java.util.List;

/**
 * The user's knowledge section (bought articles).
 */
public class MyKnowListData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;


            private String id;
            private String title;
            private String image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        
            public String getContent() {
                return content;
            }
}
    }
}
