/*
 * Holds four top-level values, three ints and a string id, along with a list of ListerBean
 * entries, each carrying a string id, a name and three ints. The snake_case fields keep their
 * underscores in the accessor names, such as getExam_status, so a Gson mapping would take the keys
 * exam_status and exam_id unchanged. Every int reads 0 when unset, and the list reads null.
 */
package io.dcloud.H58E83894.data.make.measure.language;

import java.util.List;

public class MeasureMainData {

    private int continueType;
    private int exam_status;
    private String exam_id;
    private int newtest;
    /**
     * Stored as given; an empty list and a missing one differ, since the first is non-null with
     * size 0 and the second is null.
     */
    private List<ListerBean> lister;

    public int getContinueType() {
        return continueType;
    }

    public void setContinueType(int continueType) {
        this.continueType = continueType;
    }

    public int getExam_status() {
        return exam_status;
    }

    public void setExam_status(int exam_status) {
        this.exam_status = exam_status;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getNewtest() {
        return newtest;
    }

    public void setNewtest(int newtest) {
        this.newtest = newtest;
    }

    public List<ListerBean> getLister() {
        return lister;
    }

    public void setLister(List<ListerBean> lister) {
        this.lister = lister;
    }

    /**
     * Static, so it can be built without an enclosing MeasureMainData, which lets Gson create each
     * list entry directly.
     */
    public static class ListerBean {

        private String id;
        private int num;
        private String name;
        private int time;
        /**
         * Like num and time, this int stays 0 when its key is missing from the input.
         */
        private int fraction;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }
    }
}
