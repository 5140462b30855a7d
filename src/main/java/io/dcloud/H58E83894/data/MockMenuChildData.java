package io.dcloud.H58E83894.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 模考目录中的一项。itemType 0 为整套，1 为单科；complete 0 未做、1 中断、2 完成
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
     * 整套模考的记录
     */
    public static class TestData implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}
