/*
 * Robolectric tests for the rules the details screens rest on: whom a reply's hint and stored text
 * name, how the author's download switch and a viewer's reward gate zooming and saving, and when
 * the more menu offers delete. They reuse DetailsJobsTest's static helpers and AppHarness. The
 * private helpers reply, replies, zoom and tag cut down repeated view lookups. Each test builds
 * its own users and works, with a user id in the key, so its search finds only its own works.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvolia.ifigure.adapter.CommentAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.DetailsJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the details jobs rest on: whom a reply answers, when a download is allowed,
 * who may delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsRulesTest {

    @After
    public void tearDown() {
        finish();
    }

    /**
     * In the article screen's hot list: a reply answers the comment's writer; a reply to a reply
     * answers that reply's writer, named in the text, "(作者)" when it is the author.
     */
    @Test
    public void replyTargets() throws Exception {
        String[] author = user(), other = user(), me = user();
        String key = "回复" + author[0];
        String wz = article(author[1], key);
        // c is liked once so it shows in the hot list; it then gets two replies, first from the
        // author and then from other.
        String c = comment(other[1], wz, "开头", null);
        call("app/CommentLike", other[1], "commentId=" + c);
        comment(author[1], wz, "作者说", c);
        comment(other[1], wz, "路人说", c);
        signIn(me);
        Activity search = search(key);
        click(row(search.findViewById(R.id.rv_search_data), 0));
        Activity d = follow(search);
        RecyclerView hot = d.findViewById(R.id.rv_hot_comment);
        waitUntil("hot comments", () -> hot.getAdapter() != null);
        CommentAdapter adapter = (CommentAdapter) hot.getAdapter();
        // Only one of the two replies shows while collapsed; tv_comment_more expands the rest.
        assertTrue(texts(row(hot, 0)).contains("展开1条回复"));
        click(row(hot, 0).findViewById(R.id.tv_comment_more));

        // Row 1 of the replies is other's, so the hint names other.
        reply(d, row(replies(hot), 1).findViewById(R.id.tv_item_comment), "回复 用户" + other[0] + ":", "一");
        waitUntil("reply 1", () -> adapter.getData().get(0).getChildren().size() == 3);
        // Tapping the name on the author's reply, row 0, addresses the author.
        reply(d, row(replies(hot), 0).findViewById(R.id.tv_item_name), "回复 用户" + author[0] + ":", "二");
        waitUntil("reply 2", () -> adapter.getData().get(0).getChildren().size() == 4);
        // Tapping the comment writer's name answers the comment itself, which stores no 回复@
        // prefix.
        reply(d, row(hot, 0).findViewById(R.id.tv_name), "回复 用户" + other[0] + ":", "三");
        waitUntil("reply 3", () -> adapter.getData().get(0).getChildren().size() == 5);
        assertEquals(5, replies(hot).getAdapter().getItemCount());

        // Children 0 and 1 are the earlier replies; 2 to 4 are mine, in order.
        // commentRevertUserType is 0 when the reply is to the author and 1 otherwise.
        JsonArray children = find(comments(me[1], wz), c).getAsJsonArray("children");
        assertReply(children.get(2), "回复@用户" + other[0] + "： 一", "用户" + other[0], 1);
        assertReply(children.get(3), "回复@用户" + author[0] + "(作者)： 二", "用户" + author[0], 0);
        assertReply(children.get(4), "三", "用户" + other[0], 1);
    }

    /**
     * Downloads need the author's switch and then the viewer's reward; the zoomed label names the
     * author with the original or the reprint tag; a picture that can't be fetched isn't saved.
     */
    @Test
    public void rewardGating() throws Exception {
        String[] author = user(), me = user();
        String key = "下载" + author[0];
        // The two works differ in their publish arguments: 关闭 gets details with no download, 开放
        // gets the download view, as asserted below.
        publish(author[1], key + "关闭", 0, "101", "1", "0", false);
        String open = publish(author[1], key + "开放", 0, "102", "1", "1", false);
        server().users.get(me[0]).addProperty("fb1", 1);
        // The 1 coin granted just above pays this reward through the API before sign-in.
        assertEquals(200, call("app/addReward", me[1], "literatureId=" + open + "&fbMoney=1").get("code").getAsInt());
        signIn(me);
        Activity search = search(key);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);

        // Row 1 is the older, closed work.
        click(row(rv, 1));
        Activity closed = follow(search);
        waitForText(closed, "作品分类");
        assertEquals(View.GONE, closed.findViewById(R.id.tv_download).getVisibility());
        click(closed.findViewById(R.id.tv_reward));
        assertEquals("作者未开通打赏，你不能下载他的作品", toast());
        Activity zoom = zoom(closed);
        assertFalse(zoom.getIntent().getBooleanExtra("isLoadOpen", true));
        assertEquals(R.mipmap.c_tag, tag(zoom));
        longPress(zoom.findViewById(R.id.iv_image));
        assertEquals("作者未开放打赏下载", toast());

        click(row(rv, 0));
        Activity rewarded = follow(search);
        waitForText(rewarded, "作品分类");
        assertEquals(View.VISIBLE, rewarded.findViewById(R.id.tv_download).getVisibility());
        assertEquals("1", text(rewarded, R.id.tv_reward));
        zoom = zoom(rewarded);
        assertTrue(zoom.getIntent().getBooleanExtra("isLoad", false));
        assertEquals(R.mipmap.a_tag, tag(zoom));
        longPress(zoom.findViewById(R.id.iv_image));
        waitForText(zoom, "是否保存图片到相册");
        // a picture that can't be fetched any more adds no album row
        for (String url : (List<String>) zoom.getIntent().getSerializableExtra("imageList")) {
            server().files.remove(url.substring(server().url().length() + 1).replaceFirst("^files/", ""));
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("the failed save", () -> toast().equals("图片保存失败"));
        // A failed save inserts no album row.
        assertTrue(shadowOf(resolver).getInsertStatements().isEmpty());
    }

    /** Only one's own work offers delete (others get "不感兴趣" and report); cancelling keeps it. */
    @Test
    public void deleteOnlyOwn() throws Exception {
        String[] author = user(), me = user();
        String key = "归属" + me[0];
        String mine = publish(me[1], key + "我的");
        publish(author[1], key + "他的");
        signIn(me);
        Activity search = search(key);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);

        // Row 0 is the other user's work, published last.
        click(row(rv, 0));
        Activity theirs = follow(search);
        waitForText(theirs, "作品分类");
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.iv_follow_type).getVisibility());
        click(theirs.findViewById(R.id.iv_more));
        assertEquals(View.GONE, popup(theirs, R.id.ll_delete).getVisibility());
        assertEquals(View.VISIBLE, popup(theirs, R.id.ll_bottom).getVisibility());

        click(row(rv, 1));
        Activity own = follow(search);
        waitForText(own, "作品分类");
        assertEquals(View.GONE, own.findViewById(R.id.iv_follow_type).getVisibility());
        // On the own work the menu is opened through iv_top_more.
        click(own.findViewById(R.id.iv_top_more));
        assertEquals(View.VISIBLE, popup(own, R.id.ll_delete).getVisibility());
        assertEquals(View.GONE, popup(own, R.id.ll_bottom).getVisibility());
        click(popup(own, R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling closes the confirm dialog, keeps the details open and keeps the work on the
        // server.
        click(confirm.findViewById(R.id.tv_cancel));
        assertFalse(confirm.isShowing());
        assertFalse(own.isFinishing());
        assertTrue(server().works.containsKey(mine));
    }

    /**
     * The nested reply list of the first hot comment, looked up again each time because the row
     * can be rebound.
     */
    private static RecyclerView replies(RecyclerView hot) {
        return row(hot, 0).findViewById(R.id.rv_comment);
    }

    /**
     * Taps the target, checks the hint the comment box shows, types and sends; the caller waits
     * for the result.
     */
    private static void reply(Activity d, View target, String hint, String text) {
        click(target);
        EditText et = (EditText) popup(d, R.id.et_comment);
        assertEquals(hint, et.getHint().toString());
        type(et, text);
        click(popup(d, R.id.iv_send));
    }

    /**
     * toType is compared with commentRevertUserType as an int.
     */
    private static void assertReply(com.google.gson.JsonElement reply, String content, String to, int toType) {
        JsonObject o = reply.getAsJsonObject();
        assertEquals(content, o.get("commentContent").getAsString());
        assertEquals(to, o.get("commentRevertUserNickName").getAsString());
        assertEquals(toType, o.get("commentRevertUserType").getAsInt());
    }

    /** The zoomed images from the first image of the details, shown. */
    private static Activity zoom(Activity details) {
        click(row(details.findViewById(R.id.rv_data), 0));
        Activity zoom = follow(details);
        ImageView image = zoom.findViewById(R.id.iv_image);
        waitUntil("the image", () -> image.getDrawable() != null);
        return zoom;
    }

    /**
     * Reads the resource id of the tag drawable on the pager's first child.
     */
    private static int tag(Activity zoom) {
        ViewPager vp = zoom.findViewById(R.id.vp);
        return shadowOf(((ImageView) vp.getChildAt(0).findViewById(R.id.iv_tag)).getDrawable()).getCreatedFromResId();
    }
}
