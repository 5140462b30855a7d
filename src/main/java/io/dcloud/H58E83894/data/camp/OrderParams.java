package io.dcloud.H58E83894.data.camp;

/**
 * 提交训练营订单的参数
 */
public class OrderParams {

    private String uid;
    /** 收货地址 id */
    private String consigneeId;
    /** 查询订单时服务端返回的序列化订单 */
    private String orderData;
    private int payType;
    /** 是否用雷豆抵扣 */
    private boolean type;
    /** 抵扣的雷豆数 */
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
