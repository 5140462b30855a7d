package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mock exams: the menu, starting and continuing a session (a record), the passage and each
 * question, answers, the results, analysis and records, speaking and writing sessions with their
 * uploads, question discussions and the user's own analyses, and error reports. Reading and
 * listening papers use the same ids and texts as the local question bank (TPO1). Seed:
 * data/mock.json.
 */
final class MockArea extends Area {

    MockArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/mock/menu", this::menu);
        routes.put("toefl/mock/start", login(this::start));
        routes.put("toefl/mock/continue", login(this::resume));
        routes.put("toefl/mock/recording", login(this::recording));
        routes.put("toefl/mock/next", login(this::next));
        routes.put("toefl/mock/article", this::article);
        routes.put("toefl/mock/question", login(this::question));
        routes.put("toefl/mock/sw-question", login(this::swQuestion));
        routes.put("toefl/mock/answer", login(this::answer));
        routes.put("toefl/mock/record-file", login(this::recordFile));
        routes.put("toefl/mock/record-token", login(r -> ok(String.valueOf(store.nextId()))));
        routes.put("toefl/mock/listen-read-result", login(this::listenReadResult));
        routes.put("toefl/mock/result-detail", login(this::resultDetail));
        routes.put("toefl/mock/analysis-report", login(this::analysisReport));
        routes.put("toefl/mock/all-result", login(this::allResult));
        routes.put("toefl/mock/person-record", login(this::personRecord));
        routes.put("toefl/mock/parse", login(this::parse));
        routes.put("toefl/mock/parse-delete", login(this::parseDelete));
        routes.put("toefl/mock/discuss-list", this::discussList);
        routes.put("toefl/mock/discuss", login(this::discuss));
        routes.put("toefl/mock/discuss-like", login(this::discussLike));
        routes.put("toefl/mock/report-image", login(this::reportImage));
        routes.put("toefl/mock/report-error", login(this::reportError));
        routes.put("toefl/mock/file/*", files("mockFiles", "toefl/mock/file/", "文件不存在"));
    }

    // ---------------------------------------------------------------- seed

    private JsonObject paper(String id) {
        return J.find(seed.array("mock", "papers"), "id", id);
    }

    private JsonObject paperOfType(String type) {
        return J.find(seed.array("mock", "papers"), "type", type);
    }

    private JsonObject questionSeed(String id) {
        JsonObject q = J.find(seed.array("mock", "questions"), "id", id);
        return q != null ? q : J.find(seed.array("mock", "swQuestions"), "id", id);
    }

    private List<String> questionIds(JsonObject paper) {
        List<String> ids = new ArrayList<>();
        if (paper.has("questions")) {
            for (JsonElement e : paper.getAsJsonArray("questions")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    /** Options as the local bank stores them (a literal "\r\n" between two) as AnswerItem rows: sort A, B, C... */
    private static JsonArray options(String text) {
        JsonArray out = new JsonArray();
        if (text == null || text.isEmpty()) {
            return out;
        }
        String[] lines = text.split("\\\\r\\\\n");
        for (int i = 0; i < lines.length; i++) {
            out.add(J.obj("sort", String.valueOf((char) ('A' + i)), "content", lines[i].trim(), "isSelected", false));
        }
        return out;
    }

    /** A reading or listening question as MockQuestion. */
    private static JsonObject mockQuestion(JsonObject q) {
        return J.obj("id", J.str(q, "id"), "name", J.str(q, "name"), "title", J.str(q, "name"),
                "question", J.str(q, "name"), "content", J.str(q, "insert"), "hint", J.str(q, "insert"),
                "questionType", J.str(q, "questionType"), "questionCate", J.str(q, "questionCate"),
                "questionSelect", options(J.str(q, "questionSelect")), "answer", J.str(q, "answer"),
                "listeningFile", J.str(q, "listeningFile"), "postionD", J.str(q, "postionD"),
                "postionW", J.str(q, "postionW"));
    }

    // ---------------------------------------------------------------- records

    private JsonArray records(Store.User user) {
        return store.mineList(user, "mockRecords");
    }

    private JsonObject record(Store.User user, String recordId) {
        return J.find(records(user), "recordId", recordId.trim());
    }

    private JsonObject newRecord(Store.User user, JsonObject paper, String parent) {
        int id = store.nextId();
        JsonObject record = J.obj("recordId", String.valueOf(id), "paperId", J.str(paper, "id"),
                "type", J.str(paper, "type"), "parent", parent, "status", "1", "startTime", Store.now(),
                "endTime", "", "answers", new JsonObject());
        records(user).add(record);
        store.save();
        return record;
    }

    private JsonObject latest(Store.User user, String paperId) {
        JsonObject found = null;
        for (JsonElement e : records(user)) {
            if (J.str(e.getAsJsonObject(), "paperId").equals(paperId) && J.str(e.getAsJsonObject(), "parent").isEmpty()) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static int correct(JsonObject record) {
        int right = 0;
        for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("answers").entrySet()) {
            right += J.num(e.getValue().getAsJsonObject(), "right");
        }
        return right;
    }

    private static int useTime(JsonObject record) {
        int seconds = 0;
        for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("answers").entrySet()) {
            seconds += J.num(e.getValue().getAsJsonObject(), "useTime");
        }
        return seconds;
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The section record of a full mock for one section paper, made when first needed. */
    private JsonObject section(Store.User user, JsonObject parent, String paperId) {
        for (JsonElement e : records(user)) {
            JsonObject record = e.getAsJsonObject();
            if (J.str(record, "parent").equals(J.str(parent, "recordId")) && J.str(record, "paperId").equals(paperId)) {
                return record;
            }
        }
        return newRecord(user, paper(paperId), J.str(parent, "recordId"));
    }

    /** StartMockResult: where a session (or the first open section of a full mock) starts. */
    private JsonObject startResult(Store.User user, JsonObject record) {
        JsonObject paper = paper(J.str(record, "paperId"));
        boolean all = "all".equals(J.str(paper, "type"));
        JsonObject target = record;
        JsonObject targetPaper = paper;
        if (all) {
            for (JsonElement s : paper.getAsJsonArray("sections")) {
                JsonObject sec = section(user, record, s.getAsString());
                if (!"2".equals(J.str(sec, "status"))) {
                    target = sec;
                    targetPaper = paper(s.getAsString());
                    break;
                }
            }
        }
        List<String> ids = questionIds(targetPaper);
        String qid = ids.isEmpty() ? "" : ids.get(0);
        int num = 1;
        for (int i = 0; i < ids.size(); i++) {
            if (!target.getAsJsonObject("answers").has(ids.get(i))) {
                qid = ids.get(i);
                num = i + 1;
                break;
            }
        }
        // id: the first open question (the next section's, read by QuestionDescriptionActivity);
        // qid: that question for reading and listening, the paper for speaking and writing, which
        // their screens start again from
        boolean spokenOrWritten = "speaking".equals(J.str(targetPaper, "type")) || "writing".equals(J.str(targetPaper, "type"));
        return J.obj("id", qid, "type", J.str(targetPaper, "type"), "sid", J.str(record, "recordId"),
                "recordId", J.str(target, "recordId"), "qid", spokenOrWritten ? J.str(targetPaper, "id") : qid,
                "pid", J.str(targetPaper, "id"),
                "num", String.valueOf(num), "totalNum", ids.size(), "questionId", J.num(paper, "id"),
                "title", J.str(targetPaper, "name"), "questionTitle", J.str(paper, "name"),
                "questionType", J.str(targetPaper, "type"), "examType", "examStart",
                "allMock", all, "isAllMock", all, "achieve", target.getAsJsonObject("answers").size());
    }

    // ---------------------------------------------------------------- menu and sessions

    private Object menu(Req r) {
        String type = r.p("type");
        JsonArray children = new JsonArray();
        for (JsonElement e : seed.array("mock", "papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (!J.str(paper, "type").equals(type)) {
                continue;
            }
            JsonObject last = r.user == null ? null : latest(r.user, J.str(paper, "id"));
            int complete = last == null ? 0 : "2".equals(J.str(last, "status")) ? 2 : 1;
            int total = questionIds(paper).size();
            int done = last == null ? 0 : last.getAsJsonObject("answers").size();
            String recordId = last == null ? "" : J.str(last, "recordId");
            // A full mock is a row with start / continue / details buttons (item type 0); its
            // progress counts the sections done.
            boolean all = "all".equals(type);
            if (all) {
                total = paper.getAsJsonArray("sections").size();
                done = 0;
                if (last != null) {
                    for (JsonElement s : paper.getAsJsonArray("sections")) {
                        if ("2".equals(J.str(section(r.user, last, s.getAsString()), "status"))) {
                            done++;
                        }
                    }
                }
            }
            children.add(J.obj("id", J.str(paper, "id"), "cid", recordId, "name", J.str(paper, "name"),
                    "title", J.str(paper, "name"), "type", type, "complete", complete, "itemType", all ? 0 : 1,
                    "num", String.valueOf(total), "doValue", String.valueOf(done),
                    "rate", last == null || total == 0 || all ? "0" : String.valueOf(correct(last) * 100 / total),
                    "qid", questionIds(paper).isEmpty() ? "" : questionIds(paper).get(0), "sid", recordId, "recordId", recordId,
                    "testData", J.obj("id", recordId.isEmpty() ? J.str(paper, "id") : recordId, "name", J.str(paper, "name"))));
        }
        JsonArray pages = new JsonArray();
        pages.add(J.obj("title", "TPO1-10", "list", children));
        return ok(pages);
    }

    private Object start(Req r) {
        JsonObject paper = paper(r.p("id"));
        if (paper == null) {
            JsonObject record = record(r.user, r.p("id"));
            paper = record == null ? null : paper(J.str(record, "paperId"));
        }
        if (paper == null) {
            return fail("试卷不存在");
        }
        store.studied(r.user, "mock");
        return ok(startResult(r.user, newRecord(r.user, paper, "")));
    }

    private Object resume(Req r) {
        JsonObject record = record(r.user, r.p("id"));
        if (record == null) {
            JsonObject paper = paper(r.p("id"));
            record = paper == null ? null : latest(r.user, J.str(paper, "id"));
        }
        if (record == null) {
            return fail("没有可以继续的模考");
        }
        if ("2".equals(J.str(record, "status"))) {
            return fail("这次模考已经完成");
        }
        JsonObject result = startResult(r.user, record);
        result.addProperty("examType", "examContinue");
        return ok(result);
    }

    private Object recording(Req r) {
        JsonArray list = new JsonArray();
        int complete = 0;
        for (JsonElement e : records(r.user)) {
            JsonObject record = e.getAsJsonObject();
            if (!J.str(record, "paperId").equals(r.p("id")) || !J.str(record, "parent").isEmpty()) {
                continue;
            }
            int total = questionIds(paper(J.str(record, "paperId"))).size();
            complete = "2".equals(J.str(record, "status")) ? 2 : 1;
            list.add(J.obj("id", J.str(record, "recordId"), "recordId", J.str(record, "recordId"),
                    "doTime", J.str(record, "startTime"), "num", String.valueOf(total),
                    "correct", String.valueOf(correct(record)), "score", String.valueOf(correct(record)),
                    "useTime", clock(useTime(record)), "status", J.str(record, "status")));
        }
        return ok(J.obj("complete", complete, "list", list));
    }

    /** In a full mock (id: its record), the next section after the one just finished. */
    private Object next(Req r) {
        JsonObject record = record(r.user, r.p("id"));
        if (record == null) {
            return fail("模考记录不存在");
        }
        if (!J.str(record, "parent").isEmpty()) {
            record = record(r.user, J.str(record, "parent"));
        }
        JsonObject result = startResult(r.user, record);
        return ok(J.obj("question", result, "recordId", J.num(result, "recordId")));
    }

    private Object article(Req r) {
        JsonObject article = J.find(seed.array("mock", "articles"), "id", r.p("pid"));
        if (article == null) {
            return fail("文章不存在");
        }
        JsonObject copy = article.deepCopy();
        JsonArray text = new JsonArray();
        JsonObject listen = J.find(seed.array("app", "fineListens"), "id", J.str(article, "id"));
        if (listen != null) {
            for (JsonElement e : listen.getAsJsonArray("sentence")) {
                JsonObject sentence = e.getAsJsonObject();
                text.add(J.obj("id", J.str(sentence, "id"), "article", J.str(sentence, "content"),
                        "cnSentence", J.str(sentence, "cnSentence"), "start", J.str(sentence, "start_time"),
                        "duration", J.str(sentence, "audio_time")));
            }
        }
        copy.add("text", text);
        copy.addProperty("total", String.valueOf(questionIds(paper(r.p("pid"))).size()));
        return ok(copy);
    }

    private Object question(Req r) {
        JsonObject q = questionSeed(r.p("id"));
        JsonObject record = record(r.user, r.p("recordId"));
        if (q == null || record == null) {
            return fail("题目不存在");
        }
        List<String> ids = questionIds(paper(J.str(record, "paperId")));
        int index = Math.max(0, ids.indexOf(J.str(q, "id")));
        JsonArray status = new JsonArray();
        for (String id : ids) {
            status.add(J.obj("id", id, "status", record.getAsJsonObject("answers").has(id) ? 1 : 0));
        }
        JsonObject mine = record.getAsJsonObject("answers").has(J.str(q, "id"))
                ? record.getAsJsonObject("answers").getAsJsonObject(J.str(q, "id")) : null;
        return ok(J.obj("question", mockQuestion(q), "myAnswer", J.obj("answer", mine == null ? "" : J.str(mine, "answer"),
                "answerType", mine == null ? "0" : J.num(mine, "right") == 1 ? "1" : "2"),
                "achieve", String.valueOf(record.getAsJsonObject("answers").size()),
                "num", String.valueOf(index + 1),
                "nextId", index + 1 < ids.size() ? ids.get(index + 1) : "",
                "prevId", index > 0 ? ids.get(index - 1) : "",
                "nextPid", "", "nextPassage", "0", "questionIds", status));
    }

    /** A speaking or writing session: its questions, what the user answered and analysed. */
    private Object swQuestion(Req r) {
        String type = r.p("type").trim();
        JsonObject record = record(r.user, r.p("sid"));
        JsonObject paper = record != null ? paper(J.str(record, "paperId")) : paperOfType(type);
        if (record != null && "all".equals(J.str(paper, "type"))) {
            paper = paperOfType(type.isEmpty() ? "speaking" : type);
            record = section(r.user, record, J.str(paper, "id"));
        }
        if (paper == null) {
            return fail("题目不存在");
        }
        JsonArray list = new JsonArray();
        JsonArray titles = new JsonArray();
        for (String id : questionIds(paper)) {
            JsonObject seedQuestion = questionSeed(id);
            JsonArray answers = new JsonArray();
            String myAnswer = "";
            if (record != null && record.getAsJsonObject("answers").has(id)) {
                JsonObject a = record.getAsJsonObject("answers").getAsJsonObject(id);
                myAnswer = J.str(a, "answer");
                answers.add(J.obj("answer", myAnswer, "createTime", J.str(a, "time"), "elapsedTime", J.num(a, "useTime")));
            }
            JsonArray mine = myParses(r.user, id);
            JsonObject question = J.obj("name", J.str(seedQuestion, "name"), "title", J.str(seedQuestion, "title"),
                    "question", J.str(seedQuestion, "question"), "article", J.str(seedQuestion, "readContent"),
                    "readdata", J.str(seedQuestion, "readContent"), "alternatives", "",
                    "problemComplement", J.str(seedQuestion, "questionAudio"), "originalPrice", "",
                    "listeningFile", J.str(seedQuestion, "listeningFile"), "file", J.str(seedQuestion, "listeningFile"));
            list.add(J.obj("id", id, "title", J.str(seedQuestion, "title"), "name", J.str(seedQuestion, "name"),
                    "image", "", "question", question, "myAnswer", J.obj("answer", myAnswer), "answerAll", answers,
                    "myParse", mine, "parse", parsesOf(id),
                    "sid", record == null ? 0 : J.num(record, "recordId"), "questionType", J.str(paper, "type")));
            titles.add(J.obj("title", J.str(seedQuestion, "name")));
        }
        return ok(J.obj("token", String.valueOf(store.nextId()), "recordId", record == null ? "" : J.str(record, "recordId"),
                "questionList", list, "titleList", titles));
    }

    /**
     * One answer in a session. complete 1 closes the session (for a full mock, the section; the
     * full mock closes with its last section).
     */
    private Object answer(Req r) {
        JsonObject record = record(r.user, r.p("recordId"));
        if (record == null) {
            return fail("模考记录不存在");
        }
        String qid = r.p("id");
        JsonObject q = questionSeed(qid);
        if (q == null) {
            return fail("题目不存在");
        }
        String answer = r.p("answer").trim();
        boolean right = !J.str(q, "answer").isEmpty()
                && normalise(J.str(q, "answer")).equals(normalise(answer));
        record.getAsJsonObject("answers").add(qid, J.obj("answer", answer, "useTime", r.i("useTime", 0),
                "right", right ? 1 : 0, "time", Store.now()));
        List<String> ids = questionIds(paper(J.str(record, "paperId")));
        boolean allAnswered = record.getAsJsonObject("answers").size() >= ids.size();
        if (r.i("complete", 0) == 1 || allAnswered && r.i("all", 0) == 1) {
            finish(r.user, record);
        }
        store.studied(r.user, "mock");
        store.save();
        return J.obj("code", 1, "message", "提交成功", "data", null);
    }

    private void finish(Store.User user, JsonObject record) {
        record.addProperty("status", "2");
        record.addProperty("endTime", Store.now());
        String parentId = J.str(record, "parent");
        if (!parentId.isEmpty()) {
            JsonObject parent = record(user, parentId);
            boolean done = true;
            for (JsonElement s : paper(J.str(parent, "paperId")).getAsJsonArray("sections")) {
                if (!"2".equals(J.str(section(user, parent, s.getAsString()), "status"))) {
                    done = false;
                }
            }
            if (done) {
                parent.addProperty("status", "2");
                parent.addProperty("endTime", Store.now());
            }
        }
    }

    private static String normalise(String answer) {
        return answer.replace(" ", "").replace("，", ",").toUpperCase();
    }

    private Object recordFile(Req r) {
        Req.Upload upload = r.files.values().stream().findFirst().orElse(null);
        if (upload == null || upload.bytes.length == 0) {
            return fail("录音为空");
        }
        return J.obj("code", 1, "message", "上传成功", "data", null, "file", keep("mockFiles", "toefl/mock/file/", upload, ".mp3"));
    }

    // ---------------------------------------------------------------- results

    /** The record by id (or the full mock's section of this type). */
    private JsonObject resultRecord(Req r) {
        JsonObject record = record(r.user, r.p("sid"));
        if (record != null && "all".equals(J.str(record, "type"))) {
            JsonObject paper = paperOfType(r.p("type"));
            if (paper != null) {
                record = section(r.user, record, J.str(paper, "id"));
            }
        }
        return record;
    }

    private JsonArray resultQuestions(JsonObject record) {
        JsonArray out = new JsonArray();
        int n = 1;
        for (String id : questionIds(paper(J.str(record, "paperId")))) {
            JsonObject q = questionSeed(id);
            JsonObject mine = record.getAsJsonObject("answers").has(id) ? record.getAsJsonObject("answers").getAsJsonObject(id) : null;
            out.add(J.obj("id", id, "num", String.valueOf(n++), "name", J.str(q, "name"),
                    "answer", J.str(q, "answer"), "myAnswer", mine == null ? "" : J.str(mine, "answer"),
                    "userAnswer", mine == null ? "" : J.str(mine, "answer"),
                    "isRight", mine != null && J.num(mine, "right") == 1 ? 1 : 0,
                    "useTime", mine == null ? 0 : J.num(mine, "useTime"), "questionType", J.str(q, "questionType")));
        }
        return out;
    }

    /** One row per passage: for each question answerType "1" right, "2" wrong, "0" not answered. */
    private JsonArray rightWrong(JsonObject record) {
        JsonArray data = new JsonArray();
        for (JsonElement e : resultQuestions(record)) {
            JsonObject row = e.getAsJsonObject();
            data.add(J.obj("answerType", J.str(row, "myAnswer").isEmpty() ? "0" : J.num(row, "isRight") == 1 ? "1" : "2"));
        }
        JsonArray out = new JsonArray();
        out.add(J.obj("title", J.str(paper(J.str(record, "paperId")), "name"), "data", data));
        return out;
    }

    private Object listenReadResult(Req r) {
        JsonObject record = resultRecord(r);
        if (record == null) {
            return fail("模考记录不存在");
        }
        int total = questionIds(paper(J.str(record, "paperId"))).size();
        return ok(J.obj("score", String.valueOf(correct(record)), "totalScore", String.valueOf(total),
                "useTime", clock(useTime(record)), "questionData", rightWrong(record)));
    }

    private Object resultDetail(Req r) {
        JsonObject record = resultRecord(r);
        if (record == null) {
            return fail("模考记录不存在");
        }
        JsonObject paper = paper(J.str(record, "paperId"));
        JsonObject article = J.find(seed.array("mock", "articles"), "id", J.str(paper, "id"));
        JsonArray titles = new JsonArray();
        JsonArray questions = new JsonArray();
        int n = 1;
        for (JsonElement e : resultQuestions(record)) {
            JsonObject row = e.getAsJsonObject();
            if (!r.p("id").isEmpty() && !r.p("id").equals(J.str(row, "id")) && !r.p("id").equals(J.str(record, "recordId"))) {
                continue;
            }
            titles.add(J.obj("id", J.str(row, "id"), "title", String.valueOf(n)));
            JsonObject q = questionSeed(J.str(row, "id"));
            questions.add(J.obj("id", J.str(row, "id"), "name", J.str(q, "name"),
                    "question", J.obj("question", J.str(q, "name"), "answer", J.str(q, "answer"),
                            "listeningFile", J.str(q, "listeningFile"), "questionSelect", options(J.str(q, "questionSelect"))),
                    "myAnswer", J.obj("answer", J.str(row, "myAnswer"),
                            "answerType", J.str(row, "myAnswer").isEmpty() ? "0" : J.num(row, "isRight") == 1 ? "1" : "2"),
                    "parse", parsesOf(J.str(row, "id")), "myParse", myParses(r.user, J.str(row, "id"))));
            n++;
        }
        return ok(J.obj("article", article == null ? null : J.obj("question", J.str(article, "question"),
                "article", J.str(article, "article")), "titleList", titles, "questionList", questions));
    }

    /** The user's own analyses of a question, reviewed or not (they can delete the ones in review). */
    private JsonArray myParses(Store.User user, String questionId) {
        JsonArray mine = new JsonArray();
        for (JsonElement p : store.sharedList("mockParses")) {
            JsonObject parse = p.getAsJsonObject();
            if (J.str(parse, "questionId").equals(questionId) && J.num(parse, "userId") == user.uid) {
                mine.add(parse);
            }
        }
        return mine;
    }

    private JsonArray parsesOf(String questionId) {
        JsonArray out = new JsonArray();
        for (JsonElement p : store.sharedList("mockParses")) {
            if (J.str(p.getAsJsonObject(), "questionId").equals(questionId) && J.num(p.getAsJsonObject(), "status") == 1) {
                out.add(p);
            }
        }
        return out;
    }

    private Object analysisReport(Req r) {
        JsonObject record = resultRecord(r);
        if (record == null) {
            return fail("模考记录不存在");
        }
        JsonArray questions = resultQuestions(record);
        int total = questions.size();
        int right = correct(record);
        int seconds = useTime(record);
        int beaten = 0;
        int others = 0;
        for (Store.User user : store.state.users.values()) {
            for (JsonElement e : store.mineList(user, "mockRecords")) {
                JsonObject other = e.getAsJsonObject();
                if (other != record && J.str(other, "paperId").equals(J.str(record, "paperId")) && "2".equals(J.str(other, "status"))) {
                    others++;
                    if (correct(other) < right) {
                        beaten++;
                    }
                }
            }
        }
        int rate = total == 0 ? 0 : right * 100 / total;
        return ok(J.obj("score", String.valueOf(right), "correct", String.valueOf(right), "num", String.valueOf(total),
                "useTime", clock(seconds), "aveTime", clock(total == 0 ? 0 : seconds / total),
                "beat", String.valueOf(others == 0 ? 100 : beaten * 100 / others),
                "analysis", rate >= 75 ? "本次正确率较高，继续保持。" : "本次正确率偏低，建议回看错题解析。",
                "studySuggest", rate >= 75 ? "可以尝试更难的题目。" : "先按题型练习，再做整篇模考。",
                "statistics", statistics(questions),
                "questionData", rightWrong(record), "topicData", topics(questions)));
    }

    /** Correct rate and average time per question type. */
    private static JsonObject statistics(JsonArray questions) {
        Map<String, int[]> byType = new java.util.LinkedHashMap<>();
        for (JsonElement e : questions) {
            JsonObject row = e.getAsJsonObject();
            int[] tally = byType.computeIfAbsent("题型" + J.str(row, "questionType"), k -> new int[3]);
            tally[0]++;
            tally[1] += J.num(row, "isRight");
            tally[2] += J.num(row, "useTime");
        }
        JsonArray radarCorrect = new JsonArray();
        JsonArray radarCorrectValue = new JsonArray();
        JsonArray radarTime = new JsonArray();
        JsonArray radarTimeValue = new JsonArray();
        JsonArray site = new JsonArray();
        JsonArray siteSuggest = new JsonArray();
        JsonObject lowest = null;
        int lowestRate = 101;
        for (Map.Entry<String, int[]> e : byType.entrySet()) {
            int[] tally = e.getValue();
            int rate = tally[1] * 100 / tally[0];
            int ave = tally[2] / tally[0];
            JsonObject correct = J.obj("name", e.getKey(), "rate", rate + "%");
            radarCorrect.add(correct);
            radarCorrectValue.add(rate);
            radarTime.add(J.obj("name", e.getKey(), "aveTime", ave + "s"));
            radarTimeValue.add(ave);
            String suggest = rate < 60 ? "多练习这类题目" : "保持";
            site.add(J.obj("name", e.getKey(), "aveTime", ave + "s", "suggest", suggest));
            if (rate < lowestRate) {
                lowestRate = rate;
                lowest = correct;
            }
            if (rate < 60) {
                siteSuggest.add(e.getKey() + "：" + suggest);
            }
        }
        return J.obj("radarCorrect", radarCorrect, "radarCorrectValue", radarCorrectValue, "radarTime", radarTime,
                "radarTimeValue", radarTimeValue, "site", site, "lowest", lowest, "siteSuggest", siteSuggest);
    }

    private static JsonArray topics(JsonArray questions) {
        int right = 0;
        for (JsonElement e : questions) {
            right += J.num(e.getAsJsonObject(), "isRight");
        }
        JsonArray out = new JsonArray();
        out.add(J.obj("name", "全部", "total", questions.size(), "correct", right, "incorrect", questions.size() - right));
        return out;
    }

    private Object allResult(Req r) {
        JsonObject record = record(r.user, r.p("sid"));
        if (record == null) {
            return fail("模考记录不存在");
        }
        JsonArray out = new JsonArray();
        JsonObject paper = paper(J.str(record, "paperId"));
        if (paper.has("sections")) {
            for (JsonElement s : paper.getAsJsonArray("sections")) {
                JsonObject sec = section(r.user, record, s.getAsString());
                JsonObject secPaper = paper(s.getAsString());
                out.add(J.obj("title", J.str(secPaper, "name"), "type", J.str(secPaper, "type"),
                        "recordId", J.str(sec, "recordId"), "correct", String.valueOf(correct(sec)),
                        "total", String.valueOf(questionIds(secPaper).size()), "useTime", clock(useTime(sec)),
                        "status", J.str(sec, "status")));
            }
        }
        // newId: the full mock's paper, which the sections' screens start again from
        JsonObject result = ok(out);
        result.addProperty("newId", J.str(paper, "id"));
        return result;
    }

    /** The user's sessions; type "1" means still open, "2" finished. */
    private Object personRecord(Req r) {
        String type = r.p("type");
        JsonArray out = new JsonArray();
        JsonArray records = records(r.user);
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (!J.str(record, "parent").isEmpty() || !type.isEmpty() && !J.str(record, "type").equals(type)) {
                continue;
            }
            JsonObject paper = paper(J.str(record, "paperId"));
            // tpoNumber carries the paper id, which the record screen opens the paper with
            out.add(J.obj("id", J.str(record, "recordId"), "title", J.str(paper, "name"),
                    "tpoNumber", J.str(paper, "id"), "type", J.str(record, "status"),
                    "examType", J.str(record, "type"), "createTime", J.str(record, "startTime")));
        }
        return ok(J.page(out, r.i("page", 1), 10));
    }

    // ---------------------------------------------------------------- analyses and discussions

    /** The user's own analysis of a question; it waits for review (status 0) before others see it. */
    private Object parse(Req r) {
        String content = r.p("content").trim();
        if (content.length() < 20) {
            return fail("解析字数不低于20字！");
        }
        store.sharedList("mockParses").add(J.obj("id", store.nextId(), "questionId", r.p("id"), "contentId", r.p("id"),
                "userId", r.user.uid, "userName", r.user.nickname.isEmpty() ? r.user.userName : r.user.nickname,
                "discussContent", content, "createTime", Store.now(), "status", 0));
        store.save();
        return J.obj("code", 1, "message", "提交成功，等待审核", "data", null);
    }

    private Object parseDelete(Req r) {
        JsonArray parses = store.sharedList("mockParses");
        JsonObject parse = J.find(parses, "id", r.p("id"));
        if (parse == null || J.num(parse, "userId") != r.user.uid) {
            return fail("解析不存在");
        }
        if (J.num(parse, "status") == 1) {
            return fail("只能删除仍在审核的解析");
        }
        parses.remove(parse);
        store.save();
        return J.obj("code", 1, "message", "删除成功", "data", null);
    }

    private Object discussList(Req r) {
        JsonArray all = store.sharedList("mockDiscuss");
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject d = e.getAsJsonObject();
            if (!J.str(d, "questionId").equals(r.p("id")) || J.num(d, "pid") != 0) {
                continue;
            }
            JsonObject copy = d.deepCopy();
            JsonArray children = new JsonArray();
            for (JsonElement c : all) {
                if (J.num(c.getAsJsonObject(), "pid") == J.num(d, "id")) {
                    children.add(c);
                }
            }
            copy.add("child", children);
            out.add(copy);
        }
        return ok(out);
    }

    /** pid 0 starts a thread; otherwise it answers thread pid (replyId: the reply answered). */
    private Object discuss(Req r) {
        String content = r.p("content").trim();
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        int pid = r.i("pid", 0);
        JsonArray all = store.sharedList("mockDiscuss");
        String replyName = "";
        if (pid != 0) {
            JsonObject parent = J.find(all, "id", String.valueOf(pid));
            if (parent == null) {
                return fail("评论不存在");
            }
            JsonObject replied = J.find(all, "id", r.p("replyId"));
            replyName = J.str(replied == null ? parent : replied, "userName");
        }
        all.add(J.obj("id", store.nextId(), "questionId", r.p("id"), "pid", pid, "replyId", r.i("replyId", 0),
                "replyName", replyName, "userId", r.user.uid,
                "userName", r.user.nickname.isEmpty() ? r.user.userName : r.user.nickname, "image", r.user.image,
                "discussContent", content, "createTime", System.currentTimeMillis() / 1000, "liked", "0", "likedBy", new JsonArray()));
        store.save();
        return J.obj("code", 1, "message", "评论成功", "data", null);
    }

    private Object discussLike(Req r) {
        JsonObject d = J.find(store.sharedList("mockDiscuss"), "id", r.p("id"));
        if (d == null) {
            return fail("评论不存在");
        }
        JsonArray by = d.getAsJsonArray("likedBy");
        for (JsonElement e : by) {
            if (e.getAsInt() == r.user.uid) {
                return fail("已经赞过了");
            }
        }
        by.add(r.user.uid);
        d.addProperty("liked", String.valueOf(J.num(d, "liked") + 1));
        store.save();
        return J.obj("code", 1, "message", "点赞成功", "data", null);
    }

    private Object reportImage(Req r) {
        Req.Upload upload = r.files.values().stream().findFirst().orElse(null);
        if (upload == null || upload.bytes.length == 0) {
            return fail("图片为空");
        }
        return J.obj("code", 1, "message", "上传成功", "data", null, "file", keep("mockFiles", "toefl/mock/file/", upload, ".png"));
    }

    private Object reportError(Req r) {
        if (r.p("content").trim().isEmpty() && r.p("images").trim().isEmpty() && r.i("type", -1) < 0) {
            return fail("请填写错误描述");
        }
        store.sharedList("errorReports").add(J.obj("uid", r.user.uid, "questionId", r.p("id"), "type", r.i("type", 0),
                "content", r.p("content"), "images", r.p("images"), "createTime", Store.now()));
        store.save();
        return J.obj("code", 1, "message", "提交成功，感谢您的反馈", "data", null);
    }
}
