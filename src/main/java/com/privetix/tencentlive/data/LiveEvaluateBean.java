package com.privetix.tencentlive.data;

import java.util.List;

/**
 * 课后评价的评价项
 */
public class LiveEvaluateBean {

    private List<EvaluateBean> evaluate;

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    /**
     * 一个评价项：标题与可选的打分说明
     */
    public static class EvaluateBean {

        private String title;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
