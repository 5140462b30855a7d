/*
 * Holds a test row's title and content, which the constructor sets once; there are no setters, so
 * getters return those two values unchanged.
 */
package io.dcloud.H58E83894.data.make;

/**
 * A row of the list of tests.
 */
public class MakeMeasureItemData {

    private String title;
    private String content;

    public MakeMeasureItemData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
