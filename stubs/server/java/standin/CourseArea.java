/*
 * Camp dates come from startOffset and days counted from the current day, so seeded camps keep the
 * same position around today. open() holds until the last day, startOffset + days - 1, has passed;
 * for example, startOffset -3 with 5 days ends tomorrow, so sign-up is still open. signUp stores
 * the day's reward in mine "campCheckIn"+id under today's date, adds the camp to "campSignUps"
 * once, raises integral and logs a leidou detail. campDetail reads the same keys to fill the
 * check-in calendar and to count joined users across all users.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Courses: training camps and public classes (dated relative to today, so one is running, one
 * is open for booking and one is over), the daily camp check-in that earns leidou, the course home
 * page, course details, teachers, free videos and "my lessons" (the user's orders). Seed:
 * data/courses.json.
 */
final class CourseArea extends Area {

    CourseArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/course/camps", this::camps);
        routes.put("toefl/course/camp-detail", this::campDetail);
        routes.put("toefl/course/sign-up", login(this::signUp));
        routes.put("toefl/course/free", r -> seed.array("courses", "freeCourses"));
        routes.put("toefl/course/home", this::home);
        routes.put("toefl/course/detail", this::detail);
        routes.put("toefl/course/more", this::more);
        routes.put("toefl/course/teachers", r -> J.obj("code", 1, "data", seed.array("courses", "teachers")));
        routes.put("toefl/course/mine", login(this::mine));
    }

    private static Calendar dayFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return c;
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * "yyyy.MM.dd-yyyy.MM.dd" of a camp, relative to today; a public class (one with a seeded
     * time of day) starts at "yyyy.MM.dd HH:mm", the form its screens parse.
     */
    private static String commencement(JsonObject camp) {
        int start = J.num(camp, "startOffset");
        // A days value below 1 counts as one day, both here and in open, campDetail and mine.
        int days = Math.max(1, J.num(camp, "days"));
        if (camp.has("time")) {
            return format(dayFromToday(start), "yyyy.MM.dd") + " " + J.str(camp, "time");
        }
        return format(dayFromToday(start), "yyyy.MM.dd") + "-" + format(dayFromToday(start + days - 1), "yyyy.MM.dd");
    }

    JsonObject camp(String id) {
        return J.find(seed.array("courses", "camps"), "id", id);
    }

    private JsonObject lesson(JsonObject camp) {
        return J.obj("id", J.str(camp, "id"), "catId", J.str(camp, "catId"), "name", J.str(camp, "name"),
                "title", J.str(camp, "title"), "image", J.str(camp, "image"), "price", J.str(camp, "price"),
                "commencement", commencement(camp), "duration", J.str(camp, "duration"),
                "trainer", J.str(camp, "trainer"), "viewCount", J.str(camp, "viewCount"),
                "signStatus", open(camp) ? 1 : 2,
                "description", J.str(camp, "description"));
    }

    private boolean joined(Store.User user, String campId) {
        return J.find(store.mineList(user, "campSignUps"), "id", campId) != null;
    }

    private Object camps(Req r) {
        String catId = r.p("catId").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("courses", "camps")) {
            JsonObject camp = e.getAsJsonObject();
            if (catId.isEmpty() || J.str(camp, "catId").equals(catId)) {
                out.add(lesson(camp));
            }
        }
        int pageSize = Math.max(1, r.i("pageSize", 10));
        JsonArray page = J.page(out, r.i("page", 1), pageSize);
        // Only a page past the end and beyond page 1 gets code 0; an empty first page still
        // answers code 1.
        return page.size() == 0 && r.i("page", 1) > 1 ? J.obj("code", 0, "message", "没有更多数据啦", "data", page) : ok(page);
    }

    private JsonArray teachers(JsonObject item) {
        JsonArray out = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("teachers")) {
            JsonObject teacher = J.find(seed.array("courses", "teachers"), "id", id.getAsString());
            if (teacher != null) {
                out.add(teacher);
            }
        }
        return out;
    }

    private Object campDetail(Req r) {
        JsonObject camp = camp(r.p("id").trim());
        if (camp == null) {
            return fail("课程不存在");
        }
        String id = J.str(camp, "id");
        JsonObject checkIns = r.user == null ? new JsonObject() : store.mine(r.user, "campCheckIn" + id);
        JsonArray signin = new JsonArray();
        int start = J.num(camp, "startOffset");
        for (int i = 0; i < Math.max(1, J.num(camp, "days")); i++) {
            Calendar day = dayFromToday(start + i);
            String key = format(day, "yyyy-MM-dd");
            signin.add(J.obj("time", format(day, "MM.dd"), "integral", checkIns.has(key) ? checkIns.get(key).getAsInt() : 0));
        }
        int count = 0;
        for (Store.User user : store.state.users.values()) {
            if (joined(user, id)) {
                count++;
            }
        }
        boolean free = "0".equals(J.str(camp, "price")) || J.str(camp, "price").contains("免费");
        boolean bought = r.user != null && (free && joined(r.user, id) || OrderArea.hasPaidOrder(store, r.user, id));
        // For example, 3 joined users and a seeded viewCount of 250 give a count of 3 + 25 = 28.
        return ok(J.obj("data", lesson(camp), "signin", signin, "teacher", teachers(camp),
                "count", count + J.num(camp, "viewCount") / 10, "isSignin", open(camp) ? 1 : 0,
                "isBuy", bought ? 1 : 0));
    }

    /** Sign-up stays open until the camp's last day is over. */
    private static boolean open(JsonObject camp) {
        return J.num(camp, "startOffset") + Math.max(1, J.num(camp, "days")) - 1 >= 0;
    }

    /**
     * The camp's daily check-in (while it runs) or share (before or after): once a day, it joins
     * the user to the camp and earns the camp's leidou reward.
     */
    private Object signUp(Req r) {
        JsonObject camp = camp(r.p("id").trim());
        if (camp == null) {
            return J.obj("code", 0, "message", "课程不存在");
        }
        String id = J.str(camp, "id");
        JsonObject checkIns = store.mine(r.user, "campCheckIn" + id);
        if (checkIns.has(Store.today())) {
            return J.obj("code", 0, "message", "今天已经打过卡了");
        }
        int reward = J.num(camp, "reward");
        checkIns.addProperty(Store.today(), reward);
        if (!joined(r.user, id)) {
            store.mineList(r.user, "campSignUps").add(J.obj("id", id, "time", Store.now()));
        }
        r.user.integral += reward;
        store.mineList(r.user, "leidouDetails").add(J.obj("behavior", "训练营打卡：" + J.str(camp, "name"),
                "createTime", Store.now(), "type", "1", "integral", String.valueOf(reward)));
        store.save();
        return J.obj("code", 1, "message", "打卡成功", "integral", reward, "motto", J.str(camp, "motto"));
    }

    private JsonObject courseLesson(JsonObject course) {
        return J.obj("id", J.str(course, "id"), "catId", J.str(course, "catId"), "name", J.str(course, "name"),
                "title", J.str(course, "title"), "image", J.str(course, "image"), "price", J.str(course, "price"),
                "commencement", J.str(course, "commencement"), "duration", J.str(course, "duration"),
                "trainer", J.str(course, "trainer"), "viewCount", J.str(course, "viewCount"), "signStatus", 0);
    }

    private Object home(Req r) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : seed.array("courses", "courses")) {
            courses.add(courseLesson(e.getAsJsonObject()));
        }
        return J.obj("code", 1, "image", seed.array("courses", "banners"), "dataCourse", courses);
    }

    private Object detail(Req r) {
        JsonObject course = J.find(seed.array("courses", "courses"), "id", r.p("id").trim());
        if (course == null) {
            return fail("课程不存在");
        }
        JsonObject data = J.obj("id", J.str(course, "id"), "name", J.str(course, "name"), "title", J.str(course, "title"),
                "originalPrice", J.str(course, "originalPrice"), "duration", J.str(course, "duration"),
                "commencement", J.str(course, "commencement"),
                "image", J.str(course, "image"), "price", J.str(course, "price"), "fit", course.get("fit"),
                "serve", course.get("serve"), "notice", course.get("notice"), "system", course.get("system"),
                "teachers", teachers(course));
        return ok(J.obj("id", J.str(course, "id"), "name", J.str(course, "name"), "title", J.str(course, "title"),
                "image", J.str(course, "image"), "price", J.str(course, "price"),
                "originalPrice", J.str(course, "originalPrice"), "duration", J.str(course, "duration"),
                "commencement", J.str(course, "commencement"), "data", data));
    }

    private Object more(Req r) {
        String catId = r.p("catId").trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.array("courses", "courseCategories")) {
            list.add(J.obj("id", J.str(e.getAsJsonObject(), "id"), "name", J.str(e.getAsJsonObject(), "name")));
        }
        JsonArray courses = new JsonArray();
        for (JsonElement e : seed.array("courses", "courses")) {
            if (!catId.isEmpty() && J.str(e.getAsJsonObject(), "catId").equals(catId)) {
                courses.add(courseLesson(e.getAsJsonObject()));
            }
        }
        return J.obj("code", 1, "message", "success", "list", list, "data", J.page(courses, r.i("page", 1), 10));
    }

    /**
     * The user's lessons: the camps joined (with the camp's live room and recordings), then the
     * course orders, newest first; none of the orders is ever paid here, so none is opened.
     */
    private Object mine(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.mineList(r.user, "campSignUps")) {
            JsonObject camp = camp(J.str(e.getAsJsonObject(), "id"));
            if (camp == null) {
                continue;
            }
            Calendar end = dayFromToday(J.num(camp, "startOffset") + Math.max(1, J.num(camp, "days")) - 1);
            JsonArray videos = new JsonArray();
            if (camp.has("records")) {
                for (JsonElement id : camp.getAsJsonArray("records")) {
                    JsonObject record = J.find(seed.array("live", "records"), "recordId", id.getAsString());
                    if (record != null) {
                        videos.add(J.obj("name", J.str(record, "name"), "sdk", J.str(record, "recordId"), "pwd", "", "sdkType", 3));
                    }
                }
            }
            out.add(J.obj("id", J.str(camp, "id"), "orderNumber", "", "contentName", J.str(camp, "name"),
                    "contentTag", J.str(camp, "title"), "createTime", String.valueOf(Store.seconds(J.str(e.getAsJsonObject(), "time"))),
                    "endTime2", String.valueOf(end.getTimeInMillis() / 1000), "price", J.str(camp, "price"),
                    "payable", "0", "image", J.str(camp, "image"), "cate", 2, "courseType", "训练营",
                    "video", videos, "livesdk", J.obj("livesdkid", J.str(camp, "room"))));
        }
        JsonArray orders = store.mineList(r.user, "orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!"course".equals(J.str(order, "kind"))) {
                continue;
            }
            out.add(J.obj("id", J.str(order, "orderId"), "orderNumber", J.str(order, "orderNumber"),
                    "contentName", J.str(order, "contentName"), "contentTag", J.str(order, "contentTag"),
                    "createTime", String.valueOf(Store.seconds(J.str(order, "createTime"))), "price", J.str(order, "price"),
                    "payable", J.str(order, "payable"), "image", J.str(order, "image"), "cate", 1,
                    "courseType", "课程", "status", J.str(order, "status"), "video", new JsonArray(),
                    "livesdk", J.obj("livesdkid", "")));
        }
        return J.obj("code", 1, "message", "success", "data", J.page(out, r.i("page", 1), 10));
    }
}
