package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.adapter.CommentAdapter;
import com.obvolia.ifigure.bean.CollectInfo;
import com.obvolia.ifigure.ui.user.TabUserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JzvdStd;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work details (images/video, video course, article) from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    @After
    public void tearDown() {
        finish();
    }

    /** Each kind opens from the search list with its texts; a tag opens its label; views count. */
    @Test
    public void opensEachKindFromAList() throws Exception {
        String[] author = user();
        String key = "开卷" + author[0];
        String zp = publish(author[1], key + "图集", tag(author[1], "晨雾" + author[0]));
        String video = publish(author[1], key + "短片", 1, "102", "1", "1", false);
        String jc = course(author[1], key + "教程");
        String wz = article(author[1], key + "文章");
        signIn(user());
        Activity search = search(key);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        assertEquals(4, rv.getAdapter().getItemCount()); // newest first: WZ, JC, video, images

        click(row(rv, 3));
        Activity d = follow(search);
        waitForText(d, "作品分类");
        assertEquals(key + "图集", text(d, R.id.tv_describe));
        assertEquals("原创", text(d, R.id.tv_type));
        assertEquals("作品分类:  摄影", text(d, R.id.tv_classify));
        assertEquals("署名", text(d, R.id.tv_copyright));
        assertEquals("用户" + author[0], text(d, R.id.tv_name));
        assertEquals("这个人过于高冷什么都没有说", text(d, R.id.tv_sign));
        assertEquals("1", text(d, R.id.tv_look_num));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_data)).getAdapter().getItemCount()); // cover + 1 picture
        assertEquals(View.GONE, d.findViewById(R.id.video_view).getVisibility());
        RecyclerView labels = d.findViewById(R.id.rv_label);
        assertEquals("#晨雾" + author[0], texts(row(labels, 0)).get(0));
        click(row(labels, 0));
        Activity label = follow(d);
        assertEquals("LabelDetailsActivity", label.getClass().getSimpleName());
        assertNotNull(label.getIntent().getStringExtra("tagId"));

        click(row(rv, 2));
        Activity v = follow(search);
        waitForText(v, "作品分类");
        assertEquals("转载", text(v, R.id.tv_type));
        assertEquals(View.GONE, v.findViewById(R.id.rv_data).getVisibility());
        assertEquals(server().works.get(video).getAsJsonArray("literaturePics").get(0).getAsJsonObject().get("literatureReUrl").getAsString(),
                ((JzvdStd) v.findViewById(R.id.video_view)).jzDataSource.getCurrentUrl());

        click(row(rv, 1));
        Activity c = follow(search);
        waitForText(c, key + "教程");
        waitForText(c, "作品分类");
        assertEquals("LiteratureJCDetailsActivity", c.getClass().getSimpleName());
        assertEquals("一段示范", text(c, R.id.tv_describe));
        assertEquals("原创", text(c, R.id.tv_type));
        assertEquals("http://v.example/jc.mp4", ((JzvdStd) c.findViewById(R.id.video_view)).jzDataSource.getCurrentUrl());

        click(row(rv, 0));
        Activity a = follow(search);
        waitForText(a, key + "文章");
        assertEquals("LiteratureWZDetailsActivity", a.getClass().getSimpleName());
        assertEquals("http://www.artshare.example/ezpic/image/wz" + wz + ".html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("1", text(a, R.id.tv_look_num));

        // a second visit counts again
        click(row(rv, 3));
        Activity again = follow(search);
        waitForText(again, "作品分类");
        assertEquals("2", text(again, R.id.tv_look_num));
        assertEquals(2, server().works.get(zp).get("browseCount").getAsInt());
        assertEquals(1, server().works.get(jc).get("browseCount").getAsInt());
        assertEquals(1, server().works.get(video).get("browseCount").getAsInt());
    }

    /** Hot and newest comments, the next page at the bottom, the end footer; comment, reply, reply to a reply, like a comment. */
    @Test
    public void commentsPagesRepliesAndLikes() throws Exception {
        String[] author = user(), other = user(), me = user();
        String key = "评论" + author[0];
        String w = publish(author[1], key);
        String first = comment(other[1], w, "第1条", null), last = null;
        for (int i = 2; i <= 11; i++) last = comment(other[1], w, "第" + i + "条", null);
        call("app/CommentLike", other[1], "commentId=" + first);
        comment(author[1], w, "作者回复", last);
        signIn(me);
        Activity search = search(key);
        click(row(search.findViewById(R.id.rv_search_data), 0));
        Activity d = follow(search);
        RecyclerView hot = d.findViewById(R.id.rv_hot_comment), newest = d.findViewById(R.id.rv_new_comment);
        waitUntil("comments", () -> newest.getAdapter() != null);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_hot_comment).getVisibility());
        assertTrue(texts(row(hot, 0)).contains("第1条"));
        assertEquals("12条", text(d, R.id.tv_new_comment_num));
        CommentAdapter newAdapter = (CommentAdapter) newest.getAdapter();
        assertEquals(10, newAdapter.getData().size());
        assertEquals(View.GONE, newAdapter.getFooterLayout().getVisibility());

        NestedScrollView sv = d.findViewById(R.id.scrollView);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        waitUntil("the second page", () -> newAdapter.getData().size() == 11);
        assertEquals(View.VISIBLE, newAdapter.getFooterLayout().getVisibility());
        assertEquals("没有更多了", texts(newAdapter.getFooterLayout()).get(0));

        click(d.findViewById(R.id.tv_input));
        EditText et = (EditText) popup(d, R.id.et_comment);
        assertEquals("说点什么吧...", et.getHint().toString());
        type(et, "好看");
        click(popup(d, R.id.iv_send));
        waitUntil("my comment first", () -> newAdapter.getData().get(0).getCommentContent().equals("好看"));
        assertEquals("13", text(d, R.id.tv_comment_comment_num));

        // reply to the newest comment of the other user, now second
        click(row(newest, 1).findViewById(R.id.tv_comment));
        et = (EditText) popup(d, R.id.et_comment);
        assertEquals("回复 用户" + other[0] + ":", et.getHint().toString());
        type(et, "同感");
        click(popup(d, R.id.iv_send));
        waitUntil("my reply", () -> newAdapter.getData().get(1).getChildren().size() == 2);

        // reply to the author's reply under it
        RecyclerView replies = row(newest, 1).findViewById(R.id.rv_comment);
        click(row(replies, 0).findViewById(R.id.tv_item_comment));
        et = (EditText) popup(d, R.id.et_comment);
        assertEquals("回复 用户" + author[0] + ":", et.getHint().toString());
        type(et, "请教");
        click(popup(d, R.id.iv_send));
        waitUntil("my reply to the reply", () -> newAdapter.getData().get(1).getChildren().size() == 3);

        click(row(newest, 1).findViewById(R.id.tv_comment_like_num));
        waitUntil("the like", () -> texts(row(newest, 1)).contains("1") && row(newest, 1).findViewById(R.id.tv_comment_like_num).isSelected());

        JsonObject shown = find(comments(me[1], w), last);
        assertEquals(1, shown.get("isLike").getAsInt());
        JsonArray children = shown.getAsJsonArray("children");
        assertEquals("同感", children.get(1).getAsJsonObject().get("commentContent").getAsString());
        assertEquals("用户" + other[0], children.get(1).getAsJsonObject().get("commentRevertUserNickName").getAsString());
        assertEquals("回复@用户" + author[0] + "(作者)： 请教", children.get(2).getAsJsonObject().get("commentContent").getAsString());
        assertEquals("用户" + author[0], children.get(2).getAsJsonObject().get("commentRevertUserNickName").getAsString());
    }

    /** Like and collect (the user tab's lists follow), follow the author, open the author. */
    @Test
    public void likeCollectFollowAndAuthor() throws Exception {
        String[] author = user(), me = user();
        String key = "喜欢" + author[0];
        String w = publish(author[1], key);
        signIn(me);
        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_user));
        Fragment userTab = fragment(main, TabUserFragment.class);
        waitUntil("the user tab", () -> field(userTab, "tv_like") != null);
        click((View) field(userTab, "tv_like"));
        Activity d = details(main, key);
        click(d.findViewById(R.id.tv_comment_like_num));
        waitUntil("liked", () -> d.findViewById(R.id.tv_comment_like_num).isSelected());
        assertEquals("1", text(d, R.id.tv_like_num));
        waitUntil("the like list", () -> ids(userTab, R.id.rv_like).contains(w));
        click(d.findViewById(R.id.iv_back));

        click(main.findViewById(R.id.tv_tab_user));
        click((View) field(userTab, "tv_collect"));
        Activity d2 = details(main, key);
        click(d2.findViewById(R.id.tv_collect_num));
        waitUntil("collected", () -> d2.findViewById(R.id.tv_collect_num).isSelected());
        assertEquals("1", text(d2, R.id.tv_collect_num));
        waitUntil("the collect list", () -> ids(userTab, R.id.rv_collect).contains(w));
        JsonObject seen = call("app/getLiterature", me[1], "id=" + w).getAsJsonObject("data").getAsJsonObject("literatureBase");
        assertEquals("1", seen.get("isLike").getAsString());
        assertEquals("1", seen.get("isCollected").getAsString());

        click(d2.findViewById(R.id.iv_follow_type));
        waitUntil("followed", () -> d2.findViewById(R.id.iv_follow_type).isSelected());
        assertTrue(server().follows.contains(me[0] + ">" + author[0]));

        click(d2.findViewById(R.id.iv_photo));
        Activity other = follow(d2);
        assertEquals(author[0], other.getIntent().getStringExtra("userId"));
        waitForText(other, "用户" + author[0]);
    }

    /** Reward for download, then the zoomed images from the tapped one with name and original tag. */
    @Test
    public void rewardThenZoomedImages() throws Exception {
        String[] author = user(), me = user();
        String key = "打赏" + author[0];
        publish(author[1], key);
        server().users.get(me[0]).addProperty("fb1", 5); // recharged F-coins: no route gives them
        signIn(me);
        Activity d = details(startToMain(), key);
        RecyclerView images = d.findViewById(R.id.rv_data);

        click(row(images, 1));
        Activity zoom = follow(d);
        assertFalse(zoom.getIntent().getBooleanExtra("isLoad", true));
        ImageView shown = zoom.findViewById(R.id.iv_image);
        waitUntil("the image", () -> shown.getDrawable() != null);
        longPress(zoom.findViewById(R.id.iv_image));
        assertEquals("打赏后可以下载", toast());

        click(d.findViewById(R.id.tv_reward));
        waitUntil("the reward popup", () -> popupShown(d, R.id.tv_price_f));
        assertEquals("5", ((TextView) popup(d, R.id.tv_price_f)).getText().toString());
        click(popup(d, R.id.iv_2f));
        assertEquals("打赏（2 F币）", ((TextView) popup(d, R.id.tv_reward_num)).getText().toString());
        click(popup(d, R.id.tv_reward_num));
        waitForText(d, "打赏成功，你可以下载图片啦");
        assertEquals("2", text(d, R.id.tv_reward));
        assertEquals(3, server().users.get(me[0]).get("fb1").getAsInt());
        assertEquals(2, server().users.get(author[0]).get("fb0").getAsInt());

        click(row(images, 1));
        zoom = follow(d);
        ViewPager vp = zoom.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());
        assertEquals(2, vp.getAdapter().getCount());
        View page = vp.getChildAt(vp.getChildCount() - 1);
        assertEquals("用户" + author[0], ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.mipmap.c_tag, shadowOf(((ImageView) page.findViewById(R.id.iv_tag)).getDrawable()).getCreatedFromResId());
        longPress(page.findViewById(R.id.iv_image));
        waitForText(zoom, "是否保存图片到相册");
        // saved into a new album row, read back through the ContentResolver
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("the saved picture", () -> toast().equals("图片已保存到相册"));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
        try (InputStream row = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            assertArrayEquals(png(), ByteStreams.toByteArray(row));
        }
    }

    /** Own work deleted after the confirm; another's work marked "不感兴趣"; both gone from the list. */
    @Test
    public void ownWorkDeletedOthersNotInterested() throws Exception {
        String[] other = user(), me = user();
        String key = "整理" + me[0];
        String mine = publish(me[1], key + "自己");
        String theirs = publish(other[1], key + "别人");
        signIn(me);
        Activity search = search(key);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        assertEquals(2, rv.getAdapter().getItemCount());

        click(row(rv, 1));
        Activity d = follow(search);
        waitForText(d, "作品分类");
        click(d.findViewById(R.id.iv_more));
        assertEquals(View.VISIBLE, popup(d, R.id.ll_delete).getVisibility());
        click(popup(d, R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除该作品?"));
        click(confirm.findViewById(R.id.tv_confirm));
        waitForText(d, "删除成功");
        assertTrue(d.isFinishing());
        assertFalse(server().works.containsKey(mine));

        click(row(rv, 0));
        d = follow(search);
        waitForText(d, "作品分类");
        click(d.findViewById(R.id.iv_more));
        TextView shield = (TextView) popup(d, R.id.tv_shield);
        assertEquals("不感兴趣", shield.getText().toString());
        click(shield);
        waitForText(d, "谢谢反馈,我们将减少此类作品的推荐");
        assertTrue(d.isFinishing());
        assertTrue(server().works.containsKey(theirs));

        type(search.findViewById(R.id.et_search), key);
        waitUntil("no result", () -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /** Report a work (reason, description, a picture uploaded first); its author is reported from the user page (UserTabJobsTest). */
    @Test
    public void reportWork() throws Exception {
        String[] author = user(), me = user();
        String key = "举报" + author[0];
        String w = publish(author[1], key);
        signIn(me);
        Activity d = details(startToMain(), key);
        click(d.findViewById(R.id.iv_more));
        click(popup(d, R.id.tv_report));
        Activity inform = follow(d);
        assertEquals("举报", text(inform, R.id.tv_title));
        click(inform.findViewById(R.id.tv_laji));
        Activity info = follow(inform);
        assertEquals("垃圾广告", text(info, R.id.tv_tipoff_title));
        type(info.findViewById(R.id.et_describe), "整页广告");
        click(row(info.findViewById(R.id.rv_image), 0)); // the add cell opens the picture picker
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        java.nio.file.Files.write(f.toPath(), png());
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setAndroidQToPath(f.getPath());
        m.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        click(info.findViewById(R.id.tv_right));
        waitForText(info, "举报成功");
        assertTrue(info.isFinishing());
        JsonObject report = server().reports.get(server().reports.size() - 1);
        assertEquals(w, report.get("tipoffedLiteratureId").getAsString());
        assertEquals(author[0], report.get("tipoffedUserId").getAsString());
        assertEquals("垃圾广告", report.get("tipoffTitle").getAsString());
        assertEquals("整页广告", report.get("tipoffDesc").getAsString());
        assertEquals(me[0], report.get("tipoffUserId").getAsString());
        String pic = report.getAsJsonArray("tipoffPicList").get(0).getAsString();
        assertTrue(pic, stored(pic).length == f.length());
        shadowOf(inform).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
        assertTrue(inform.isFinishing());
    }

    /** The mistakes the screen catches: logged out, empty comment, too few F-coins, rewarding one's own work. */
    @Test
    public void harmlessMistakes() throws Exception {
        String[] author = user(), me = user();
        String key = "失误" + author[0];
        String w = publish(author[1], key);
        Activity d = details(startToMain(), key); // logged out
        for (int id : new int[]{R.id.tv_comment_like_num, R.id.tv_collect_num, R.id.tv_input, R.id.iv_follow_type, R.id.tv_reward}) {
            askedToSignIn(d, d.findViewById(id));
        }
        assertEquals("0", text(d, R.id.tv_like_num));

        signIn(me);
        d = details(startToMain(), key);
        click(d.findViewById(R.id.tv_input));
        click(popup(d, R.id.iv_send));
        idle();
        assertTrue(popupShown(d, R.id.et_comment)); // nothing sent, the box stays
        assertEquals(0, comments(me[1], w).size());

        click(d.findViewById(R.id.tv_reward)); // no F-coins
        Activity shown = d;
        waitUntil("the reward popup", () -> popupShown(shown, R.id.tv_reward_num));
        assertEquals("0", ((TextView) popup(d, R.id.tv_price_f)).getText().toString());
        click(popup(d, R.id.tv_reward_num));
        assertEquals("F币不足,请先充值", toast());
        for (JsonObject r : server().rewards) assertNotEquals(w, r.get("literatureId").getAsString());

        signIn(author);
        d = details(startToMain(), key);
        ShadowToast.reset();
        click(d.findViewById(R.id.tv_reward));
        assertEquals("不可以对自己的作品打赏", toast());
        assertEquals(View.GONE, d.findViewById(R.id.iv_follow_type).getVisibility());
    }

    // ---- helpers ----

    /** A new user of this phone numbers: {userId, token}. */
    static String[] user() {
        return AppHarness.user(unusedPhone("1390900"));
    }

    /** The app from its start to SearchActivity with the text typed and its results shown. */
    static Activity search(String text) {
        Activity search = SearchJobsTest.fromChangeTab();
        type(search.findViewById(R.id.et_search), text);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        waitUntil("results of " + text, () -> rv.getAdapter() != null || search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return search;
    }

    /** From the main screen through the search to the details of the first result. */
    static Activity details(Activity main, String name) {
        click(main.findViewById(R.id.tv_tab_change));
        click(main.findViewById(R.id.iv_search));
        Activity search = follow(main);
        type(search.findViewById(R.id.et_search), name);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        click(row(rv, 0));
        Activity d = follow(search);
        waitForText(d, "作品分类");
        return d;
    }

    /** A private field of an app object (views the app keeps out of any id lookup). */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The work ids in a list of the user tab. */
    static List<String> ids(Fragment userTab, int list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = userTab.getView().findViewById(list);
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((CollectInfo) o).getId());
        return out;
    }

    /**
     * A video course (JC). The app has no screen that makes one and publishLiteratures stores
     * every work as ZP, so it is published as the client does and then given the JC fields there.
     */
    static String course(String token, String name) {
        JsonObject w = server().works.get(publish(token, name, 1, "101", "1", "1", false));
        JsonObject f = new JsonObject();
        f.addProperty("literatureFileUrl", "http://v.example/jc.mp4");
        f.addProperty("literatureFileCover", w.get("literatureCover").getAsString());
        f.addProperty("coverWidth", 40);
        f.addProperty("coverHeight", 30);
        JsonArray files = new JsonArray();
        files.add(f);
        w.addProperty("literatureType", "JC");
        w.add("literatureFileJC", files);
        w.addProperty("literatureAbstract", "一段示范");
        return w.get("id").getAsString();
    }

    /** An article (WZ), made as the course is: published, then given the WZ fields. */
    static String article(String token, String name) {
        JsonObject w = server().works.get(publish(token, name));
        w.addProperty("literatureType", "WZ");
        w.addProperty("literatureContentUrl", "wz" + w.get("id").getAsString() + ".html");
        w.addProperty("literatureAbstract", "一篇短文");
        return w.get("id").getAsString();
    }

    /** A comment (or a reply under parent) through app/addComment with the client's body; returns its id. */
    static String comment(String token, String work, String text, String parent) {
        JsonObject b = new JsonObject();
        b.addProperty("literatureId", work);
        b.addProperty("commentContent", text);
        if (parent != null) b.addProperty("commentParentId", parent);
        return postJson("app/addComment", token, b).getAsJsonObject("data").get("commentId").getAsString();
    }

    /** The newest comments of a work as the user gets them (first page of 20). */
    static JsonArray comments(String token, String work) {
        return call("app/getCommentList", token, "literatureid=" + work + "&currentpage=1&size=20")
                .getAsJsonObject("data").getAsJsonObject("routineComment").getAsJsonArray("list");
    }

    static JsonObject find(JsonArray comments, String id) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getAsJsonObject().get("commentId").getAsString().equals(id)) return comments.get(i).getAsJsonObject();
        }
        throw new AssertionError("no comment " + id);
    }

    /** A finger held on the view (the zoomed image takes its clicks from touches). */
    static void longPress(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 400, TimeUnit.MILLISECONDS);
        touch(v, MotionEvent.ACTION_UP);
        idle();
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static boolean popupShown(Activity a, int id) {
        try {
            return popup(a, id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
