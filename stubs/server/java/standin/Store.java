package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the stand-in remembers: accounts, sessions, the codes it sent, and per user the
 * answers, records, word progress, collections, balances and orders. Kept in memory; when the
 * system property standin.state names a file, it is loaded at start and written after each change.
 */
final class Store {

    /** An account. The JSON the app gets is built by {@link #userJson}. */
    static final class User {
        int id;
        int uid;
        String userName = "";
        String nickname = "";
        String phone = "";
        String email = "";
        /** Empty for a phone account that has not set one yet. */
        String password = "";
        String image = "";
        int research;
        String plan_date = "";
        String plan_score = "";
        /** 1 once the account has passed the practice review (not on the blacklist). */
        int pass = 1;
        String weChat = "";
        /** leidou balance, never below zero. */
        int integral;
        String created = "";
    }

    /** A code sent by SMS or e-mail. */
    static final class SentCode {
        String code;
        long sentAt;
    }

    static final class State {
        int nextId = 1001;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, String> tokens = new HashMap<>();
        Map<String, SentCode> codes = new HashMap<>();
        /** Per user (by uid): arrays and objects of that user's data, one key per feature. */
        Map<String, JsonObject> userData = new HashMap<>();
        /** Data shared by all users: replies, likes, discussions, sign-ups, orders. */
        JsonObject shared = new JsonObject();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    State state = new State();
    /** Check codes handed out before an SMS request, by session; not saved. */
    final Map<String, String> checkCodes = new HashMap<>();
    private final File file;

    Store(File file) {
        this.file = file;
        if (file != null && file.isFile()) {
            try {
                State loaded = J.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class);
                if (loaded != null) {
                    state = loaded;
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("stand-in: could not read " + file + ": " + e);
            }
        }
    }

    synchronized void reset() {
        state = new State();
        checkCodes.clear();
        save();
    }

    /** Adds the demo accounts of data/users.json that are not there yet (by phone). */
    synchronized void seedUsers(Seed seed) {
        for (JsonElement e : seed.array("users", "users")) {
            JsonObject u = e.getAsJsonObject();
            if (findAccount(J.str(u, "phone")) != null) {
                continue;
            }
            User user = createUser(J.str(u, "phone"), J.str(u, "email"), J.str(u, "password"));
            user.nickname = J.str(u, "nickname");
            user.research = J.num(u, "research");
            user.plan_date = J.str(u, "plan_date");
            user.plan_score = J.str(u, "plan_score");
            user.pass = J.num(u, "pass");
        }
        save();
    }

    synchronized void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), J.GSON.toJson(state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("stand-in: could not write " + file + ": " + e);
        }
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomToken() {
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Days the stand-in's calendar runs ahead of the real one (see StandInServer.passDays). */
    static volatile int daysAhead;

    /** The stand-in's current time. */
    static Date clock() {
        return new Date(System.currentTimeMillis() + daysAhead * 24L * 60 * 60 * 1000);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(clock());
    }

    /** Epoch seconds of a time written by now(); 0 when it can't be read. */
    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (java.text.ParseException | RuntimeException e) {
            return 0;
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(clock());
    }

    // ---------------------------------------------------------------- accounts

    synchronized User findAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            return null;
        }
        String trimmed = account.trim();
        for (User user : state.users.values()) {
            if (trimmed.equals(user.phone) || trimmed.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    synchronized User user(int uid) {
        return state.users.get(String.valueOf(uid));
    }

    synchronized User userForToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String uid = state.tokens.get(token);
        return uid == null ? null : state.users.get(uid);
    }

    synchronized User createUser(String phone, String email, String password) {
        User user = new User();
        user.uid = state.nextId++;
        user.id = user.uid;
        user.phone = phone == null ? "" : phone;
        user.email = email == null ? "" : email;
        user.password = password == null ? "" : password;
        user.userName = !user.phone.isEmpty() ? user.phone : user.email;
        user.integral = 100;
        user.weChat = "toefl_helper";
        user.created = now();
        state.users.put(String.valueOf(user.uid), user);
        mineList(user, "leidouDetails").add(J.obj("behavior", "注册赠送", "createTime", user.created,
                "type", "1", "integral", String.valueOf(user.integral)));
        save();
        return user;
    }

    /** A new session token for the user. */
    synchronized String login(User user) {
        String token = randomToken();
        state.tokens.put(token, String.valueOf(user.uid));
        save();
        return token;
    }

    /** The user as the app reads it (UserNewData). */
    JsonObject userJson(User user) {
        return J.obj(
                "id", user.id,
                "uid", user.uid,
                "userName", user.userName,
                "nickname", user.nickname,
                "phone", user.phone,
                "email", user.email,
                "image", user.image,
                "research", user.research,
                "plan_date", user.plan_date,
                "plan_score", user.plan_score,
                "pass", user.pass,
                "weChat", user.weChat,
                "integral", user.integral,
                "taskDays", studyDays(user),
                "complete_num", todayDone(user));
    }

    // ---------------------------------------------------------------- codes

    synchronized String sendCode(String account, String type) {
        SentCode sent = new SentCode();
        sent.code = randomDigits(6);
        sent.sentAt = System.currentTimeMillis();
        state.codes.put(account.trim().toLowerCase(Locale.ROOT) + ":" + type, sent);
        save();
        System.out.println("stand-in: code for " + account + " (type " + type + "): " + sent.code);
        return sent.code;
    }

    /** True when the code is the last one sent to the account for this type; it is used up then. */
    synchronized boolean checkCode(String account, String type, String code) {
        String key = account.trim().toLowerCase(Locale.ROOT) + ":" + type;
        SentCode sent = state.codes.get(key);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            return false;
        }
        if (System.currentTimeMillis() - sent.sentAt > 30 * 60 * 1000L) {
            return false;
        }
        state.codes.remove(key);
        save();
        return true;
    }

