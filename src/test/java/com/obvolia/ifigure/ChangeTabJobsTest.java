/*
 * Each test seeds the harness's stub server with its own users and works through AppHarness calls,
 * then starts the app through to the main screen and works the change tab's following and
 * recommended feeds, its classification pages and the actions on each feed row. Most checks look
 * at both sides: what the views and started intents show, and what the server holds afterwards
 * through call() or server(). The helpers at the end read a list adapter's rows and map a work id
 * to its data index or to its shown row, header counted. ChangeTabRulesTest imports them
 * statically, so changing their behaviour changes both test classes.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.ui.SearchActivity;
import com.obvolia.ifigure.ui.change.ArticleListActivity;
import com.obvolia.ifigure.ui.change.ClassifyFragment;
import com.obvolia.ifigure.ui.change.ClassifyInfoFragment;
import com.obvolia.ifigure.ui.change.NewAttentionFragment;
import com.obvolia.ifigure.ui.change.NewRecommendFragment;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.tabfind.ActivityListActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the "change" tab, from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTabJobsTest {

    @After
    public void tearDown() {
        // finish() comes from AppHarness and runs after every test, passed or failed, so one
        // test's activities don't carry into the next.
        finish();
    }

    @Test
    public void recommendedFeedShowsPagesAndOpensAWork() throws Exception {
        // The author is registered and publishes before the viewer signs in and the app starts, so
        // the first feed load already finds the works.
        String author = register("13907000011", "pw123456");
        String a = publish(author, "推荐甲");
        String b = publish(author, "推荐乙");
        signIn("13907000012", "pw123456");
        FragmentActivity main = (FragmentActivity) startToMain();
        NewRecommendFragment f = fragment(main, NewRecommendFragment.class);
        RecyclerView rv = list(f);
        // b is published after a, and the check expects the newer work first: b at data index 0
        // and a at 1.
        waitUntil("the first page", () -> index(rv, b) == 0 && index(rv, a) == 1);
        // n is the size of the first page, the yardstick for the two checks below: load more must
        // double it, and a refresh must bring it back to n.
        int n = feed(rv).size();
        // load more: the next page is appended
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // This check needs the second page to be exactly as long as the first. With few works on
        // the server that holds only because the feed repeats its works, as the count helper's
        // comment notes.
        waitUntil("the next page", () -> feed(rv).size() == 2 * n);
        // go-top shows once scrolled down past two screens and brings the list back up
        goTop(f, rv);
        // pull to refresh replaces the list with one page
        SwipeRefreshLayout refresh = f.getView().findViewById(R.id.refresh);
        pull(refresh);
        // Waiting on isRefreshing alone is not enough, because the rows may not be replaced yet;
        // the size check confirms the appended page is gone.
        waitUntil("the refreshed page", () -> !refresh.isRefreshing() && feed(rv).size() == n);
        // a row opens the work
        QueryRecommendInfo first = feed(rv).get(0);
        // workRow adds one to the data index when the adapter has a header, so the click lands on
        // the row that shows this work.
        click(workRow(rv, first.getId()));
        Activity details = follow(main);
        assertTrue(details instanceof ArticleDetailsActivity);
        // The details screen gets the work through its "id" extra.
        assertEquals(first.getId(), details.getIntent().getStringExtra("id"));
        waitForText(details, first.getLiteratureName());
    }

    @Test
    public void followingFeedFollowsTheStatesLabelsAndPages() throws Exception {
        String x = register("13907000021", "pw123456");
        String y = register("13907000022", "pw123456");
        String tag = tag(x, "关注标签A");
        String tagged = publish(x, "带标签的作品", tag);
        // x ends up with eleven works: the tagged one, published first and so the oldest, then ten
        // more. That is one full page of ten plus one row on page 2.
        for (int i = 0; i < 10; i++) publish(x, "关注作品" + i);
        signIn("13907000023", "pw123456");
        // token() is the signed-in viewer's credential. The call() lines below pass it so that
        // follows are set up for this viewer.
        String me = token();
        FragmentActivity main = (FragmentActivity) startToMain();
        NewAttentionFragment f = fragment(main, NewAttentionFragment.class);
        RecyclerView rv = list(f);
        View v = f.getView();
        SwipeRefreshLayout refresh = v.findViewById(R.id.refresh);
        // "1" follows nobody: the hint over the newest works, no labels
        waitUntil("the newest works", () -> index(rv, tagged) >= 0);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_user_empty).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_label).getVisibility());
        // "2" labels only: one row of labels over the works with them; a label opens its page
        call("app/setAttentionTag", me, "tagId=" + tag + "&tagType=0");
        pull(refresh);
        RecyclerView labels1 = v.findViewById(R.id.rv_label_1), labels2 = v.findViewById(R.id.rv_label_2);
        // A size of 1 with the tagged work at index 0 shows that, once a label is followed, only
        // works carrying it are listed.
        waitUntil("the label row", () -> v.findViewById(R.id.ll_label).getVisibility() == View.VISIBLE
                && feed(rv).size() == 1 && index(rv, tagged) == 0);
        assertEquals(View.GONE, v.findViewById(R.id.tv_user_empty).getVisibility());
        assertEquals(View.GONE, labels2.getVisibility());
        assertEquals(Arrays.asList("#关注标签A"), texts(labels1));
        click(row(labels1, 0));
        // getNextStartedActivity only reads the intent the click recorded, so no label screen is
        // created and the extras are checked directly.
        Intent label = shadowOf(main).getNextStartedActivity();
        assertEquals(LabelDetailsActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(tag, label.getStringExtra("tagId"));
        assertEquals("0", label.getStringExtra("tagType"));
        // twelve labels take two rows
        for (int i = 0; i < 11; i++) call("app/setAttentionTag", me, "tagId=" + tag(x, "关注标签B" + i) + "&tagType=0");
        pull(refresh);
        waitUntil("two label rows", () -> labels2.getVisibility() == View.VISIBLE && !refresh.isRefreshing());
        assertEquals(6, labels1.getAdapter().getItemCount());
        assertEquals(6, labels2.getAdapter().getItemCount());
        // "0" follows people: a followed user without works gives the empty footer
        call("app/setAttention", me, "userAttentionId=" + userId(y));
        pull(refresh);
        // y has no works, so following y gives an empty list. The check on the tagged title
        // confirms the label-driven works are no longer shown once a person is followed.
        waitUntil("the empty footer", () -> feed(rv).isEmpty() && texts(rv).contains("暂无关注的作品")
                && !texts(rv).contains("带标签的作品"));
        // then the followed user's works, ten a page, to the end
        call("app/setAttention", me, "userAttentionId=" + userId(x));
        pull(refresh);
        // x's eleven works, newest first: page 1 holds ten.
        waitUntil("page 1", () -> feed(rv).size() == 10 && !texts(rv).contains("暂无关注的作品"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The tagged work is x's oldest, so it is the single row of page 2, at data index 10.
        waitUntil("page 2", () -> feed(rv).size() == 11 && index(rv, tagged) == 10);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // A third scroll finds nothing more and shows the end footer, and the size stays at 11.
        waitUntil("the end", () -> texts(rv).contains("没有更多了"));
        assertEquals(11, feed(rv).size());
    }

    @Test
    public void classificationsShowTheirWorksAndTheChoiceIsEdited() throws Exception {
        String x = register("13907000031", "pw123456");
        // The longer publish overload places this work where the 摄影 page does not list it, as the
        // index of -1 below expects.
        String drawing = publish(x, "分类插画", 0, "101", "2", "1", false);
        String[] photos = new String[11];
        // There are eleven photos with photos[10] the newest. With ten to a page, photos[0] is the
        // only work on page 2, at index 10.
        for (int i = 0; i < photos.length; i++) photos[i] = publish(x, "分类摄影" + i);
        signIn("13907000032", "pw123456");
        String me = token();
        FragmentActivity main = (FragmentActivity) startToMain();
        click(main.findViewById(R.id.tv_tab));
        ClassifyFragment c = fragment(main, ClassifyFragment.class);
        View v = c.getView();
        // The tab strip's titles come back in the order of the caller's classifications.
        waitUntil("the tabs", () -> texts(v.findViewById(R.id.magic_indicator)).equals(Arrays.asList("摄影", "插画", "手绘", "设计")));
        // the first page holds the newest works of 摄影; loading more shows the rows of page 2
        waitUntil("the 摄影 page", () -> classifyPage(main, photos[10]) != null);
        RecyclerView rv = list(classifyPage(main, photos[10]));
        assertEquals(-1, index(rv, drawing));
        assertEquals(0, index(rv, photos[10]));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> index(rv, photos[0]) == 10);
        View row = workRow(rv, photos[0]);
        assertTrue(texts(row).contains("分类摄影0"));
        // edit: add 动漫, remove it again, then down to the last one
        click(v.findViewById(R.id.iv_share));
        RecyclerView top = v.findViewById(R.id.rv_top), bottom = v.findViewById(R.id.rv_bottom);
        answered(); // the panel reloads both grids as it opens: an answer of that reload after an add undoes it
        // Each grid holds four entries before any edit. The additions and removals below are
        // counted from these.
        waitUntil("the edit panel", () -> top.getAdapter().getItemCount() == 4 && bottom.getAdapter().getItemCount() == 4);
        TextView compile = v.findViewById(R.id.tv_compile);
        assertEquals("编辑", compile.getText().toString());
        // The same button enters edit mode and leaves it, and its text shows which mode is on.
        click(compile);
        assertEquals("完成", compile.getText().toString());
        // Clicking the first entry of the lower grid moves it to the end of the upper grid. The
        // server's list, read through chosen, gets the same order.
        click(row(bottom, 0));
        waitUntil("动漫 added", () -> top.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("摄影", "插画", "手绘", "设计", "动漫"), chosen(me));
        // idle() drains pending main-looper work so the add has settled before the remove is
        // clicked.
        idle();
        click(row(top, 4));
        waitUntil("动漫 removed", () -> top.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("摄影", "插画", "手绘", "设计"), chosen(me));
        // Rows 3, 2 and 1 are removed in turn, each wait expecting one fewer. left copies n
        // because the lambda can only capture an effectively final variable.
        for (int n = 3; n > 0; n--) {
            int left = n;
            click(row(top, n));
            waitUntil("removed", () -> top.getAdapter().getItemCount() == left);
        }
        // Only row 0 remains here, and removing it is refused with a toast.
        click(row(top, 0));
        assertEquals("至少留下一个吧", toast());
        click(compile);
        assertEquals(View.GONE, v.findViewById(R.id.ll_compile).getVisibility());
        // Leaving edit mode rebuilds the tab strip from the edited choice.
        waitUntil("one tab", () -> texts(v.findViewById(R.id.magic_indicator)).equals(Arrays.asList("摄影")));
        assertEquals(Arrays.asList("摄影"), chosen(me));
        // made again, as on rotation: the page keeps its classification
        FragmentActivity again = (FragmentActivity) recreate(main);
        waitUntil("the 摄影 page again", () -> classifyPage(again, photos[10]) != null);
    }

    @Test
    public void rowFollowsAndUnfollowsTheAuthor() throws Exception {
        String x = register("13907000041", "pw123456");
        String w = publish(x, "关注作者");
        // signIn returns the viewer's user id, which names them in server().users and in the
        // follows keys.
        String meId = signIn("13907000042", "pw123456");
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewAttentionFragment.class));
        waitUntil("the work", () -> index(rv, w) >= 0);
        View follow = workRow(rv, w).findViewById(R.id.iv_follow_type);
        assertEquals(View.VISIBLE, follow.getVisibility());
        click(follow);
        waitUntil("followed", follow::isSelected);
        // The server keeps a follow as the string followerId + ">" + followedId.
        assertTrue(server().follows.contains(meId + ">" + userId(x)));
        click(follow);
        waitUntil("unfollowed", () -> !follow.isSelected());
        assertFalse(server().follows.contains(meId + ">" + userId(x)));
    }

    @Test
    public void rowLikesAndComments() throws Exception {
        String x = register("13907000051", "pw123456");
        String w = publish(x, "点赞评论");
        signIn("13907000052", "pw123456");
        String me = token();
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the work", () -> index(rv, w) == 0);
        View row = workRow(rv, w);
        TextView like = row.findViewById(R.id.tv_like);
        click(like);
        // The count text on the like view goes from 0 to 1 as it is selected.
        waitUntil("liked", () -> like.isSelected() && like.getText().toString().equals("1"));
        assertEquals("1", work(me, w).get("isLike").getAsString());
        click(like);
        waitUntil("unliked", () -> !like.isSelected() && like.getText().toString().equals("0"));
        assertEquals(0, work(me, w).get("likeNum").getAsInt());
        // a like on the work's page reaches the row
        click(row);
        Activity details = follow(main);
        waitForText(details, "点赞评论");
        // The like is made on the details screen. The wait then watches the same row view in
        // main's list, which is still held.
        click(details.findViewById(R.id.tv_comment_like_num));
        waitUntil("the row liked", () -> like.isSelected() && like.getText().toString().equals("1"));
        assertEquals(1, work(me, w).get("likeNum").getAsInt());
        // comment
        click(row.findViewById(R.id.tv_input));
        // popup() returns the content of the latest popup window, which the comment field opened.
        View input = popup();
        type(input.findViewById(R.id.et_comment), "真好看");
        // Typing text into the comment field selects the send button.
        assertTrue(input.findViewById(R.id.iv_send).isSelected());
        click(input.findViewById(R.id.iv_send));
        waitUntil("评论成功", () -> toast().equals("评论成功"));
        // The row is looked up again because the list may have rebound it after the comment.
        waitUntil("the preview", () -> texts(workRow(rv, w).findViewById(R.id.rv_comment)).contains("真好看"));
        // The server's list is checked as well, so the comment must have been stored and not only
        // shown.
        JsonObject comments = call("app/getCommentList", me, "literatureid=" + w).getAsJsonObject("data");
        assertEquals("真好看", comments.getAsJsonObject("routineComment").getAsJsonArray("list").get(0).getAsJsonObject().get("commentContent").getAsString());
    }

    @Test
    public void rowRewardsTheAuthorWithFCoins() throws Exception {
        String x = register("13907000061", "pw123456");
        String w = publish(x, "打赏作品");
        String meId = signIn("13907000062", "pw123456");
        server().users.get(meId).addProperty("fb1", 1); // recharged coins: no route makes them here
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the work", () -> index(rv, w) == 0);
        TextView reward = workRow(rv, w).findViewById(R.id.tv_reward);
        click(reward);
        waitUntil("the reward popup", () -> popup().findViewById(R.id.tv_price_f) != null);
        View p = popup();
        // The popup shows the viewer's balance of 1 that was set above.
        assertEquals("1", ((TextView) p.findViewById(R.id.tv_price_f)).getText().toString());
        TextView give = p.findViewById(R.id.tv_reward_num);
        // Two coins is more than the balance of 1, so giving is refused with a toast. One coin
        // then succeeds.
        click(p.findViewById(R.id.iv_2f));
        assertEquals("打赏（2 F币）", give.getText().toString());
        click(give);
        assertEquals("F币不足,请先充值", toast());
        click(p.findViewById(R.id.iv_1f));
        click(give);
        waitUntil("打赏成功", () -> toast().equals("打赏成功，你可以下载图片啦"));
        // The row's reward count becomes 1.
        assertEquals("1", reward.getText().toString());
        JsonObject author = server().users.get(userId(x));
        // The coin moves between the two accounts: the author's fb0 goes up to 1 and the viewer's
        // fb1 drops to 0.
        assertEquals(1, author.get("fb0").getAsInt());
        assertEquals(0, server().users.get(meId).get("fb1").getAsInt());
        // recharge from the reward popup opens the F-coin payment popup
        click(reward);
        // popup() != p waits for a new popup window, not the one from the first reward.
        waitUntil("a new reward popup", () -> popup() != p && popup().findViewById(R.id.tv_go_pay) != null);
        click(popup().findViewById(R.id.tv_go_pay));
        assertTrue(((TextView) popup().findViewById(R.id.tv_pay_num)).getText().toString().startsWith("充值"));
    }

    @Test
    public void rowDeletesOwnWork() throws Exception {
        // Another user's work is published first, so the viewer's own work is the newest and comes
        // first.
        publish(register("13907000072", "pw123456"), "别人的作品");
        signIn("13907000071", "pw123456");
        String w = publish(token(), "我的作品");
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the work", () -> index(rv, w) == 0);
        click(workRow(rv, w).findViewById(R.id.iv_more));
        View p = popup();
        // For the viewer's own work the popup shows the delete section and hides the lower one;
        // for others' works it is the other way round, as the next test checks.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_bottom).getVisibility());
        click(p.findViewById(R.id.tv_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定要删除该作品?"));
        click(d.findViewById(R.id.tv_confirm));
        // The wait needs both the toast and the row's removal, and the server's map of works must
        // then lose the id.
        waitUntil("删除成功", () -> toast().equals("删除成功") && index(rv, w) == -1);
        assertFalse(server().works.containsKey(w));
    }

    @Test
    public void rowIsMarkedNotInterestingAndReported() throws Exception {
        String x = register("13907000081", "pw123456");
        String dull = publish(x, "不感兴趣的作品");
        String bad = publish(x, "举报的作品");
        signIn("13907000082", "pw123456");
        String me = token();
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the works", () -> index(rv, bad) == 0 && index(rv, dull) == 1);
        // 不感兴趣: gone from the list, and not recommended again
        click(workRow(rv, dull).findViewById(R.id.iv_more));
        View p = popup();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_delete).getVisibility());
        // A short feed repeats its works, so the test counts the rows showing this work and
        // expects exactly one of them to go.
        int rows = count(rv, dull);
        click(p.findViewById(R.id.tv_shield));
        waitUntil("removed", () -> count(rv, dull) == rows - 1);
        assertEquals("谢谢反馈,我们将减少此类作品的推荐", toast());
        // This makes works.size() / 10 + 1 calls to the recommend route; 25 works, for example,
        // give three calls. Each call's raw data must not contain this work's id.
        for (int i = 0; i <= server().works.size() / 10; i++) {
            assertFalse(call("app/getRecommendList", me, "").get("data").toString().contains("\"id\":\"" + dull + "\""));
        }
        // 举报: the row hands the work and its author to the report screen (what it sends: DetailsJobsTest)
        click(workRow(rv, bad).findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.tv_report));
        Activity inform = follow(main);
        assertEquals(InformActivity.class, inform.getClass());
        // The report screen gets the author's id, the work's id and the work's name as extras.
        assertEquals(userId(x), inform.getIntent().getStringExtra("tipoffedUserId"));
        assertEquals(bad, inform.getIntent().getStringExtra("tipoffedLiteratureId"));
        assertEquals("举报的作品", inform.getIntent().getStringExtra("tipoffedLiteratureName"));
    }

    @Test
    public void rowSharesToPlatformsAndToAContact() throws Exception {
        String x = register("13907000091", "pw123456");
        String w = publish(x, "分享作品");
        signIn("13907000092", "pw123456");
        FragmentActivity main = (FragmentActivity) startToMain();
        RecyclerView rv = list(fragment(main, NewRecommendFragment.class));
        waitUntil("the work", () -> index(rv, w) == 0);
        QueryRecommendInfo info = feed(rv).get(0);
        click(workRow(rv, w).findViewById(R.id.iv_more));
        View p = popup();
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_weibo}) {
            // The toast is reset before each click, so toast() reads the one that click raised and
            // not an earlier one.
            ShadowToast.reset();
            click(p.findViewById(id));
            assertEquals("请安装客户端", toast());
        }
        click(p.findViewById(R.id.tv_share));
        // The contact share is recorded as an intent and not launched, so its extras are read
        // straight from it.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareUserListActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("type", 0));
        assertEquals(w, share.getStringExtra("shareArtId"));
        assertEquals("分享作品", share.getStringExtra("shareArtTitle"));
        assertEquals(info.getLiteratureCover(), share.getStringExtra("shareIcon"));
        // A delta of 0 means the cover sizes must match exactly.
        assertEquals(40.0, share.getDoubleExtra("coverWidth", 0), 0);
        assertEquals(30.0, share.getDoubleExtra("coverHeight", 0), 0);
        assertEquals(0, share.getIntExtra("literatureCoverType", -1));
        // Works published through the harness carry type "ZP"; the later test sets "WZ" by hand to
        // make an article.
        assertEquals("ZP", share.getStringExtra("literatureType"));
    }

    @Test
    public void searchIconOpensSearch() {
        signIn("13907000101", "pw123456");
        Activity main = startToMain();
        click(main.findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class, follow(main).getClass());
    }

    @Test
    public void dormantArticleAndActivityListsWork() throws Exception {
        String x = register("13907000111", "pw123456");
        String article = publish(x, "精选的文章");
        server().works.get(article).addProperty("literatureType", "WZ"); // no route makes an article
        signIn("13907000112", "pw123456");
        Activity main = startToMain();
        // as RecommendFragment's tv_look_all starts it
        main.startActivity(new Intent(main, ArticleListActivity.class));
        Activity articles = follow(main);
        waitForText(articles, "精选的文章");
        // The list screen's title text is checked along with the seeded article.
        assertTrue(texts(articles.getWindow().getDecorView()).contains("精选文章"));
        RecyclerView rv = articles.findViewById(R.id.rv_article);
        click(row(rv, 0));
        // An article row opens the article details screen and passes the work's id as "id".
        Activity wz = follow(articles);
        assertEquals(LiteratureWZDetailsActivity.class, wz.getClass());
        assertEquals(article, wz.getIntent().getStringExtra("id"));
        // as RecommendFragment's banner of type "2" starts it
        main.startActivity(new Intent(main, ActivityListActivity.class));
        Activity activities = follow(main);
        // This test does not create the activity entry it waits for, so it comes from the stub
        // server's own data.
        waitForText(activities, "夏日摄影季");
        RecyclerView list = activities.findViewById(R.id.rv_data);
        click(row(list, 0));
        Activity label = follow(activities);
        assertEquals(LabelDetailsActivity.class, label.getClass());
        // A label opened from the activity list carries tagType "1", while a followed label
        // (above) carries "0".
        assertEquals("1", label.getIntent().getStringExtra("tagType"));
        waitForText(label, "夏日摄影季");
    }

    // ---- helpers ----

    /** The work as the caller gets it from app/getLiterature. */
    static JsonObject work(String token, String id) {
        // The fields sit in data.literatureBase of the app/getLiterature answer, seen as the given
        // caller sees them.
        return call("app/getLiterature", token, "id=" + id).getAsJsonObject("data").getAsJsonObject("literatureBase");
    }

    /** The names of the caller's classifications, as the server keeps them. */
    static List<String> chosen(String token) {
        List<String> l = new ArrayList<>();
        // Names are taken in the order of data.userClassifyRelations, which the tests compare with
        // the tabs' order.
        for (JsonElement e : call("app/getClassifyList", token, "").getAsJsonObject("data").getAsJsonArray("userClassifyRelations")) {
            l.add(e.getAsJsonObject().get("classifyName").getAsString());
        }
        return l;
    }

    /** The classification page whose list holds the work, or null. */
    static ClassifyInfoFragment classifyPage(FragmentActivity a, String workId) {
        for (Fragment f : fragment(a, ClassifyFragment.class).getChildFragmentManager().getFragments()) {
            // A page with no view yet is skipped, since list() would need its view.
            if (f instanceof ClassifyInfoFragment && f.getView() != null && index(list(f), workId) >= 0) return (ClassifyInfoFragment) f;
        }
        return null;
    }

    /** The content of the latest popup window. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no popup yet, a new empty View is returned, so findViewById gives null instead of
        // throwing. The rules test relies on this when asserting that no reward popup opened.
        return p == null ? new View(RuntimeEnvironment.getApplication()) : p.getContentView();
    }

    static RecyclerView list(Fragment f) {
        // Both feed fragments and classification pages keep their list under the same rv_data id.
        return f.getView().findViewById(R.id.rv_data);
    }

    /** The rows of a feed list. */
    static List<QueryRecommendInfo> feed(RecyclerView rv) {
        return data(rv);
    }

    /** The data index of the work in a feed list, or -1. */
    static int index(RecyclerView rv, String workId) {
        List<QueryRecommendInfo> data = feed(rv);
        // The first match is returned. A repeated work gives the index of its first row.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getId().equals(workId)) return i;
        return -1;
    }

    /** How many rows of the list show the work (a short feed repeats its works). */
    static int count(RecyclerView rv, String workId) {
        int n = 0;
        for (QueryRecommendInfo i : feed(rv)) if (i.getId().equals(workId)) n++;
        return n;
    }

    /** Scrolled down, the screen's go-top button shows; it brings the list back to its top. */
    static void goTop(Fragment f, RecyclerView rv) {
        View goTop = f.getView().findViewById(R.id.iv_go_top);
        // The scroll starts from the top so the button's state does not depend on where earlier
        // steps left the list.
        rv.scrollToPosition(0);
        idle();
        // The list scrolls 400 pixels at a time, up to 40 times (16000 pixels), until the go-top
        // button shows. The assert then fails if it never did.
        for (int i = 0; i < 40 && goTop.getVisibility() != View.VISIBLE; i++) {
            rv.scrollBy(0, 400);
            idle();
        }
        assertEquals(View.VISIBLE, goTop.getVisibility());
        click(goTop);
        // Once back at the top the list can no longer scroll upward.
        waitUntil("the top", () -> !rv.canScrollVertically(-1));
    }

    /** The shown row of the work (scrolled to), header rows counted. */
    static View workRow(RecyclerView rv, String workId) {
        int i = index(rv, workId);
        assertTrue("row of " + workId, i >= 0);
        // If the adapter's first item is a header, the adapter position is one past the data
        // index; for example, data index 2 becomes row 3.
        int pos = i + (rv.getAdapter().getItemViewType(0) == BaseQuickAdapter.HEADER_VIEW ? 1 : 0);
        return row(rv, pos);
    }
}
