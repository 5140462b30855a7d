/*
 * Describes one reading-practice question: its options, correct and user answers, titles, ids,
 * type, hint positions, audio path, insert mark and a link back to its passage. Two getters clean
 * text when read. getAnswer removes literal backslash-r-backslash-n sequences and commas, then
 * trims; getQuestionSubTitle removes only those sequences. Both write the cleaned text back into
 * the field, so reading changes the stored state.
 */
package io.dcloud.H58E83894.data.make.practice.read;

import android.text.TextUtils;

import io.dcloud.H58E83894.data.make.measure.AnswerItem;

import java.util.List;

/**
 * 阅读练习题目
 */
public class PracticeReadQuestionData {
    private List<AnswerItem> option;//答案选项
    private String answer;//答案
    private String userAnswer;//用户答案
    private String questionTitle;//题目描述
    private String questionSubTitle;//题目描述
    private long contentId;//文章ID
    private long questionId;//题目ID
    /**
     * Kept as a bare int; this class defines no constants for it.
     */
    private int questionType;//题目类型
    private String positionP; //相关段落
    private String positionW; //相关单词
    private String positionTip; //提示
    private String listenFile;//听力文件地址
    /**
     * Link to the passage this question belongs to; toString leaves it out, as it does insertMark.
     */
    private PracticeReadData readData;
    private String insertMark;

    public String getInsertMark() {
        return insertMark;
    }

    public void setInsertMark(String insertMark) {
        this.insertMark = insertMark;
    }

    public PracticeReadData getReadData() {
        return readData;
    }

    public void setReadData(PracticeReadData readData) {
        this.readData = readData;
    }

    public String getListenFile() {
        return listenFile;
    }

    public void setListenFile(String listenFile) {
        this.listenFile = listenFile;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public List<AnswerItem> getOption() {
        return option;
    }

    public void setOption(List<AnswerItem> option) {
        this.option = option;
    }

    public String getAnswer() {
        // TextUtils.isEmpty is true for both null and empty strings, so the replacements only run
        // on non-empty text.
        if (!TextUtils.isEmpty(answer)) {
            // The Java literal "\\r\\n" is the four-character text backslash, r, backslash, n, not
            // a real line break. Real line breaks are not removed here; trim only drops them at
            // the ends.
            answer = answer.replace("\\r\\n", "");
            // Worked example: " A,B" followed by a literal \r\n becomes " AB" after the two
            // replacements, and the getter returns "AB". "A, C" becomes "A C", because trim keeps
            // inner spaces.
            answer = answer.replace(",", "");
        }
        // The trimmed result is not stored, so the field can keep its outer spaces while the
        // getter returns them removed; null stays null.
        return answer == null ? null : answer.trim();
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionSubTitle() {
        if (!TextUtils.isEmpty(questionSubTitle)) {
            // Unlike getAnswer, commas stay and nothing is trimmed, so outer whitespace remains.
            questionSubTitle = questionSubTitle.replace("\\r\\n", "");
        }
        return questionSubTitle;
    }

    public void setQuestionSubTitle(String questionSubTitle) {
        this.questionSubTitle = questionSubTitle;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getPositionP() {
        return positionP;
    }

    public void setPositionP(String positionP) {
        this.positionP = positionP;
    }

    public String getPositionW() {
        return positionW;
    }

    public void setPositionW(String positionW) {
        this.positionW = positionW;
    }

    public String getPositionTip() {
        return positionTip;
    }

    public void setPositionTip(String positionTip) {
        this.positionTip = positionTip;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so answer and questionSubTitle appear cleaned only if their
        // getters have already run.
        return "PracticeReadQuestionData{" +
                "option=" + option +
                ", answer='" + answer + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", questionSubTitle='" + questionSubTitle + '\'' +
                ", contentId=" + contentId +
                ", questionId=" + questionId +
                ", questionType=" + questionType +
                ", positionP='" + positionP + '\'' +
                ", positionW='" + positionW + '\'' +
                ", positionTip='" + positionTip + '\'' +
                ", listenFile='" + listenFile + '\'' +
                '}';
    }
}
