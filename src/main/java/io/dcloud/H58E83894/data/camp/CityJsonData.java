/*
 * Holds one province name and its cities, each city with its name and a plain list of area names.
 * Together they form a province, city and area tree read through getters only.
 */
package io.dcloud.H58E83894.data.camp;

import java.util.List;

/**
 * One province of assets/province.json.
 */
public class CityJsonData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
