/*
 * Pairs a userAnswer string with a json string, both read and written only through plain getters
 * and setters.
 */
package io.dcloud.H58E83894.data.make;

public class GrammarRecordData {
    private String userAnswer;
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
