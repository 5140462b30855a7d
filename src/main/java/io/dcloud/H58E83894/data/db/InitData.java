package io.dcloud.H58E83894.data.db;

/**
 * 题库同步接口的返回：data 为更新包的地址，没有更新时为空
 */
public class InitData {

    private String data;

    public String getData() {
        return data;
    }
}
