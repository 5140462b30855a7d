package io.dcloud.H58E83894.data.make.measure;

import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;

/**
 * 语言能力测评中一道题的作答详情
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

        /** 正确答案 */
        private String testResult;
        private String userResult;

        public String getTestResult() {
            return testResult;
        }

        public String getUserResult() {
            return userResult;
        }
    }
}
