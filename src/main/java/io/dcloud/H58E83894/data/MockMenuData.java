package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * One page of the mock exam list: a title and the sets under it.
 */
public class MockMenuData {

    private String title;
    private List<MockMenuChildData> list;

    public String getTitle() {
        return title;
    }

    public List<MockMenuChildData> getList() {
        return list;
    }
}
