package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Orders: delivery addresses, the camp sign-up form, course orders and leidou recharge orders. An
 * order is created with status "unpaid" and stays so: the stand-in takes no payment, and the pay
 * string it hands out is not accepted anywhere.
 */
final class OrderArea extends Area {

    OrderArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/order/address-list", login(this::addressList));
        routes.put("toefl/order/address-add", login(this::addressAdd));
        routes.put("toefl/order/address-update", login(this::addressUpdate));
        routes.put("toefl/order/address-delete", login(this::addressDelete));
        routes.put("toefl/order/exam-info", login(this::examInfo));
        routes.put("toefl/order/need-commit", login(this::needCommit));
        routes.put("toefl/order/commit", login(this::commit));
        routes.put("toefl/order/alipay", login(this::alipay));
        routes.put("toefl/order/recharge", login(this::recharge));
        routes.put("toefl/order/info", login(this::info));
    }

    /** Always false: no order is ever paid here. */
    static boolean hasPaidOrder(Store store, Store.User user, String contentId) {
        for (JsonElement e : store.mineList(user, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (contentId.equals(J.str(order, "contentId")) && "paid".equals(J.str(order, "status"))) {
                return true;
            }
        }
        return false;
    }

    private JsonArray addresses(Store.User user) {
        return store.mineList(user, "addresses");
    }

    private Object addressList(Req r) {
        return J.obj("code", 1, "message", J.obj("canDelete", 1, "consignee", addresses(r.user)));
    }

    private String check(Req r) {
        if (r.p("name").trim().isEmpty()) {
            return "请填写收货人";
        }
        if (!r.p("phone").trim().matches("1\\d{10}")) {
            return "请填写正确的手机号";
        }
        if (r.p("province").trim().isEmpty() || r.p("address").trim().isEmpty()) {
            return "请填写完整地址";
        }
        return null;
    }

    private JsonObject address(Req r, String id) {
        return J.obj("id", id, "uid", String.valueOf(r.user.uid), "name", r.p("name").trim(),
                "phone", r.p("phone").trim(), "province", r.p("province"), "city", r.p("city"),
                "area", r.p("area"), "address", r.p("address").trim());
    }

    private Object addressAdd(Req r) {
        String problem = check(r);
        if (problem != null) {
            return fail(problem);
        }
        addresses(r.user).add(address(r, String.valueOf(store.nextId())));
        store.save();
        return J.obj("code", 1, "message", "添加成功", "data", null);
    }

    private Object addressUpdate(Req r) {
        JsonObject old = J.find(addresses(r.user), "id", r.p("id"));
        if (old == null) {
            return fail("地址不存在");
        }
        String problem = check(r);
        if (problem != null) {
            return fail(problem);
        }
        JsonArray list = addresses(r.user);
        list.set(indexOf(list, old), address(r, r.p("id")));
        store.save();
        return J.obj("code", 1, "message", "修改成功", "data", null);
    }

    private static int indexOf(JsonArray list, JsonElement item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private Object addressDelete(Req r) {
        JsonObject old = J.find(addresses(r.user), "id", r.p("id"));
        if (old == null) {
            return fail("地址不存在");
        }
        addresses(r.user).remove(old);
        store.save();
        return J.obj("code", 1, "message", "删除成功", "data", null);
    }

    private Object examInfo(Req r) {
        store.sharedList("campForms").add(J.obj("uid", r.user.uid, "memberId", r.p("memberId"),
                "postId", r.p("postId"), "reason", r.p("reason"), "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", null);
    }

    /** A camp or a course that can be ordered, by id. */
    private JsonObject goods(String id) {
        JsonObject camp = new CourseArea(store, seed).camp(id);
        return camp != null ? camp : J.find(seed.array("courses", "courses"), "id", id.trim());
    }

    /**
     * What the order form needs for a camp or course: its price and the user's leidou balance, as a
     * PHP-serialized array (the app unserializes it into OrderBean).
     */
    private Object needCommit(Req r) {
        JsonObject camp = goods(r.p("id"));
        if (camp == null) {
            return fail("课程不存在");
        }
        int price = priceOf(J.str(camp, "price"));
        StringBuilder goods = new StringBuilder();
        goods.append("a:4:{").append(php("id")).append(php(J.str(camp, "id")))
                .append(php("name")).append(php(J.str(camp, "name")))
                .append(php("price")).append(php(J.str(camp, "price")))
                .append(php("image")).append(php(J.str(camp, "image"))).append('}');
        String serialized = "a:5:{" + php("typeUrl") + php("") + php("type") + "i:1;"
                + php("totalMoney") + "i:" + price + ";" + php("goods") + goods
                + php("integral") + php(String.valueOf(r.user.integral)) + "}";
        return J.obj("code", 1, "message", "success", "data", serialized);
    }

    private static String php(String text) {
        return "s:" + text.getBytes(StandardCharsets.UTF_8).length + ":\"" + text + "\";";
    }

    private static int priceOf(String price) {
        String digits = price.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? 0 : (int) Float.parseFloat(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates an unpaid course order. The leidou it would deduct must not exceed the balance; they
     * are only taken when an order is paid, which never happens here.
     */
    private Object commit(Req r) {
        String orderData = r.p("orderData");
        if (orderData.isEmpty()) {
            return fail("订单信息不完整");
        }
        String contentId = between(orderData, "s:2:\"id\";", ";");
        JsonObject camp = goods(contentId);
        if (camp == null) {
            return fail("课程不存在");
        }
        int integral = (int) parseFloat(r.p("integral"));
        boolean useLeidou = "true".equals(r.p("type"));
        if (useLeidou && integral > r.user.integral) {
            return fail("雷豆不足");
        }
        float price = priceOf(J.str(camp, "price"));
        float payable = Math.max(0, price - (useLeidou ? integral / 100f : 0));
        int orderId = store.nextId();
        store.mineList(r.user, "orders").add(J.obj("orderId", String.valueOf(orderId),
                "orderNumber", "TF" + orderId, "kind", "course", "contentId", J.str(camp, "id"),
                "contentName", J.str(camp, "name"), "contentTag", J.str(camp, "title"), "image", J.str(camp, "image"),
                "price", J.str(camp, "price"), "payable", String.format("%.2f", payable),
                "integral", useLeidou ? integral : 0, "consigneeId", r.p("consigneeId"),
                "payType", r.p("payType"), "status", "unpaid", "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", String.valueOf(orderId));
    }

    private static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The PHP string value following a key in a serialized array, e.g. the goods id. */
    private static String between(String serialized, String key, String end) {
        int at = serialized.indexOf(key);
        if (at < 0) {
            return "";
        }
        String rest = serialized.substring(at + key.length());
        int quote = rest.indexOf('"');
        int close = rest.indexOf('"', quote + 1);
        return quote < 0 || close < 0 ? "" : rest.substring(quote + 1, close);
    }

    private JsonObject order(Store.User user, String orderId) {
        return J.find(store.mineList(user, "orders"), "orderId", orderId);
    }

    /** The pay string for an order; the payment itself never reaches this stand-in. */
    private static String payString(JsonObject order) {
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + J.str(order, "orderNumber")
                + "&total_amount=" + J.str(order, "payable") + "&subject=" + J.str(order, "contentName");
    }

    private Object alipay(Req r) {
        JsonObject order = order(r.user, r.p("orderId"));
        if (order == null) {
            return J.obj("code", 0, "message", "订单不存在");
        }
        return J.obj("code", 1, "message", "success", "orderId", J.num(order, "orderId"), "content", payString(order));
    }

    /** A leidou recharge order: 1 yuan buys 100 leidou once paid. */
    private Object recharge(Req r) {
        float price = parseFloat(r.p("price"));
        if (price <= 0) {
            return J.obj("code", 0, "message", "请选择充值金额");
        }
        int orderId = store.nextId();
        store.mineList(r.user, "orders").add(J.obj("orderId", String.valueOf(orderId),
                "orderNumber", "LD" + orderId, "kind", "recharge", "contentId", "",
                "contentName", "雷豆充值", "contentTag", (int) (price * 100) + "雷豆", "image", "",
                "price", String.format("%.2f", price), "payable", String.format("%.2f", price),
                "payType", r.p("type"), "status", "unpaid", "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "下单成功", "orderId", orderId);
    }

    private Object info(Req r) {
        JsonObject order = order(r.user, r.p("orderId"));
        if (order == null) {
            return J.obj("code", 0, "message", "订单不存在");
        }
        return J.obj("code", 1, "message", "success", "orderId", J.num(order, "orderId"),
                "content", payString(order), "status", J.str(order, "status"));
    }
}
