/*
 * Robolectric tests that pin down how the user tab and another user's page react to follow, block,
 * draft and empty-list states kept on the harness's server. Each test signs a user in, changes
 * server state directly through call(...) routes, then drives the app's views and checks what they
 * show and what the server recorded. The private helpers refresh and assertIcon wrap the
 * pull-to-refresh wait and the three-way icon check.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.ifigure.ui.user.OtherUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.UserTabJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the user tab and the user pages rest on: follow states, empty lists, my own page. */
@RunWith(RobolectricTestRunner.class)
public class UserTabRulesTest {
    /**
     * The three icons the follow button can show; assertIcon requires exactly one of them to be
     * shown at a time.
     */
    private static final int[] ICONS = {R.mipmap.btn_detailpage_follownor, R.mipmap.icon_detailpage_agree, R.mipmap.btn_personal_jclh};

    @After
    public void tearDown() {
        // Runs the harness's finish after every test, whether it passed or failed.
        finish();
    }

    /** attention 0 / 1 / −2 show their icon; −1 (blocked by them) keeps it and only says so, sending nothing. */
    @Test
    public void followStatesShowTheirIconAndAction() throws Exception {
        // x[0] is the other user's id and x[1] that user's token, which is how the test later
        // blocks me as x.
        String[] x = user("13913000101");
        String me = signIn("13913000102", "pw123456"), token = token();
        startToMain();
        Activity page = launch(OtherUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", x[0]));
        View top = header(page.getWindow().getDecorView(), R.id.iv_follow_type);
        ImageView follow = top.findViewById(R.id.iv_follow_type);
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("用户" + x[0]));
        // With no relation yet, the button shows the plain follow icon.
        assertIcon(follow, R.mipmap.btn_detailpage_follownor);

        // Following x raises x's fans count to 1, which refresh waits for before the icon is
        // checked.
        ok(call("app/setAttention", token, "userAttentionId=" + x[0]));
        refresh(page, "1");
        assertIcon(follow, R.mipmap.icon_detailpage_agree);

        // Blocking x drops the follow as well, so the fans count falls back to 0.
        ok(call("app/pullBlackUserByUserId", token, "userId=" + x[0]));
        refresh(page, "0");
        assertIcon(follow, R.mipmap.btn_personal_jclh);

        ok(call("app/cancelBlackUserByUserId", token, "userId=" + x[0]));
        ok(call("app/pullBlackUserByUserId", x[1], "userId=" + me));
        pull(page.findViewById(R.id.refresh));
        // The fans count stays 0 across this refresh, so the end of the refresh is the only thing
        // to wait for.
        waitUntil("the page again", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page.findViewById(R.id.refresh)).isRefreshing());
        assertIcon(follow, R.mipmap.btn_personal_jclh); // left as it was
        click(follow);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("对方已经将你拉黑", "确定"), texts(d.getWindow().getDecorView()));
        click(d.findViewById(R.id.tv_confirm));
        assertFalse(d.isShowing());
        // Lets any request queued by the confirm run, so a follow or block call sent by mistake
        // would show up in the server checks below.
        idle();
        assertFalse(server().follows.contains(me + ">" + x[0]));
        assertTrue(server().blocks.contains(x[0] + ">" + me));
        assertFalse(server().blocks.contains(me + ">" + x[0]));
    }

    /** My own page: no follow button, the share sheet without block and report, the empty works text. */
    @Test
    public void ownPageHasNoFollowNorBlockRow() throws Exception {
        String me = signIn("13913000111", "pw123456");
        startToMain();
        Activity page = launch(OtherUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", me));
        View top = header(page.getWindow().getDecorView(), R.id.iv_follow_type);
        waitUntil("the profile", () -> text(top, R.id.tv_name).equals("用户" + me));
        // The follow button is hidden rather than disabled when the page is my own.
        assertEquals(View.GONE, top.findViewById(R.id.iv_follow_type).getVisibility());
        assertEquals("这个人过于高冷什么都没有说", text(top, R.id.tv_sign));
        waitUntil("the empty works", () -> texts(page.findViewById(R.id.rv_literatrue)).contains("还没有作品~"));
        click(page.findViewById(R.id.iv_other_more));
        assertTrue(popup(page, R.id.tv_share).isShown());
        assertFalse(popup(page, R.id.ll_bottom).isShown());
    }

    /** Each list of a new user shows its empty text; an empty draft list falls back to the works. */
    @Test
    public void emptyListsShowTheirTextAndEmptyDraftsFallBackToWorks() throws Exception {
        String me = signIn("13913000121", "pw123456"), token = token();
        // Creates one draft for this user, which makes the draft switch read "草稿 (1)".
        String draft = publish(token, "草稿", 0, "101", "1", "1", true);
        Activity main = startToMain();
        View tab = userTab(main), top = header(tab);
        waitUntil("the drafts' switch", () -> text(top, R.id.tv_draft).equals("草稿 (1)"));
        // The horizontal switch row is visible only while there is a draft; it is gone again once
        // the draft is deleted.
        assertEquals(View.VISIBLE, top.findViewById(R.id.h_scrollview).getVisibility());
        waitUntil("the empty works", () -> texts(tab.findViewById(R.id.rv_literatrue)).contains("你还没有发布任何作品~"));
        answered(); // the works' answers write the footer that every list shares, even once another list shows
        click(top.findViewById(R.id.tv_like));
        waitUntil("the empty likes", () -> texts(tab.findViewById(R.id.rv_like)).contains("你还没有点赞过任何作品~"));
        click(top.findViewById(R.id.tv_collect));
        waitUntil("the empty collects", () -> texts(tab.findViewById(R.id.rv_collect)).contains("你还没有收藏过任何作品~"));

        click(top.findViewById(R.id.tv_article));
        // The draft is deleted on the server while the app still counts one, so tapping the draft
        // switch meets an empty list.
        ok(call("app/delLiterature", token, "id=" + draft)); // gone elsewhere meanwhile
        click(top.findViewById(R.id.tv_draft));
        RecyclerView works = tab.findViewById(R.id.rv_literatrue);
        // Both the works list and its switch must be back, not only one of them.
        waitUntil("back on the works", () -> works.isShown() && top.findViewById(R.id.tv_literatrue).isSelected());
        assertFalse(tab.findViewById(R.id.rv_draft).isShown());
        waitUntil("the works' empty text", () -> texts(works).contains("你还没有发布任何作品~"));

        // The new sign also lets the test see the refresh applied, since tv_sign changes with it.
        ok(call("app/setting", token, "userNickname=x&userSign=" + enc("有签名")));
        pull(tab.findViewById(R.id.refresh));
        waitUntil("no drafts", () -> top.findViewById(R.id.tv_draft).getVisibility() == View.GONE);
        assertEquals(View.GONE, top.findViewById(R.id.h_scrollview).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.ll_edit_data).getVisibility());
        assertEquals("有签名", text(top, R.id.tv_sign));
    }

    /** Following nobody: the empty text, and the labels entry says there is none instead of opening. */
    @Test
    public void followingNobodyShowsEmptyAndNoLabels() {
        signIn("13913000131", "pw123456");
        Activity main = startToMain();
        View top = header(userTab(main));
        waitUntil("the profile", () -> !text(top, R.id.tv_name).isEmpty());
        click(top.findViewById(R.id.ll_attention));
        Activity follows = follow(main);
        loaded();
        waitUntil("the empty text", () -> follows.findViewById(R.id.tv_empty).isShown());
        assertEquals("你还没有关注任何人", text(follows.getWindow().getDecorView(), R.id.tv_empty));
        assertFalse(follows.findViewById(R.id.rv_attention_list).isShown());
        assertEquals("0", text(follows.getWindow().getDecorView(), R.id.tv_label_num));
        click(follows.findViewById(R.id.ll_label));
        assertEquals("您没有关注的标签", toast());
        assertNull(shadowOf(follows).getNextStartedActivity());
    }

    /** Pulls the page to refresh and waits for the fans count. */
    private static void refresh(Activity page, String fans) throws Exception {
        // The header is looked up through the follow icon's id, the same way the test bodies find
        // it.
        pull(page.findViewById(R.id.refresh));
        View top = header(page.getWindow().getDecorView(), R.id.iv_follow_type);
        // Both conditions are needed: the count may already match before the refresh ends, and the
        // icon is only set once the answer has been applied.
        waitUntil("fans " + fans, () -> text(top, R.id.tv_fans_num).equals(fans)
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page.findViewById(R.id.refresh)).isRefreshing());
    }

    /** The follow button shows this icon and none of the others. */
    private static void assertIcon(ImageView v, int res) {
        // For each of the three icons, asserts it is shown only when it is res, naming the icon on
        // failure; for res = icon_detailpage_agree, follownor and jclh must be hidden and agree
        // shown.
        for (int icon : ICONS) assertEquals(v.getResources().getResourceEntryName(icon), icon == res, shows(v, icon));
    }
}
