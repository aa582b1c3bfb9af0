/*
 * Drives the message features end to end under Robolectric. Each test seeds accounts, works,
 * comments, likes and notices through call and publish, or by writing server() state directly,
 * then starts the app and checks views, toasts, started activities and the server's read flags.
 * Users are signed in before startToMain, so the data is there when the screens first load; job6
 * signs nobody in to cover the logged-out path. The static helpers system, unread, notificationTap
 * and messageTab are shared with MessageRulesTest, which imports them.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.pushsdk.MobPush;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.ui.message.TabMessageFrament;
import com.obvolia.ifigure.ui.message.im.DemoCache;
import com.obvolia.ifigure.ui.message.im.ShareArticleAttachment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.StubServer;

import static com.obvolia.ifigure.AppHarness.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab and its lists, fans, sharing to an IM contact, chat, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @After
    public void tearDown() {
        finish();
    }

    /** Unread counts as badges on the entries and the tab; each entry opens its list. */
    @Test
    public void job1MessageTabShowsCountsAndOpensLists() throws IOException {
        // Index 0 of each user array serves as the account id (owner, userId, IM session) and
        // index 1 is what call and publish take as the acting user. Only a is signed in, so the
        // app runs as a and b only acts through routes.
        String[] a = signIn(user("13912000011")), b = user("13912000012");
        String w = publish(a[1], "消息作品");
        call("app/addComment", b[1], "literatureId=" + w + "&commentContent=好看");
        call("app/setLike", b[1], "likeLiteratureId=" + w);
        call("app/setCollect", b[1], "literatureId=" + w);
        // Seeds one comment, one like, one collect and one system notice for a. That is 1 + 2 + 1
        // = 4 unread, the total the tab badge is expected to show.
        system(a[0], "系统通知", "欢迎来到消息页");

        Activity main = startToMain();
        TextView badge = main.findViewById(R.id.tv_tab_message_num);
        // Polled rather than asserted at once because the counts arrive after the screen starts.
        waitUntil("the tab badge", () -> badge.isShown() && badge.getText().toString().equals("4"));
        View tab = messageTab(main); // added hidden at the start, it has the counts
        assertEquals(asList("1", "2", "1"), asList(text(tab, R.id.tv_comment_num), text(tab, R.id.tv_like_num), text(tab, R.id.tv_system_num)));
        click(main.findViewById(R.id.tv_tab_message));
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());
        waitUntil("the system message", () -> texts(tab).contains("欢迎来到消息页"));
        // Entry titles alternate with their badge counts in view order; the system entry shows no
        // number here because its notices were read as soon as the tab showed them.
        assertEquals(asList("评论与回复", "1", "点赞收藏与打赏", "2", "粉丝", "系统消息"), texts(tab).subList(1, 7));
        assertTrue(texts(tab).contains("系统通知"));
        // Showing the system list on the tab is enough to mark system notices read on the server;
        // no click on a system row happens.
        waitUntil("the system message read", () -> !unread(a[0], "system"));

        click(tab.findViewById(R.id.ll_comment));
        Activity comments = follow(main);
        assertEquals("CommentMsgActivity", comments.getClass().getSimpleName());
        waitForText(comments, "好看");
        assertEquals("评论与回复", text(comments.getWindow().getDecorView(), R.id.tv_title));
        click(comments.findViewById(R.id.iv_back));
        back(comments);
        // Opening the comment list cleared the one comment, so its badge hides.
        waitUntil("the comment badge cleared", () -> !tab.findViewById(R.id.tv_comment_num).isShown());
        // 4 unread, minus the system notice read on the tab, minus the comment read in the list,
        // leaves 1 like + 1 collect = 2.
        waitUntil("the tab badge at 2", () -> badge.getText().toString().equals("2"));

        click(tab.findViewById(R.id.ll_like));
        Activity likes = follow(main);
        assertEquals("LikeCollectActivity", likes.getClass().getSimpleName());
        waitForText(likes, "消息作品");
        assertEquals("点赞收藏与打赏", text(likes.getWindow().getDecorView(), R.id.tv_title));
        click(likes.findViewById(R.id.iv_back));
        back(likes);
        // After the like list is opened, the like and collect items are read too, so every badge,
        // including the tab's, hides.
        waitUntil("no badges", () -> !badge.isShown() && !tab.findViewById(R.id.tv_like_num).isShown()
                && !tab.findViewById(R.id.tv_system_num).isShown());

        click(tab.findViewById(R.id.ll_fans));
        assertEquals("FansListActivity", follow(main).getClass().getSimpleName());
    }

    /** Comments and replies on my works, unread then read; deleted work or comment; a row opens the work, the avatar the user; likes, collects, coins. */
    @Test
    public void job2CommentsLikesAndCoinsOnMyWorks() throws Exception {
        // a posts the first comment on w so that b's reply can name it as commentParentId.
        String[] a = signIn(user("13912000021")), b = user("13912000022");
        // The second work is commented on and then deleted, which yields a row whose work is gone.
        String w = publish(a[1], "评论作品"), gone = publish(a[1], "删掉的作品");
        String mine = call("app/addComment", a[1], "literatureId=" + w + "&commentContent=我先说").getAsJsonObject("data").get("commentId").getAsString();
        call("app/addComment", b[1], "literatureId=" + w + "&commentContent=真不错");
        call("app/addComment", b[1], "literatureId=" + w + "&commentContent=回复@用户" + a[0] + "(作者)： 同意&commentParentId=" + mine);
        call("app/addComment", b[1], "literatureId=" + gone + "&commentContent=这张也好");
        // The comment on gone goes in before the delete, so its notice exists and points at a
        // deleted work.
        call("app/delLiterature", a[1], "id=" + gone);
        call("app/addComment", b[1], "literatureId=" + w + "&commentContent=被删的评论");
        // The notice just created by the comment route is the last in the list, so flagging the
        // last element marks that comment as deleted.
        server().notices.get(server().notices.size() - 1).addProperty("commentDelete", true); // no route deletes a comment
        call("app/setLike", b[1], "likeLiteratureId=" + w);
        call("app/setCollect", b[1], "literatureId=" + w);
        // Gives b a balance of 5 so the reward of 2 on the next call can be paid; the reward row
        // later shows it as x2.
        server().users.get(b[0]).addProperty("fb1", 5); // F-coins: no route pays a recharge
        call("app/addReward", b[1], "literatureId=" + w + "&fbMoney=2");

        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_message));
        View tab = messageTab(main);
        click(tab.findViewById(R.id.ll_comment));
        Activity list = follow(main);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        // Four rows are expected, because a's own first comment is not listed as a message. Rows
        // run newest first, so the deleted comment is row 0 and "真不错" is row 3.
        waitUntil("4 rows", () -> rv.getAdapter().getItemCount() >= 4);
        String[][] rows = {{"被删的评论", "评论你"}, {"这张也好", "评论你"}, {"回复@用户" + a[0] + "(作者)： 同意", "回复你"}, {"真不错", "评论你"}};
        for (int i = 0; i < rows.length; i++) {
            View r = row(rv, i);
            assertEquals("用户" + b[0], text(r, R.id.tv_name));
            assertEquals(rows[i][0], text(r, R.id.tv_des));
            assertEquals(rows[i][1], text(r, R.id.tv_type));
            // Every row is still selected (unread) on first display, even though the server is
            // marked read right after.
            assertTrue("unread mark of row " + i, r.findViewById(R.id.tv_type).isSelected());
        }
        waitUntil("read on the server", () -> !unread(a[0], "comment"));
        click(row(rv, 0));
        assertEquals("该评论已被删除", toast());
        click(row(rv, 1));
        assertEquals("该作品已被删除", toast());
        // The two deleted cases only show toasts and start no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Row 3 is b's comment on the live work w, so tapping it opens w's details.
        click(row(rv, 3));
        Activity d = follow(list);
        assertEquals("ArticleDetailsActivity", d.getClass().getSimpleName());
        assertEquals(w, d.getIntent().getStringExtra("id"));
        click(row(rv, 3).findViewById(R.id.iv_photo));
        Activity other = follow(list);
        assertEquals("OtherUserActivity", other.getClass().getSimpleName());
        assertEquals(b[0], other.getIntent().getStringExtra("userId"));
        pull(list.findViewById(R.id.refresh));
        // After a pull-to-refresh the list reloads with the server's read flags, and the unread
        // mark clears.
        waitUntil("read marks", () -> !row(rv, 3).findViewById(R.id.tv_type).isSelected());

        // likes, collects and coins
        click(list.findViewById(R.id.iv_back));
        back(list);
        click(tab.findViewById(R.id.ll_like));
        Activity likes = follow(main);
        RecyclerView lv = likes.findViewById(R.id.rv_data);
        // The like list has three rows, newest first: the reward (row 0), the collect (row 1) and
        // the like (row 2).
        waitUntil("3 rows", () -> lv.getAdapter().getItemCount() >= 3);
        assertEquals(asList("用户" + b[0], "为你投币", "x2", "评论作品"), texts(row(lv, 0)).subList(0, 4));
        assertEquals(asList("用户" + b[0], "你的作品", "评论作品"), texts(row(lv, 1)).subList(0, 3));
        assertTrue(row(lv, 1).findViewById(R.id.tv_collect).isShown());
        assertTrue(row(lv, 2).findViewById(R.id.tv_like).isShown());
        assertEquals("你的作品", text(row(lv, 2), R.id.tv_like));
        assertTrue(row(lv, 0).findViewById(R.id.tv_f_money_num).isSelected());
        waitUntil("read on the server", () -> !unread(a[0], "like"));
        click(row(lv, 0));
        // A tap on the reward row opens the rewarded work.
        assertEquals(w, follow(likes).getIntent().getStringExtra("id"));
    }

    /** Fans from the user tab: covers, new-fans marks and badges cleared, follow back. */
    @Test
    public void job3FansListClearsTheBadgeAndFollowsBack() throws IOException {
        String[] a = signIn(user("13912000031")), b = user("13912000032");
        publish(b[1], "粉丝的作品");
        // b follows a, so a gains one new fan and b's one work appears as that fan's cover.
        call("app/setAttention", b[1], "userAttentionId=" + a[0]);

        Activity main = startToMain();
        TextView badge = main.findViewById(R.id.tv_tab_user_num);
        waitUntil("the new-fans badge", () -> badge.isShown() && badge.getText().toString().equals("1"));
        click(main.findViewById(R.id.tv_tab_user));
        // The new-fans count on the user tab shows before the fans list is opened.
        waitUntil("the user tab", () -> main.findViewById(R.id.tv_new_fans_num).isShown());
        click(main.findViewById(R.id.ll_fans));
        Activity fans = follow(main);
        assertEquals("FansListActivity", fans.getClass().getSimpleName());
        // Opening the fans list hides the tab badge at once, before the server confirms.
        assertFalse(badge.isShown());
        RecyclerView rv = fans.findViewById(R.id.rv_data);
        View r = row(rv, 0);
        assertEquals(asList("用户" + b[0], "新粉丝", "这个人过于高冷什么都没说"), texts(r));
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        // Not selected means a has not followed b back yet.
        assertFalse(r.findViewById(R.id.iv_type).isSelected());
        // seenFans keys take the form follower>followed, so this is b's follow of a marked as
        // seen.
        waitUntil("fans seen", () -> server().seenFans.contains(b[0] + ">" + a[0]));

        // The follow-back icon follows b: the server gets a>b, and the row redraws selected with
        // the attention label hidden.
        click(r.findViewById(R.id.iv_type));
        waitUntil("followed back", () -> row(rv, 0).findViewById(R.id.iv_type).isSelected());
        assertTrue(server().follows.contains(a[0] + ">" + b[0]));
        assertFalse(row(rv, 0).findViewById(R.id.tv_attention).isShown());
        click(fans.findViewById(R.id.iv_back));
        back(fans);
        // The user tab's new-fans count stays hidden after returning, since the server now has the
        // fan as seen.
        waitUntil("the user tab without the badge", () -> !main.findViewById(R.id.tv_new_fans_num).isShown());
        assertFalse(badge.isShown());
    }

    /** Share a work from its page: the platforms need their client; to contacts (list and search), the receiver's session shows it, the card opens the work. */
    @Test
    public void job4ShareAWorkToContacts() throws IOException {
        String[] a = signIn(user("13912000041")), b = user("13912000042"), c = user("13912000043"), author = user("13912000044");
        String w = publish(author[1], "分享给站内");
        // Only b is followed by a, so the share screen's contact list starts with exactly one
        // entry; c can only be found by search.
        call("app/setAttention", a[1], "userAttentionId=" + b[0]);

        Activity d = DetailsJobsTest.details(startToMain(), "分享给站内");
        click(d.findViewById(R.id.iv_more));
        // Each platform button is expected to toast instead of sharing, so the toast record is
        // reset before each click to read that button's toast alone.
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_weibo}) { // no client of these here
            ShadowToast.reset();
            click(popup(d, id));
            assertEquals("请安装客户端", toast());
        }
        click(popup(d, R.id.tv_share));
        // Choosing in-app sharing closes the popup before the contact screen starts.
        assertFalse(DetailsJobsTest.popupShown(d, R.id.tv_share));
        Activity share = follow(d);
        RecyclerView rv = share.findViewById(R.id.rv_data);
        waitUntil("the contacts", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("用户" + b[0], text(row(rv, 0), R.id.tv_name));
        click(share.findViewById(R.id.tv_right));
        // Sending with no contact selected only toasts and keeps the screen open.
        assertEquals("请选择要分享的用户", toast());
        // b is selected before the search replaces the list; the send below still reaches both b
        // and c, so selections survive the filter.
        click(row(rv, 0).findViewById(R.id.iv_select));
        type(share.findViewById(R.id.et_search), "用户" + c[0]);
        waitUntil("the search result", () -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0), R.id.tv_name).equals("用户" + c[0]));
        click(row(rv, 0).findViewById(R.id.iv_select));
        click(share.findViewById(R.id.tv_right));
        assertEquals("分享成功", toast());
        assertTrue(share.isFinishing());

        for (String[] to : new String[][]{b, c}) {
            signIn(to);
            // The share arrives as one message in the receiver's session with a, carrying a
            // ShareArticleAttachment that names w.
            List<IMMessage> got = NIMClient.getService(MsgService.class).querySessionMessages(a[0]);
            assertEquals(1, got.size());
            ShareArticleAttachment card = (ShareArticleAttachment) got.get(0).getAttachment();
            assertEquals(w, card.getArticleId());
            assertEquals("ZP", card.getLiteratureType());
        }
        // c's IM shows a notification of the message; its tap opens the session
        Activity session = follow(notificationTap(a[0]));
        waitForText(session, "分享给站内");
        assertTrue(texts(session.getWindow().getDecorView()).contains("分享作品"));
        // rl_item is the card body; tapping it opens the work named by its article id.
        click(session.findViewById(R.id.rl_item));
        Activity work = follow(session);
        assertEquals("ArticleDetailsActivity", work.getClass().getSimpleName());
        assertEquals(w, work.getIntent().getStringExtra("id"));
    }

    /** The message icon of a user page opens the chat; each notification tap opens the session of its message. */
    @Test
    public void job5ChatFromAUserPageAndFromNotifications() {
        String[] a = signIn(user("13912000051")), b = user("13912000052"), c = user("13912000053");
        for (String[] from : new String[][]{b, c}) {
            signIn(from);
            // Each sender signs in before sending, so the message goes out from that account to a.
            // The false argument is the resend flag of the IM send call.
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(a[0], SessionTypeEnum.P2P, "你好，我是" + from[0]), false);
        }
        // a signs in again last so the app and IM run as a.
        signIn(a);
        // b follows a, making b row 0 of a's fans list, the way to b's user page.
        call("app/setAttention", b[1], "userAttentionId=" + a[0]);

        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_user));
        waitUntil("the user tab", () -> main.findViewById(R.id.ll_fans).isShown());
        click(main.findViewById(R.id.ll_fans));
        Activity fans = follow(main);
        click(row(fans.findViewById(R.id.rv_data), 0));
        Activity page = follow(fans);
        assertEquals(b[0], page.getIntent().getStringExtra("userId"));
        click(page.findViewById(R.id.iv_other_message));
        Activity chat = follow(page);
        waitForText(chat, "你好，我是" + b[0]);

        Activity first = notificationTap(b[0]);
        // The notification entrance finishes itself right away and starts the session, so follow
        // gives the chat screen.
        assertTrue(first.isFinishing());
        waitForText(follow(first), "你好，我是" + b[0]);
        Activity second = follow(notificationTap(c[0]));
        waitForText(second, "你好，我是" + c[0]);
        // The second session holds only c's messages, none of b's, so each tap opens the session
        // of its own sender.
        assertFalse(texts(second.getWindow().getDecorView()).contains("你好，我是" + b[0]));

        NIMClient.getService(AuthService.class).logout();
        click(page.findViewById(R.id.iv_other_message));
        // With the IM logged out, the message icon only toasts and opens no chat.
        assertEquals("您的IM账号未登录", toast());
    }

    /** Logged out, the message tab (and a push that leads there) asks to log in. */
    @Test
    public void job6LoggedOutTheMessageTabAsksToLogIn() {
        // Nothing is signed in here, so the app starts logged out.
        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_message));
        assertEquals("LoginActivity", follow(main).getClass().getSimpleName());
        // The tab stays unselected because the login screen opens in its place.
        assertFalse(main.findViewById(R.id.tv_tab_message).isSelected());
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", "1");
        // A push whose extras carry type 1 is opened the way a notification tap would; it is
        // expected to lead to login, not the message tab.
        MobPush.openNotification(RuntimeEnvironment.getApplication(), extras);
        idle();
        assertEquals("LoginActivity", follow(main).getClass().getSimpleName());
        // No TabMessageFrament is ever added to the main activity while logged out.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof TabMessageFrament);
        }
    }

    // ---- helpers ----

    /** A system notice for the user: nothing in the app or the routes makes one, so it is put in the server's state. */
    static void system(String owner, String title, String content) {
        // Fields owner, kind and read are the ones unread matches on; sysTitle, sysContent and
        // sysTime are what the system list shows.
        JsonObject n = new JsonObject();
        n.addProperty("owner", owner);
        n.addProperty("kind", "system");
        n.addProperty("read", false);
        n.addProperty("sysTitle", title);
        n.addProperty("sysContent", content);
        n.addProperty("sysTime", StubServer.now());
        server().notices.add(n);
    }

    /** Unread notices of a kind for the user on the server. */
    static boolean unread(String owner, String kind) {
        // Linear scan over all notices, which returns on the first unread match; with no notices,
        // or none matching, the answer is false.
        for (JsonObject n : server().notices) {
            if (n.get("owner").getAsString().equals(owner) && n.get("kind").getAsString().equals(kind) && !n.get("read").getAsBoolean()) return true;
        }
        return false;
    }

    /**
     * A tap on the IM's notification of the messages from an account: the IM stand-in posts no
     * notifications, so the test opens the entrance the app configured with the messages as the
     * notification's extra.
     */
    @SuppressWarnings("unchecked")
    static Activity notificationTap(String from) {
        // Copied into an ArrayList, which is Serializable, so the putExtra below binds to the
        // Serializable overload.
        ArrayList<IMMessage> messages = new ArrayList<>(NIMClient.getService(MsgService.class).querySessionMessages(from));
        // The entrance is the activity class the app set in its notification config, so the test
        // opens what a real notification tap would.
        Class<? extends Activity> entrance = DemoCache.getNotificationConfig().notificationEntrance;
        return launch((Class<Activity>) entrance, new Intent(RuntimeEnvironment.getApplication(), entrance)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages));
    }

    /**
     * Returns the message fragment's root view. It exists from the start, while the fragment is
     * added hidden, so badge counts can be read before the tab is clicked.
     */
    static View messageTab(Activity main) {
        return fragment(main, TabMessageFrament.class).getView();
    }
}
