package io.dcloud.H58E83894.data.camp;

/**
 * 订单里的课程（商品），由服务端的序列化订单还原
 */
public class OrderLessonData {

    private String id;
    private String name;
    private String price;

    @Override
    public String toString() {
        return "OrderLessonData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
