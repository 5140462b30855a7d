package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The word host: packages, the daily plan, reciting, reviewing on a forgetting curve, collections
 * (the word notebook) and the daily sign-in. Seed: data/words.json.
 *
 * Per user and package it keeps each recited word's result (2 known, 3 unknown, 4 known after the
 * hint, 1 mastered), the day it was recited and its review stage. A day's new words are the next
 * planWords unrecited words; a word is due for review from the day after it was recited, again
 * after 1, 2, 4 and 7 more days while it is answered right, and the next day after a wrong answer.
 */
final class WordArea extends Area {

    private static final int[] REVIEW_GAPS = {1, 2, 4, 7, 15};

    WordArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/word/packages", r -> packages());
        routes.put("toefl/word/vocab-list", r -> vocabList(r));
        routes.put("toefl/word/add-package", login(this::addPackage));
        routes.put("toefl/word/pack-info", login(this::packInfo));
        routes.put("toefl/word/recite-order", login(this::reciteOrder));
        routes.put("toefl/word/recite-word", login(this::reciteWord));
        routes.put("toefl/word/recite-status", login(this::reciteStatus));
        routes.put("toefl/word/collect", login(this::collect));
        routes.put("toefl/word/detail", login(r -> ok(reciteWordData(r.user, null, r.p("wordId"), false))));
        routes.put("toefl/word/simple", this::simple);
        routes.put("toefl/word/query", this::query);
        routes.put("toefl/word/recite-result", login(r -> ok(reciteResult(r.user, r.p("catId")))));
        routes.put("toefl/word/recite-review-result", login(r -> ok(reviewResult(r.user, r.p("catId")))));
        routes.put("toefl/word/review-result", login(this::plainReviewResult));
        routes.put("toefl/word/jump-review", login(this::jumpReview));
        routes.put("toefl/word/review-word", login(r -> ok(reviewWordData(r.user, null, r.p("wordId")))));
        routes.put("toefl/word/recite-review-word", login(r -> ok(reviewWordData(r.user, r.p("catId"), r.p("wordId")))));
        routes.put("toefl/word/review-status", login(this::reviewStatus));
        routes.put("toefl/word/review-list", login(this::reviewList));
        routes.put("toefl/word/notebook", login(this::notebook));
        routes.put("toefl/word/notebook-delete", login(this::notebookDelete));
        routes.put("toefl/word/sign-info", login(this::signInfo));
        routes.put("toefl/word/sign", login(this::sign));
    }

    // ---------------------------------------------------------------- seed helpers

    private JsonObject pack(String catId) {
        return J.find(seed.array("words", "packages"), "id", catId);
    }

    private List<String> packWordIds(JsonObject pack) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : pack.getAsJsonArray("wordIds")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private JsonObject word(String id) {
        return J.find(seed.array("words", "words"), "id", id);
    }

    /** The package a word belongs to, or null. */
    private JsonObject packOf(String wordId) {
        for (JsonElement e : seed.array("words", "packages")) {
            if (packWordIds(e.getAsJsonObject()).contains(wordId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(Store.clock());
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    // ---------------------------------------------------------------- per-user state

    private JsonObject packState(Store.User user, String catId) {
        JsonObject packs = store.mine(user, "wordPacks");
        if (!packs.has(catId)) {
            packs.add(catId, J.obj("planDay", "", "planWords", 10, "times", 0, "order", 2,
                    "words", new JsonObject(), "lastWord", ""));
        }
        return packs.getAsJsonObject(catId);
    }

    private JsonObject wordState(JsonObject state, String wordId) {
        JsonObject words = state.getAsJsonObject("words");
        return words.has(wordId) ? words.getAsJsonObject(wordId) : null;
    }

    private JsonArray collected(Store.User user) {
        return store.mineList(user, "wordCollect");
    }

    private JsonObject collectEntry(Store.User user, String wordId) {
        return J.find(collected(user), "wordsId", wordId);
    }

    /** Today's group of new words: the ones recited today, then unrecited ones up to the plan. */
    private List<String> todayGroup(JsonObject state, JsonObject pack) {
        List<String> group = new ArrayList<>();
        int plan = Math.max(1, J.num(state, "planWords"));
        String today = Store.today();
        for (String id : packWordIds(pack)) {
            JsonObject w = wordState(state, id);
            if (w != null && today.equals(J.str(w, "reciteDay"))) {
                group.add(id);
            }
        }
        for (String id : packWordIds(pack)) {
            if (group.size() >= plan) {
                break;
            }
            if (wordState(state, id) == null) {
                group.add(id);
            }
        }
        return group;
    }

    /** The next group of unrecited words, for learning beyond today's plan. */
    private List<String> nextGroup(JsonObject state, JsonObject pack) {
        List<String> group = new ArrayList<>();
        int plan = Math.max(1, J.num(state, "planWords"));
        for (String id : packWordIds(pack)) {
            if (group.size() < plan && wordState(state, id) == null) {
                group.add(id);
            }
        }
        return group;
    }

    /** Words due for review today (recited before today, not mastered). */
    private List<String> dueReviews(JsonObject state, JsonObject pack) {
        List<String> due = new ArrayList<>();
        String today = Store.today();
        for (String id : packWordIds(pack)) {
            JsonObject w = wordState(state, id);
            if (w == null || J.num(w, "status") == 1) {
                continue;
            }
            boolean reviewedToday = today.equals(J.str(w, "reviewDay"));
            if (reviewedToday || (J.str(w, "reciteDay").compareTo(today) < 0 && J.str(w, "nextReview").compareTo(today) <= 0)) {
                due.add(id);
            }
        }
        return due;
    }

    private boolean reviewedToday(JsonObject w) {
        return w != null && Store.today().equals(J.str(w, "reviewDay"));
    }

    // ---------------------------------------------------------------- JSON shapes

    /** A word in lists (WordInfoBean). */
    private JsonObject wordInfo(Store.User user, String wordId) {
        JsonObject w = word(wordId);
        if (w == null) {
            return null;
        }
        JsonObject pack = packOf(wordId);
        boolean collected = user != null && collectEntry(user, wordId) != null;
        return J.obj("id", J.str(w, "id"), "wordsId", J.num(w, "id"), "word", J.str(w, "word"),
                "phonetic_uk", J.str(w, "phonetic_uk"), "phonetic_us", J.str(w, "phonetic_us"),
                "translate", J.str(w, "translate"), "uk_audio", J.str(w, "uk_audio"), "us_audio", J.str(w, "us_audio"),
                "level", J.str(w, "level"), "categoryId", pack == null ? "" : J.str(pack, "id"),
                "isCollect", collected ? "1" : null, "isCollected", collected, "collected", collected);
    }

    /** The whole word (WordDetailInfo). */
    private JsonObject wordDetail(Store.User user, String wordId, String catId) {
        JsonObject w = word(wordId);
        JsonObject words = wordInfo(user, wordId);
        if (catId != null && !catId.isEmpty()) {
            words.addProperty("categoryId", catId);
        }
        return J.obj("words", words, "wordsEnglish", J.str(w, "wordsEnglish"),
                "sentence", w.get("sentence"), "lowSentence", new JsonArray(), "mnemonic", w.get("mnemonic"),
                "similarWords", w.get("similarWords"), "wordsSimple", related(w, "wordsSimple", "近义词"),
                "wordsOpposites", related(w, "wordsOpposites", "反义词"), "lastWords", null);
    }

    /** Synonyms or antonyms as one group of sentences (LowSentence): the related words themselves. */
    private static JsonArray related(JsonObject w, String key, String type) {
        JsonArray out = new JsonArray();
        JsonArray words = w.getAsJsonArray(key);
        if (words == null || words.size() == 0) {
            return out;
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : words) {
            content.add(J.obj("word", J.str(e.getAsJsonObject(), "word"), "english", J.str(e.getAsJsonObject(), "word"), "chinese", ""));
        }
        out.add(J.obj("type", type, "content", content));
        return out;
    }

    /** ReciteWordData for reciting or browsing a word. */
    private JsonObject reciteWordData(Store.User user, String catId, String wordId, boolean reciting) {
        if (word(wordId) == null) {
            return null;
        }
        JsonObject pack = catId == null || catId.isEmpty() ? packOf(wordId) : pack(catId);
        JsonObject data = J.obj("wordsInfo", wordDetail(user, wordId, pack == null ? "" : J.str(pack, "id")));
        boolean collected = collectEntry(user, wordId) != null;
        data.addProperty("isCollect", collected);
        data.addProperty("collect", collected);
        data.addProperty("type", 0);
        JsonObject last = null;
        if (pack != null) {
            JsonObject state = packState(user, J.str(pack, "id"));
            String lastId = J.str(state, "lastWord");
            if (reciting && !lastId.isEmpty() && !lastId.equals(wordId) && word(lastId) != null) {
                JsonObject lastWord = word(lastId);
                JsonObject lastState = wordState(state, lastId);
                int status = lastState == null ? 0 : J.num(lastState, "status");
                last = J.obj("id", lastId, "word", J.str(lastWord, "word"), "translate", J.str(lastWord, "translate"),
                        "type", status == 2 || status == 1 ? 1 : 0);
            }
            counts(data, state, pack);
        }
        data.add("lastWords", last);
        data.getAsJsonObject("wordsInfo").add("lastWords", last);
        return data;
    }

    private void counts(JsonObject data, JsonObject state, JsonObject pack) {
        String today = Store.today();
        int recitedToday = 0;
        for (String id : todayGroup(state, pack)) {
            JsonObject w = wordState(state, id);
            if (w != null && today.equals(J.str(w, "reciteDay"))) {
                recitedToday++;
            }
        }
        List<String> due = dueReviews(state, pack);
        int reviewed = 0;
        for (String id : due) {
            if (reviewedToday(wordState(state, id))) {
                reviewed++;
            }
        }
        data.addProperty("reciteWordsNum", recitedToday);
        data.addProperty("needReciteWordsNum", J.num(state, "planWords"));
        data.addProperty("reviewWordsNum", reviewed);
        data.addProperty("needReviewWordsNum", due.size());
    }

    /** ReciteWordData for a review question: the word and four meanings to choose from. */
    private JsonObject reviewWordData(Store.User user, String catId, String wordId) {
        JsonObject data = reciteWordData(user, catId, wordId, false);
        if (data == null) {
            return null;
        }
        String answer = J.str(word(wordId), "translate");
        List<String> options = new ArrayList<>();
        options.add(answer);
        List<String> others = new ArrayList<>();
        for (JsonElement e : seed.array("words", "words")) {
            String t = J.str(e.getAsJsonObject(), "translate");
            if (!t.equals(answer)) {
                others.add(t);
            }
        }
        Collections.shuffle(others);
        options.addAll(others.subList(0, Math.min(3, others.size())));
        data.getAsJsonObject("wordsInfo").add("select", J.obj("select", String.join("\n", options), "answer", answer));
        data.addProperty("type", catId == null || catId.isEmpty() ? 0 : 1);
        return data;
    }

    /** WordReciteInfo of a package for this user. */
    private JsonObject reciteInfo(Store.User user, JsonObject pack, List<String> listIds) {
        JsonObject state = packState(user, J.str(pack, "id"));
        List<String> group = todayGroup(state, pack);
        String today = Store.today();
        JsonArray recite = new JsonArray();
        int newLeft = 0;
        for (String id : group) {
            JsonObject w = wordState(state, id);
            boolean done = w != null && today.equals(J.str(w, "reciteDay"));
            if (!done) {
                newLeft++;
            }
            recite.add(J.obj("wordsId", Integer.parseInt(id), "status", done ? 1 : 0));
        }
        JsonArray review = new JsonArray();
        int reviewLeft = 0;
        for (String id : dueReviews(state, pack)) {
            boolean hit = reviewedToday(wordState(state, id));
            if (!hit) {
                reviewLeft++;
            }
            review.add(J.obj("wordsId", Integer.parseInt(id), "hit", hit ? 1 : 0));
        }
        boolean anyRecited = state.getAsJsonObject("words").size() > 0;
        boolean allRecited = state.getAsJsonObject("words").size() >= packWordIds(pack).size();
        int type;
        if (!anyRecited) {
            type = 0;
        } else if (allRecited && reviewLeft == 0) {
            type = 5;
        } else if (newLeft > 0 && reviewLeft > 0) {
            type = 1;
        } else if (newLeft > 0) {
            type = 2;
        } else if (reviewLeft > 0) {
            type = 3;
        } else {
            type = 4;
            recite = new JsonArray();
            for (String id : nextGroup(state, pack)) {
                recite.add(J.obj("wordsId", Integer.parseInt(id), "status", 0));
            }
        }
        JsonArray list = new JsonArray();
        if (listIds != null) {
            for (String id : listIds) {
                JsonObject info = wordInfo(user, id);
                if (info == null) {
                    continue;
                }
                JsonObject w = wordState(state, id);
                info.addProperty("firstStatus", w == null ? 0 : J.num(w, "status"));
                // reviewType as the app reads it: 1 right, 0 wrong.
                info.addProperty("reviewType", w != null && J.num(w, "lastRight") == 1 ? 1 : 0);
                list.add(info);
            }
        }
        return J.obj("type", type, "recite", recite, "review", review, "list", list,
                "userRecite", state.getAsJsonObject("words").size(), "wordsNum", String.valueOf(packWordIds(pack).size()),
                "newLeft", newLeft, "reviewLeft", reviewLeft);
    }

    // ---------------------------------------------------------------- endpoints

    private Object packages() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.array("words", "packages")) {
            JsonObject p = e.getAsJsonObject();
            out.add(J.obj("id", J.str(p, "id"), "name", J.str(p, "name"), "image", J.str(p, "image"),
                    "totle", p.getAsJsonArray("wordIds").size()));
        }
        return J.obj("code", 1, "message", "success", "package", out);
    }

    /** The words of a package: type 0 or 1 all, 2 the ones this user recited, 3 the ones still to recite. */
    private Object vocabList(Req r) {
        JsonObject pack = pack(r.p("catId"));
        if (pack == null) {
            return fail("词包不存在");
        }
        int type = r.i("type", 0);
        JsonObject packs = r.user == null ? null : store.mine(r.user, "wordPacks");
        JsonObject state = packs != null && packs.has(r.p("catId")) ? packs.getAsJsonObject(r.p("catId")) : null;
        JsonArray words = new JsonArray();
        for (String id : packWordIds(pack)) {
            boolean recited = state != null && wordState(state, id) != null;
            if (type == 2 && !recited || type == 3 && recited) {
                continue;
            }
            words.add(wordInfo(r.user, id));
        }
        return ok(J.obj("words", words, "days", null));
    }

    private Object addPackage(Req r) {
        String catId = r.p("catId");
        if (pack(catId) == null) {
            return fail("词包不存在");
        }
        JsonObject state = packState(r.user, catId);
        int planWords = r.i("planWords", 0);
        if (planWords > 0) {
            state.addProperty("planWords", planWords);
        }
        state.addProperty("planDay", r.p("planDay"));
        store.mine(r.user, "word").addProperty("current", catId);
        store.save();
        return J.obj("code", 1, "message", "添加成功", "data", null);
    }

    private Object packInfo(Req r) {
        String catId = r.p("catId");
        JsonObject pack = pack(catId);
        if (pack == null) {
            return fail("请先选择词包");
        }
        JsonObject state = packState(r.user, catId);
        JsonObject info = reciteInfo(r.user, pack, null);
        int recited = state.getAsJsonObject("words").size();
        int learners = J.num(pack, "reciteUserNum");
        for (Store.User other : store.state.users.values()) {
            JsonObject all = store.state.userData.get(String.valueOf(other.uid));
            if (all != null && all.has("wordPacks") && all.getAsJsonObject("wordPacks").has(catId)) {
                learners++;
            }
        }
        int newLeft = J.num(info, "newLeft");
        int reviewLeft = J.num(info, "reviewLeft");
        JsonObject category = J.obj("name", J.str(pack, "name"), "categoryId", catId, "newNum", newLeft,
                "reviewNum", String.valueOf(reviewLeft), "reciteNum", String.valueOf(recited),
                "reciteUserNum", String.valueOf(learners), "notNum", newLeft + reviewLeft,
                "userRecite", recited, "wordsNum", String.valueOf(packWordIds(pack).size()),
                "times", J.num(state, "times"));
        boolean signed = store.mine(r.user, "sign").has(Store.today());
        return ok(J.obj("image", J.str(pack, "image"), "type", signed ? 1 : 0,
                "userCategoryInfo", category, "wordsInfo", info));
    }

    private Object reciteOrder(Req r) {
        packState(r.user, r.p("catId")).addProperty("order", r.i("type", 2));
        store.save();
        return J.obj("code", 1, "message", "设置成功", "data", null);
    }

    private Object reciteWord(Req r) {
        JsonObject data = reciteWordData(r.user, r.p("catId"), r.p("wordId"), true);
        return data == null ? fail("单词不存在") : ok(data);
    }

    private Object reciteStatus(Req r) {
        String wordId = r.p("wordId");
        String catId = r.p("catId");
        if (word(wordId) == null) {
            return fail("单词不存在");
        }
        if (catId.isEmpty() || pack(catId) == null) {
            JsonObject pack = packOf(wordId);
            catId = pack == null ? "" : J.str(pack, "id");
        }
        JsonObject state = packState(r.user, catId);
        int status = r.i("status", 2);
        JsonObject w = wordState(state, wordId);
        if (w == null) {
            w = J.obj("reciteDay", Store.today(), "stage", 0, "nextReview", day(1));
            state.getAsJsonObject("words").add(wordId, w);
        }
        w.addProperty("status", status);
        state.addProperty("lastWord", wordId);
        if (state.getAsJsonObject("words").size() >= packWordIds(pack(catId)).size() && status != 0) {
            boolean roundDone = true;
            for (String id : packWordIds(pack(catId))) {
                if (wordState(state, id) == null) {
                    roundDone = false;
                }
            }
            if (roundDone && !state.has("finishedRound")) {
                state.addProperty("finishedRound", Store.today());
                // times: the rounds through the whole package
                state.addProperty("times", J.num(state, "times") + 1);
            }
        }
        store.studied(r.user, "word");
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    /** Collects the word, or uncollects it when it is collected already. */
    private Object collect(Req r) {
        String wordId = r.p("wordId");
        if (word(wordId) == null) {
            return fail("单词不存在");
        }
        JsonObject entry = collectEntry(r.user, wordId);
        if (entry != null) {
            collected(r.user).remove(entry);
            store.save();
            return J.obj("code", 1, "message", "取消收藏成功", "data", null);
        }
        collected(r.user).add(J.obj("wordsId", wordId, "day", Store.today(), "time", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "收藏成功", "data", null);
    }

    private Object simple(Req r) {
        JsonObject w = word(r.p("wordId"));
        if (w == null) {
            return fail("单词不存在");
        }
        JsonObject sentence = w.getAsJsonArray("sentence").size() > 0 ? w.getAsJsonArray("sentence").get(0).getAsJsonObject() : new JsonObject();
        return ok(J.obj("data", J.obj("id", J.str(w, "id"), "word", J.str(w, "word"),
                "phonetic_us", J.str(w, "phonetic_us"), "phonetic_uk", J.str(w, "phonetic_uk"),
                "translate", J.str(w, "translate"), "us_audio", J.str(w, "us_audio"),
                "sentence", J.str(sentence, "english"), "sentence_chinese", J.str(sentence, "chinese"), "times", 0)));
    }

    private Object query(Req r) {
        String text = r.p("word").trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : seed.array("words", "words")) {
            if (J.str(e.getAsJsonObject(), "word").equalsIgnoreCase(text)) {
                return ok(J.obj("words", wordInfo(r.user, J.str(e.getAsJsonObject(), "id"))));
            }
        }
        return J.obj("code", 0, "message", "没有查询到该单词", "data", null);
    }

    /** After a recite group: the words recited today with their first result. */
    private JsonObject reciteResult(Store.User user, String catId) {
        JsonObject pack = pack(catId);
        if (pack == null) {
            return null;
        }
        JsonObject state = packState(user, catId);
        List<String> today = new ArrayList<>();
        for (String id : packWordIds(pack)) {
            JsonObject w = wordState(state, id);
            if (w != null && Store.today().equals(J.str(w, "reciteDay"))) {
                today.add(id);
            }
        }
        return reciteInfo(user, pack, today);
    }

    /** After a review round in a package: the words reviewed today. */
    private JsonObject reviewResult(Store.User user, String catId) {
        JsonObject pack = pack(catId);
        if (pack == null) {
            return null;
        }
        JsonObject state = packState(user, catId);
        List<String> reviewed = new ArrayList<>();
        for (String id : packWordIds(pack)) {
            if (reviewedToday(wordState(state, id))) {
                reviewed.add(id);
            }
        }
        return reciteInfo(user, pack, reviewed);
    }

    private Object plainReviewResult(Req r) {
        JsonArray list = new JsonArray();
        JsonObject plain = store.mine(r.user, "plainReview");
        for (String id : r.p("ids").split(",")) {
            JsonObject info = wordInfo(r.user, id.trim());
            if (info != null) {
                JsonObject result = plain.has(id.trim()) ? plain.getAsJsonObject(id.trim()) : null;
                info.addProperty("reviewType", result != null && J.num(result, "right") == 1 ? 1 : 0);
                info.addProperty("firstStatus", 0);
                list.add(info);
            }
        }
        return ok(J.obj("type", 0, "list", list, "recite", new JsonArray(), "review", new JsonArray(),
                "userRecite", 1, "wordsNum", String.valueOf(list.size())));
    }

    /** Skips today's review and hands back the words to recite. */
    private Object jumpReview(Req r) {
        JsonObject pack = pack(r.p("catId"));
        if (pack == null) {
            return fail("词包不存在");
        }
        JsonObject state = packState(r.user, r.p("catId"));
        JsonObject info = reciteInfo(r.user, pack, null);
        JsonArray recite = new JsonArray();
        List<String> group = todayGroup(state, pack);
        for (String id : group) {
            if (wordState(state, id) == null) {
                recite.add(J.obj("wordsId", Integer.parseInt(id), "status", 0));
            }
        }
        if (recite.size() == 0) {
            for (String id : nextGroup(state, pack)) {
                recite.add(J.obj("wordsId", Integer.parseInt(id), "status", 0));
            }
        }
        info.add("recite", recite);
        return ok(info);
    }

    private Object reviewStatus(Req r) {
        String wordId = r.p("wordId");
        if (word(wordId) == null) {
            return fail("单词不存在");
        }
        boolean right = r.i("right", 0) == 1;
        String catId = r.p("catId");
        // command 0 is a plain review (the app still sends the word's own package), whose result
        // reads these answers.
        if (r.i("command", 1) == 0) {
            store.mine(r.user, "plainReview").add(wordId, J.obj("right", right ? 1 : 0, "day", Store.today()));
        }
        if (!catId.isEmpty() && pack(catId) != null) {
            JsonObject state = packState(r.user, catId);
            JsonObject w = wordState(state, wordId);
            if (w == null) {
                w = J.obj("reciteDay", Store.today(), "status", right ? 2 : 3, "stage", 0);
                state.getAsJsonObject("words").add(wordId, w);
            }
            int stage = right ? Math.min(J.num(w, "stage") + 1, REVIEW_GAPS.length - 1) : 0;
            w.addProperty("stage", stage);
            w.addProperty("nextReview", day(right ? REVIEW_GAPS[stage] : 1));
            w.addProperty("reviewDay", Store.today());
            w.addProperty("lastRight", right ? 1 : 0);
        }
        store.studied(r.user, "word");
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    /**
     * The recited words of a package: type 0 all, 2 known, 3 unknown, 4 known after the hint; day
     * limits them to the day they were recited. days lists the study days.
     */
    private Object reviewList(Req r) {
        JsonObject pack = pack(r.p("catId"));
        if (pack == null) {
            return fail("词包不存在");
        }
        JsonObject state = packState(r.user, r.p("catId"));
        int type = r.i("type", 0);
        String onDay = r.p("day");
        Map<String, Integer> dayNumbers = new LinkedHashMap<>();
        List<String> days = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("words").entrySet()) {
            String d = J.str(e.getValue().getAsJsonObject(), "reciteDay");
            if (!days.contains(d)) {
                days.add(d);
            }
        }
        Collections.sort(days);
        for (int i = 0; i < days.size(); i++) {
            dayNumbers.put(days.get(i), i + 1);
        }
        JsonArray words = new JsonArray();
        for (String id : packWordIds(pack)) {
            JsonObject w = wordState(state, id);
            if (w == null) {
                continue;
            }
            int status = J.num(w, "status");
            if (type != 0 && status != type) {
                continue;
            }
            if (!onDay.isEmpty() && !onDay.equals(J.str(w, "reciteDay"))) {
                continue;
            }
            JsonObject info = wordInfo(r.user, id);
            info.addProperty("firstStatus", status);
            words.add(info);
        }
        JsonArray dayList = new JsonArray();
        for (Map.Entry<String, Integer> e : dayNumbers.entrySet()) {
            dayList.add(J.obj("createDay", e.getKey(), "daysName", "第" + e.getValue() + "天"));
        }
        return ok(J.obj("words", words, "days", dayList));
    }

    /** The collected words grouped by the day they were collected (from 1) or by package (from 2). */
    private Object notebook(Req r) {
        boolean byPackage = r.i("from", 1) == 2;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonArray all = collected(r.user);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject entry = all.get(i).getAsJsonObject();
            String wordId = J.str(entry, "wordsId");
            JsonObject w = word(wordId);
            if (w == null) {
                continue;
            }
            JsonObject pack = packOf(wordId);
            String cate = pack == null ? "" : J.str(pack, "name");
            String key = byPackage ? cate : J.str(entry, "day");
            groups.computeIfAbsent(key, k -> new JsonArray()).add(J.obj("wordsId", Integer.parseInt(wordId),
                    "word", J.str(w, "word"), "phonetic_uk", J.str(w, "phonetic_uk"),
                    "translate", J.str(w, "translate"), "cate", cate));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            list.add(J.obj("day", e.getKey(), "total", String.valueOf(e.getValue().size()), "words", e.getValue()));
        }
        return ok(J.obj("words_list", list));
    }

    private Object notebookDelete(Req r) {
        int removed = 0;
        for (String id : r.p("ids").split(",")) {
            JsonObject entry = collectEntry(r.user, id.trim());
            if (entry != null) {
                collected(r.user).remove(entry);
                removed++;
            }
        }
        store.save();
        return removed == 0 ? fail("没有可删除的单词") : J.obj("code", 1, "message", "删除成功", "data", null);
    }

    private JsonObject signBeen(Store.User user) {
        JsonObject signs = store.mine(user, "sign");
        JsonArray data = new JsonArray();
        for (String d : signs.keySet()) {
            data.add(J.obj("createDay", d));
        }
        int todayWords = 0;
        int allWords = 0;
        JsonObject packs = store.mine(user, "wordPacks");
        for (Map.Entry<String, JsonElement> p : packs.entrySet()) {
            for (Map.Entry<String, JsonElement> w : p.getValue().getAsJsonObject().getAsJsonObject("words").entrySet()) {
                allWords++;
                if (Store.today().equals(J.str(w.getValue().getAsJsonObject(), "reciteDay"))) {
                    todayWords++;
                }
            }
        }
        JsonObject sign = seed.object("words", "sign");
        return J.obj("code", 1, "message", "success", "data", data, "num", String.valueOf(signs.size()),
                "type", signs.has(Store.today()) ? 1 : 0, "english", J.str(sign, "english"),
                "chinese", J.str(sign, "chinese"), "image", J.str(sign, "image"),
                "toDayWords", String.valueOf(todayWords), "userAllWords", String.valueOf(allWords),
                "integral", String.valueOf(user.integral));
    }

    private Object signInfo(Req r) {
        return signBeen(r.user);
    }

    /** Signs today in once and earns the day's leidou; num is the reward. */
    private Object sign(Req r) {
        JsonObject signs = store.mine(r.user, "sign");
        if (signs.has(Store.today())) {
            JsonObject done = signBeen(r.user);
            done.addProperty("code", 0);
            done.addProperty("message", "今天已经签到过了");
            done.addProperty("num", "0");
            return done;
        }
        int reward = J.num(seed.object("words", "sign"), "reward");
        signs.addProperty(Store.today(), Store.now());
        r.user.integral += reward;
        store.mineList(r.user, "leidouDetails").add(J.obj("behavior", "背单词打卡", "createTime", Store.now(),
                "type", "1", "integral", String.valueOf(reward)));
        store.save();
        JsonObject result = signBeen(r.user);
        result.addProperty("num", String.valueOf(reward));
        result.addProperty("message", "签到成功");
        return result;
    }
}
