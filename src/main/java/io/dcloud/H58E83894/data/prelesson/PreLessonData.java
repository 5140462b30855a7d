/*
 * Holds the two lists of the course home, banners and score courses; both are read-only and null
 * when never set.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

/**
 * Course home: banners and score courses.
 */
public class PreLessonData {

    private List<BannerData> image;
    private List<LessonData> dataCourse;

    public List<BannerData> getImage() {
        return image;
    }

    public List<LessonData> getDataCourse() {
        return dataCourse;
    }
}
