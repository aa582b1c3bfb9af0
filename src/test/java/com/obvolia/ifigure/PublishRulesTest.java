/*
 * Checks the rules the publish screens enforce, using the same harness and the steps imported from
 * PublishJobsTest: what turns preview and publish on, how many classifications and labels can be
 * chosen, and whether the form is saved locally on leaving. Each test signs in with its own
 * number, opens the publish screen with plus, and checks state after each tap, including the toast
 * text. The order of taps matters, because each check depends on the selections made before it.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.solvanex.zorelib.utils.SPtools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.PublishJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the publish jobs rest on: what turns publish on, the limits of labels and
 * classifications, and the local draft kept, restored or dropped when leaving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishRulesTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        finish();
    }

    /** Preview and publish turn on only with media, a classification and an authorisation; the limits of those screens. */
    @Test
    public void publishNeedsMediaClassificationAndAuthorisation() throws Exception {
        signIn("13911000006", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        pick(issue, image("a.png", Color.RED));
        // A picked image alone leaves both buttons off.
        assertOff(issue);

        click(issue.findViewById(R.id.ll_classify));
        Activity cls = follow(issue);
        waitUntil("classifies", () -> ((RecyclerView) cls.findViewById(R.id.rv_all_classify)).getAdapter() != null
                && ((RecyclerView) cls.findViewById(R.id.rv_req_classify)).getAdapter() != null);
        // Only the required classification is chosen, so the confirm tap keeps the screen open.
        click(row(cls.findViewById(R.id.rv_req_classify), 0));
        click(cls.findViewById(R.id.tv_right));
        assertFalse(cls.isFinishing()); // no other classification yet
        RecyclerView all = cls.findViewById(R.id.rv_all_classify);
        // Four optional classifications fill the cap; the fifth is refused with a toast.
        for (int i = 0; i < 4; i++) click(row(all, i));
        click(row(all, 4));
        assertEquals("最多可以选择4个哦", toast());
        click(cls.findViewById(R.id.tv_right));
        back(cls, issue);
        // The required name is shown with two trailing spaces, and the optional ones are joined by
        // two spaces.
        assertEquals("原创  ", text(issue, R.id.tv_classify));
        assertEquals("摄影  插画  手绘  设计", text(issue, R.id.tv_classify_two));
        assertOff(issue);

        click(issue.findViewById(R.id.tv_accredit));
        Activity auth = follow(issue);
        waitUntil("authorisations", () -> ((RecyclerView) auth.findViewById(R.id.rv_data)).getAdapter() != null);
        // Confirming with nothing ticked is refused with a toast.
        click(auth.findViewById(R.id.tv_right));
        assertEquals("请选择授权方式", toast());
        RecyclerView rows = auth.findViewById(R.id.rv_data);
        // Row 0 excludes the others, so ticking row 1 unticks it; with row 2, the two names shown
        // are those of rows 1 and 2.
        click(row(rows, 0));
        click(row(rows, 1)); // unticks the exclusive first row
        click(row(rows, 2));
        click(auth.findViewById(R.id.tv_right));
        back(auth, issue);
        assertEquals("署名  非商业性使用", text(issue, R.id.tv_accredit));
        // With media, a classification and an authorisation, both buttons are selected and
        // clickable.
        assertTrue(issue.findViewById(R.id.iv_issue).isSelected() && issue.findViewById(R.id.iv_issue).isClickable());
        assertTrue(issue.findViewById(R.id.tv_preview).isSelected() && issue.findViewById(R.id.tv_preview).isClickable());

        // Deleting the only image turns both buttons off again.
        click(row(issue.findViewById(R.id.rv_image), 0).findViewById(R.id.iv_delete));
        assertOff(issue);
    }

    /** Labels: eight at most; a new one is twelve characters at most; removing one brings the add cell back. */
    @Test
    public void labelsAreAtMostEightAndNewOnesAtMostTwelveCharacters() throws Exception {
        String me = signIn("13911000007", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        pick(issue, image("a.png", Color.RED));
        RecyclerView labels = issue.findViewById(R.id.rv_label);
        click(row(labels, 0).findViewById(R.id.tv_add_label));
        Activity label = follow(issue);
        waitForText(label, "#风景");
        // Thirteen characters, one over the limit of twelve.
        search(label, "一二三四五六七八九十一二三");
        assertEquals("标签超过字数限制了", toast());
        // Four system labels plus four new ones below make eight.
        for (int i = 0; i < 4; i++) click(row(label.findViewById(R.id.rv_system_label), i));
        for (int i = 0; i < 4; i++) {
            String name = "岭" + me + i;
            search(label, name);
            waitUntil(name, () -> texts(label.findViewById(R.id.rv_select_label)).contains("#" + name));
        }
        // A ninth label is refused.
        search(label, "溪" + me);
        assertEquals("最多可添加8个标签", toast());
        click(label.findViewById(R.id.iv_back));
        back(label, issue);
        List<String> shown = texts(labels);
        // Eight labels, each with its remove mark, give 16 texts.
        assertEquals(16, shown.size()); // eight names and their "×", no add cell
        assertFalse(shown.contains("+ 添加标签"));
        // Removing one leaves seven labels with their marks, 14 texts, plus the returning add
        // cell, 15.
        click(row(labels, 0).findViewById(R.id.ll_label));
        assertEquals(15, texts(labels).size());
        assertTrue(texts(labels).contains("+ 添加标签"));
    }

    /** Leaving with edits asks to keep them: kept, the next "+" restores the form; dropped, the next "+" starts anew. */
    @Test
    public void leavingKeepsOrDropsTheDraftAndTheNextStartRestoresIt() throws Exception {
        signIn("13911000008", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        LocalMedia a = image("a.png", Color.RED), b = image("b.jpg", Color.GREEN);
        pick(issue, a, b);
        describe(issue);
        type(issue.findViewById(R.id.et_describe), "留着");
        // Leaving with edits asks whether to keep them; confirm keeps the form.
        click(issue.findViewById(R.id.iv_back));
        answer("需要保留此次编辑吗?", R.id.tv_confirm);
        assertTrue(issue.isFinishing());

        Activity again = plus(main);
        // A restored form starts no picker, so no activity was started.
        assertNull(shadowOf(again).getNextStartedActivity()); // no picker: the draft comes back
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), paths(again));
        assertEquals("留着", text(again, R.id.et_describe));
        assertEquals("原创  ", text(again, R.id.tv_classify));
        assertEquals("摄影  插画", text(again, R.id.tv_classify_two));
        assertEquals("署名", text(again, R.id.tv_accredit));
        assertTrue(again.findViewById(R.id.iv_issue).isSelected());
        click(again.findViewById(R.id.iv_back));
        // Cancel drops the form, and the stored copy under articleBeanJson is cleared.
        answer("需要保留此次编辑吗?", R.id.tv_cancel);
        assertTrue(again.isFinishing());
        assertEquals("", SPtools.getString(again, "articleBeanJson", ""));

        Activity fresh = plus(main);
        // Answering the picker with an empty list closes a screen that has no media.
        pick(fresh); // the picker opened by itself; nothing picked closes the screen
        assertTrue(fresh.isFinishing());
    }

    /**
     * Off means neither selected nor clickable, for publish and preview alike.
     */
    private static void assertOff(Activity issue) {
        for (int id : new int[]{R.id.iv_issue, R.id.tv_preview}) {
            assertFalse(issue.findViewById(id).isSelected() || issue.findViewById(id).isClickable());
        }
    }

    /** Types a name and taps the first answer: the typed name itself when no label has it. */
    private static void search(Activity label, String name) {
        RecyclerView rv = label.findViewById(R.id.rv_search);
        type(label.findViewById(R.id.et_search), name);
        // Waits until the answers include the typed name, so row 0 is tapped only after the search
        // has answered.
        waitUntil("the search", () -> rv.getAdapter() != null && texts(rv).contains("#" + name));
        click(row(rv, 0));
    }

    /**
     * Checks the question text before tapping, so the tap goes to the expected dialog.
     */
    private static void answer(String question, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(question));
        click(d.findViewById(button));
    }
}
