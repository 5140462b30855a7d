/*
 * Each user's correction places sit in store.mine "correctPlaces" under two keys per kind:
 * kind+"FreeUsed" holds the date the free place was last used, and kind+"Bought" holds a count.
 * placesLeft reads both keys, buyPlace raises the count only after store.spend succeeds, and save
 * uses today's free place before any bought one. Answer lists join the seeded answers with the
 * shared list "correctAnswers". A file must be uploaded before save, because save refuses any file
 * name it cannot find in the shared object "correctFiles". A question's date comes from its
 * dayOffset against the current day: offset 0 is today's question and negative offsets are past
 * ones.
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
 * Teacher correction of speaking recordings and essays (kind "spoken" or "write"): a question per
 * day, one free correction place per kind and day, more places bought with 200 leidou, uploads, and
 * the lists of answers. New answers wait for a teacher (status 1, shown as "点评中"); corrected
 * ones have status 2 with a score and comment. Speaking answers are audio, essays a photo (a path
 * on the server). Seed: data/correct.json.
 */
final class CorrectArea extends Area {

    CorrectArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/correct/today", this::today);
        routes.put("toefl/correct/mine", login(this::mine));
        routes.put("toefl/correct/past", this::past);
        routes.put("toefl/correct/detail", this::detail);
        routes.put("toefl/correct/places", login(this::places));
        routes.put("toefl/correct/buy-place", login(this::buyPlace));
        routes.put("toefl/correct/upload", login(this::upload));
        routes.put("toefl/correct/save", login(this::save));
        routes.put("toefl/correct/file/*", files("correctFiles", "toefl/correct/file/", "文件不存在"));
    }

    private static String kind(Req r) {
        return "write".equals(r.p("kind")) ? "write" : "spoken";
    }

    private static String date(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private JsonObject todayQuestion(String kind) {
        for (JsonElement e : seed.array("correct", kind)) {
            if (J.num(e.getAsJsonObject(), "dayOffset") == 0) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject question(String contentId) {
        for (String kind : new String[]{"spoken", "write"}) {
            JsonObject q = J.find(seed.array("correct", kind), "contentId", contentId);
            if (q != null) {
                return q;
            }
        }
        return null;
    }

    private JsonArray answers(String contentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("correct", "answers")) {
            if (J.str(e.getAsJsonObject(), "contentId").equals(contentId)) {
                out.add(e);
            }
        }
        for (JsonElement e : store.sharedList("correctAnswers")) {
            if (J.str(e.getAsJsonObject(), "contentId").equals(contentId)) {
                out.add(e);
            }
        }
        return out;
    }

    private Object today(Req r) {
        JsonObject q = todayQuestion(kind(r));
        if (q == null) {
            return J.obj("code", 0, "message", "今日暂无题目");
        }
        return J.obj("code", 1, "message", "success", "question", J.str(q, "question"),
                "contentId", J.str(q, "contentId"), "data", answers(J.str(q, "contentId")));
    }

    /** A past task; count: its answers a teacher has corrected (status 2), shown as 已批改N次. */
    private JsonObject task(JsonObject q) {
        String day = date(J.num(q, "dayOffset"));
        int corrected = 0;
        for (JsonElement a : answers(J.str(q, "contentId"))) {
            if (J.num(a.getAsJsonObject(), "status") == 2) {
                corrected++;
            }
        }
        return J.obj("id", J.str(q, "contentId"), "preDay", day, "time", day, "question", J.str(q, "question"),
                "count", corrected);
    }

    private Object mine(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("correct", kind(r))) {
            JsonObject q = e.getAsJsonObject();
            for (JsonElement a : answers(J.str(q, "contentId"))) {
                if (J.str(a.getAsJsonObject(), "uid").equals(String.valueOf(r.user.uid))) {
                    out.add(task(q));
                    break;
                }
            }
        }
        return ok(out);
    }

    private Object past(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("correct", kind(r))) {
            if (J.num(e.getAsJsonObject(), "dayOffset") < 0) {
                out.add(task(e.getAsJsonObject()));
            }
        }
        return J.obj("code", 1, "message", "success", "data", out);
    }

    private Object detail(Req r) {
        JsonObject q = question(r.p("contentId"));
        if (q == null) {
            return J.obj("code", 0, "message", "题目不存在", "content", J.obj("speak", ""), "list", new JsonArray());
        }
        return J.obj("code", 1, "content", J.obj("speak", J.str(q, "question")), "list", answers(J.str(q, "contentId")));
    }

    /** Correction places left today: the free one unless used, plus bought ones. */
    private int placesLeft(Store.User user, String kind) {
        JsonObject places = store.mine(user, "correctPlaces");
        boolean freeUsed = Store.today().equals(J.str(places, kind + "FreeUsed"));
        return (freeUsed ? 0 : 1) + J.num(places, kind + "Bought");
    }

    /** id 420 asks for a speaking place, 419 for a writing place. */
    private Object places(Req r) {
        String kind = r.i("id", 420) == 419 ? "write" : "spoken";
        JsonObject q = todayQuestion(kind);
        if (q == null || placesLeft(r.user, kind) == 0) {
            return J.obj("code", 0, "message", "今日免费批改名额已用完", "contentId", q == null ? "" : J.str(q, "contentId"), "token", 0);
        }
        return J.obj("code", 1, "message", "您有一次批改机会", "contentId", J.str(q, "contentId"),
                "token", kind.equals("write") ? 2 : 1);
    }

    /** The leidou price of one correction place. */
    private static final int PLACE_PRICE = 200;

    /** Buys a place at the stand-in's own price; a request that names another price is refused. */
    private Object buyPlace(Req r) {
        String kind = kind(r);
        if (r.i("price", PLACE_PRICE) != PLACE_PRICE) {
            return J.obj("code", 0, "message", "价格不正确");
        }
        if (!store.spend(r.user, PLACE_PRICE, kind.equals("write") ? "购买写作批改" : "购买口语批改")) {
            // code 3: not enough leidou, the app offers to recharge
            return J.obj("code", 3, "message", "雷豆不足，请先充值");
        }
        JsonObject places = store.mine(r.user, "correctPlaces");
        places.addProperty(kind + "Bought", J.num(places, kind + "Bought") + 1);
        store.save();
        return J.obj("code", 1, "message", "兑换成功", "content", "");
    }

    private Object upload(Req r) {
        Req.Upload upload = r.files.values().stream().findFirst().orElse(null);
        if (upload == null || upload.bytes.length == 0) {
            return fail("文件为空");
        }
        String file = keep("correctFiles", "toefl/correct/file/", upload, kind(r).equals("write") ? ".png" : ".mp3");
        return J.obj("code", 1, "message", "上传成功", "data", null, "file", file);
    }

    /** Submits an uploaded answer to a question; uses up one correction place. */
    private Object save(Req r) {
        JsonObject q = question(r.p("contentId"));
        if (q == null) {
            return fail("题目不存在");
        }
        String file = r.p("file");
        String name = file.substring(file.lastIndexOf('/') + 1);
        JsonElement data = store.sharedObject("correctFiles").get(name);
        if (data == null) {
            return fail("请先上传");
        }
        // The kind comes from which seed array holds the question, not from the request, so a
        // mismatched "kind" parameter cannot charge the wrong places.
        String kind = J.find(seed.array("correct", "write"), "contentId", J.str(q, "contentId")) != null ? "write" : "spoken";
        if (placesLeft(r.user, kind) == 0) {
            return fail("没有批改名额了");
        }
        JsonObject places = store.mine(r.user, "correctPlaces");
        if (!Store.today().equals(J.str(places, kind + "FreeUsed"))) {
            places.addProperty(kind + "FreeUsed", Store.today());
        } else {
            places.addProperty(kind + "Bought", J.num(places, kind + "Bought") - 1);
        }
        String answer = kind.equals("write") ? file : "https://toefl.edu-portal.example/" + file;
        String author = r.user.nickname.isEmpty() ? r.user.userName : r.user.nickname;
        store.sharedList("correctAnswers").add(J.obj("contentId", J.str(q, "contentId"), "uid", String.valueOf(r.user.uid),
                "author", author, "image", r.user.image, "answer", answer, "status", 1, "score", "",
                "teacher", "", "comment", "", "createTime", Store.now()));
        store.studied(r.user, kind.equals("write") ? "write" : "speak");
        store.save();
        return J.obj("code", 1, "message", "提交成功，等待老师批改", "data", null);
    }
}
