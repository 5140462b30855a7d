package io.dcloud.H58E83894.data.prelesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程详情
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
        private String originalPrice;
        /** 课时，可能带文字 */
        private String duration;
        /** 开课时间 */
        private String commencement;
        /** 适合人群 */
        private List<String> fit;
        /** 课程服务 */
        private List<String> serve;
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
         * 课程体系，在详情列表中以 itemType 2 显示
         */
        public static class SystemBean implements MultiItemEntity {

            private String hour;
            /** 每项为 [内容, 课时] */
            private List<List<String>> content;
            /** 课程周期 */
            private List<String> cycle;

            public String getHour() {
                return hour;
            }

            public List<List<String>> getContent() {
                return content;
            }

            public List<String> getCycle() {
                return cycle;
            }

            @Override
            public int getItemType() {
                return 2;
            }
        }

        /**
         * 购课须知的一条
         */
        public static class NoticeBean {

            private String title;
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
