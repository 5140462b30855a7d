/*
 * Serves the main TOEFL routes: register maps each path to a handler and wraps in login those that
 * need a signed-in user. Read-only answers come from the seed (app, tiku, today), while user data
 * lives in Store's per-user lists and objects and is written with store.save after each change.
 * Uploaded practice records are merged by id into the stored lists, and the same merge builds the
 * answers that userDetail counts and record-file returns. Knowledge articles are paid for through
 * Store.spend, and knowType blanks the content of a priced article the user has not bought.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The main TOEFL host: advert, user detail, question-bank sync, practice-record upload, messages,
 * class schedule, feedback, error reports, leidou, today's tasks, intensive listening, high-score
 * examples and the knowledge base. Seed: data/app.json, data/tiku.json.
 */
final class ToeflArea extends Area {

    ToeflArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/app/advert", r -> ok(seed.object("app", "advert")));
        routes.put("toefl/app/version", r -> version());
        routes.put("toefl/app/user-detail", login(r -> ok(userDetail(r.user))));
        routes.put("toefl/app/research", login(this::research));
        routes.put("toefl/app/sync-tiku", this::syncTiku);
        routes.put("toefl/tiku/*", this::tikuPackage);
        routes.put("toefl/app/record-upload", login(this::recordUpload));
        routes.put("toefl/app/record-file/*", login(this::recordFile));
        routes.put("toefl/app/message", this::messages);
        routes.put("toefl/app/schedule", login(this::schedule));
        routes.put("toefl/app/feedback-options", r -> ok(seed.array("app", "feedbackOptions")));
        routes.put("toefl/app/feedback", login(this::feedback));
        routes.put("toefl/app/question-report", login(this::questionReport));
        routes.put("toefl/app/leidou", login(this::leidou));
        routes.put("toefl/app/leidou-pay", login(this::leidouPay));
        routes.put("toefl/app/today-task", login(this::todayTask));
        routes.put("toefl/app/today-task-finish", login(this::finishTodayTask));
        routes.put("toefl/app/fine-listen", this::fineListen);
        routes.put("toefl/app/fine-listen-record", login(this::fineListenRecord));
        routes.put("toefl/app/listen-classification", this::listenClassification);
        routes.put("toefl/app/high-score", r -> ok(J.page(seed.array("app", "highScores"), r.i("page", 1), 10)));
        routes.put("toefl/app/high-score-detail", this::highScoreDetail);
        routes.put("toefl/know/base", this::knowBase);
        routes.put("toefl/know/type", this::knowType);
        routes.put("toefl/know/mine", login(this::knowMine));
        routes.put("toefl/audio/*", r -> new Raw("audio/mpeg", silentMp3()));
        routes.put("toefl/image/*", r -> new Raw("image/png", PIXEL_PNG));
    }

    /** A 1x1 grey PNG for every picture path. */
    private static final byte[] PIXEL_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");

    /** About a second of MPEG-1 layer III frames with no sound in them, for every audio path. */
    private static byte[] silentMp3() {
        int frameLength = 417;
        byte[] bytes = new byte[frameLength * 38];
        for (int f = 0; f < 38; f++) {
            int at = f * frameLength;
            bytes[at] = (byte) 0xFF;
            bytes[at + 1] = (byte) 0xFB;
            bytes[at + 2] = (byte) 0x90;
            bytes[at + 3] = (byte) 0x64;
        }
        return bytes;
    }

    /** The study profile: exam date and target score; the user then counts as having filled it in. */
    private Object research(Req r) {
        if (r.p("planDate").trim().isEmpty() || r.p("planScore").trim().isEmpty()) {
            return fail("请填写考试日期和目标分数");
        }
        r.user.plan_date = r.p("planDate").trim();
        r.user.plan_score = r.p("planScore").trim();
        r.user.research = 1;
        store.save();
        return J.obj("code", 1, "message", "保存成功", "data", null);
    }

    /**
     * The user with the practice figures of the personal centre: doNum (questions answered, in
     * synced practice records and mocks), defeat (percent of other users who answered fewer) and
     * chart (the last seven days: answers per day and the percent right).
     */
    private JsonObject userDetail(Store.User user) {
        JsonObject detail = store.userJson(user);
        int[] total = new int[1];
        Map<String, int[]> perDay = answersPerDay(user, total);
        JsonArray chart = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTime(Store.clock());
        day.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i < 7; i++) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
            int[] counts = perDay.getOrDefault(date, new int[2]);
            chart.add(J.obj("days", date.substring(5), "count", counts[0],
                    "rate", counts[0] == 0 ? 0 : counts[1] * 100 / counts[0]));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        int others = 0;
        int fewer = 0;
        for (Store.User other : store.state.users.values()) {
            if (other.uid != user.uid) {
                others++;
                if (countAnswers(other) < total[0]) {
                    fewer++;
                }
            }
        }
        detail.addProperty("doNum", total[0]);
        detail.addProperty("defeat", String.valueOf(others == 0 ? 0 : fewer * 100 / others));
        detail.add("chart", chart);
        return detail;
    }

    private int countAnswers(Store.User user) {
        int[] total = new int[1];
        answersPerDay(user, total);
        return total[0];
    }

    /** Answers per day ("yyyy-MM-dd" to {answered, right}); total[0] gets the sum. */
    private Map<String, int[]> answersPerDay(Store.User user, int[] total) {
        Map<String, int[]> perDay = new HashMap<>();
        JsonObject all = store.state.userData.get(String.valueOf(user.uid));
        if (all == null) {
            return perDay;
        }
        for (JsonElement e : syncedAnswers(user)) {
            JsonObject answer = e.getAsJsonObject();
            count(perDay, total, J.str(answer, "createTime"), J.num(answer, "answerType") == 1);
        }
        if (all.has("mockRecords")) {
            for (JsonElement e : all.getAsJsonArray("mockRecords")) {
                for (Map.Entry<String, JsonElement> a : e.getAsJsonObject().getAsJsonObject("answers").entrySet()) {
                    JsonObject answer = a.getValue().getAsJsonObject();
                    count(perDay, total, J.str(answer, "time"), J.num(answer, "right") == 1);
                }
            }
        }
        return perDay;
    }

    private static void count(Map<String, int[]> perDay, int[] total, String time, boolean right) {
        if (time.length() < 10) {
            return;
        }
        int[] counts = perDay.computeIfAbsent(time.substring(0, 10), k -> new int[2]);
        counts[0]++;
        if (right) {
            counts[1]++;
        }
        total[0]++;
    }

    /** The newest app version; the setting standin.newestVersion overrides the seed. */
    private Object version() {
        JsonObject version = seed.object("app", "version");
        String configured = System.getProperty("standin.newestVersion");
        if (configured != null) {
            version.addProperty("version", configured);
        }
        return ok(version);
    }

    /**
     * The newest package after updateTime (seconds); an empty time gets the newest package and no
     * newer package gets data null.
     */
    private Object syncTiku(Req r) {
        long since;
        try {
            since = Long.parseLong(r.p("updateTime").trim());
        } catch (NumberFormatException e) {
            since = -1;
        }
        String path = null;
        long newest = -1;
        for (JsonElement e : seed.array("tiku", "packages")) {
            JsonObject pack = e.getAsJsonObject();
            long time = pack.get("time").getAsLong();
            if (time > since && time > newest) {
                newest = time;
                path = "toefl/tiku/" + J.str(pack, "name");
            }
        }
        return J.obj("code", 1, "message", path == null ? "题库已是最新" : "有新的题库", "data", path);
    }

    private Object tikuPackage(Req r) {
        String name = r.path.substring("toefl/tiku/".length());
        for (JsonElement e : seed.array("tiku", "packages")) {
            JsonObject pack = e.getAsJsonObject();
            if (J.str(pack, "name").equals(name)) {
                return pack.get("data");
            }
        }
        return fail("题库更新包不存在");
    }

    /**
     * Merges the uploaded practice records (answers, histories, discussions) into the user's
     * stored ones and answers the path where the merged records can be fetched.
     */
    private Object recordUpload(Req r) {
        Req.Upload upload = r.files.values().stream().findFirst().orElse(null);
        if (upload == null) {
            return fail("没有上传文件");
        }
        JsonObject uploaded;
        try {
            uploaded = JsonParser.parseString(new String(upload.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("记录文件格式错误");
        }
        merge(store.mineList(r.user, "syncAnswers"), uploaded.getAsJsonArray("userAnswer"));
        merge(store.mineList(r.user, "syncHistory"), uploaded.getAsJsonArray("testHistory"));
        merge(store.mineList(r.user, "syncDiscuss"), uploaded.getAsJsonArray("userDiscuss"));
        store.save();
        return ok(J.obj("filePath", "toefl/app/record-file/" + r.user.uid));
    }

    private static void merge(JsonArray stored, JsonArray incoming) {
        if (incoming == null) {
            return;
        }
        for (JsonElement e : incoming) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            String id = J.str(item, "id");
            boolean replaced = false;
            if (!id.isEmpty()) {
                for (int i = 0; i < stored.size(); i++) {
                    if (J.str(stored.get(i).getAsJsonObject(), "id").equals(id)) {
                        stored.set(i, item);
                        replaced = true;
                        break;
                    }
                }
            }
            if (!replaced) {
                stored.add(item);
            }
        }
    }

    private Object recordFile(Req r) {
        if (!r.path.endsWith("/" + r.user.uid)) {
            return fail("无权查看");
        }
        return J.obj("answer", syncedAnswers(r.user), "historyData", store.mineList(r.user, "syncHistory"));
    }

    /**
     * Every answer the user synced: the top-level ones (speaking and writing) and those inside the
     * histories (reading and listening travel only there), one per id. The app deletes its local
     * answers before it restores these, so none may be left out.
     */
    private JsonArray syncedAnswers(Store.User user) {
        JsonArray all = store.mineList(user, "syncAnswers").deepCopy();
        for (JsonElement h : store.mineList(user, "syncHistory")) {
            JsonElement answers = h.getAsJsonObject().get("userAnswer");
            merge(all, answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : null);
        }
        return all;
    }

    private Object messages(Req r) {
        return ok(J.page(seed.array("app", "messages"), r.i("page", 1), 10));
    }

    /** Lessons of the camps the user signed up for, grouped by date. */
    private Object schedule(Req r) {
        JsonArray signed = store.mineList(r.user, "campSignUps");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("app", "schedule")) {
            JsonObject day = e.getAsJsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement c : day.getAsJsonArray("course")) {
                JsonObject course = c.getAsJsonObject();
                for (JsonElement s : signed) {
                    if (J.str(s.getAsJsonObject(), "id").equals(J.str(course, "courseKey"))) {
                        JsonObject copy = course.deepCopy();
                        copy.addProperty("username", r.user.userName);
                        courses.add(copy);
                    }
                }
            }
            if (courses.size() > 0) {
                out.add(J.obj("date", J.str(day, "date"), "course", courses));
            }
        }
        return ok(out);
    }

    private Object feedback(Req r) {
        if (r.p("content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        store.sharedList("feedback").add(J.obj("uid", r.user.uid, "content", r.p("content"), "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "感谢您的反馈", "data", null);
    }

    private Object questionReport(Req r) {
        if (r.p("content").trim().isEmpty()) {
            return fail("请填写内容");
        }
        store.sharedList("questionReports").add(J.obj("uid", r.user.uid, "id", r.p("id"),
                "content", r.p("content"), "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "提交成功，感谢您的反馈", "data", null);
    }

    private Object leidou(Req r) {
        JsonArray details = store.mineList(r.user, "leidouDetails");
        JsonArray newestFirst = new JsonArray();
        for (int i = details.size() - 1; i >= 0; i--) {
            newestFirst.add(details.get(i));
        }
        return J.obj("code", 1, "message", "success", "integral", String.valueOf(r.user.integral),
                "details", newestFirst);
    }

    /** Buys a knowledge-base article with leidou; a second purchase costs nothing. */
    private Object leidouPay(Req r) {
        String id = r.p("id").trim();
        JsonObject article = knowArticle(id);
        if (article == null) {
            return fail("文章不存在");
        }
        JsonArray bought = store.mineList(r.user, "knowBought");
        for (JsonElement e : bought) {
            if (e.getAsString().equals(id)) {
                return J.obj("code", 1, "message", "已购买");
            }
        }
        int price = J.num(article, "price");
        if (!store.spend(r.user, price, "购买知识点：" + J.str(article, "title"))) {
            return J.obj("code", 0, "message", "雷豆不足，请先充值");
        }
        bought.add(id);
        store.save();
        return J.obj("code", 1, "message", "购买成功");
    }

    private JsonObject knowArticle(String id) {
        for (JsonElement e : seed.array("app", "knowledge")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) {
                if (J.str(a.getAsJsonObject(), "id").equals(id)) {
                    return a.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Today's four tasks: core words, a grammar point with questions, and two listening passages
     * (their audio and sentences from the intensive-listening seed), with the names of those the
     * user finished today in complete. The seed's days take turns.
     */
    private Object todayTask(Req r) {
        JsonArray days = seed.array("today", "days");
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR) % days.size();
        JsonObject task = days.get(day).getAsJsonObject();
        return J.obj("code", 1, "message", "success", "data", J.obj("core", task.get("core"),
                "grammar", task.get("grammar"), "paper", todayListen(J.str(task, "paper")),
                "practice", todayListen(J.str(task, "practice")), "complete", store.todayTasks(r.user)));
    }

    /** Records one of today's tasks as finished, once a day. */
    private Object finishTodayTask(Req r) {
        String type = r.p("type");
        if (!java.util.Arrays.asList("core", "grammar", "paper", "practice").contains(type)) {
            return fail("没有这项任务");
        }
        JsonArray done = store.todayTasks(r.user);
        if (!done.contains(new com.google.gson.JsonPrimitive(type))) {
            done.add(type);
            store.save();
        }
        return J.obj("code", 1, "message", "success");
    }

    private JsonObject todayListen(String id) {
        JsonObject item = J.find(seed.array("app", "fineListens"), "id", id);
        if (item == null) {
            return null;
        }
        return J.obj("id", id, "title", J.str(item, "name"), "description", J.str(item, "catName") + " " + J.str(item, "title"),
                "image", "/toefl/image/listen_" + id + ".png",
                "audio", J.str(item.getAsJsonObject("audio"), "filePath"), "sentences", item.get("sentence"));
    }

    private Object fineListen(Req r) {
        JsonObject item = J.find(seed.array("app", "fineListens"), "id", r.p("id"));
        if (item == null) {
            return J.obj("code", 0, "message", "该听力不存在");
        }
        if (r.user != null) {
            JsonArray records = store.mineList(r.user, "fineListenRecords");
            JsonObject record = J.find(records, "testId", J.str(item, "id"));
            if (record == null) {
                record = J.obj("testId", J.str(item, "id"), "catName", J.str(item, "catName"),
                        "name", J.str(item, "name"), "title", J.str(item, "title"), "num", 0);
                records.add(record);
            }
            record.addProperty("num", J.num(record, "num") + 1);
            record.addProperty("startTime", Store.now());
            store.studied(r.user, "listen");
        }
        return J.obj("code", 1, "message", "", "audio", item.get("audio"), "sentence", item.get("sentence"));
    }

    private Object fineListenRecord(Req r) {
        return J.obj("code", 1, "data", J.page(store.mineList(r.user, "fineListenRecords"), r.i("page", 1), 10));
    }

    private Object listenClassification(Req r) {
        JsonObject category = J.find(seed.array("app", "listenCategories"), "id", r.p("id"));
        JsonArray items = category == null ? new JsonArray() : category.getAsJsonArray("contentData");
        return J.obj("code", 1, "contentData", J.page(items, r.i("page", 1), 10));
    }

    private Object highScoreDetail(Req r) {
        JsonArray all = seed.array("app", "highScores");
        JsonObject item = J.find(all, "id", r.p("id"));
        if (item == null) {
            return J.obj("code", 0, "data", null, "hot", new JsonArray());
        }
        JsonArray hot = new JsonArray();
        for (JsonElement e : all) {
            if (e != item && hot.size() < 3 && !J.str(e.getAsJsonObject(), "id").equals(r.p("id"))) {
                hot.add(e);
            }
        }
        return J.obj("code", 1, "data", item, "hot", hot);
    }

    /** Four sections (listening, speaking, writing, reading): learners and article counts. */
    private Object knowBase(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("app", "knowledge")) {
            JsonObject section = e.getAsJsonObject();
            int learners = J.num(section, "num");
            for (Store.User user : store.state.users.values()) {
                if (bought(user, section)) {
                    learners++;
                }
            }
            out.add(J.obj("id", J.num(section, "id"), "name", J.str(section, "name"), "num", learners,
                    "count", section.getAsJsonArray("articles").size()));
        }
        return J.obj("code", 1, "data", out);
    }

    private boolean bought(Store.User user, JsonObject section) {
        JsonObject all = store.state.userData.get(String.valueOf(user.uid));
        if (all == null || !all.has("knowBought")) {
            return false;
        }
        for (JsonElement b : all.getAsJsonArray("knowBought")) {
            if (J.find(section.getAsJsonArray("articles"), "id", b.getAsString()) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The articles of one section; each says whether this user bought it. A priced article's
     * content goes only to a user who bought it.
     */
    private Object knowType(Req r) {
        JsonObject section = J.find(seed.array("app", "knowledge"), "id", r.p("categoryId"));
        JsonArray out = new JsonArray();
        if (section != null) {
            for (JsonElement a : section.getAsJsonArray("articles")) {
                JsonObject article = a.getAsJsonObject().deepCopy();
                boolean bought = r.user != null && isBought(r.user, J.str(article, "id"));
                article.addProperty("isBuy", bought ? 1 : 0);
                if (!bought && J.num(article, "price") > 0) {
                    article.addProperty("content", "");
                }
                out.add(article);
            }
        }
        return J.obj("code", 1, "message", "success", "data", out);
    }

    private boolean isBought(Store.User user, String id) {
        for (JsonElement b : store.mineList(user, "knowBought")) {
            if (b.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The articles this user bought in one section (id as in know/type). */
    private Object knowMine(Req r) {
        JsonObject section = J.find(seed.array("app", "knowledge"), "id", r.p("id"));
        JsonArray list = new JsonArray();
        if (section != null) {
            for (JsonElement a : section.getAsJsonArray("articles")) {
                if (isBought(r.user, J.str(a.getAsJsonObject(), "id"))) {
                    list.add(a);
                }
            }
        }
        return J.obj("code", 1, "message", "success", "data", J.obj("list", J.page(list, r.i("page", 1), 10)));
    }
}
