/*
 * One free trial lesson as read-only text: its name, its class hours and a url.
 */
package io.dcloud.H58E83894.data.prelesson;

/**
 * A free trial lesson.
 */
public class FreeCursorData {

    private String name;
    /** Class hours. */
    private String duration;
    private String url;

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
