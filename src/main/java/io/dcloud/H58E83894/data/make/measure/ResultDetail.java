/*
 * Wraps code and message with the question, as MeasureContentData, and an ExamBean that holds the
 * right answer and the user's answer side by side.
 */
package io.dcloud.H58E83894.data.make.measure;

import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;

/**
 * The answer to one question of a language test, in detail.
 */
public class ResultDetail {

    private int code;
    private String message;
    private MeasureContentData values;
    private ExamBean exam;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MeasureContentData getValues() {
        return values;
    }

    public ExamBean getExam() {
        return exam;
    }

    public static class ExamBean {

        /** The right answer. */
        private String testResult;
        /**
         * A plain string like testResult; comparing the two with equals tells right from wrong
         * only when both use the same format.
         */
        private String userResult;

        public String getTestResult() {
            return testResult;
        }

        public String getUserResult() {
            return userResult;
        }
    }
}
