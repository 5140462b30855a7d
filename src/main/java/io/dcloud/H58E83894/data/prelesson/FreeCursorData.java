package io.dcloud.H58E83894.data.prelesson;

/**
 * 一节试听课
 */
public class FreeCursorData {

    private String name;
    /** 课时 */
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