    synchronized String lastCode(String account) {
        String prefix = account.trim().toLowerCase(Locale.ROOT) + ":";
        SentCode latest = null;
        for (Map.Entry<String, SentCode> e : state.codes.entrySet()) {
            if (e.getKey().startsWith(prefix) && (latest == null || e.getValue().sentAt >= latest.sentAt)) {
                latest = e.getValue();
            }
        }
        return latest == null ? null : latest.code;
    }

    // ---------------------------------------------------------------- per-user data

    /** The user's data object for a feature, made on first use. */
    synchronized JsonObject mine(User user, String feature) {
        return member(state.userData.computeIfAbsent(String.valueOf(user.uid), k -> new JsonObject()), feature, new JsonObject());
    }

    /** The user's list for a feature, made on first use. */
    synchronized JsonArray mineList(User user, String feature) {
        return member(state.userData.computeIfAbsent(String.valueOf(user.uid), k -> new JsonObject()), feature, new JsonArray());
    }

    synchronized JsonArray sharedList(String feature) {
        return member(state.shared, feature, new JsonArray());
    }

    synchronized JsonObject sharedObject(String feature) {
        return member(state.shared, feature, new JsonObject());
    }

    /** The member under key; empty takes its place when it is missing or of another kind. */
    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T member(JsonObject parent, String key, T empty) {
        if (!parent.has(key) || parent.get(key).getClass() != empty.getClass()) {
            parent.add(key, empty);
        }
        return (T) parent.get(key);
    }

    synchronized int nextId() {
        int id = state.nextId++;
        save();
        return id;
    }

    /** Notes that the user studied today (listen, word, measure...): the day counts as a study day. */
    synchronized void studied(User user, String task) {
        JsonObject days = mine(user, "studyDays");
        String today = today();
        JsonArray tasks = days.has(today) ? days.getAsJsonArray(today) : new JsonArray();
        boolean seen = false;
        for (JsonElement e : tasks) {
            if (e.getAsString().equals(task)) {
                seen = true;
            }
        }
        if (!seen) {
            tasks.add(task);
        }
        days.add(today, tasks);
        save();
    }

    synchronized int studyDays(User user) {
        JsonObject all = state.userData.get(String.valueOf(user.uid));
        return all == null || !all.has("studyDays") ? 0 : all.getAsJsonObject("studyDays").size();
    }

    /** Today's tasks (core, grammar, paper, practice) the user finished today, made on first use. */
    synchronized JsonArray todayTasks(User user) {
        JsonObject days = mine(user, "todayTasks");
        if (!days.has(today())) {
            days.add(today(), new JsonArray());
        }
        return days.getAsJsonArray(today());
    }

    synchronized int todayDone(User user) {
        return todayTasks(user).size();
    }

    /** Spends leidou; false (and nothing spent) when the balance is too small. */
    synchronized boolean spend(User user, int amount, String behavior) {
        if (amount < 0 || user.integral < amount) {
            return false;
        }
        user.integral -= amount;
        mineList(user, "leidouDetails").add(J.obj("behavior", behavior, "createTime", now(),
                "type", "2", "integral", String.valueOf(amount)));
        save();
        return true;
    }
}
