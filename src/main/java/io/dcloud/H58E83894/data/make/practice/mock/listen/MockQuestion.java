/*
 * Describes one question of a listening or reading mock exam: its text, hint, kind, options,
 * correct answer and audio file, plus two position strings. All fields are strings or a list and
 * have only getters, so the object is read as it arrives.
 */
package io.dcloud.H58E83894.data.make.practice.mock.listen;

import io.dcloud.H58E83894.data.make.measure.AnswerItem;

import java.util.List;

/**
 * A listening or reading question of a mock exam.
 */
public class MockQuestion {

    private String id;
    private String name;
    private String title;
    private String question;
    private String content;
    private String hint;
    /**
     * questionType and questionCate are separate strings; nothing in this class maps them to fixed
     * values.
     */
    private String questionType;
    private String questionCate;
    /**
     * Options as AnswerItem entries; null when never set, so check before listing them.
     */
    private List<AnswerItem> questionSelect;
    private String answer;
    private String listeningFile;
    private String postionD;
    private String postionW;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionCate() {
        return questionCate;
    }

    public List<AnswerItem> getQuestionSelect() {
        return questionSelect;
    }

    public String getAnswer() {
        return answer;
    }

    public String getListeningFile() {
        return listeningFile;
    }

    public String getPostionD() {
        return postionD;
    }

    public String getPostionW() {
        return postionW;
    }
}
