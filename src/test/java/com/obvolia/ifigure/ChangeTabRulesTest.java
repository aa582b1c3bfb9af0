/*
 * Tests check the guards behind the change tab's actions: a guest is sent to sign in, and the
 * server shows nothing changed. They also cover a viewer rewarding their own work, and rewarding
 * or sharing a work still under review. Two tests look at list ends: the following feed after its
 * last row is deleted, a refresh with nothing to recommend, and a classification page that comes
 * back shorter. Setup uses the AppHarness calls and the ChangeTabJobsTest helpers, and onlyThese
 * hides all other works from the caller so the lists hold only the works under test.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.ui.change.ClassifyFragment;
import com.obvolia.ifigure.ui.change.ClassifyInfoFragment;
import com.obvolia.ifigure.ui.change.NewAttentionFragment;
import com.obvolia.ifigure.ui.change.NewRecommendFragment;
import com.obvolia.ifigure.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.ChangeTabJobsTest.feed;
import static com.obvolia.ifigure.ChangeTabJobsTest.index;
import static com.obvolia.ifigure.ChangeTabJobsTest.list;
import static com.obvolia.ifigure.ChangeTabJobsTest.popup;
import static com.obvolia.ifigure.ChangeTabJobsTest.work;
import static com.obvolia.ifigure.ChangeTabJobsTest.workRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the change tab's jobs rest on: login checks, own-work checks, list ends. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTabRulesTest {

    @After
    public void tearDown() {
        // Runs after every test so activities and the harness's state don't carry into the next
        // test.
        finish();
    }

    @Test
    public void guestIsAskedToSignInBeforeUserOnlyActions() throws Exception {
        String x = register("13907000201", "pw123456");
        String w = publish(x, "游客看的作品");
        // No one signs in, so the app starts as a guest.
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the work", () -> index(rv, w) == 0);
        View row = workRow(rv, w);
        for (int id : new int[]{R.id.tv_like, R.id.tv_input, R.id.tv_reward}) {
            askedToSignIn(main, row.findViewById(id));
        }
        click(row.findViewById(R.id.iv_more));
        View share = popup();
        askedToSignIn(main, share.findViewById(R.id.tv_shield));
        RecyclerView attention = list(fragment(main, NewAttentionFragment.class));
        // Following nobody, a guest's following feed also lists the newest works, so w shows
        // there.
        waitUntil("the work followed", () -> index(attention, w) >= 0);
        askedToSignIn(main, workRow(attention, w).findViewById(R.id.iv_follow_type));
        // the report screen takes a guest as far as the submit
        click(share.findViewById(R.id.tv_report));
        Activity inform = follow(main);
        click(inform.findViewById(R.id.tv_other));
        Activity info = follow(inform);
        // Only the report screen's final submit asks a guest to sign in.
        askedToSignIn(info, info.findViewById(R.id.tv_right));
        // editing classifications opens the login screen straight away
        click(fragment(main, ClassifyFragment.class).getView().findViewById(R.id.iv_share));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The author's view of the work shows no like, comment or reward from the guest's clicks.
        JsonObject after = work(x, w);
        assertEquals(0, after.get("likeNum").getAsInt());
        assertEquals(0, after.get("commentNum").getAsInt());
        assertEquals("0", after.get("rewardFbMoney").getAsString());
        // No stored report names this work.
        for (JsonObject r : server().reports) assertTrue(!w.equals(r.get("tipoffedLiteratureId").getAsString()));
    }

    @Test
    public void ownWorksAndClosedWorksAreNotRewardedNorSharedBeforeReview() throws Exception {
        String x = register("13907000211", "pw123456");
        // The work is published with the longer overload and then set to publishStatus 1 by hand.
        String closed = publish(x, "不可打赏的作品", 0, "101", "1", "0", false);
        server().works.get(closed).addProperty("publishStatus", 1); // still under review: no route makes one
        signIn("13907000212", "pw123456");
        String mine = publish(token(), "自己的作品");
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        // mine is published last, so it comes first, with the closed work after it.
        waitUntil("the works", () -> index(rv, mine) == 0 && index(rv, closed) == 1);
        click(workRow(rv, mine).findViewById(R.id.tv_reward));
        assertEquals("不可以对自己的作品打赏", toast());
        View reward = workRow(rv, closed).findViewById(R.id.tv_reward);
        assertTrue(!reward.isSelected());
        click(reward);
        assertEquals("作者未开通打赏，你不能下载他的作品", toast());
        // No reward popup opened, so popup() yields a view without the give button.
        assertNull(popup().findViewById(R.id.tv_reward_num));
        click(workRow(rv, closed).findViewById(R.id.iv_more));
        View share = popup();
        // All four platforms and the contact share are refused with the same toast for a work
        // under review.
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_weibo, R.id.tv_share}) {
            ShadowToast.reset();
            click(share.findViewById(id));
            assertEquals("通过审核才能分享作品", toast());
        }
        // No screen was started by any of these clicks, the contact share included.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void followingFeedRemovesItsLastRowAndAnEmptyFeedStopsTheRefresh() throws Exception {
        signIn("13907000221", "pw123456");
        String me = token();
        String mine = publish(me, "唯一的自己作品");
        // Every other work on the server is marked not interesting for this viewer, so the feeds
        // hold only mine.
        onlyThese(me, mine);
        FragmentActivity main = (FragmentActivity) startToMain();
        // the following feed holds just that work; deleting it leaves the empty footer
        RecyclerView arv = list(fragment(main, NewAttentionFragment.class));
        waitUntil("the work", () -> feed(arv).size() == 1 && index(arv, mine) == 0);
        click(workRow(arv, mine).findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("no row", () -> feed(arv).isEmpty() && texts(arv).contains("暂无关注的作品"));
        // with nothing left to recommend a refresh ends on the server's empty answer, asked once
        NewRecommendFragment f = fragment(main, NewRecommendFragment.class);
        SwipeRefreshLayout refresh = f.getView().findViewById(R.id.refresh);
        // answered() waits for the server's answer, after which the refresh must have stopped with
        // the list still empty.
        pull(refresh);
        answered();
        assertTrue(!refresh.isRefreshing());
        assertTrue(feed(list(f)).isEmpty());
    }

    @Test
    public void classificationPageComesBackShorterAndEnds() throws Exception {
        String x = register("13907000231", "pw123456");
        String older = publish(x, "插画旧作", 0, "101", "2", "1", false);
        String newer = publish(x, "插画新作", 0, "101", "2", "1", false);
        signIn("13907000232", "pw123456");
        String me = token();
        // Only the two 插画 works stay visible to the viewer.
        onlyThese(me, older, newer);
        FragmentActivity main = (FragmentActivity) startToMain();
        click(main.findViewById(R.id.tv_tab));
        waitUntil("the 插画 page", () -> ChangeTabJobsTest.classifyPage(main, newer) != null);
        ClassifyInfoFragment page = ChangeTabJobsTest.classifyPage(main, newer);
        RecyclerView rv = list(page);
        assertEquals(2, feed(rv).size());
        // After newer is marked not interesting, the refresh must bring back a page holding older
        // alone.
        call("app/uninterestedLiterature", me, "literatureId=" + newer);
        pull(page.getView().findViewById(R.id.refresh));
        waitUntil("the shorter page", () -> feed(rv).size() == 1 && index(rv, older) == 0);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("the end", () -> texts(rv).contains("没有更多了"));
        assertTrue(texts(workRow(rv, older)).contains("插画旧作"));
    }

    /** Marks every other published work as not interesting for the caller (app/uninterestedLiterature). */
    private static void onlyThese(String token, String... keep) {
        List<String> k = Arrays.asList(keep);
        // The loop iterates over a copy of the ids, so it is not disturbed if a call changes the
        // server's map of works.
        for (String id : new ArrayList<>(server().works.keySet())) {
            if (!k.contains(id)) call("app/uninterestedLiterature", token, "literatureId=" + id);
        }
    }
}
