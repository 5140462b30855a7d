/*
 * Holds the detail of one mock-exam question: the question itself, the learner's answer,
 * neighbouring ids and a list of per-question statuses. Every member is a plain getter or setter;
 * nothing is validated or derived. Getters return the stored references, so callers share the list
 * and nested objects rather than receiving copies.
 */
package io.dcloud.H58E83894.data.make.practice.mock.listen;

import io.dcloud.H58E83894.data.make.practice.MockExamResultData;

import java.util.List;

public class MockQuestionDetailResult {
    private MockExamResultData.MyAnswer myAnswer;
    private String achieve;
    /**
     * Neighbour ids and counters are kept as strings and stay null until set.
     */
    private String nextId;
    private String nextPassage;
    private String nextPid;
    private String num;
    private String prevId;
    private MockQuestion question;
    /**
     * The getter hands out this same list, so changes made through it are visible here.
     */
    private List<DoProblemStatus> questionIds;

    public List<DoProblemStatus> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<DoProblemStatus> questionIds) {
        this.questionIds = questionIds;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing instance, as in
     * outer.new DoProblemStatus().
     */
    public class DoProblemStatus{
        private String id;
        /**
         * Defaults to 0 when never set.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
    public MockExamResultData.MyAnswer getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(MockExamResultData.MyAnswer myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getAchieve() {
        return achieve;
    }

    public void setAchieve(String achieve) {
        this.achieve = achieve;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getNextPassage() {
        return nextPassage;
    }

    public void setNextPassage(String nextPassage) {
        this.nextPassage = nextPassage;
    }

    public String getNextPid() {
        return nextPid;
    }

    public void setNextPid(String nextPid) {
        this.nextPid = nextPid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrevId() {
        return prevId;
    }

    public void setPrevId(String prevId) {
        this.prevId = prevId;
    }

    public MockQuestion getQuestion() {
        return question;
    }

    public void setQuestion(MockQuestion question) {
        this.question = question;
    }

}
