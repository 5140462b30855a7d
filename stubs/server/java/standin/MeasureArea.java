package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Assessments: the language-ability test (four parts of single questions, answered one by one,
 * then handed in and scored) and the TOEFL level test (a reading passage, a listening passage and
 * an essay, then a report). Answers are kept per user and come back in results, answer cards and
 * the record list. Seed: data/measure.json (the level test uses TPO12 items of the local bank).
 */
final class MeasureArea extends Area {

    MeasureArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/measure/main", login(this::main));
        routes.put("toefl/measure/another-word", login(r -> section(r, "101")));
        routes.put("toefl/measure/choose-word", login(r -> section(r, "102")));
        routes.put("toefl/measure/listen-word", login(r -> section(r, "103")));
        routes.put("toefl/measure/listen-skill", login(r -> section(r, "104")));
        routes.put("toefl/measure/answer", login(this::answer));
        routes.put("toefl/measure/commit", login(this::commit));
        routes.put("toefl/measure/result", login(this::result));
        routes.put("toefl/measure/answer-detail", login(this::answerDetail));
        routes.put("toefl/measure/record", login(this::record));
        routes.put("toefl/level/main", login(this::levelMain));
        routes.put("toefl/level/read", login(this::levelRead));
        routes.put("toefl/level/read-question", login(this::levelReadQuestion));
        routes.put("toefl/level/listen", login(this::levelListen));
        routes.put("toefl/level/listen-question", login(this::levelListenQuestion));
        routes.put("toefl/level/write", login(r -> ok(seed.object("measure", "level").getAsJsonObject("write"))));
        routes.put("toefl/level/answer", login(this::levelAnswer));
        routes.put("toefl/level/answer-card", login(this::answerCard));
        routes.put("toefl/level/analysis-listen", login(this::analysisListen));
        routes.put("toefl/level/report", login(this::levelReport));
        routes.put("toefl/level/user-exam-info", login(this::userExamInfo));
    }

    // ---------------------------------------------------------------- language test

    private JsonArray sections() {
        return seed.object("measure", "language").getAsJsonArray("sections");
    }

    private JsonArray questions() {
        return seed.object("measure", "language").getAsJsonArray("questions");
    }

    private JsonObject tests(Store.User user) {
        JsonObject measure = store.mine(user, "measure");
        if (!measure.has("tests")) {
            measure.add("tests", new JsonObject());
        }
        return measure.getAsJsonObject("tests");
    }

    /** The open test, started when there is none. */
    private JsonObject openTest(Store.User user) {
        JsonObject measure = store.mine(user, "measure");
        String current = J.str(measure, "current");
        JsonObject tests = tests(user);
        if (current.isEmpty() || !tests.has(current)) {
            current = String.valueOf(store.nextId());
            tests.add(current, J.obj("testId", current, "status", "1", "answers", new JsonObject(),
                    "createTime", String.valueOf(System.currentTimeMillis() / 1000)));
            measure.addProperty("current", current);
            store.save();
        }
        return tests.getAsJsonObject(current);
    }

    private JsonObject latestDone(Store.User user) {
        JsonObject found = null;
        for (Map.Entry<String, JsonElement> e : tests(user).entrySet()) {
            if ("2".equals(J.str(e.getValue().getAsJsonObject(), "status"))) {
                found = e.getValue().getAsJsonObject();
            }
        }
        return found;
    }

    private Object main(Req r) {
        JsonObject measure = store.mine(r.user, "measure");
        String current = J.str(measure, "current");
        JsonObject open = current.isEmpty() ? null : tests(r.user).getAsJsonObject(current);
        JsonObject done = latestDone(r.user);
        // continueType: the part to go on with, 1 to 4 in list order (the first one not finished)
        int continueType = 0;
        JsonArray lister = new JsonArray();
        int index = 0;
        for (JsonElement e : sections()) {
            JsonObject s = e.getAsJsonObject();
            int answered = 0;
            for (JsonElement q : questions()) {
                if (J.str(q.getAsJsonObject(), "catId").equals(J.str(s, "id")) && open != null
                        && open.getAsJsonObject("answers").has(J.str(q.getAsJsonObject(), "id"))) {
                    answered++;
                }
            }
            if (open != null && continueType == 0 && answered < J.num(s, "num")) {
                continueType = index + 1;
            }
            lister.add(J.obj("id", J.str(s, "id"), "name", J.str(s, "name"), "num", J.num(s, "num"),
                    "time", J.num(s, "time"), "fraction", J.num(s, "fraction")));
            index++;
        }
        if (open != null && continueType == 0) {
            continueType = index;
        }
        // exam_status: 0 never taken, 1 handed in (a result to see), 2 begun and not handed in
        int status = open != null ? 2 : done != null ? 1 : 0;
        return J.obj("code", 1, "continueType", continueType, "exam_status", status,
                "exam_id", open != null ? J.str(open, "testId") : done != null ? J.str(done, "testId") : "",
                "newtest", open == null ? 1 : 0, "lister", lister);
    }

    /** One part's questions and what the open test answered so far (exam: type = question id). */
    private Object section(Req r, String catId) {
        JsonObject test = openTest(r.user);
        if (!r.p("reset").isEmpty()) {
            JsonObject answers = test.getAsJsonObject("answers");
            for (JsonElement q : questions()) {
                if (J.str(q.getAsJsonObject(), "catId").equals(catId)) {
                    answers.remove(J.str(q.getAsJsonObject(), "id"));
                }
            }
            store.save();
        }
        JsonArray values = new JsonArray();
        JsonArray exam = new JsonArray();
        for (JsonElement q : questions()) {
            JsonObject question = q.getAsJsonObject();
            if (!J.str(question, "catId").equals(catId)) {
                continue;
            }
            values.add(question);
            JsonElement answer = test.getAsJsonObject("answers").get(J.str(question, "id"));
            if (answer != null) {
                exam.add(J.obj("type", J.str(question, "id"), "userResult", J.str(answer.getAsJsonObject(), "answer")));
            }
        }
        return J.obj("code", 1, "message", "success", "values", values, "exam", exam);
    }

    private Object answer(Req r) {
        JsonObject question = J.find(questions(), "id", r.p("id"));
        if (question == null) {
            return fail("访问出错，题目不存在");
        }
        if (r.p("answer").trim().isEmpty()) {
            return fail("请选择答案");
        }
        JsonObject test = openTest(r.user);
        boolean right = J.str(question, "alternatives").equalsIgnoreCase(r.p("answer").replace(",", "").trim());
        test.getAsJsonObject("answers").add(J.str(question, "id"), J.obj("answer", r.p("answer").trim(),
                "right", right ? 1 : 0, "catId", J.str(question, "catId")));
        store.studied(r.user, "measure");
        store.save();
        return J.obj("code", 1, "message", "success", "data", null);
    }

    /** Hands in the open test; it needs at least one answer. */
    private Object commit(Req r) {
        JsonObject measure = store.mine(r.user, "measure");
        String current = J.str(measure, "current");
        JsonObject test = current.isEmpty() ? null : tests(r.user).getAsJsonObject(current);
        if (test == null || test.getAsJsonObject("answers").size() == 0) {
            return fail("还没有作答");
        }
        test.addProperty("status", "2");
        test.addProperty("finishTime", String.valueOf(System.currentTimeMillis() / 1000));
        measure.addProperty("current", "");
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", null);
    }

    private Object result(Req r) {
        JsonObject test = r.p("testId").isEmpty() ? latestDone(r.user) : tests(r.user).getAsJsonObject(r.p("testId"));
        if (test == null) {
            return J.obj("code", 0, "message", "还没有测评结果", "exam", null);
        }
        JsonObject exam = new JsonObject();
        for (JsonElement e : sections()) {
            JsonObject s = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement q : questions()) {
                JsonObject question = q.getAsJsonObject();
                if (!J.str(question, "catId").equals(J.str(s, "id"))) {
                    continue;
                }
                JsonElement a = test.getAsJsonObject("answers").get(J.str(question, "id"));
                items.add(J.obj("type", J.str(question, "id"),
                        "result", a == null ? "" : String.valueOf(J.num(a.getAsJsonObject(), "right"))));
            }
            exam.add(J.str(s, "name"), items);
        }
        return J.obj("code", 1, "message", "success", "exam", exam, "testId", J.str(test, "testId"));
    }

    private Object answerDetail(Req r) {
        JsonObject question = J.find(questions(), "id", r.p("id"));
        if (question == null) {
            return J.obj("code", 0, "message", "题目不存在");
        }
        String answer = "";
        for (Map.Entry<String, JsonElement> e : tests(r.user).entrySet()) {
            JsonElement a = e.getValue().getAsJsonObject().getAsJsonObject("answers").get(r.p("id"));
            if (a != null) {
                answer = J.str(a.getAsJsonObject(), "answer");
            }
        }
        return J.obj("code", 1, "message", "success", "values", question,
                "exam", J.obj("testResult", J.str(question, "alternatives"), "userResult", answer));
    }

    /** Handed-in language tests, plus the level test once it is done. */
    private Object record(Req r) {
        JsonArray ability = new JsonArray();
        for (Map.Entry<String, JsonElement> e : tests(r.user).entrySet()) {
            JsonObject test = e.getValue().getAsJsonObject();
            if ("2".equals(J.str(test, "status"))) {
                ability.add(J.obj("testId", J.str(test, "testId"), "type", 1,
                        "createTime", formatSeconds(J.str(test, "finishTime"))));
            }
        }
        JsonObject level = store.mine(r.user, "level");
        JsonElement levelData = "2".equals(J.str(level, "status"))
                ? J.obj("createTime", J.str(level, "finishTime")) : new JsonArray();
        return J.obj("code", 1, "ability", r.i("page", 1) > 1 ? new JsonArray() : ability,
                "level", r.i("page", 1) > 1 ? new JsonArray() : levelData);
    }

    private static String formatSeconds(String seconds) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", java.util.Locale.CHINA)
                    .format(new java.util.Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    // ---------------------------------------------------------------- level test

    private JsonObject levelSeed() {
        return seed.object("measure", "level");
    }

    private JsonObject level(Store.User user) {
        JsonObject level = store.mine(user, "level");
        if (!level.has("answers")) {
            level.add("answers", new JsonObject());
            level.addProperty("status", "0");
        }
        return level;
    }

    /**
     * Where the level test stands: exam_status 0 never taken, 1 done (the report exists), 2 begun;
     * cate is the part to go on with (listening, then reading, then writing) and pid / id its
     * passage and first unanswered question.
     */
    private Object levelMain(Req r) {
        JsonObject level = level(r.user);
        JsonObject answers = level.getAsJsonObject("answers");
        JsonObject listen = levelSeed().getAsJsonArray("listen").get(0).getAsJsonObject();
        String cate = "listening";
        String pid = J.str(listen, "id");
        String id = firstOpen(listen, answers);
        if (allAnswered(listen, answers)) {
            JsonObject read = levelSeed().getAsJsonObject("read");
            cate = "reading";
            pid = J.str(read, "id");
            id = firstOpen(read, answers);
            if (allAnswered(read, answers)) {
                cate = "writing";
                pid = "0";
                id = J.str(levelSeed().getAsJsonObject("write"), "id");
            }
        }
        String state = J.str(level, "status");
        int status = "2".equals(state) ? 1 : "1".equals(state) ? 2 : 0;
        return J.obj("code", 1, "exam_status", status, "cate", cate,
                "pid", Integer.parseInt(pid), "id", id.isEmpty() ? 0 : Integer.parseInt(id));
    }

    private static String firstOpen(JsonObject passage, JsonObject answers) {
        for (JsonElement q : passage.getAsJsonArray("questions")) {
            if (!answers.has(J.str(q.getAsJsonObject(), "id"))) {
                return J.str(q.getAsJsonObject(), "id");
            }
        }
        return first(passage);
    }

    private static String first(JsonObject passage) {
        JsonArray qs = passage.getAsJsonArray("questions");
        return qs.size() == 0 ? "" : J.str(qs.get(0).getAsJsonObject(), "id");
    }

    private static boolean allAnswered(JsonObject passage, JsonObject answers) {
        for (JsonElement q : passage.getAsJsonArray("questions")) {
            if (!answers.has(J.str(q.getAsJsonObject(), "id"))) {
                return false;
            }
        }
        return true;
    }

    private Object levelRead(Req r) {
        JsonObject read = levelSeed().getAsJsonObject("read");
        level(r.user).addProperty("status", "1");
        store.save();
        return J.obj("code", 1, "id", J.str(read, "id"), "name", J.str(read, "name"),
                "question", J.str(read, "question"), "startId", first(read));
    }

    /** data is the passage, question the question (its options in questionContent). */
    private Object levelReadQuestion(Req r) {
        JsonObject read = levelSeed().getAsJsonObject("read");
        JsonArray qs = read.getAsJsonArray("questions");
        int index = indexOf(qs, r.p("id"));
        if (index < 0) {
            index = 0;
        }
        JsonObject q = qs.get(index).getAsJsonObject();
        JsonElement mine = level(r.user).getAsJsonObject("answers").get(J.str(q, "id"));
        JsonObject question = J.obj("id", J.str(q, "id"), "pid", J.str(read, "id"), "content", "",
                "question", J.str(q, "name"), "questionContent", J.str(q, "alternatives"),
                "questionType", J.str(q, "questionCate"), "postionW", "", "postionD", "",
                "answer", J.str(q, "answer"), "userAnswer", mine == null ? "" : J.str(mine.getAsJsonObject(), "answer"));
        JsonObject passage = J.obj("id", J.str(read, "id"), "name", J.str(read, "name"),
                "question", J.str(read, "question"), "startId", first(read));
        return J.obj("code", 1, "data", passage, "question", question, "discuss", new JsonArray(),
                "nextId", index + 1 < qs.size() ? J.str(qs.get(index + 1).getAsJsonObject(), "id") : "",
                "questionNum", String.valueOf(index + 1), "articleTotle", qs.size());
    }

    private static int indexOf(JsonArray questions, String id) {
        for (int i = 0; i < questions.size(); i++) {
            if (J.str(questions.get(i).getAsJsonObject(), "id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject listenPassage(String pid) {
        JsonArray all = levelSeed().getAsJsonArray("listen");
        JsonObject found = J.find(all, "id", pid);
        return found != null ? found : all.get(0).getAsJsonObject();
    }

    private Object levelListen(Req r) {
        JsonObject listen = listenPassage(r.p("pid"));
        level(r.user).addProperty("status", "1");
        store.save();
        return J.obj("code", 1, "id", J.str(listen, "id"), "name", J.str(listen, "name"), "image", J.str(listen, "image"),
                "file", J.str(listen, "file"), "text", J.str(listen, "text"), "startId", first(listen));
    }

    /** pid is a question id; the answer says the next question, or the next passage after the last. */
    private Object levelListenQuestion(Req r) {
        JsonArray passages = levelSeed().getAsJsonArray("listen");
        for (int p = 0; p < passages.size(); p++) {
            JsonArray qs = passages.get(p).getAsJsonObject().getAsJsonArray("questions");
            int index = indexOf(qs, r.p("pid"));
            if (index >= 0) {
                boolean last = index + 1 >= qs.size();
                return J.obj("code", 1, "data", qs.get(index), "questionNum", index + 1, "articleTotle", qs.size(),
                        "next", last ? "" : J.str(qs.get(index + 1).getAsJsonObject(), "id"),
                        "nextPid", last && p + 1 < passages.size() ? J.str(passages.get(p + 1).getAsJsonObject(), "id") : "");
            }
        }
        return J.obj("code", 0, "message", "没有数据哦！", "data", null);
    }

    private Object levelAnswer(Req r) {
        JsonObject level = level(r.user);
        String part = r.p("pid");
        level.getAsJsonObject("answers").add(r.p("id"), J.obj("answer", r.p("answer"), "part", part,
                "right", r.i("right", 0), "time", r.i("time", 0)));
        level.addProperty("status", "1");
        store.studied(r.user, "measure");
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", null);
    }

    private Object answerCard(Req r) {
        JsonObject answers = level(r.user).getAsJsonObject("answers");
        JsonArray out = new JsonArray();
        JsonObject read = levelSeed().getAsJsonObject("read");
        for (JsonElement q : read.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonElement a = answers.get(J.str(question, "id"));
            out.add(J.obj("id", J.str(question, "id"), "title", J.str(question, "name"),
                    "answer", a == null ? "" : J.str(a.getAsJsonObject(), "answer")));
        }
        return out;
    }

    private Object analysisListen(Req r) {
        JsonObject answers = level(r.user).getAsJsonObject("answers");
        for (JsonElement p : levelSeed().getAsJsonArray("listen")) {
            JsonObject passage = p.getAsJsonObject();
            JsonArray qs = passage.getAsJsonArray("questions");
            int index = indexOf(qs, r.p("id"));
            if (index >= 0) {
                JsonObject question = qs.get(index).getAsJsonObject();
                JsonElement a = answers.get(J.str(question, "id"));
                JsonArray mine = new JsonArray();
                if (a != null) {
                    mine.add(J.obj("answer", J.str(a.getAsJsonObject(), "answer"), "right", J.num(a.getAsJsonObject(), "right")));
                }
                JsonObject article = J.obj("id", J.str(passage, "id"), "name", J.str(passage, "name"),
                        "image", J.str(passage, "image"), "file", J.str(passage, "file"), "text", J.str(passage, "text"),
                        "startId", first(passage));
                // discuss: the teachers' analysis, the first entry is shown
                String analysis = J.str(question, "analysis").isEmpty()
                        ? "本题考查细节理解，正确答案为 " + J.str(question, "answer") + "。" : J.str(question, "analysis");
                return J.obj("code", 1, "question", J.obj("answer", mine, "son", question, "article", article,
                        "discuss", J.arr(J.obj("discussContent", analysis))));
            }
        }
        return J.obj("code", 0, "question", null);
    }

    /** Done once the essay is answered: the report then exists. */
    private Object userExamInfo(Req r) {
        JsonObject level = level(r.user);
        String writeId = J.str(levelSeed().getAsJsonObject("write"), "id");
        if (level.getAsJsonObject("answers").has(writeId)) {
            if (!"2".equals(J.str(level, "status"))) {
                level.addProperty("status", "2");
                level.addProperty("finishTime", String.valueOf(System.currentTimeMillis() / 1000));
                store.save();
            }
            return J.obj("code", 1, "message", "success", "data", null);
        }
        return J.obj("code", 0, "message", "请先完成写作", "data", null);
    }

    private Object levelReport(Req r) {
        JsonObject answers = level(r.user).getAsJsonObject("answers");
        JsonArray reading = new JsonArray();
        int readRight = 0;
        JsonObject read = levelSeed().getAsJsonObject("read");
        for (JsonElement q : read.getAsJsonArray("questions")) {
            JsonElement a = answers.get(J.str(q.getAsJsonObject(), "id"));
            int right = a == null ? 0 : J.num(a.getAsJsonObject(), "right");
            readRight += right;
            reading.add(J.obj("id", J.str(q.getAsJsonObject(), "id"), "pid", J.str(read, "id"), "type", right));
        }
        JsonArray listening = new JsonArray();
        int listenRight = 0;
        for (JsonElement p : levelSeed().getAsJsonArray("listen")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                JsonElement a = answers.get(J.str(q.getAsJsonObject(), "id"));
                int right = a == null ? 0 : J.num(a.getAsJsonObject(), "right");
                listenRight += right;
                listening.add(J.obj("id", J.str(q.getAsJsonObject(), "id"), "pid", J.str(p.getAsJsonObject(), "id"), "type", right));
            }
        }
        // Reading of 42 and listening of 33, as the report shows them (strength by share); class by its stages (60, 75).
        int readScore = reading.size() == 0 ? 0 : readRight * 42 / reading.size();
        int listenScore = listening.size() == 0 ? 0 : listenRight * 33 / listening.size();
        String level = readScore + listenScore >= 75 ? "高级" : readScore + listenScore >= 60 ? "中级" : "基础";
        boolean readingBetter = readScore * 33 >= listenScore * 42;
        return J.obj("reading", reading, "listening", listening,
                "score", J.obj("reading", readScore, "listening", listenScore, "total", readScore + listenScore),
                "result", J.obj("advantage", readingBetter ? "阅读理解较好" : "听力理解较好",
                        "defect", readingBetter ? "听力需要加强" : "阅读需要加强",
                        "class", level));
    }
}
