/*
 * Holds one word pack as read-only values: id, name, image and totle, all kept as strings, so any
 * arithmetic on totle needs a parse first.
 */
package io.dcloud.H58E83894.data.word;

/**
 * A word pack.
 */
public class WordPackCateBean {

    private String id;
    private String name;
    private String image;
    /** Number of words. */
    private String totle;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTotle() {
        return totle;
    }
}
