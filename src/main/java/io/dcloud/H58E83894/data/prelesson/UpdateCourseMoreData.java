package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

/**
 * 更多课程：分类页签（list）与某一分类下的课程（data）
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
     * 一个课程分类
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
