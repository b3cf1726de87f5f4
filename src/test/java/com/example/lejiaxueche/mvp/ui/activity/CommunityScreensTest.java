/*
 * Covers the community tab, topic pages, publishing, the caller's posts and a post's detail
 * against the AppServer rule's server, logged in as one student. Screens open through
 * OpenedScreens and are closed after each test, so none outlives it. The rows helpers read a
 * RecyclerView's adapter data for the checks and waits. call posts JSON straight to a server path,
 * used both to seed data and to check what the screens sent.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/** The community tab, a topic's posts, publishing, the caller's posts and a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
    @Rule
    public AppServer app = new AppServer();

    @After
    public void closeScreens() {
        // Closing every screen the test opened keeps one test's screens and their pending work out
        // of the next.
        OpenedScreens.closeAll();
    }

    @Before
    public void logIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn("ou_lina", "13912345678");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a, int list) {
        return rows(a.getWindow().getDecorView(), list);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View v, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) v.findViewById(list)).getAdapter();
        // An adapter not set yet reads as an empty list, so a wait can poll before the screen has
        // built its list.
        return adapter == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    private String call(String path, String json) throws Exception {
        return Student.post(app, path, json);
    }

    @Test
    public void theCommunityTabListsTheNewestPostsAndLikesOne() throws Exception {
        MainActivity main = OpenedScreens.open(MainActivity.class);
        Student.tap(main.findViewById(R.id.rbThird));
        // The community tab is found by its fragment tag once rbThird has shown it.
        View tab = main.getSupportFragmentManager().findFragmentByTag("community").getView();
        AppServer.waitFor(() -> !rows(tab, R.id.rv_post).isEmpty() && !rows(tab, R.id.rv_custom_topic).isEmpty());
        PostListBean newest = (PostListBean) rows(tab, R.id.rv_post).get(0);
        assertEquals("P003", newest.getPostId());
        assertEquals("李娜", newest.getUserName());
        assertEquals(6, rows(tab, R.id.rv_post).size());

        RecyclerView list = tab.findViewById(R.id.rv_post);
        // showing the tab loads the posts twice; the like comes after both have come back
        AppServer.waitForReplies();
        Student.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_post_like));
        // The like is seen when the first post's likeNum on screen reaches 1, and the server
        // listing for topic T003 must agree.
        AppServer.waitFor(() -> ((PostListBean) rows(tab, R.id.rv_post).get(0)).getLikeNum() == 1);
        assertTrue(call("listPostData", "{\"topicId\":\"T003\",\"openid\":\"ou_lina\"}").contains("\"likeNum\":1"));
    }

    @Test
    public void aTopicSearchListsTheMatchingTopicsAndOpensOne() {
        MainActivity main = OpenedScreens.open(MainActivity.class);
        Student.tap(main.findViewById(R.id.rbThird));
        View tab = main.getSupportFragmentManager().findFragmentByTag("community").getView();
        // Four topics means the tab's topic list is in before a search is typed.
        AppServer.waitFor(() -> rows(tab, R.id.rv_custom_topic).size() == 4);
        ((EditText) tab.findViewById(R.id.et_search)).setText("科目");
        AppServer.waitFor(() -> rows(tab, R.id.rv_search_topic).size() == 3
                && ((TopicBean) rows(tab, R.id.rv_search_topic).get(0)).getTopicName().contains("科目"));
        Student.clickItem(tab.findViewById(R.id.rv_search_topic), 0);
        Intent topic = next(main);
        assertEquals(CertainTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(((TopicBean) rows(tab, R.id.rv_search_topic).get(0)).getTopicId(), topic.getStringExtra("topicId"));

        ((EditText) tab.findViewById(R.id.et_search)).setText("摩托");
        // With no match the search list holds two rows, the first a placeholder whose name is the
        // not-found text rather than a topic.
        AppServer.waitFor(() -> rows(tab, R.id.rv_search_topic).size() == 2
                && "没找到类似话题".equals(((TopicBean) rows(tab, R.id.rv_search_topic).get(0)).getTopicName()));
    }

    @Test
    public void aTopicListsOnlyItsPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertainTopicActivity.class)
                .putExtra("topicName", "科目二倒车入库技巧").putExtra("topicId", "T001");
        CertainTopicActivity topic = OpenedScreens.open(CertainTopicActivity.class, intent);
        AppServer.waitFor(() -> !rows(topic, R.id.rv_post).isEmpty());
        // Only one post is expected, P001, so posts of other topics must not show.
        assertEquals(1, rows(topic, R.id.rv_post).size());
        assertEquals("P001", ((PostListBean) rows(topic, R.id.rv_post).get(0)).getPostId());
    }

    @Test
    public void publishingWithAPictureUploadsItAndSendsThePost() throws Exception {
        PublishTopicActivity publish = OpenedScreens.open(PublishTopicActivity.class);
        AppServer.waitFor(() -> !rows(publish, R.id.rv_custom_topic).isEmpty());
        Student.clickItem(publish.findViewById(R.id.rv_custom_topic), 0);
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天科目二过了，倒库很稳");
        // A four-byte temp file serves as the picture; only its path reaches the screen.
        File picture = File.createTempFile("post", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Calling onActivityResult directly with request code 1001 and the paths under result
        // takes the place of the picture picker.
        publish.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        Student.tap(publish.findViewById(R.id.btn_publish));
        // The wait ends on the points toast, after which the screen is finishing.
        Student.waitForToast("任务完成，获得5积分");
        assertTrue(publish.isFinishing());
        String mine = call("getPostList", "{\"openid\":\"ou_lina\",\"sortType\":\"3\"}");
        // The caller's listing, with sortType 3, must hold the new text and an /upload/ picture
        // path; the message shows the listing when it fails.
        assertTrue(mine, mine.contains("今天科目二过了，倒库很稳") && mine.contains("/upload/"));
    }

    @Test
    public void publishingNeedsATopicAndText() {
        PublishTopicActivity publish = OpenedScreens.open(PublishTopicActivity.class);
        Student.tap(publish.findViewById(R.id.btn_publish));
        // The topic is checked before the text: only after a topic is picked does the empty text
        // get its own toast.
        assertEquals("请选择一个话题", Student.lastToast());
        AppServer.waitFor(() -> !rows(publish, R.id.rv_custom_topic).isEmpty());
        Student.clickItem(publish.findViewById(R.id.rv_custom_topic), 0);
        Student.tap(publish.findViewById(R.id.btn_publish));
        assertEquals("说点什么吧", Student.lastToast());
    }

    @Test
    public void myPostsListsTheCallersPostsAndDeletesOne() throws Exception {
        MyPostActivity mine = OpenedScreens.open(MyPostActivity.class);
        AppServer.waitFor(() -> rows(mine, R.id.rv_post).size() == 2);
        RecyclerView list = mine.findViewById(R.id.rv_post);
        // Idling binds the rows so findViewHolderForAdapterPosition finds row 0.
        ShadowLooper.idleMainLooper();
        String deleted = ((PostListBean) rows(mine, R.id.rv_post).get(0)).getPostId();
        Student.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_post_delete));
        // The delete asks for confirmation in a dialog first.
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok));
        AppServer.waitFor(() -> rows(mine, R.id.rv_post).size() == 1);
        // The deleted post's detail now answers with the not-exists message.
        assertTrue(call("getContentDetailById", "{\"postId\":\"" + deleted + "\"}").contains("内容不存在"));
    }

    @Test
    public void aPostsDetailShowsItsCommentsAndTakesANewOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostDetailActivity.class).putExtra("postId", "P001");
        MyPostDetailActivity detail = OpenedScreens.open(MyPostDetailActivity.class, intent);
        TextView content = detail.findViewById(R.id.tv_post_content);
        // The wait needs both the post text and at least one comment, as either may arrive first.
        AppServer.waitFor(() -> content.getText().length() > 0 && !rows(detail, R.id.rv_comment).isEmpty());
        assertEquals("#科目二倒车入库技巧#看后视镜，库角出现时方向盘打死，一把进。", content.getText().toString());
        assertEquals("学到了，谢谢！", ((CommentBean) rows(detail, R.id.rv_comment).get(0)).getReplyContent());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("收藏了，周末去试试");
        Student.tap(detail.findViewById(R.id.tv_send_comment));
        // The new comment shows at index 0, ahead of the older one.
        AppServer.waitFor(() -> rows(detail, R.id.rv_comment).size() == 2);
        assertEquals("收藏了，周末去试试", ((CommentBean) rows(detail, R.id.rv_comment).get(0)).getReplyContent());
    }

    @Test
    public void aReplyAnswersTheTappedCommentAfterAnotherCommentIsLiked() throws Exception {
        // A reply from another open id is seeded through the server, so the screen opens with two
        // comments, that one first.
        call("reply", "{\"postId\":\"P001\",\"replyOpenid\":\"ou_zhangwei_b\",\"replyContent\":\"倒库时车速要慢\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostDetailActivity.class).putExtra("postId", "P001");
        MyPostDetailActivity detail = OpenedScreens.open(MyPostDetailActivity.class, intent);
        AppServer.waitFor(() -> rows(detail, R.id.rv_comment).size() == 2);
        // Waiting for outstanding replies keeps a late load from redrawing the list under the taps
        // below.
        AppServer.waitForReplies();
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        assertEquals("倒库时车速要慢", ((CommentBean) rows(detail, R.id.rv_comment).get(0)).getReplyContent());
        // Tapping comment 0's text makes it the one the next comment answers.
        Student.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment_content));
        // A like on the other comment in between must not change that choice.
        Student.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_liked_num));
        AppServer.waitFor(() -> ((CommentBean) rows(detail, R.id.rv_comment).get(1)).getLikeNum() == 1);
        AppServer.waitForReplies();

        ((EditText) detail.findViewById(R.id.et_comment)).setText("谢谢提醒");
        Student.tap(detail.findViewById(R.id.tv_send_comment));
        AppServer.waitFor(() -> rows(detail, R.id.rv_comment).size() == 3);
        AppServer.waitForReplies();
        JsonObject reply = ServerData.row(app.server, "replies", "content", "谢谢提醒");
        assertEquals("ou_zhangwei_b", reply.get("reReplyOpenid").getAsString());
        // The stored reply names the tapped comment's open id and text as what it answers.
        assertEquals("倒库时车速要慢", reply.get("reReplyContent").getAsString());
    }

    @Test
    public void aPostsPictureOpensTheBigImage() throws Exception {
        call("addPostData", "{\"openid\":\"ou_lina\",\"postContent\":\"考场实拍\",\"topicId\":\"T003\","
                + "\"pictureUrlList\":[\"" + app.server.baseUrl() + "a.jpg\",\"" + app.server.baseUrl() + "b.jpg\"]}");
        // The regex keeps the first postId of the form P and digits: .*? is lazy and (?s) lets it
        // span lines, e.g. a listing with P007 then P003 gives P007; with no match the whole
        // listing comes back unchanged.
        String postId = call("getPostList", "{\"openid\":\"ou_lina\",\"sortType\":\"3\"}").replaceAll("(?s).*?\"postId\":\"(P\\d+)\".*", "$1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostDetailActivity.class).putExtra("postId", postId);
        MyPostDetailActivity detail = OpenedScreens.open(MyPostDetailActivity.class, intent);
        // Two image rows, one per seeded URL.
        AppServer.waitFor(() -> rows(detail, R.id.rv_post_images).size() == 2);
        // Clicking image 1 opens the big-image screen with image_index 1, read back from the
        // intent.
        Student.clickItem(detail.findViewById(R.id.rv_post_images), 1);
        Intent image = next(detail);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        OpenedScreens.open(ImageActivity.class, image);
        assertEquals(1, image.getIntExtra("image_index", 0));
    }
}
