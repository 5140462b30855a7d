/*
 * Holds a list of past questions, each with an id, time, preDay, question text and an integer
 * count, all read through getters only.
 */
package io.dcloud.H58E83894.data.make;

import java.util.List;

/**
 * Past speaking and writing correction questions.
 */
public class AllTaskData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * time and preDay are both kept as text; nothing here links them or converts them.
         */
        private String time;
        private String preDay;
        private String question;
        /** Number of corrections. */
        private int count;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getPreDay() {
            return preDay;
        }

        public String getQuestion() {
            return question;
        }

        public int getCount() {
            return count;
        }
    }
}
