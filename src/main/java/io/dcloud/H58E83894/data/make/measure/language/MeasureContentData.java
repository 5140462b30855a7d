package io.dcloud.H58E83894.data.make.measure.language;

import com.google.gson.annotations.SerializedName;

/**
 * 语言能力测评的一道题
 */
public class MeasureContentData {

    private String id;
    private String catId;
    /** 题型名，如 "选择题"、"判断题" */
    private String name;
    /** 题干 */
    private String questionCate;
    /** 解析 */
    private String alternatives;
    /** 音频 */
    private String problemComplement;
    private AnswerBean answer;
    /** 作答用时，秒 */
    private int releaseTime;

    public String getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getQuestionCate() {
        return questionCate;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public String getProblemComplement() {
        return problemComplement;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setReleaseTime(int releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * 选项，键为 "1" 到 "6"
     */
    public static class AnswerBean {

        @SerializedName("1")
        private String _$1;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;

        public String get_$1() {
            return _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public String get_$4() {
            return _$4;
        }

        public String get_$5() {
            return _$5;
        }

        public String get_$6() {
            return _$6;
        }
    }
}
