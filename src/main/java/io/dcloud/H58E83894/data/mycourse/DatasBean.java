/*
 * Only a nested holder for lesson fields: the outer class has no fields of its own, and CourseBean
 * carries a content title plus sdk and password strings.
 */
package io.dcloud.H58E83894.data.mycourse;

/**
 * A lesson of a course.
 */
public class DatasBean {

    public static class CourseBean {

        private String contenttitle;
        private String sdk;
        private String password;

        public String getContenttitle() {
            return contenttitle;
        }

        public String getSdk() {
            return sdk;
        }

        public String getPassword() {
            return password;
        }
    }
}
