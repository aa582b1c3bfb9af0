package com.obvolia.ifigure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvolia.ifigure.bean.CreativePlazaInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteatureRankInfo;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.change.NewAttentionFragment;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.tabfind.LiteratureRankFragment;
import com.obvolia.ifigure.ui.tabfind.PopularityRankFragment;
import com.obvolia.ifigure.ui.tabfind.TabFindFragment;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.solvanex.zorelib.utils.view.MyGalleryView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.ChangeTabJobsTest.feed;
import static com.obvolia.ifigure.ChangeTabJobsTest.index;
import static com.obvolia.ifigure.ChangeTabJobsTest.list;
import static com.obvolia.ifigure.ChangeTabJobsTest.workRow;
import static com.obvolia.ifigure.DetailsJobsTest.field;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the "find" tab, from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class FindTabJobsTest {

    @After
    public void tearDown() {
        finish();
        while (server().banners.size() > 0) server().banners.remove(0); // no route creates or removes a banner
    }

    /** The header (no banner, labels, people, week rank) over the newest works, paged, go-top, refresh. */
    @Test
    public void findTabShowsTheHeaderAndTheNewestWorks() throws Exception {
        String author = register("13908000011", "pw123456");
        String authorId = userId(author);
        List<String> mine = new ArrayList<>();
        for (int i = 0; i < 11; i++) mine.add(publish(author, "发现" + i));
        signIn("13908000012", "pw123456");
        FragmentActivity main = findTab();
        TabFindFragment f = fragment(main, TabFindFragment.class);
        RecyclerView rv = list(f);
        waitUntil("the newest works", () -> feed(rv).size() == 10 && index(rv, mine.get(10)) == 0);
        // no banner: the gallery is hidden once the (empty) banners come
        waitUntil("the gallery hidden", () -> ((View) field(f, "myGalleryView")).getVisibility() == View.GONE);
        // recommended labels, two a column: each opens its label
        RecyclerView labels = (RecyclerView) field(f, "rvLabel");
        waitUntil("the labels", () -> labels.getAdapter() != null);
        List<LabelBean> tags = data(labels);
        View column = row(labels, 0);
        assertEquals(tags.get(0).getTagName(), text(column, R.id.tv_label_name));
        assertEquals(tags.get(1).getTagName(), text(column, R.id.tv_label_name1));
        click(column.findViewById(R.id.ll_label1));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LabelDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(tags.get(1).getTagId(), open.getStringExtra("tagId"));
        assertEquals(tags.get(1).getTagType(), open.getStringExtra("tagType"));
        // interesting people: the author is there and opens his page
        RecyclerView people = (RecyclerView) field(f, "rvUser");
        waitUntil("the people", () -> people.getAdapter() != null);
        List<InterestingPersonInfo> persons = data(people);
        int p = -1;
        for (int i = 0; i < persons.size(); i++) if (persons.get(i).getUserId().equals(authorId)) p = i;
        assertTrue(p >= 0);
        View person = row(people, p);
        assertEquals("用户" + authorId, text(person, R.id.tv_name));
        click(person);
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(authorId, open.getStringExtra("userId"));
        // the rank strip: this week's, then this month's; a cover opens the work
        RecyclerView rank = (RecyclerView) field(f, "rvRank");
        waitUntil("the week's rank", () -> rank.getAdapter() != null && ids(data(rank)).equals(ranked(token(), "1", 10)));
        TextView month = main.findViewById(R.id.tv_month_rank);
        RecyclerView.Adapter<?> week = rank.getAdapter();
        click(month);
        waitUntil("the month's rank", () -> rank.getAdapter() != week);
        assertTrue(month.isSelected());
        assertFalse(main.findViewById(R.id.tv_week_rank).isSelected());
        assertEquals(ranked(token(), "2", 10), ids(data(rank)));
        LiteatureRankInfo top = (LiteatureRankInfo) data(rank).get(0);
        click(row(rank, 0));
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(top.getId(), open.getStringExtra("id"));
        // load more appends the next page of the newest works
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> feed(rv).size() > 10 && index(rv, mine.get(0)) == 10);
        // go-top shows past three screens down and brings the list back
        ChangeTabJobsTest.goTop(f, rv);
        // pull to refresh: page 1 again and the week's rank
        SwipeRefreshLayout refresh = f.getView().findViewById(R.id.refresh);
        RecyclerView.Adapter<?> monthly = rank.getAdapter();
        pull(refresh);
        waitUntil("refreshed", () -> !refresh.isRefreshing() && feed(rv).size() == 10 && rank.getAdapter() != monthly);
        assertTrue(main.findViewById(R.id.tv_week_rank).isSelected());
        // a row opens the work with its cover
        click(workRow(rv, mine.get(10)));
        Activity details = follow(main);
        assertTrue(details instanceof ArticleDetailsActivity);
        assertEquals(mine.get(10), details.getIntent().getStringExtra("id"));
        assertEquals(feed(rv).get(0).getLiteratureCover(), details.getIntent().getStringExtra("image"));
        waitForText(details, "发现10");
    }

    /** What differs on this tab's rows: the header sits above them (like, comment, a like from the work's page). */
    @Test
    public void feedRowsActOnTheirRowUnderTheHeader() throws Exception {
        String author = register("13908000013", "pw123456");
        String older = publish(author, "行动乙");
        String newer = publish(author, "行动甲");
        signIn("13908000014", "pw123456");
        String me = token();
        FragmentActivity main = findTab();
        RecyclerView rv = list(fragment(main, TabFindFragment.class));
        waitUntil("the works", () -> index(rv, newer) == 0 && index(rv, older) == 1);
        View row = workRow(rv, older);
        TextView like = row.findViewById(R.id.tv_like);
        click(like);
        waitUntil("liked", () -> like.isSelected() && like.getText().toString().equals("1"));
        assertFalse(workRow(rv, newer).findViewById(R.id.tv_like).isSelected());
        assertEquals("1", ChangeTabJobsTest.work(me, older).get("isLike").getAsString());
        // the comment shows in the preview of its own row
        click(row.findViewById(R.id.tv_input));
        View input = ChangeTabJobsTest.popup();
        type(input.findViewById(R.id.et_comment), "发现评论");
        click(input.findViewById(R.id.iv_send));
        waitUntil("评论成功", () -> toast().equals("评论成功"));
        waitUntil("the preview", () -> texts(workRow(rv, older).findViewById(R.id.rv_comment)).contains("发现评论"));
        assertFalse(texts(workRow(rv, newer)).contains("发现评论"));
        // an unlike on the work's page reaches the row
        click(workRow(rv, older).findViewById(R.id.tv_des));
        Activity details = follow(main);
        assertEquals(older, details.getIntent().getStringExtra("id"));
        waitForText(details, "作品分类");
        click((View) field(details, "tvCommentLikeNum")); // the bar's (the comment rows hold views of that id too)
        waitUntil("the row unliked", () -> !((TextView) workRow(rv, older).findViewById(R.id.tv_like)).isSelected());
        assertEquals("0", ((TextView) workRow(rv, older).findViewById(R.id.tv_like)).getText().toString());
        assertEquals("0", ChangeTabJobsTest.work(me, older).get("isLike").getAsString());
    }

    /** A banner opens what its type names: 1 a web page, 8 a work, 4 a user, else a label (7 plain, 3 activity, 2 big name, others plain). */
    @Test
    public void bannersOpenWhatTheirTypeNames() throws Exception {
        String author = register("13908000021", "pw123456");
        String authorId = userId(author);
        String w = publish(author, "横幅作品");
        String tag = tag(author, "横幅标签");
        String activity = sysTag("夏日摄影季"), talk = sysTag("大咖说");
        signIn("13908000022", "pw123456");
        // no route creates a banner: the rows are put in the server's state
        String[][] rows = {{"1", "http://web.example/a.html"}, {"8", w}, {"4", authorId}, {"7", tag}, {"3", activity}, {"2", talk}, {"5", tag}};
        for (String[] r : rows) {
            JsonObject b = new JsonObject();
            b.addProperty("advertisingTypeId", r[0]);
            b.addProperty("advertisingTitle", "横幅" + r[0]);
            b.addProperty("advertisingLinkUrl", r[1]);
            b.addProperty("advertisingCover", server().tags.get(activity).get("tagCover").getAsString());
            b.addProperty("literatureCover", "cover" + r[0]);
            server().banners.add(b);
        }
        FragmentActivity main = findTab();
        TabFindFragment f = fragment(main, TabFindFragment.class);
        MyGalleryView gallery = (MyGalleryView) field(f, "myGalleryView");
        ViewPager vp = gallery.getViewPage();
        waitUntil("the banners", () -> gallery.getVisibility() == View.VISIBLE && vp.getAdapter().getCount() == rows.length);
        vp.setCurrentItem(3); // with three pages aside, all seven are made
        idle();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < vp.getChildCount(); i++) {
            click(vp.getChildAt(i).findViewById(R.id.iv_image));
            Intent open = shadowOf(main).getNextStartedActivity();
            String cls = open.getComponent().getShortClassName();
            opened.add(cls.substring(cls.lastIndexOf('.') + 1) + " " + (cls.endsWith("WebViewActivity") ? open.getStringExtra("title") + " " + open.getStringExtra("url")
                    : cls.endsWith("ArticleDetailsActivity") ? open.getStringExtra("id") + " " + open.getStringExtra("image")
                    : cls.endsWith("OtherUserActivity") ? open.getStringExtra("userId")
                    : open.getStringExtra("tagType") + " " + open.getStringExtra("tagId")));
        }
        Collections.sort(opened);
        List<String> expected = new ArrayList<>(Arrays.asList("WebViewActivity 横幅1 http://web.example/a.html", "ArticleDetailsActivity " + w + " cover8",
                "OtherUserActivity " + authorId, "LabelDetailsActivity 0 " + tag, "LabelDetailsActivity 1 " + activity,
                "LabelDetailsActivity 2 " + talk, "LabelDetailsActivity 0 " + tag));
        Collections.sort(expected);
        assertEquals(expected, opened);
    }

    /** More labels, paged; follow and unfollow one (the following feed's header shows it); a row opens the label. */
    @Test
    public void moreLabelsArePagedFollowedAndOpened() throws Exception {
        String meId = signIn("13908000031", "pw123456");
        String me = token();
        for (int i = 0; server().tags.size() < 11; i++) tag(me, "更多" + meId + "-" + i);
        String tag = tag(me, "蓝调" + meId); // no work, the last one made: on the last page
        FragmentActivity main = findTab();
        click(main.findViewById(R.id.tv_more_label));
        Activity more = follow(main);
        waitForText(more, "更多标签");
        RecyclerView rv = more.findViewById(R.id.rv_label);
        waitUntil("page 1", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(10, data(rv).size());
        waitUntil("the label on a later page", () -> {
            if (labelIndex(rv, tag) >= 0) return true;
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return false;
        });
        assertEquals(server().tags.size(), data(rv).size());
        int i = labelIndex(rv, tag);
        View follow = row(rv, i).findViewById(R.id.iv_type);
        assertFalse(follow.isSelected());
        click(follow);
        waitUntil("followed", () -> row(rv, i).findViewById(R.id.iv_type).isSelected());
        assertEquals(Collections.singletonList(tag), followedTags(me));
        click(main.findViewById(R.id.tv_tab_change)); // the following feed, under this screen
        click(main.findViewById(R.id.tv_attention));
        RecyclerView header = fragment(main, NewAttentionFragment.class).getView().findViewById(R.id.rv_label_1);
        waitUntil("the label over the following feed", () -> texts(header).contains("#蓝调" + meId));
        click(row(rv, i).findViewById(R.id.iv_type));
        waitUntil("unfollowed", () -> !row(rv, i).findViewById(R.id.iv_type).isSelected());
        assertEquals(Collections.emptyList(), followedTags(me));
        click(row(rv, i));
        Activity page = follow(more);
        assertTrue(page instanceof LabelDetailsActivity);
        assertEquals(tag, page.getIntent().getStringExtra("tagId"));
        assertEquals("0", page.getIntent().getStringExtra("tagType"));
        waitForText(page, "蓝调" + meId);
    }

    /** The popularity rank (my place, medals, pages, a row opens the user); the works rank by week, month, all, liked from the list. */
    @Test
    public void rankingsShowPlacesAndWorks() throws Exception {
        String meId = signIn("13908000041", "pw123456");
        String me = token();
        // one fan more than anyone has: the first place
        int most = 0;
        for (String u : server().users.keySet()) most = Math.max(most, fans(u));
        List<String> fans = new ArrayList<>();
        for (int i = 0; i <= most || server().users.size() < 13; i++) fans.add(register(String.format("139080001%02d", i), "pw123456"));
        for (int i = 0; i <= most; i++) call("app/setAttention", fans.get(i), "userAttentionId=" + meId);
        // works of this week, of this month and older (no route back-dates one: set in the state), each liked once
        String now = publish(me, "本周作品"), month = publish(me, "本月作品"), old = publish(me, "旧作品");
        server().works.get(month).addProperty("publishTime", daysAgo(20));
        server().works.get(old).addProperty("publishTime", daysAgo(60));
        for (String w : new String[]{now, month, old}) call("app/setLike", fans.get(0), "likeLiteratureId=" + w);
        FragmentActivity main = findTab();
        click(main.findViewById(R.id.tv_more_user));
        Activity ranking = follow(main);
        assertEquals(3, ranking.getIntent().getIntExtra("type", -1));
        PopularityRankFragment pop = fragment((FragmentActivity) ranking, PopularityRankFragment.class);
        RecyclerView users = pop.getView().findViewById(R.id.rv_data);
        waitForText(ranking, "你目前位于第1名");
        assertEquals(10, data(users).size());
        View first = row(users, 0);
        assertEquals("用户" + meId, text(first, R.id.tv_name));
        assertEquals("粉丝 " + (most + 1), text(first, R.id.tv_fans_num));
        assertEquals("作品 3", text(first, R.id.tv_article));
        for (int i = 0; i < 4; i++) { // medals for the first three, then the number
            View r = row(users, i);
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, r.findViewById(R.id.iv_type).getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, r.findViewById(R.id.tv_num).getVisibility());
        }
        assertEquals("4", text(row(users, 3), R.id.tv_num));
        users.scrollToPosition(users.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> data(users).size() > 10);
        click(row(users, 0));
        Intent open = shadowOf(ranking).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(meId, open.getStringExtra("userId"));
        // the works rank: the month tab of the find tab opens the month's rank
        click(main.findViewById(R.id.tv_month_rank));
        click(main.findViewById(R.id.tv_more_rank));
        Activity works = follow(main);
        assertEquals(1, ((ViewPager) works.findViewById(R.id.vp)).getCurrentItem());
        LiteratureRankFragment lit = fragment((FragmentActivity) works, LiteratureRankFragment.class);
        View v = lit.getView();
        RecyclerView top = v.findViewById(R.id.rv_top_data), rest = v.findViewById(R.id.rv_data);
        assertTrue(v.findViewById(R.id.tv_month_rank).isSelected());
        waitUntil("the month's works", () -> shown(top, rest).equals(ranked(me, "2", 50)));
        assertTrue(shown(top, rest).contains(month));
        assertFalse(shown(top, rest).contains(old));
        assertEquals(3, top.getAdapter().getItemCount());
        click(v.findViewById(R.id.tv_week_rank));
        waitUntil("the week's works", () -> shown(top, rest).equals(ranked(me, "1", 50)));
        assertFalse(shown(top, rest).contains(month));
        click(v.findViewById(R.id.tv_all_rank));
        waitUntil("all works", () -> shown(top, rest).equals(ranked(me, "0", 50)));
        assertTrue(shown(top, rest).contains(old));
        // like the first one from the list
        LiteatureRankInfo best = (LiteatureRankInfo) data(top).get(0);
        TextView like = row(top, 0).findViewById(R.id.tv_like);
        boolean was = like.isSelected();
        click(like);
        waitUntil("the like toggled", () -> like.isSelected() != was);
        assertEquals(was ? "0" : "1", ChangeTabJobsTest.work(me, best.getId()).get("isLike").getAsString());
        assertEquals(String.valueOf(ChangeTabJobsTest.work(me, best.getId()).get("likeNum").getAsInt()), like.getText().toString());
        // made again, as on rotation: the rank opens on the month's tab as it was asked
        Activity again = recreate(works);
        assertTrue(fragment(again, LiteratureRankFragment.class).getView().findViewById(R.id.tv_month_rank).isSelected());
    }

    /** A plain label's page: details with participants and views, follow, the works in it paged, like, publish into it, share. */
    @Test
    public void labelPageShowsItsWorksAndActs() throws Exception {
        String[] authors = new String[3];
        for (int i = 0; i < 3; i++) {
            authors[i] = register("1390800005" + i, "pw123456");
            call("app/setting", authors[i], "userIcon=" + server().store("a" + i + ".png", png()));
        }
        String name = "晴川" + userId(authors[0]);
        String tag = tag(authors[0], name);
        List<String> works = new ArrayList<>();
        for (int i = 0; i < 11; i++) works.add(publish(authors[i % 3], "晴川作品" + i, tag));
        signIn("13908000054", "pw123456");
        String me = token();
        // the most joined label is among the recommended ones on the find tab
        FragmentActivity main = findTab();
        RecyclerView labels = (RecyclerView) field(fragment(main, TabFindFragment.class), "rvLabel");
        waitUntil("the labels", () -> labels.getAdapter() != null);
        List<LabelBean> tags = data(labels);
        int t = 0;
        while (!tags.get(t).getTagId().equals(tag)) t++;
        click(row(labels, t / 2).findViewById(t % 2 == 0 ? R.id.ll_label : R.id.ll_label1));
        Activity page = follow(main);
        waitForText(page, "3人参与"); // 11 works by 3 authors
        assertEquals(name, text(page.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_photo).getVisibility());
        waitUntil("the view counted", () -> server().tags.get(tag).get("tagBrowseNum").getAsInt() == 1);
        // the works, newest first, ten a page
        RecyclerView grid = page.findViewById(R.id.rv_data);
        waitUntil("page 1", () -> plaza(grid).size() == 10);
        assertEquals(works.get(10), plaza(grid).get(0));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> plaza(grid).size() == 11 && plaza(grid).get(10).equals(works.get(0)));
        // refresh: the detail again with the counted view, page 1 again
        grid.scrollToPosition(0);
        pull(page.findViewById(R.id.refresh));
        TextView des = (TextView) field(page, "tvTopDes");
        waitUntil("the counted view", () -> des.getText().toString().equals("3人参与 | 1次浏览"));
        waitUntil("page 1 again", () -> plaza(grid).size() == 10);
        // follow the label and unfollow it
        View follow = page.findViewById(R.id.iv_follow_type);
        click(follow);
        waitUntil("followed", follow::isSelected);
        assertEquals(Collections.singletonList(tag), followedTags(me));
        click(follow);
        waitUntil("unfollowed", () -> !follow.isSelected());
        assertEquals(Collections.emptyList(), followedTags(me));
        // like a work from the grid
        TextView like = row(grid, 1).findViewById(R.id.tv_like);
        click(like);
        waitUntil("liked", () -> like.isSelected() && like.getText().toString().equals("1"));
        assertEquals("1", ChangeTabJobsTest.work(me, works.get(10)).get("isLike").getAsString());
        // a work opens its page
        click(row(grid, 1));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(works.get(10), open.getStringExtra("id"));
        // publishing into it is offered (the publish from here: PublishJobsTest)
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_push_all).getVisibility());
        // share to an IM contact
        click(page.findViewById(R.id.iv_top_more));
        View share = ChangeTabJobsTest.popup();
        assertEquals(View.GONE, share.findViewById(R.id.ll_bottom).getVisibility());
        click(share.findViewById(R.id.tv_share));
        Activity contacts = follow(page);
        assertTrue(contacts instanceof ShareUserListActivity);
        open = contacts.getIntent();
        assertEquals(3, open.getIntExtra("type", 0));
        assertEquals(tag, open.getStringExtra("shareTagId"));
        assertEquals("0", open.getStringExtra("shareTagType"));
        assertEquals(name, open.getStringExtra("shareTagName"));
        assertEquals(server().tags.get(tag).get("tagLogo").getAsString(), open.getStringExtra("shareIcon"));
    }

    // ---- helpers ----

    static List<String> ids(List<LiteatureRankInfo> l) {
        List<String> out = new ArrayList<>();
        for (LiteatureRankInfo i : l) out.add(i.getId());
        return out;
    }

    /** The ids of the works rank of a type as the server ranks them for the caller. */
    static List<String> ranked(String token, String type, int size) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call("app/getLiteratureRank", token, "type=" + type + "&currentPage=1&size=" + size)
                .getAsJsonObject("data").getAsJsonArray("list")) out.add(e.getAsJsonObject().get("id").getAsString());
        return out;
    }

    static String sysTag(String name) {
        for (JsonObject t : server().tags.values()) if (t.get("tagName").getAsString().equals(name)) return t.get("tagId").getAsString();
        throw new AssertionError("no label " + name);
    }

    static int labelIndex(RecyclerView rv, String tagId) {
        List<LabelBean> l = data(rv);
        for (int i = 0; i < l.size(); i++) if (l.get(i).getTagId().equals(tagId)) return i;
        return -1;
    }

    /** The ids of the labels the caller follows, as the server keeps them. */
    static List<String> followedTags(String token) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : call("app/getUserAttentionTagList", token, "").getAsJsonArray("data")) out.add(e.getAsJsonObject().get("tagId").getAsString());
        return out;
    }

    static int fans(String userId) {
        int n = 0;
        for (String f : server().follows) if (f.endsWith(">" + userId)) n++;
        return n;
    }

    static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** The ids of the works shown by the works rank: the top three, then the rest. */
    static List<String> shown(RecyclerView top, RecyclerView rest) {
        List<String> l = ids(data(top));
        l.addAll(ids(data(rest)));
        return l;
    }

    /** The ids of the works in a label's creative plaza. */
    static List<String> plaza(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (Object o : data(grid)) out.add(((CreativePlazaInfo.ListBean) o).getId());
        return out;
    }

    /** The app from its start to the find tab. */
    static FragmentActivity findTab() {
        FragmentActivity main = (FragmentActivity) startToMain();
        click(main.findViewById(R.id.tv_tab_find));
        return main;
    }
}
