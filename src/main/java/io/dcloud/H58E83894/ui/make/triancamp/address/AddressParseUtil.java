/*
 * Loads the province.json asset into a list of CityJsonData and offers lookups over it for
 * choosing a province, city and area. The lookups give the names of all provinces, the city list
 * of one province, the names of those cities and the area names of one city. Each lookup walks its
 * list in order and gives an empty list when nothing matches.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.H58E83894.data.camp.CityJsonData;
import io.dcloud.H58E83894.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressParseUtil {


    public static ArrayList<CityJsonData> getProvinceData(Context mContext) {
        ArrayList<CityJsonData> options1Items = new ArrayList<>();

        String JsonData = JsonUtil.getJson(mContext, "province.json");//获取assets目录下的json文件数据
        options1Items = parseData(JsonData);
        return options1Items;
    }

    //解析数据
    private static ArrayList<CityJsonData> parseData(String result) {//Gson 解析
        ArrayList<CityJsonData> detail = new ArrayList<>();
        // Any exception, such as text that is not a JSON array, is printed, and the entries parsed
        // before it are still returned, so a failure yields a short or empty list rather than
        // null.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a string and given to Gson, which maps it
                // to one province object.
                CityJsonData entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonData.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public static List<String> getProvince(ArrayList<CityJsonData> provinceList) {
        List<String> province = new ArrayList<>();
        for (CityJsonData cityJsonData : provinceList) {
            province.add(cityJsonData.getName());
        }
        return province;
    }

    public static List<CityJsonData.CityBean> getCityBean(ArrayList<CityJsonData> provinceList, String province) {
        List<CityJsonData.CityBean> cityJsonData = new ArrayList<>();
        for (CityJsonData cityJsonData1 : provinceList) {
            // If several provinces share the name, the last match wins. With no match the empty
            // list is returned.
            if (cityJsonData1.getName().equals(province)) {
                cityJsonData = cityJsonData1.getCity();
            }
        }
        return cityJsonData;
    }

    public static List<String> getCity(List<CityJsonData.CityBean> provinceList) {
        List<String> cityList = new ArrayList<>();
        for (CityJsonData.CityBean province : provinceList) {
            cityList.add(province.getName());
        }
        return cityList;
    }

    public static List<String> getArea(List<CityJsonData.CityBean> cityList, String cityName) {
        List<String> area = new ArrayList<>();
        Log.i("tesst",cityName);
        for (CityJsonData.CityBean cityJsonData : cityList) {
            // The areas of every city with this name are appended in list order.
            if (cityName.equals(cityJsonData.getName())) {
                    area.addAll(cityJsonData.getArea());
                Log.i("trsss",area.size()+"---");
            }
        }
        return area;
    }
}
