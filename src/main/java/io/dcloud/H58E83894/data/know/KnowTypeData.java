/*
 * Holds a code and a list of articles, each with an id, title, image, price, content and an isBuy
 * flag kept as an int. Every field is read through getters only.
 */
package io.dcloud.H58E83894.data.know;

import java.util.List;

/**
 * The articles of one subject of the knowledge section.
 */
public class KnowTypeData {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Price is a string, so any arithmetic on it needs parsing first.
         */
        private String price;
        private int isBuy;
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
    
        public String getPrice() {
            return price;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public String getContent() {
            return content;
        }
}
}
