/*
 * Wraps the course detail under data: basic course fields and prices as strings, the text lists of
 * who the course suits and its services, a syllabus, teachers and purchase notices. The syllabus
 * type reports item type 2 for the detail's multi-type list, next to CourseFitData rows that
 * report 1 for fit and 4 for serve; teachers reuse the Parcelable TeacherItemBean.
 */
package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Course detail.
 */
public class UpdateCourseDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String title;
        private String image;
        private String price;
        /**
         * A separate string beside price; nothing here compares the two.
         */
        private String originalPrice;
        /** Class hours, possibly with words. */
        private String duration;
        /** Start date. */
        private String commencement;
        /** Who the course suits. */
        private List<String> fit;
        /** Course services. */
        private List<String> serve;
        /**
         * Syllabus block; null when never set, so read it with a check.
         */
        private SystemBean system;
        private List<TeacherItemBean> teachers;
        private List<NoticeBean> notice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getDuration() {
            return duration;
        }

        public String getCommencement() {
            return commencement;
        }

        public List<String> getFit() {
            return fit;
        }

        public List<String> getServe() {
            return serve;
        }

        public SystemBean getSystem() {
            return system;
        }

        public List<TeacherItemBean> getTeachers() {
            return teachers;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        /**
         * The course syllabus, shown in the detail list as itemType 2.
         */
        public static class SystemBean implements MultiItemEntity {

            private String hour;
            /** Each entry is [content, class hours]. */
            private List<List<String>> content;
            /** Course period. */
            private List<String> cycle;

            public String getHour() {
                return hour;
            }

            /**
             * Each inner list is expected to hold content at index 0 and class hours at index 1,
             * e.g. ["Listening", "8"], matching the name and time of CourseSystemData; a shorter
             * inner list fails a read of index 1.
             */
            public List<List<String>> getContent() {
                return content;
            }

            public List<String> getCycle() {
                return cycle;
            }

            @Override
            public int getItemType() {
                // Constant, so every syllabus row lands in the same view type whatever its
                // content.
                return 2;
            }
        }

        /**
         * One purchase notice.
         */
        public static class NoticeBean {

            private String title;
            /**
             * The notice lines under one title, in order.
             */
            private List<String> list;

            public String getTitle() {
                return title;
            }

            public List<String> getList() {
                return list;
            }
        }
    }
}
