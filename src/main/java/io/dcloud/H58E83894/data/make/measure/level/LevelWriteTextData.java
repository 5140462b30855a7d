/*
 * Holds a writing item's id and question text, which can be read but not set.
 */
package io.dcloud.H58E83894.data.make.measure.level;

public class LevelWriteTextData {

    private String id;
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
