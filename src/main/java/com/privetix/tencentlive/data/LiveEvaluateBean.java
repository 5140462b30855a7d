package com.privetix.tencentlive.data;

import java.util.List;

/**
 * The items of the after-class evaluation.
 */
public class LiveEvaluateBean {

    private List<EvaluateBean> evaluate;

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    /**
     * One item: its title and the optional texts of its ratings.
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
