// Stand-in for the app's own server: the community's posts beyond the home tab's lists (a post's
// detail, publishing a post with its pictures, the caller's own posts and deleting one). The lists,
// topics, comments and likes are served by HomeApi, QuestionApi and PracticeApi.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

final class CommunityApi {

    /** The points business of a published post. */
    private static final String POST_POINTS = "BP00003";

    private CommunityApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getContentDetailById", c -> detail(s, c));
        s.route("POST", "/uploadOnlyImageCommunity", c -> Collections.singletonList(SignUpApi.upload(s, c)));
        s.route("POST", "/addPostData", c -> publish(s, c));
        s.route("POST", "/getPostList", c -> HomeApi.posts(s, c, p -> c.need("openid").equals(Db.str(p, "openid"))));
        s.route("POST", "/deletePostDataByPostId", c -> delete(s, c.need("postId")));
    }

    /** A post (or a video, which is a post too) with its counts, topic, author and the caller's like id. */
    private static JsonObject detail(LejServer s, Call c) {
        JsonObject p = s.db.need("posts", "postId", c.need("postId"), "内容不存在");
        return HomeApi.post(s, p, c.str("openid"));
    }

    /**
     * A new post of the caller under a topic: the topic chosen (topicId) or one named by the caller
     * (topicName), made when no topic has that name yet. The reply is the points it earned.
     */
    private static int publish(LejServer s, Call c) {
        String openid = c.need("openid");
        if (s.db.find("users", "openId", openid) == null) {
            throw new LejServer.ApiError("用户不存在");
        }
        String content = c.str("postContent", "").trim();
        if (content.isEmpty()) {
            throw new LejServer.ApiError("说点什么吧");
        }
        String topicId = c.str("topicId", "");
        String topicName = c.str("topicName", "").trim();
        if (topicId.isEmpty()) {
            if (topicName.isEmpty()) {
                throw new LejServer.ApiError("请选择一个话题");
            }
            JsonObject topic = s.db.find("topics", "topicName", topicName);
            if (topic == null) {
                topic = new JsonObject();
                topic.addProperty("topicId", s.db.newId("T"));
                topic.addProperty("topicName", topicName);
                s.db.insert("topics", topic);
            }
            topicId = Db.str(topic, "topicId");
        } else if (s.db.find("topics", "topicId", topicId) == null) {
            throw new LejServer.ApiError("话题不存在");
        }
        JsonArray pictures = new JsonArray();
        JsonElement sent = c.params.get("pictureUrlList");
        if (sent != null && sent.isJsonArray()) {
            pictures = sent.getAsJsonArray();
        }
        JsonObject post = new JsonObject();
        post.addProperty("postId", s.db.newId("P"));
        post.addProperty("topicId", topicId);
        post.addProperty("openid", openid);
        post.addProperty("parentCode", "001");
        post.addProperty("title", "");
        post.addProperty("postContent", content);
        post.addProperty("postPictureUrl", pictures.size() > 0 ? pictures.get(0).getAsString() : "");
        post.add("pictureUrlList", pictures);
        post.addProperty("createTimeStr", StartApi.now());
        post.addProperty("viewNum", 0);
        s.db.insert("posts", post);
        return SignUpApi.addPoint(s, openid, POST_POINTS);
    }

    /** Deletes a post with its comments and likes. */
    private static Object delete(LejServer s, String postId) {
        if (s.db.delete("posts", p -> postId.equals(Db.str(p, "postId"))) == 0) {
            throw new LejServer.ApiError("帖子不存在");
        }
        List<JsonObject> replies = s.db.where("replies", r -> postId.equals(Db.str(r, "postId")));
        for (JsonObject r : replies) {
            s.db.delete("likes", l -> String.valueOf(Db.str(r, "replyId")).equals(Db.str(l, "evaluateId")));
        }
        s.db.delete("replies", r -> postId.equals(Db.str(r, "postId")));
        s.db.delete("likes", l -> postId.equals(Db.str(l, "evaluateId")));
        return null;
    }
}
