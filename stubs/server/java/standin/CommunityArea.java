/*
 * The community endpoints mix seeded posts and replies with replies and likes kept in the store.
 * Reply lists join the seeded and stored replies for a post, copy each one, add its stored likes
 * to "fine" and turn createTime into epoch seconds, first appending ":00" to a 16-character time.
 * Post detail gives "datum" and "datumTitle" only when the logged-in user has a reply on that
 * post. Likes live in the shared object "replyLikes", keyed by reply id, with each uid at most
 * once. Materials are paged ten per page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The community host: material lists, posts with their files (shown to users who replied),
 * replies and likes. A user likes a post or a reply once. Seed: data/community.json.
 */
final class CommunityArea extends Area {

    CommunityArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/bbs/materials", this::materials);
        routes.put("toefl/bbs/post", this::post);
        routes.put("toefl/bbs/reply", login(this::reply));
        routes.put("toefl/bbs/comment-like", this::commentLike);
        routes.put("toefl/bbs/reply-like", this::replyLike);
        // Every file path gets a short text body built from the path itself, not a stored file.
        routes.put("toefl/file/*", r -> new Raw("application/octet-stream",
                ("stand-in file " + r.path + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject post(String id) {
        return J.find(seed.array("community", "posts"), "id", id);
    }

    private Object materials(Req r) {
        String catId = r.p("catId");
        JsonArray posts = seed.array("community", "posts");
        JsonArray matching = new JsonArray();
        for (JsonElement e : posts) {
            if (J.str(e.getAsJsonObject(), "catId").equals(catId)) {
                matching.add(item(e.getAsJsonObject()));
            }
        }
        return ok(J.page(matching, r.i("page", 1), 10));
    }

    private JsonObject item(JsonObject post) {
        return J.obj("id", J.str(post, "id"), "name", J.str(post, "name"), "title", J.str(post, "title"),
                "image", J.str(post, "image"), "createTime", J.str(post, "createTime"),
                "viewCount", J.str(post, "viewCount"), "a", J.str(post, "a"));
    }

    private JsonArray replies(String postId) {
        JsonArray out = new JsonArray();
        JsonObject likes = store.sharedObject("replyLikes");
        for (JsonElement e : seed.array("community", "replies")) {
            if (J.str(e.getAsJsonObject(), "postId").equals(postId)) {
                out.add(withLikes(e.getAsJsonObject().deepCopy(), likes));
            }
        }
        for (JsonElement e : store.sharedList("replies")) {
            if (J.str(e.getAsJsonObject(), "postId").equals(postId)) {
                out.add(withLikes(e.getAsJsonObject().deepCopy(), likes));
            }
        }
        return out;
    }

    /** A reply as the app reads it: its likes counted, its time in epoch seconds. */
    private static JsonObject withLikes(JsonObject reply, JsonObject likes) {
        JsonElement extra = likes.get(J.str(reply, "id"));
        int count = J.num(reply, "fine") + (extra == null ? 0 : extra.getAsJsonArray().size());
        reply.addProperty("fine", String.valueOf(count));
        String time = J.str(reply, "createTime");
        reply.addProperty("createTime", String.valueOf(Store.seconds(time.length() == 16 ? time + ":00" : time)));
        return reply;
    }

    private Object post(Req r) {
        JsonObject post = post(r.p("id"));
        if (post == null) {
            return J.obj("code", 0, "message", "帖子不存在");
        }
        JsonArray replies = replies(J.str(post, "id"));
        boolean replied = false;
        if (r.user != null) {
            for (JsonElement e : replies) {
                if (J.str(e.getAsJsonObject(), "uid").equals(String.valueOf(r.user.uid))) {
                    replied = true;
                }
            }
        }
        return J.obj("code", 1, "message", "success", "id", J.str(post, "id"), "title", J.str(post, "title"),
                "content", J.str(post, "content"), "dateTime", J.str(post, "dateTime"),
                "datum", replied ? post.get("datum") : new JsonArray(),
                "datumTitle", replied ? post.get("datumTitle") : new JsonArray(),
                "isReply", replied ? 1 : 0, "reply", replies);
    }

    private Object reply(Req r) {
        JsonObject post = post(r.p("id"));
        if (post == null) {
            return fail("帖子不存在");
        }
        String content = r.p("content").trim();
        if (content.isEmpty()) {
            return fail("回复内容不能为空");
        }
        String nickname = r.user.nickname.isEmpty() ? r.user.userName : r.user.nickname;
        store.sharedList("replies").add(J.obj("postId", J.str(post, "id"), "id", String.valueOf(store.nextId()),
                "uid", String.valueOf(r.user.uid), "nickname", nickname, "username", r.user.userName,
                "image", r.user.image, "content", content, "createTime", Store.now(), "fine", "0"));
        store.save();
        return J.obj("code", 1, "message", "回复成功", "data", null);
    }

    /** Likes a comment by its id; code 2 when logged out, code 0 when this user liked it already. */
    private Object commentLike(Req r) {
        JsonObject reply = null;
        for (JsonElement e : seed.array("community", "posts")) {
            JsonObject found = J.find(replies(J.str(e.getAsJsonObject(), "id")), "id", r.p("id"));
            reply = found != null ? found : reply;
        }
        return like(r, reply, "评论不存在", "num");
    }

    private Object replyLike(Req r) {
        return like(r, J.find(replies(r.p("postId")), "id", r.p("replyId")), "回复不存在", "fine");
    }

    /** Counts this user's like of a reply once; the answer names the new count countKey. */
    private Object like(Req r, JsonObject reply, String missing, String countKey) {
        if (r.user == null) {
            return J.obj("code", 2, "message", "请先登录");
        }
        if (reply == null) {
            return J.obj("code", 0, "message", missing);
        }
        JsonArray users = likers(store.sharedObject("replyLikes"), J.str(reply, "id"));
        if (contains(users, r.user.uid)) {
            return J.obj("code", 0, "message", "已经赞过了");
        }
        users.add(r.user.uid);
        store.save();
        return J.obj("code", 1, "message", "点赞成功", countKey, String.valueOf(J.num(reply, "fine") + 1));
    }

    private static JsonArray likers(JsonObject all, String id) {
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    private static boolean contains(JsonArray users, int uid) {
        for (JsonElement e : users) {
            if (e.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }
}
