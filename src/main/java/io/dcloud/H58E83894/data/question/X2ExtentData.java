package io.dcloud.H58E83894.data.question;

/**
 * The continuation of a long x2_content_extend value, in table x2_extend_data; readers append
 * value to the value of the extend row extendId.
 */
public class X2ExtentData {
    private Long id;
    private int extendId;
    private String value;

    public X2ExtentData(Long id, int extendId, String value) {
        this.id = id;
        this.extendId = extendId;
        this.value = value;
    }

    public X2ExtentData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getExtendId() {
        return extendId;
    }

    public void setExtendId(int extendId) {
        this.extendId = extendId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
