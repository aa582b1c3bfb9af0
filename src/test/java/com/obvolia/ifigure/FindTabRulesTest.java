package com.obvolia.ifigure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.issuearticle.IssueArticleActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.tabfind.LiteratureRankFragment;
import com.obvolia.ifigure.ui.tabfind.PopularityRankFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.ChangeTabJobsTest.popup;
import static com.obvolia.ifigure.FindTabJobsTest.findTab;
import static com.obvolia.ifigure.FindTabJobsTest.plaza;
import static com.obvolia.ifigure.FindTabJobsTest.sysTag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the find tab's jobs: label types, the plaza's orders, an ended activity, the guest. */
@RunWith(RobolectricTestRunner.class)
public class FindTabRulesTest {

    @After
    public void tearDown() {
        finish();
    }

    /** The label type shapes the page: 0 plain, 1 activity (its web pages), 2 big name (text and zoomed image). */
    @Test
    public void labelPageFollowsTheTagType() throws Exception {
        signIn("13908000201", "pw123456");
        startToMain();
        // 1: the activity's banner, details and rank pages
        String activity = sysTag("夏日摄影季");
        JsonObject a = server().tags.get(activity);
        Activity page = label(activity, "1");
        waitForText(page, "夏日摄影季");
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), shapes(page));
        assertFalse(page.findViewById(R.id.tv_look_details).isSelected());
        for (int id : new int[]{R.id.tv_look_details, R.id.iv_banner_image}) {
            click(page.findViewById(id));
            Intent web = shadowOf(page).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("夏日摄影季", web.getStringExtra("title"));
            assertEquals(a.get("tagContent").getAsString(), web.getStringExtra("url"));
        }
        click(page.findViewById(R.id.ll_rank));
        Activity rank = follow(page);
        assertTrue(rank instanceof WebViewActivity);
        waitForText(rank, "夏日摄影季");
        assertEquals(a.get("tagRewardUrl").getAsString(), shadowOf((WebView) rank.findViewById(R.id.web_view)).getLastLoadedUrl());
        // 2: the big name's text and image, zoomed; no details page
        String talk = sysTag("大咖说");
        page = label(talk, "2");
        waitForText(page, "每周一位大咖分享创作心得。");
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), shapes(page));
        View image = page.findViewById(R.id.iv_image), show = page.findViewById(R.id.tv_show_image);
        click(show);
        assertEquals(View.GONE, image.getVisibility());
        click(show);
        assertEquals(View.VISIBLE, image.getVisibility());
        click(image);
        Activity zoom = follow(page);
        assertTrue(zoom instanceof LookZoomImageActivity);
        assertEquals(Collections.singletonList(server().tags.get(talk).get("tagXd").getAsString()), zoom.getIntent().getSerializableExtra("imageList"));
        click(page.findViewById(R.id.tv_look_details));
        assertNull(shadowOf(page).getNextStartedActivity());
        // 0: a plain label has none of these
        page = label(sysTag("风景"), "0");
        waitForText(page, "风景");
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE), shapes(page));
    }

    /** The plaza's orders: 1 newest, 2 most liked, 3 most commented; a refresh goes back to the newest. */
    @Test
    public void plazaSortsByTheChosenOrder() throws Exception {
        String x = register("13908000211", "pw123456"), y = register("13908000212", "pw123456"), z = register("13908000213", "pw123456");
        String tag = tag(x, "排序" + userId(x));
        String liked = publish(x, "多赞", tag), talked = publish(x, "多评", tag), newest = publish(x, "最新", tag);
        call("app/setLike", y, "likeLiteratureId=" + liked);
        call("app/setLike", z, "likeLiteratureId=" + liked);
        for (String who : new String[]{y, z}) DetailsJobsTest.comment(who, talked, "评一句", null);
        signIn("13908000214", "pw123456");
        startToMain();
        Activity page = label(tag, "0");
        RecyclerView grid = page.findViewById(R.id.rv_data);
        waitUntil("the newest first", () -> plaza(grid).equals(Arrays.asList(newest, talked, liked)));
        order(page, R.id.tv_2);
        waitUntil("the most liked first", () -> plaza(grid).equals(Arrays.asList(liked, newest, talked)));
        order(page, R.id.tv_3);
        waitUntil("the most commented first", () -> plaza(grid).equals(Arrays.asList(talked, newest, liked)));
        order(page, R.id.tv_1);
        waitUntil("the newest first again", () -> plaza(grid).equals(Arrays.asList(newest, talked, liked)));
        order(page, R.id.tv_2);
        waitUntil("the most liked first", () -> plaza(grid).get(0).equals(liked));
        pull(page.findViewById(R.id.refresh));
        waitUntil("refreshed: the newest first", () -> plaza(grid).equals(Arrays.asList(newest, talked, liked)));
    }

    /** An ended activity (tagState "2") hides its rank and its publish button, and says so when asked to publish; a running one opens the publish screen. */
    @Test
    public void endedActivityTakesNoNewWorks() throws Exception {
        String x = register("13908000221", "pw123456");
        String ended = activity("已结束" + userId(x), "2"), running = activity("进行中" + userId(x), "1");
        publish(x, "活动作品甲", ended);
        publish(x, "活动作品乙", running);
        signIn("13908000222", "pw123456");
        startToMain();
        Activity page = label(ended, "1");
        RecyclerView grid = page.findViewById(R.id.rv_data);
        waitUntil("the work", () -> plaza(grid).size() == 1);
        waitForText(page, "已结束");
        // the first two answers may come in either order: after a refresh the state is known
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh);
        pull(refresh);
        waitUntil("refreshed", () -> !refresh.isRefreshing());
        assertTrue(page.findViewById(R.id.tv_look_details).isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.ll_rank).getVisibility());
        View push = page.findViewById(R.id.iv_push_all);
        assertEquals(View.GONE, push.getVisibility());
        click(push); // as when the works came before the details and the button showed
        assertEquals("活动已结束", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        page = label(running, "1");
        View open = page.findViewById(R.id.iv_push_all);
        waitUntil("the publish button", () -> open.getVisibility() == View.VISIBLE);
        waitForText(page, "进行中");
        assertFalse(page.findViewById(R.id.tv_look_details).isSelected());
        click(open);
        Intent issue = shadowOf(page).getNextStartedActivity();
        assertEquals(IssueArticleActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals(running, issue.getStringExtra("labelId"));
        assertEquals("1", issue.getStringExtra("labelType"));
        assertEquals(server().tags.get(running).get("tagName").getAsString(), issue.getStringExtra("labelName"));
    }

    /** The guest is asked to sign in before following or liking or publishing; the works rank's like has no such check and the server refuses it; the guest has no place. */
    @Test
    public void guestIsAskedToSignIn() throws Exception {
        String x = register("13908000231", "pw123456");
        String tag = tag(x, "游客" + userId(x));
        publish(x, "游客作品", tag);
        FragmentActivity main = findTab();
        click(main.findViewById(R.id.tv_more_label));
        Activity more = follow(main);
        RecyclerView labels = more.findViewById(R.id.rv_label);
        waitUntil("the labels", () -> labels.getAdapter().getItemCount() > 1);
        askedToSignIn(more, row(labels, 0).findViewById(R.id.iv_type));
        Activity page = label(tag, "0");
        RecyclerView grid = page.findViewById(R.id.rv_data);
        waitUntil("the work", () -> plaza(grid).size() == 1);
        askedToSignIn(page, page.findViewById(R.id.iv_follow_type));
        askedToSignIn(page, page.findViewById(R.id.iv_push_all));
        askedToSignIn(page, row(grid, 1).findViewById(R.id.tv_like));
        assertNull(shadowOf(page).getNextStartedActivity());
        // the ranks
        click(main.findViewById(R.id.tv_more_user));
        FragmentActivity ranking = (FragmentActivity) follow(main);
        PopularityRankFragment pop = fragment(ranking, PopularityRankFragment.class);
        RecyclerView users = pop.getView().findViewById(R.id.rv_data);
        waitUntil("the users", () -> data(users).size() > 0);
        assertEquals(View.GONE, pop.getView().findViewById(R.id.tv_num).getVisibility());
        click(ranking.findViewById(R.id.tv_hzph));
        RecyclerView top = fragment(ranking, LiteratureRankFragment.class).getView().findViewById(R.id.rv_top_data);
        waitUntil("the works", () -> data(top).size() > 0);
        TextView like = row(top, 0).findViewById(R.id.tv_like);
        click(like);
        waitUntil("the refusal", () -> toast().equals("请先登录"));
        assertFalse(like.isSelected());
    }

    // ---- helpers ----

    /** The label's page, opened as its callers open it. */
    static Activity label(String tagId, String tagType) {
        return launch(LabelDetailsActivity.class, new Intent().putExtra("tagId", tagId).putExtra("tagType", tagType));
    }

    /** Visibility of the banner, the big name's block, the details link, the share button, the rank row. */
    static List<Integer> shapes(Activity page) {
        return Arrays.asList(page.findViewById(R.id.iv_banner_image).getVisibility(), page.findViewById(R.id.ll_type_2).getVisibility(),
                page.findViewById(R.id.tv_look_details).getVisibility(), page.findViewById(R.id.iv_top_more).getVisibility(),
                page.findViewById(R.id.ll_rank).getVisibility());
    }

    /** An activity label (type 1) in the given state: no route makes one, so it is put in the server's state like the seeded one (works keep it, so it stays). */
    static String activity(String name, String state) {
        JsonObject t = server().tags.get(sysTag("夏日摄影季")).deepCopy();
        String id = server().newId();
        t.addProperty("tagId", id);
        t.addProperty("tagName", name);
        t.addProperty("tagState", state);
        t.addProperty("sys", false);
        server().tags.put(id, t);
        return id;
    }

    /** Picks an order in the plaza's menu. */
    static void order(Activity page, int option) {
        click(page.findViewById(R.id.iv_more));
        click(popup().findViewById(option));
    }
}
