package io.dcloud.H58E83894.data;

import java.util.List;

/**
 * 模考目录的一页：标题与其下的套题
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
