package io.dcloud.H58E83894.data.db;

/**
 * Answer of the question bank sync: data is the URL of the update, empty when there is none.
 */
public class InitData {

    private String data;

    public String getData() {
        return data;
    }
}
