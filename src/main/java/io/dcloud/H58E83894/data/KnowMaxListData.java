package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * Knowledge base home: one entry each for listening, speaking, reading and writing, in that order.
 */
public class KnowMaxListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** Number of learners. */
        private String num;
        /** Number of knowledge points. */
        private String count;

        public String getNum() {
            return num;
        }

        public String getCount() {
            return count;
        }
    }
}
