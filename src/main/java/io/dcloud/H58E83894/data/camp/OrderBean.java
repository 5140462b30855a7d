/*
 * Order data holder with a type URL, an int type, an int course total, an OrderLessonData goods
 * object and an integral string. It provides accessors and a toString for logging.
 */
package io.dcloud.H58E83894.data.camp;

public class OrderBean{
    private String typeUrl;
    private int type;
    private int totalMoney;//课程总价

    private OrderLessonData goods;
    private String integral;

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public OrderLessonData getGoods() {
        return goods;
    }

    public void setGoods(OrderLessonData goods) {
        this.goods = goods;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    @Override
    public String toString() {
        // goods is printed through its own toString, and null fields print as the text null.
        return "OrderBean{" +
                "typeUrl='" + typeUrl + '\'' +
                ", type=" + type +
                ", totalMoney=" + totalMoney +
                ", goods=" + goods +
                ", integral='" + integral + '\'' +
                '}';
    }
}
