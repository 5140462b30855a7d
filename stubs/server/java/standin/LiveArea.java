package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The live-class API (paths of com.privetix.tencentlive.api.LiveApi, on the live host or
 * api.example) and the recorded-lesson player: joining a room, sign-in, microphone and camera
 * state, chat, in-class answers, the evaluation and the class report built from them, watch logs.
 * It also keeps each room's classroom group messages, which the app's classroom stand-in (TICManager)
 * sends and fetches, and lets the room's teacher send one (standin/live/teacher). The video runs in
 * the live SDK, not here. Seed: data/live.json.
 */
final class LiveArea extends Area {

    LiveArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/live/join-class", this::joinClass);
        routes.put("api/live/add-room-user", this::addRoomUser);
        routes.put("api/live/add-room-user-sign-in", this::signIn);
        routes.put("api/live/control-video-audio", this::controlVideoAudio);
        routes.put("api/live/delete-room-user", this::leave);
        routes.put("api/live/add-room-chat", this::chat);
        routes.put("api/live/add-answer", this::answer);
        routes.put("api/live/evaluate", this::evaluate);
        routes.put("api/live/get-evaluate", r -> ok(J.obj("evaluate", seed.array("live", "evaluate"))));
        routes.put("api/live/student-statistics", this::statistics);
        routes.put("api/live/live-log", this::liveLog);
        routes.put("api/live/room-messages", this::roomMessages);
        routes.put("api/live/send-room-message", r -> send(r.p("roomId"), r.p("from"), r.p("to"), r.p("data")));
        routes.put("standin/live/teacher", r -> teacherSays(r.p("roomId"), r.p("to"), r.p("message")));
        routes.put("api/play/video", this::video);
        routes.put("api/play/play-log", this::playLog);
    }

    private JsonObject room(String roomId) {
        return J.find(seed.array("live", "rooms"), "roomId", roomId.trim());
    }

    /** The uid field, else the logged-in user; 0 when neither is known. */
    private static int uid(Req r) {
        int uid = r.i("uid", 0);
        return uid != 0 ? uid : r.user == null ? 0 : r.user.uid;
    }

    private Store.User user(Req r) {
        Store.User user = store.user(uid(r));
        return user != null ? user : r.user;
    }

    private JsonObject roomState(String roomId) {
        JsonObject rooms = store.sharedObject("liveRooms");
        if (!rooms.has(roomId)) {
            rooms.add(roomId, J.obj("members", new JsonObject(), "chat", new JsonArray(), "answers", new JsonArray(),
                    "signIn", new JsonArray(), "media", new JsonObject(), "evaluations", new JsonArray(),
                    "messages", new JsonArray()));
        }
        return rooms.getAsJsonObject(roomId);
    }

    private Object joinClass(Req r) {
        JsonObject room = room(r.p("roomId"));
        Store.User user = user(r);
        if (room == null) {
            return fail("课堂不存在");
        }
        if (user == null) {
            return J.unlogged();
        }
        String roomId = J.str(room, "roomId");
        roomState(roomId).getAsJsonObject("members").addProperty(String.valueOf(user.uid),
                r.p("username").isEmpty() ? user.nickname : r.p("username"));
        store.save();
        String sig = LoginArea.md5("live:" + roomId + ":" + user.uid);
        return ok(J.obj("type", 1, "user_sig", sig, "student", String.valueOf(user.uid)));
    }

    /** Entering the room: the class id, its files, groups and whether this user signed in. */
    private Object addRoomUser(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return J.obj("code", 0, "message", "课堂不存在");
        }
        String roomId = J.str(room, "roomId");
        JsonObject state = roomState(roomId);
        int uid = uid(r);
        state.getAsJsonObject("members").addProperty(String.valueOf(uid), r.p("nickname"));
        store.save();
        return J.obj("code", 1, "commId", J.str(room, "commId"), "job", room.get("files"),
                "playData", null, "recordId", J.str(room, "recordTaskId"), "group", new JsonArray(),
                "signIn", contains(state.getAsJsonArray("signIn"), uid) ? 1 : 0);
    }

    private static boolean contains(JsonArray array, int uid) {
        for (JsonElement e : array) {
            if (e.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }

    private Object signIn(Req r) {
        JsonObject room = room(r.p("roomId"));
        int uid = uid(r);
        if (room == null) {
            return fail("课堂不存在");
        }
        if (uid == 0) {
            return J.unlogged();
        }
        JsonArray signIn = roomState(J.str(room, "roomId")).getAsJsonArray("signIn");
        if (contains(signIn, uid)) {
            return fail("已经签到过了");
        }
        signIn.add(uid);
        store.save();
        return J.obj("code", 1, "message", "签到成功", "data", null);
    }

    private Object controlVideoAudio(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return fail("课堂不存在");
        }
        JsonObject media = roomState(J.str(room, "roomId")).getAsJsonObject("media");
        media.addProperty(uid(r) + ":" + r.p("action"), r.i("status", 0));
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    private Object leave(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return fail("课堂不存在");
        }
        roomState(J.str(room, "roomId")).getAsJsonObject("members").remove(String.valueOf(uid(r)));
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    private Object chat(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return fail("课堂不存在");
        }
        if (r.p("content").trim().isEmpty()) {
            return fail("消息不能为空");
        }
        roomState(J.str(room, "roomId")).getAsJsonArray("chat").add(J.obj("uid", uid(r),
                "nickname", r.p("nickname"), "content", r.p("content"), "type", r.i("type", 2), "time", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    /** An in-class answer; type "1" marks it right. The room is the one the user last joined. */
    private Object answer(Req r) {
        int uid = uid(r);
        if (uid == 0) {
            return J.unlogged();
        }
        String roomId = roomOf(uid);
        if (roomId == null) {
            return fail("请先进入课堂");
        }
        roomState(roomId).getAsJsonArray("answers").add(J.obj("uid", uid, "questionId", r.p("questionId"),
                "answer", r.p("answer"), "right", "1".equals(r.p("type")) ? 1 : 0, "time", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", null);
    }

    private String roomOf(int uid) {
        JsonObject rooms = store.sharedObject("liveRooms");
        for (Map.Entry<String, JsonElement> e : rooms.entrySet()) {
            if (e.getValue().getAsJsonObject().getAsJsonObject("members").has(String.valueOf(uid))) {
                return e.getKey();
            }
        }
        return null;
    }

    private Object evaluate(Req r) {
        if (r.json == null || !r.json.isJsonObject()) {
            return fail("评价内容为空");
        }
        JsonObject body = r.json.getAsJsonObject();
        // The class rated is the one its commId names.
        String roomId = null;
        for (JsonElement e : seed.array("live", "rooms")) {
            if (J.str(e.getAsJsonObject(), "commId").equals(J.str(body, "commId"))) {
                roomId = J.str(e.getAsJsonObject(), "roomId");
            }
        }
        if (roomId == null) {
            return fail("课堂不存在");
        }
        if (J.num(body, "score") <= 0) {
            return fail("请先打分");
        }
        body.addProperty("time", Store.now());
        roomState(roomId).getAsJsonArray("evaluations").add(body);
        store.save();
        return J.obj("code", 1, "message", "评价成功", "data", null);
    }

    /** The class report: this user's numbers and the rankings of everyone who joined. */
    private Object statistics(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return J.obj("status", 0, "data", null, "rankingList", null);
        }
        JsonObject state = roomState(J.str(room, "roomId"));
        int uid = uid(r);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> m : state.getAsJsonObject("members").entrySet()) {
            rows.add(row(state, Integer.parseInt(m.getKey()), m.getValue().getAsString()));
        }
        JsonObject me = row(state, uid, "");
        for (JsonObject row : rows) {
            if (J.num(row, "uid") == uid) {
                me = row;
            }
        }
        Store.User user = store.user(uid);
        String nickname = user == null ? J.str(me, "nickname") : user.nickname;
        int accuracy = J.num(me, "percent");
        // Plain numbers (the screen adds the units), the time in class in seconds as the app
        // counted it, and the level "1" to "4" (B- to A+) by the share of right answers.
        JsonObject data = J.obj("nickname", nickname, "classname", J.str(room, "title"),
                "duration", String.valueOf(Math.max(0, r.i("duration", 0))), "accuracy", String.valueOf(accuracy),
                "interaction", String.valueOf(J.num(me, "chat")), "practice", String.valueOf(J.num(me, "answers")),
                "level", accuracy >= 80 ? "4" : accuracy >= 60 ? "3" : accuracy >= 40 ? "2" : "1");
        return J.obj("status", 1, "data", data, "rankingList", J.obj("accuracy", rank(rows, "percent", "answers"),
                "integral", rank(rows, "integral", "integral"), "interaction", rank(rows, "chat", "chat")));
    }

    private JsonObject row(JsonObject state, int uid, String nickname) {
        int answers = 0;
        int right = 0;
        for (JsonElement e : state.getAsJsonArray("answers")) {
            if (J.num(e.getAsJsonObject(), "uid") == uid) {
                answers++;
                right += J.num(e.getAsJsonObject(), "right");
            }
        }
        int chat = 0;
        for (JsonElement e : state.getAsJsonArray("chat")) {
            if (J.num(e.getAsJsonObject(), "uid") == uid) {
                chat++;
            }
        }
        Store.User user = store.user(uid);
        String name = user != null && !user.nickname.isEmpty() ? user.nickname : nickname;
        return J.obj("uid", uid, "nickname", name, "answers", answers, "percent", answers == 0 ? 0 : right * 100 / answers,
                "chat", chat, "integral", right * 2 + (contains(state.getAsJsonArray("signIn"), uid) ? 1 : 0));
    }

    /** The rows sorted by key, each with the number of numKey (answers for the accuracy list). */
    private static JsonArray rank(List<JsonObject> rows, String key, String numKey) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> J.num(b, key) - J.num(a, key));
        JsonArray out = new JsonArray();
        for (JsonObject row : sorted) {
            out.add(J.obj("nickname", J.str(row, "nickname"), "num", String.valueOf(J.num(row, numKey)),
                    "percent", String.valueOf(J.num(row, "percent"))));
        }
        return out;
    }

    private Object liveLog(Req r) {
        String recordId = r.p("recordId").trim();
        if (recordId.isEmpty()) {
            return J.obj("code", 0);
        }
        JsonObject logs = store.sharedObject("liveLogs");
        String key = uid(r) + ":" + recordId;
        logs.addProperty(key, (logs.has(key) ? logs.get(key).getAsInt() : 0) + 1);
        store.save();
        return J.obj("code", 1, "recordId", recordId);
    }

    /**
     * The room's messages after the first "after" ones that reach userId (to the group, or to it),
     * and the count so far ("last"). Without "after" none are given, so a member starts from now.
     */
    private Object roomMessages(Req r) {
        JsonObject room = room(r.p("roomId"));
        if (room == null) {
            return fail("课堂不存在");
        }
        JsonArray all = roomState(J.str(room, "roomId")).getAsJsonArray("messages");
        JsonArray messages = new JsonArray();
        for (int i = Math.max(0, r.i("after", all.size())); i < all.size(); i++) {
            String to = J.str(all.get(i).getAsJsonObject(), "to");
            if (to.isEmpty() || to.equals(r.p("userId"))) {
                messages.add(all.get(i));
            }
        }
        return J.obj("code", 1, "last", all.size(), "messages", messages);
    }

    /** A member's message (its JSON text) to the room's group, or to one member when "to" is given. */
    private Object send(String roomId, String from, String to, String data) {
        JsonObject room = room(roomId);
        if (room == null) {
            return fail("课堂不存在");
        }
        roomState(J.str(room, "roomId")).getAsJsonArray("messages").add(J.obj("from", from, "to", to, "data", data));
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    /** The room's teacher sends a message, as written, to the room's group (or to one member). */
    Object teacherSays(String roomId, String to, String message) {
        JsonObject room = room(roomId);
        return send(roomId, room == null ? "" : J.str(room, "teacherId"), to, message);
    }

    /** The messages (their JSON text) sent in the room to one member alone, a message a line. */
    String sentTo(String roomId, String to) {
        StringBuilder out = new StringBuilder();
        for (JsonElement message : roomState(roomId).getAsJsonArray("messages")) {
            if (to.equals(J.str(message.getAsJsonObject(), "to"))) {
                out.append(J.str(message.getAsJsonObject(), "data")).append('\n');
            }
        }
        return out.toString();
    }

    /** A recorded lesson's address; each request opens a play log that play-log later extends. */
    private Object video(Req r) {
        JsonObject record = J.find(seed.array("live", "records"), "recordId", r.p("word").trim());
        if (record == null) {
            return fail("回放不存在");
        }
        String playLogId = String.valueOf(store.nextId());
        store.sharedObject("playLogs").add(playLogId, J.obj("uid", uid(r), "recordId", J.str(record, "recordId"),
                "start", Store.now(), "beats", 0));
        store.save();
        return ok(J.obj("recordId", J.str(record, "recordId"), "name", J.str(record, "name"),
                "video", J.str(record, "video"), "chat", "", "playLogId", playLogId));
    }

    private Object playLog(Req r) {
        JsonObject logs = store.sharedObject("playLogs");
        JsonElement log = logs.get(r.p("playLogId").trim());
        if (log == null) {
            return fail("播放记录不存在");
        }
        JsonObject entry = log.getAsJsonObject();
        entry.addProperty("beats", J.num(entry, "beats") + 1);
        entry.addProperty("last", Store.now());
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }
}
