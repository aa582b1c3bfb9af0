/*
 * Robolectric tests that open the search screen from the change tab or the find tab and check the
 * results it lists. Each test first creates its own server data through AppHarness (users,
 * nicknames, works, labels), then types into the search field and polls with waitUntil until the
 * result list matches. Keys and labels embed the new user's id, so only the data a test created
 * can match its text. rows() reads the list as it is drawn, and it treats a missing adapter or a
 * hidden list as an empty result.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.ifigure.ui.SearchActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.tabfind.TabFindFragment;
import com.obvolia.ifigure.ui.user.OtherUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.DetailsJobsTest.article;
import static com.obvolia.ifigure.DetailsJobsTest.course;
import static org.junit.Assert.*;

/**
 * SearchActivity from the change and find tabs: works, users, labels, no match.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @After
    public void tearDown() {
        finish();
    }

    /** Works searched as the text changes, keyword highlighted (each kind opened from the list: DetailsJobsTest). */
    @Test
    public void worksTab() throws Exception {
        // Returns {userId, token}; passing null skips setting a nickname.
        String[] author = user(null);
        // Every title below starts with this key, so the typed key matches all three works and
        // highlights the same leading range in each.
        String key = "Sou" + author[0];
        // Three kinds of work are published in this order; the full result below lists them in
        // reverse, newest first.
        publish(author[1], key + "图集");
        course(author[1], key + "教程");
        article(author[1], key + "文章");
        Activity search = fromChangeTab();
        EditText et = search.findViewById(R.id.et_search);
        RecyclerView rv = search.findViewById(R.id.rv_search_data);

        // Only the course title continues the key with this character, so the list narrows to a
        // single row.
        type(et, key + "教");
        waitUntil("one result", () -> rows(rv).equals(list(key + "教程")));
        type(et, key);
        // Typing the shorter key widens the search again; the expected order is the reverse of the
        // publish order.
        waitUntil("three results", () -> rows(rv).equals(list(key + "文章", key + "教程", key + "图集")));
        for (int i = 0; i < 3; i++) {
            // Each row's tv_text must be a Spanned holding exactly one ForegroundColorSpan over
            // the typed key. For example, with a key of "Sou42" the span runs from 0 to 5.
            CharSequence shown = ((TextView) row(rv, i).findViewById(R.id.tv_text)).getText();
            ForegroundColorSpan[] spans = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class);
            assertEquals(shown.toString(), 1, spans.length);
            // The exact ARGB value of the highlight colour, so any change to the app's highlight
            // colour fails this assertion.
            assertEquals(0xFF5EC7C7, spans[0].getForegroundColor());
            assertEquals(0, ((Spanned) shown).getSpanStart(spans[0]));
            assertEquals(key.length(), ((Spanned) shown).getSpanEnd(spans[0]));
        }
    }

    /** Users tab (from the find tab's icon); a result opens OtherUserActivity. */
    @Test
    public void usersTab() throws Exception {
        String[] a = user(null);
        // Both nicknames share this key and differ only in the last character, which also fixes
        // their order in the results.
        String key = "寻人" + a[0];
        // User a gets its nickname after registering, while b gets one through user() at creation;
        // both go through app/setting.
        nickname(a, key + "甲");
        String[] b = user(key + "乙");
        Activity main = startToMain();
        // Reaches search through the find tab's own icon instead of fromChangeTab().
        click(main.findViewById(R.id.tv_tab_find));
        TabFindFragment find = fragment(main, TabFindFragment.class);
        click(find.getView().findViewById(R.id.iv_search));
        Activity search = follow(main);
        assertEquals(SearchActivity.class, search.getClass());
        RecyclerView rv = search.findViewById(R.id.rv_search_data);

        // Switches to the users tab before typing, so the text searches users rather than works.
        click(search.findViewById(R.id.tv_user));
        type(search.findViewById(R.id.et_search), key);
        waitUntil("two users", () -> rows(rv).equals(list(key + "甲", key + "乙")));
        // Position 1 is user b, whose id the opened page must carry as its userId extra.
        click(row(rv, 1));
        Activity other = follow(search);
        assertEquals(OtherUserActivity.class, other.getClass());
        assertEquals(b[0], other.getIntent().getStringExtra("userId"));
        // The other user's page must load and show b's nickname, not only receive the id.
        waitForText(other, key + "乙");
    }

    /** Labels tab: "#name" with its participants (authors, not works); a result opens LabelDetailsActivity. */
    @Test
    public void labelsTab() throws Exception {
        // Two users: a publishes under the label, and b searches as the signed-in user.
        String[] a = user(null), b = user(null);
        String tag = "标签" + a[0];
        // The id of a's first work is kept so the label id the server stored on it can be compared
        // with the intent extra later.
        String w = publish(a[1], "甲作" + a[0], tag(a[1], tag));
        publish(a[1], "甲又作" + a[0], tag(a[1], tag));
        signIn(b);
        Activity search = fromChangeTab();
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        click(search.findViewById(R.id.tv_label));
        type(search.findViewById(R.id.et_search), tag);
        // Two works with one label still give a single label row.
        waitUntil("the label", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The row shows "#" plus the label name and a participant count that counts authors, not
        // works.
        assertEquals(list("#" + tag, "1人参与"), texts(row(rv, 0))); // two works, one author
        // User b now publishes under the same label, adding a second author.
        publish(b[1], "乙作" + a[0], tag(b[1], tag));
        // Typing the same text again runs the search again, so the row picks up the new count.
        type(search.findViewById(R.id.et_search), tag);
        waitUntil("a second author", () -> texts(row(rv, 0)).equals(list("#" + tag, "2人参与")));

        click(row(rv, 0));
        Activity label = follow(search);
        assertEquals(LabelDetailsActivity.class, label.getClass());
        // The label screen is opened with tagType "0", the same value the following-labels list
        // passes.
        assertEquals("0", label.getIntent().getStringExtra("tagType"));
        // The tagId extra must equal the first entry of the work's tagIds as StubServer stored it.
        assertEquals(server().works.get(w).getAsJsonArray("tagIds").get(0).getAsString(), label.getIntent().getStringExtra("tagId"));
        waitForText(label, "2人参与");
        assertTrue(texts(label.getWindow().getDecorView()).contains(tag));
    }

    /** No match shows the empty text; clear empties the field; cancel closes. */
    @Test
    public void noMatchClearCancel() throws Exception {
        String[] a = user(null);
        Activity search = fromChangeTab();
        EditText et = search.findViewById(R.id.et_search);
        View clear = search.findViewById(R.id.iv_clear), empty = search.findViewById(R.id.tv_empty);
        // The clear icon stays hidden while the field is empty.
        assertEquals(View.GONE, clear.getVisibility());

        type(et, "无此物" + a[0]);
        // No wait here: the clear icon appears as soon as text is typed, before any answer
        // arrives.
        assertEquals(View.VISIBLE, clear.getVisibility());
        waitUntil("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关内容", ((TextView) empty).getText().toString());
        // On no match the list is hidden and only the empty text is shown.
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_data).getVisibility());

        click(clear);
        // Clearing empties the field and hides the icon again.
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        click(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
    }

    /** The tab decides what the same text searches (re-run on a tab switch), and each tab's empty result. */
    @Test
    public void searchTypePerTabAndEmpty() throws Exception {
        String[] a = user(null);
        String key = "混" + a[0];
        // A nickname, a work and a label all carry the same key, so each tab finds exactly one
        // match of its own kind.
        nickname(a, key + "君");
        publish(a[1], key + "作品", tag(a[1], key + "签"));
        Activity search = fromChangeTab();
        RecyclerView rv = search.findViewById(R.id.rv_search_data);
        View empty = search.findViewById(R.id.tv_empty);
        EditText et = search.findViewById(R.id.et_search);
        // each answer is waited for before the next search: the screen shows the answers as they come
        int[] tabs = {R.id.tv_article, R.id.tv_user, R.id.tv_label, R.id.tv_article};
        // The expected row per tab, where a label row shows a "#" prefix.
        String[] found = {key + "作品", key + "君", "#" + key + "签", key + "作品"};
        type(et, key);
        for (int i = 0; i < tabs.length; i++) {
            String shown = found[i];
            click(search.findViewById(tabs[i]));
            answered(); // the first tab's click searches the typed text again: both answers are in before it changes
            waitUntil(shown, () -> empty.getVisibility() == View.GONE && rows(rv).equals(list(shown)));
            // Appending a character that no data contains must give the empty state on every tab.
            type(et, key + "无");
            waitUntil("nothing instead of " + shown, () -> empty.getVisibility() == View.VISIBLE && rv.getVisibility() == View.GONE);
            // Retyping the key brings the one match back, checking that the list recovers from the
            // empty state.
            type(et, key);
            waitUntil(shown + " again", () -> empty.getVisibility() == View.GONE && rows(rv).equals(list(shown)));
        }
    }

    // ---- helpers ----

    /** A new user registered through the server's routes, with a nickname set as the app sets it: {userId, token}. */
    private static String[] user(String nickname) throws Exception {
        // Registers with a phone number that unusedPhone builds from this prefix.
        String[] u = AppHarness.user(unusedPhone("1391000"));
        if (nickname != null) nickname(u, nickname);
        return u;
    }

    private static void nickname(String[] user, String name) throws Exception {
        // The name is URL-encoded as UTF-8 because it is sent in a form body and the names used
        // here contain non-ASCII characters; the call must answer code 200.
        assertEquals(200, call("app/setting", user[1], "userNickname=" + URLEncoder.encode(name, "UTF-8")).get("code").getAsInt());
    }

    /** The app from its start to SearchActivity through the change tab's search icon. */
    static Activity fromChangeTab() {
        // Starts the app to the main screen, taps the change tab's search icon and returns the
        // activity that tap started.
        Activity main = startToMain();
        click(main.findViewById(R.id.iv_search));
        return follow(main);
    }

    /** The first text of each shown row. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // With no adapter or a list that is not VISIBLE the result is empty, so a hidden list
        // after a no-match never equals an expected row list.
        if (rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Positions without a bound view holder add null, so the size always equals the
            // adapter's item count and an off-screen row fails the comparison instead of being
            // dropped.
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(R.id.tv_text)).getText().toString());
        }
        return out;
    }

    private static List<String> list(String... s) {
        // The fixed-size list from Arrays.asList is compared by element with the ArrayList from
        // rows().
        return java.util.Arrays.asList(s);
    }
}
