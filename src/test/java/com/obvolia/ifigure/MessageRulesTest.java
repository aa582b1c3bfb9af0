/*
 * Checks finer message rules: the custom IM attachment parser's round trip and its rejected
 * inputs, the card each shared kind shows and the screen it opens, unread badges up to the 99+
 * cap, comment paging and each list's empty text. It reuses MessageJobsTest's helpers for system
 * notices and notification taps. It adds shareTo, which sends to the first contact, and find, a
 * depth-first search for a view by class. Data is seeded through call, publish and tag before
 * startToMain or launch opens the screens.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.ifigure.ui.message.CommentMsgActivity;
import com.obvolia.ifigure.ui.message.LikeCollectActivity;
import com.obvolia.ifigure.ui.message.im.CustomAttachParser;
import com.obvolia.ifigure.ui.message.im.SessionHelper;
import com.obvolia.ifigure.ui.message.im.ShareArticleAttachment;
import com.obvolia.ifigure.ui.message.im.ShareLabelAttachment;
import com.obvolia.ifigure.ui.message.im.ShareUserAttachment;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.user.FansListActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.MessageJobsTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Message kinds, the IM share attachments parsed back, unread marks, paging and empty texts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @After
    public void tearDown() {
        finish();
    }

    /** Each attachment comes back as its class from its share type; anything else parses to null. */
    @Test
    public void attachmentTypesParseBackByTheirShareType() {
        CustomAttachParser parser = new CustomAttachParser();
        ShareArticleAttachment art = new ShareArticleAttachment();
        art.setTitle("一篇");
        art.setUrl("http://i.example/1.png");
        art.setArticleId("7");
        art.setCoverWidth(40);
        art.setCoverHeight(30);
        art.setLiteratureCoverType(1);
        art.setLiteratureType("WZ");
        // toJson(true) output goes back through the parser, which picks the class from the share
        // type: 1 for articles, 2 for users, 3 for labels.
        ShareArticleAttachment a = (ShareArticleAttachment) parser.parse(art.toJson(true));
        // The cover size set as 40 and 30 comes back as 40.0 and 30.0, so the getters give
        // doubles.
        assertEquals(asList(1, "一篇", "http://i.example/1.png", "7", 40.0, 30.0, 1, "WZ"), asList(a.getType(), a.getTitle(),
                a.getUrl(), a.getArticleId(), a.getCoverWidth(), a.getCoverHeight(), a.getLiteratureCoverType(), a.getLiteratureType()));

        ShareUserAttachment user = new ShareUserAttachment();
        user.setUrl("http://i.example/u.png");
        user.setUserId("12");
        user.setUserName("某人");
        ShareUserAttachment u = (ShareUserAttachment) parser.parse(user.toJson(true));
        assertEquals(asList(2, "http://i.example/u.png", "12", "某人"), asList(u.getType(), u.getUrl(), u.getUserId(), u.getUserName()));

        ShareLabelAttachment label = new ShareLabelAttachment();
        label.setUrl("http://i.example/l.png");
        label.setLabelId("5");
        label.setLabelType("1");
        label.setLabelName("晨雾");
        ShareLabelAttachment l = (ShareLabelAttachment) parser.parse(label.toJson(true));
        assertEquals(asList(3, "http://i.example/l.png", "5", "1", "晨雾"), asList(l.getType(), l.getUrl(), l.getLabelId(), l.getLabelType(), l.getLabelName()));

        // Share type 4 has no class, and a missing type also yields null.
        assertNull(parser.parse("{\"shareType\":4,\"shareIcon\":\"x\"}"));
        assertNull(parser.parse("{\"shareIcon\":\"x\"}"));
        // A known type still gives null when its data field is a plain string.
        assertNull(parser.parse("{\"shareType\":2,\"data\":\"x\"}"));
        // Input that is not JSON gives null rather than an exception.
        assertNull(parser.parse("not json"));
    }

    /** A user page, a label, an article and a course shared to a contact: each card shows its kind and opens its screen. */
    @Test
    public void sharedUserAndLabelCardsOpenTheirScreens() throws Exception {
        String[] s = signIn(user("13912000511")), r = user("13912000512"), x = user("13912000513");
        String tagId = tag(x[1], "晨雾12");
        publish(x[1], "带标签的作品", tagId);
        // s follows r, so r is the only contact and shareTo's pick of row 0 sends to r.
        call("app/setAttention", s[1], "userAttentionId=" + r[0]);
        startToMain();

        // The user page and label screens are launched straight with their extras; startToMain
        // above brings the app up first.
        Activity page = launch(OtherUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", x[0]));
        waitForText(page, "用户" + x[0]);
        click(page.findViewById(R.id.iv_other_more));
        click(popup(page, R.id.tv_share));
        shareTo(follow(page));
        Activity tag = launch(LabelDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelDetailsActivity.class)
                .putExtra("tagId", tagId).putExtra("tagType", "0"));
        waitForText(tag, "晨雾12");
        click(tag.findViewById(R.id.iv_top_more));
        click(popup(tag, R.id.tv_share));
        shareTo(follow(tag));
        for (String kind : new String[]{"WZ", "JC"}) {
            ShareArticleAttachment art = new ShareArticleAttachment();
            art.setArticleId(kind + "1");
            art.setTitle("一篇" + kind);
            art.setLiteratureType(kind);
            // Article and course shares are sent through SessionHelper directly; each kind's id is
            // its kind plus "1", such as WZ1.
            SessionHelper.shareArtMsg(tag, r[0], art, 1);
        }

        signIn(r);
        Activity session = follow(notificationTap(s[0]));
        // The session screen's message list is the first RecyclerView in a depth-first walk of its
        // views.
        RecyclerView rv = (RecyclerView) find(session.getWindow().getDecorView(), RecyclerView.class);
        // Four cards, in send order: user, label, WZ article, JC course.
        waitUntil("4 cards", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals(asList("分享用户", "用户" + x[0]), texts(row(rv, 0)));
        assertEquals(asList("分享标签", "晨雾12"), texts(row(rv, 1)));
        click(row(rv, 0).findViewById(R.id.rl_item));
        Intent opened = shadowOf(session).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(x[0], opened.getStringExtra("userId"));
        click(row(rv, 1).findViewById(R.id.rl_item));
        opened = shadowOf(session).getNextStartedActivity();
        assertEquals(LabelDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The label card passes back the same tagId and tagType "0" it was shared with.
        assertEquals(asList(tagId, "0"), asList(opened.getStringExtra("tagId"), opened.getStringExtra("tagType")));
        String[][] articles = {{"分享文章", "一篇WZ", "LiteratureWZDetailsActivity"}, {"分享教程", "一篇JC", "LiteratureJCDetailsActivity"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(asList(articles[i][0], articles[i][1]), texts(row(rv, 2 + i)));
            click(row(rv, 2 + i).findViewById(R.id.rl_item));
            opened = shadowOf(session).getNextStartedActivity();
            // The regex drops everything up to the last dot, so ".x.LiteratureWZDetailsActivity"
            // becomes "LiteratureWZDetailsActivity"; WZ and JC open different screens.
            assertEquals(articles[i][2], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // substring(2) cuts the two-character prefix: "一篇WZ" gives "WZ", plus "1" is "WZ1",
            // the id set on the attachment.
            assertEquals(articles[i][1].substring(2) + "1", opened.getStringExtra("id"));
        }
    }

    /** Like kinds: a comment and a reply liked; a reply to someone not the author; more than 99 unread shows "99+". */
    @Test
    public void messageKindsAndUnreadCounts() throws Exception {
        String[] a = signIn(user("13912000521")), b = user("13912000522"), c = user("13912000523");
        String w = publish(c[1], "别人的作品");
        String mine = call("app/addComment", a[1], "literatureId=" + w + "&commentContent=我的评论").getAsJsonObject("data").get("commentId").getAsString();
        // The inner call makes b's comment first, and its id becomes the parent of a's reply to b,
        // who is not the work's author.
        String reply = call("app/addComment", a[1], "literatureId=" + w + "&commentContent=回复@用户" + b[0] + "： 我的回复&commentParentId="
                + call("app/addComment", b[1], "literatureId=" + w + "&commentContent=他的评论").getAsJsonObject("data").get("commentId").getAsString())
                .getAsJsonObject("data").get("commentId").getAsString();
        call("app/CommentLike", b[1], "commentId=" + mine);
        // b likes a's comment and a's reply: two likes for a.
        call("app/CommentLike", b[1], "commentId=" + reply);
        // b replies to a's comment: the one comment-list item for a.
        call("app/addComment", b[1], "literatureId=" + w + "&commentContent=回复@用户" + a[0] + "： 再说&commentParentId=" + mine);
        // 100 system notices give a total of 1 + 2 + 100 = 103; both the tab badge and the system
        // count cap at "99+".
        for (int i = 0; i < 100; i++) system(a[0], "通知" + i, "内容" + i);

        Activity main = startToMain();
        TextView badge = main.findViewById(R.id.tv_tab_message_num);
        waitUntil("99+ on the tab", () -> badge.isShown() && badge.getText().toString().equals("99+"));
        View tab = messageTab(main);
        assertEquals(asList("1", "2", "99+"), asList(text(tab, R.id.tv_comment_num), text(tab, R.id.tv_like_num), text(tab, R.id.tv_system_num)));
        click(main.findViewById(R.id.tv_tab_message));

        click(tab.findViewById(R.id.ll_like));
        Activity likes = follow(main);
        RecyclerView lv = likes.findViewById(R.id.rv_data);
        waitUntil("2 rows", () -> lv.getAdapter().getItemCount() >= 2);
        // Newest first, so the liked reply is row 0; the like text tells a reply from a comment.
        assertEquals(asList("用户" + b[0], "你的回复", "别人的作品"), texts(row(lv, 0)).subList(0, 3));
        assertEquals(asList("用户" + b[0], "你的评论", "别人的作品"), texts(row(lv, 1)).subList(0, 3));
        assertTrue(row(lv, 0).findViewById(R.id.tv_like).isSelected());

        click(likes.findViewById(R.id.iv_back));
        back(likes);
        click(tab.findViewById(R.id.ll_comment));
        Activity comments = follow(main);
        RecyclerView cv = comments.findViewById(R.id.rv_data);
        View row = row(cv, 0);
        assertEquals(asList("用户" + b[0], "回复你", "回复@用户" + a[0] + "： 再说"), texts(row).subList(0, 3));
        click(comments.findViewById(R.id.iv_back));
        back(comments);
        // the system list was read when shown; the other lists when opened
        waitUntil("no badges", () -> !badge.isShown() && !tab.findViewById(R.id.tv_system_num).isShown()
                && !tab.findViewById(R.id.tv_like_num).isShown() && !tab.findViewById(R.id.tv_comment_num).isShown());
    }

    /** Comments come 10 a page, more on scrolling to the end; lists with nothing show their empty texts. */
    @Test
    public void pagingAndEmptyTexts() throws Exception {
        String[] a = signIn(user("13912000531")), b = user("13912000532");
        String w = publish(a[1], "十二条评论");
        // Twelve comments on a's own work: one full page of 10 and two on page 2.
        for (int i = 1; i <= 12; i++) call("app/addComment", b[1], "literatureId=" + w + "&commentContent=第" + i + "条");

        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_message));
        View tab = messageTab(main);
        // No system notices were seeded for this user, so the tab shows its empty text.
        waitUntil("no system messages", () -> tab.findViewById(R.id.tv_msg_empty).isShown());
        assertEquals("暂无系统消息", text(tab, R.id.tv_msg_empty));

        // Launched directly with a null intent; the list loads without extras.
        Activity comments = launch(CommentMsgActivity.class, null);
        RecyclerView rv = comments.findViewById(R.id.rv_data);
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() >= 10);
        // 10 rows plus the footer make 11 items.
        assertEquals(11, rv.getAdapter().getItemCount()); // 10 rows and the load-more footer
        // Newest first: the twelfth comment leads page 1.
        assertEquals("第12条", text(row(rv, 0), R.id.tv_des));
        rv.scrollToPosition(10);
        // Scrolling to the footer loads page 2: 12 rows plus the footer make 13, and the oldest
        // comment sits at index 11.
        waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 13);
        assertEquals("第1条", text(row(rv, 11), R.id.tv_des));
        rv.scrollToPosition(12);
        // The next load finds nothing more, and the footer switches to its end text.
        waitUntil("the end", () -> texts(rv).contains("没有更多了"));
        assertFalse(comments.findViewById(R.id.tv_msg_empty).isShown());

        Activity likes = launch(LikeCollectActivity.class, null);
        // The like list and fans list have no data for this user, so each shows its own empty
        // view; the two lists use different view ids.
        waitUntil("no likes", () -> likes.findViewById(R.id.tv_msg_empty).isShown());
        assertEquals("暂无消息", text(likes.getWindow().getDecorView(), R.id.tv_msg_empty));
        Activity fans = launch(FansListActivity.class, null);
        waitUntil("no fans", () -> fans.findViewById(R.id.tv_empty).isShown());
        assertEquals("还没有粉丝~", text(fans.getWindow().getDecorView(), R.id.tv_empty));
    }

    /** Picks the first contact of the share list and sends. */
    private static void shareTo(Activity share) {
        RecyclerView rv = share.findViewById(R.id.rv_data);
        // Waits until the contact list has loaded at least one row before picking row 0.
        waitUntil("the contacts", () -> rv.getAdapter().getItemCount() > 0);
        click(row(rv, 0).findViewById(R.id.iv_select));
        click(share.findViewById(R.id.tv_right));
        assertEquals("分享成功", toast());
    }

    /**
     * Depth-first, children in index order, the root itself included; the first match is returned
     * and null if none is found.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }
}
