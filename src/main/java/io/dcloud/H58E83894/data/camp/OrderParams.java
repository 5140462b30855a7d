package io.dcloud.H58E83894.data.camp;

/**
 * What a camp order sends.
 */
public class OrderParams {

    private String uid;
    /** Id of the delivery address. */
    private String consigneeId;
    /** The serialized order the server returned to the order query. */
    private String orderData;
    private int payType;
    /** Whether leidou pay part of the price. */
    private boolean type;
    /** Leidou taken off the price. */
    private String integral;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
