package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * 雷豆余额与收支明细
 */
public class LeidouReData {

    private String integral;
    private List<DetailsBean> details;

    public String getIntegral() {
        return integral;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private String behavior;
        private String createTime;
        /** "1" 为收入，其余为支出 */
        private String type;
        private String integral;

        public String getBehavior() {
            return behavior;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
