package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * 知识库首页：按听、说、读、写的顺序各一项
 */
public class KnowMaxListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** 学习人数 */
        private String num;
        /** 知识点数 */
        private String count;

        public String getNum() {
            return num;
        }

        public String getCount() {
            return count;
        }
    }
}
