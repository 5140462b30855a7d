package io.dcloud.H58E83894.data.camp;

/**
 * A course (the goods) of an order, rebuilt from the server's serialized order.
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
