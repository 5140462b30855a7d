/*
 * Pairs writeAnswer and correctAnswer strings, each with a getter and setter; nothing here
 * compares the two, so any matching is left to the caller.
 */
package io.dcloud.H58E83894.data.make;

public class ListenWriteGridData {
    private String writeAnswer; //书写答案
    private String correctAnswer; //正确答案

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getWriteAnswer() {
        return writeAnswer;
    }

    public void setWriteAnswer(String writeAnswer) {
        this.writeAnswer = writeAnswer;
    }
}
