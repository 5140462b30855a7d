package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

/**
 * More courses: the category tabs (list) and the courses of one category (data).
 */
public class UpdateCourseMoreData {

    private int code;
    private List<ListBean> list;
    private List<LessonData> data;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<LessonData> getData() {
        return data;
    }

    /**
     * A course category.
     */
    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
