package io.dcloud.H58E83894.data;

/**
 * 下单结果：content 为交给支付宝的订单串
 */
public class PayDatas {
    private int orderId;


    private int code;
    private String message;
    private String content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public int getOrderId() {
        return orderId;
    }
}
