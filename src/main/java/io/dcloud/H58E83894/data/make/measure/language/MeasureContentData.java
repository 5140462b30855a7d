/*
 * Describes one language test question as read by Gson. The options come under the JSON keys "1"
 * to "6", which are not valid Java names, so the nested AnswerBean binds them with
 * @SerializedName. releaseTime has a setter but no getter, so code writes it and only
 * serialization reads it back.
 */
package io.dcloud.H58E83894.data.make.measure.language;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a language test.
 */
public class MeasureContentData {

    private String id;
    private String catId;
    /** Name of the question type, e.g. "选择题" or "判断题". */
    private String name;
    /** The question text. */
    private String questionCate;
    /** The analysis. */
    private String alternatives;
    /** Audio. */
    private String problemComplement;
    private AnswerBean answer;
    /** Time taken to answer, in seconds. */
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

    /**
     * The only setter in the class, and there is no matching getter.
     */
    public void setReleaseTime(int releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * The options, keyed "1" to "6".
     */
    public static class AnswerBean {

        /**
         * Gson maps JSON key "1" to this field. The Java name can change freely, but changing the
         * annotation value breaks the mapping. A question with four options leaves _$5 and _$6
         * null.
         */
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
