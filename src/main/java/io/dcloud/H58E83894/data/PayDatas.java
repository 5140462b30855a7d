package io.dcloud.H58E83894.data;

/**
 * Result of placing an order: content is the order string handed to Alipay.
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
