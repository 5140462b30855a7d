package io.dcloud.H58E83894.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One entry of the mock exam list. itemType 0 is a full set and 1 a single section; complete 0 is
 * not done, 1 broken off and 2 finished.
 */
public class MockMenuChildData implements MultiItemEntity, Serializable {

    private int itemType;
    private String id;
    private String cid;
    private String name;
    private String title;
    private String type;
    private int complete;
    private String doValue;
    private String num;
    private String rate;
    private TestData testData;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getComplete() {
        return complete;
    }

    public String getDoValue() {
        return doValue;
    }

    public String getNum() {
        return num;
    }

    public String getRate() {
        return rate;
    }

    public TestData getTestData() {
        return testData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Record of a full-set mock exam.
     */
    public static class TestData implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}
