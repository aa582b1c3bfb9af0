/*
 * Drives the app end to end under Robolectric: it signs in, starts at the main screen, walks the
 * publish screens by taps, and then checks the outcome on screen and in the stub server's stored
 * works and objects. The static steps at the bottom are also imported by PublishRulesTest. plus
 * and openPicker open the publish screen, pick answers the picker intent that screen started,
 * describe fills the classification and the authorisation, and back hands a finished child's
 * result to its parent. Robolectric does not deliver activity results on its own, so each child
 * screen must be followed by back or pick before the parent sees its outcome.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.ui.issuearticle.IssueArticleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publish a work (pick media, labels, classification, authorisation, preview, upload
 * through the OSS SDK to StubServer's object store, publish or save, drafts) from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishJobsTest {

    /**
     * Runs after every test, whether it passed or failed, so the harness's finish step always
     * closes what the test opened.
     */
    @After
    public void tearDown() {
        finish();
    }

    /** "+" opens the publish screen and its picker; images are reordered, deleted, opened; nine at most. */
    @Test
    public void picksImagesReordersDeletesAndOpensThem() throws Exception {
        // Each test signs in with its own number, so work(me) later finds only this test's work by
        // its author id.
        signIn("13911000001", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        assertTrue(issue instanceof IssueArticleActivity);
        // The colours differ so that the stored bytes show which file ended up where after upload.
        LocalMedia a = image("a.png", Color.RED), b = image("b.jpg", Color.GREEN), c = image("c.png", Color.BLUE);
        pick(issue, a, b, c);
        RecyclerView grid = issue.findViewById(R.id.rv_image);
        assertEquals(4, grid.getAdapter().getItemCount()); // three and the add cell
        // Dragging cell 0 onto cell 2 moves a behind c, so a, b, c becomes b, c, a.
        drag(grid, 0, 2);
        assertEquals(Arrays.asList(b.getPath(), c.getPath(), a.getPath()), paths(issue));
        // Row 1 now holds c, so deleting it leaves b, a.
        click(row(grid, 1).findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), paths(issue));
        // Tapping an image cell opens a viewer; its extras carry the whole list and the tapped
        // index, here 1.
        click(row(grid, 1));
        Activity zoom = follow(issue);
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), zoom.getIntent().getSerializableExtra("imageList"));
        assertEquals(1, zoom.getIntent().getIntExtra("position", -1));
        // With two images left, the add cell sits at row 2.
        openPicker(row(grid, 2)); // the add cell
        LocalMedia[] more = new LocalMedia[7];
        for (int i = 0; i < 7; i++) more[i] = image("m" + i + ".png", Color.GRAY);
        // Two kept plus seven new reach the cap of nine.
        pick(issue, more);
        assertEquals(9, grid.getAdapter().getItemCount()); // nine, no add cell
        // Media alone does not turn publish on; describe adds the classification and authorisation
        // it also needs.
        assertFalse(issue.findViewById(R.id.iv_issue).isSelected());
    }

    /** Labels, classification, authorisation, preview, then the upload and the publish from the user tab. */
    @Test
    public void describesPreviewsAndPublishes() throws Exception {
        // signIn returns the author id, which is appended to each typed name so that names stay
        // unique across tests and runs.
        String me = signIn("13911000002", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        LocalMedia a = image("a.png", Color.RED), b = image("b.jpg", Color.GREEN);
        pick(issue, a, b);
        RecyclerView labels = issue.findViewById(R.id.rv_label);
        // With no labels chosen yet, row 0 of the label list is the add cell.
        click(row(labels, 0).findViewById(R.id.tv_add_label));
        Activity label = follow(issue);
        // Waiting for a known system label makes sure the label screen has loaded its lists before
        // any row is tapped.
        waitForText(label, "#风景");
        click(row(label.findViewById(R.id.rv_system_label), 0));
        // The unique suffix means no existing label matches, so the first search answer is the
        // typed name itself.
        type(label.findViewById(R.id.et_search), "山川" + me);
        // The search list has no adapter until the first answer arrives.
        waitUntil("search", () -> ((RecyclerView) label.findViewById(R.id.rv_search)).getAdapter() != null);
        click(row(label.findViewById(R.id.rv_search), 0)); // the typed name, saved as a new label
        waitUntil("the new label", () -> texts(label.findViewById(R.id.rv_select_label)).contains("#山川" + me));
        // The back arrow finishes the label screen with its result, which back then delivers to
        // the publish screen.
        click(label.findViewById(R.id.iv_back));
        back(label, issue);
        // Each label is followed by its remove mark, and the add cell comes last.
        assertEquals(Arrays.asList("#风景", "×", "#山川" + me, "×", "+ 添加标签"), texts(labels));
        describe(issue);
        type(issue.findViewById(R.id.et_describe), "晨光" + me);

        click(issue.findViewById(R.id.tv_preview));
        Activity preview = follow(issue);
        List<String> shown = texts(preview.getWindow().getDecorView());
        // Each text is passed as the assertion message, so a failure names the text that is
        // missing.
        for (String t : new String[]{"原创", "作品分类:  摄影  插画", "晨光" + me, "#风景", "#山川" + me, "用户" + me}) assertTrue(t, shown.contains(t));
        // The preview's list shows both picked images.
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        // Publishing from the preview finishes it, and the publish screen hands over to the main
        // screen.
        click(preview.findViewById(R.id.iv_issue));
        back(preview, issue);
        // handed over to the user tab (never opened before), which shows the upload going on
        assertTrue(main.findViewById(R.id.tv_tab_user).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_progress).getVisibility());
        assertTrue(((TextView) main.findViewById(R.id.tv_progress)).getText().toString().endsWith("%"));
        // Waiting for the work in the list also waits for the upload to end, after which the
        // progress row is hidden.
        waitUntil("the work in the user's works", () -> texts(main.findViewById(R.id.rv_literatrue)).contains("晨光" + me));
        assertEquals(View.GONE, main.findViewById(R.id.rl_progress).getVisibility());

        // work returns the first stored work whose authorId matches, or null, in which case the
        // next line throws.
        JsonObject w = work(me);
        assertFalse(w.get("draft").getAsBoolean());
        // An image work has cover type 0; the video test below expects 1.
        assertEquals(0, w.get("literatureCoverType").getAsInt());
        // The first picked image becomes the cover, and literaturePics starts with the second one,
        // b.
        assertArrayEquals(bytes(a), stored(w.get("literatureCover").getAsString()));
        assertArrayEquals(bytes(b), stored(w.getAsJsonArray("literaturePics").get(0).getAsJsonObject().get("literatureReUrl").getAsString()));
        // Three relations: the one required classification and the two optional ones picked by
        // describe.
        assertEquals(3, w.getAsJsonArray("literatureClassifyRelations").size());
        assertEquals("署名", w.get("copyrightInterpretation").getAsString());
        assertEquals("1", w.get("coverIsDown").getAsString());
        // in the feeds and in its labels
        String token = call("app/appLogin", null, "userPhone=13911000002&password=pw123456").get("data").getAsString();
        // Checks the work against the first 50 entries of the newest feed.
        assertTrue(ids(call("app/getNewLiteratureList", token, "currentPage=1&size=50")).contains(w.get("id").getAsString()));
        // Each label id stored on the work must list the work on that label's page.
        for (com.google.gson.JsonElement t : w.getAsJsonArray("tagIds")) {
            assertTrue(ids(call("app/getV2CreativePlaza", token, "id=" + t.getAsString() + "&orderType=1&currentPage=1&size=50")).contains(w.get("id").getAsString()));
        }
    }

    /**
     * A video: one video only, played by LookVideoActivity; over 20 MB refused;
     * saved as a draft (cover and video uploaded); the draft opens from the user tab and publishes.
     */
    @Test
    public void videoIsRefusedOver20MbSavedAsDraftThenEditedAndPublished() throws Exception {
        String me = signIn("13911000003", "pw123456");
        Activity main = startToMain();
        Activity issue = plus(main);
        // 21 MB, one megabyte over the limit, so publishing is refused after the preview.
        pick(issue, video("big.mp4", 21 * 1024 * 1024));
        describe(issue);
        click(issue.findViewById(R.id.tv_preview));
        Activity preview = follow(issue);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.video_view).getVisibility());
        click(preview.findViewById(R.id.iv_issue));
        back(preview, issue);
        // The refusal leaves the user on the publish screen, so the main screen never switches to
        // the user tab.
        assertEquals("视频太大不能上传", toast());
        assertFalse(main.findViewById(R.id.tv_tab_user).isSelected());

        RecyclerView grid = issue.findViewById(R.id.rv_image);
        // Deleting the only video leaves just the add cell at row 0.
        click(row(grid, 0).findViewById(R.id.iv_delete));
        openPicker(row(grid, 0)); // the add cell
        LocalMedia v = video("clip.mp4", 4000);
        pick(issue, v);
        // A video takes the grid's only slot, so no add cell follows it.
        assertEquals(1, grid.getAdapter().getItemCount()); // one video, no add cell
        click(row(grid, 0));
        Activity player = follow(issue);
        // The player is given the picked file's path as its data source.
        assertEquals(v.getPath(), ((cn.jzvd.JzvdStd) player.findViewById(R.id.video_view)).jzDataSource.getCurrentUrl());
        // The frame path comes from the bitmap that video registered with
        // ShadowMediaMetadataRetriever.
        assertTrue(new File(player.getIntent().getStringExtra("videoImagePath")).length() > 0); // the frame, as a JPEG
        type(issue.findViewById(R.id.et_describe), "夜航" + me);
        click(issue.findViewById(R.id.tv_preview));
        preview = follow(issue);
        // Saving a draft from the preview finishes it, like publishing does.
        click(preview.findViewById(R.id.tv_save_draft));
        back(preview, issue);
        // the drafts asked for at the hand-over come before the save, so the tab shows the works;
        // the draft is one tap away
        waitUntil("the draft counted", () -> texts(main.findViewById(R.id.h_scrollview)).contains("草稿 (1)"));
        click(main.findViewById(R.id.tv_draft));
        waitUntil("the draft in the user tab", () -> texts(main.findViewById(R.id.rv_draft)).contains("夜航" + me));
        JsonObject w = work(me);
        assertTrue(w.get("draft").getAsBoolean());
        // A video work has cover type 1.
        assertEquals(1, w.get("literatureCoverType").getAsInt());
        // The 75000 ms set by video is 75 s, which is 1 min 15 s and is stored as 01:15.
        assertEquals("01:15", w.get("videoDuration").getAsString());
        assertArrayEquals(bytes(v), stored(w.getAsJsonArray("literaturePics").get(0).getAsJsonObject().get("literatureReUrl").getAsString()));
        // The cover of a video is the extracted frame, uploaded as a JPEG.
        assertTrue(w.get("literatureCover").getAsString().endsWith(".jpg"));
        String cover = w.get("literatureCover").getAsString();
        assertNotNull(stored(cover));

        // the draft opens from the user tab, filled from app/getLiterature, and publishes
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(row(main.findViewById(R.id.rv_draft), 1)); // row 0 is the header
        Activity edit = follow(main);
        // The form is filled only after the server answers, so waiting for the classification text
        // waits for the load.
        waitUntil("the draft's form", () -> texts(edit.findViewById(R.id.ll_classify)).contains("摄影  插画"));
        assertEquals("夜航" + me, ((TextView) edit.findViewById(R.id.et_describe)).getText().toString());
        // A saved draft already has media, a classification and an authorisation, so publish is on
        // at once.
        assertTrue(edit.findViewById(R.id.iv_issue).isSelected());
        type(edit.findViewById(R.id.et_describe), "夜航新" + me);
        click(edit.findViewById(R.id.iv_issue));
        // Polls the server record until its draft flag is false.
        waitUntil("the draft published", () -> !work(me).get("draft").getAsBoolean());
        w = work(me);
        assertEquals("夜航新" + me, w.get("literatureName").getAsString());
        assertEquals(cover, w.get("literatureCover").getAsString()); // the draft's cover stays
        // 32 is the width of the 32x24 frame bitmap that video registered.
        assertEquals(32, w.get("coverWidth").getAsInt());
        assertArrayEquals(bytes(v), stored(w.getAsJsonArray("literaturePics").get(0).getAsJsonObject().get("literatureReUrl").getAsString()));
    }

    /** A draft is deleted from the user tab after its confirmation. */
    @Test
    public void deletesADraftFromTheUserTab() throws Exception {
        String me = signIn("13911000004", "pw123456");
        // Creates the draft over the API before the app starts, so the user tab finds it on its
        // first load.
        String id = publish(token(), "草图" + me, 0, "101", "1", "1", true);
        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_user));
        waitUntil("the draft counted", () -> texts(main.findViewById(R.id.h_scrollview)).contains("草稿 (1)"));
        click(main.findViewById(R.id.tv_draft));
        waitUntil("the draft", () -> texts(main.findViewById(R.id.rv_draft)).contains("草图" + me));
        // Row 0 of the draft list is its header, so the draft is row 1.
        click(row(main.findViewById(R.id.rv_draft), 1).findViewById(R.id.iv_delete));
        // The delete tap opens a confirmation dialog, which is read as the latest dialog shown.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定要删除该草稿?"));
        click(d.findViewById(R.id.tv_confirm));
        // The server keeps works by id, so a missing key means the delete reached the server.
        waitUntil("the draft deleted", () -> !server().works.containsKey(id));
        // With no drafts left, the draft tab is hidden.
        waitUntil("no drafts shown", () -> main.findViewById(R.id.tv_draft).getVisibility() == View.GONE);
    }

    /** Publishing from a label's page fills the label in; the work then shows on that page. */
    @Test
    public void publishesIntoALabelFromItsPage() throws Exception {
        String me = signIn("13911000005", "pw123456");
        // A token is needed for the API call that creates the label.
        String token = call("app/appLogin", null, "userPhone=13911000005&password=pw123456").get("data").getAsString();
        // The unique name creates a new label whose id the page is opened with.
        String tagId = call("app/saveTag", token, "tagName=海岸" + me).getAsJsonObject("data").get("tagId").getAsString();
        Activity main = startToMain();
        Intent open = new Intent(main, com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity.class).putExtra("tagType", "0").putExtra("tagId", tagId);
        // The page is launched directly instead of by navigation, with the tag type and id as
        // extras.
        Activity page = launch(com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity.class, open);
        waitForText(page, "海岸" + me);
        // openPicker waits first, because the page's button opens the publish screen and its
        // picker.
        openPicker(page.findViewById(R.id.iv_push_all));
        Activity issue = follow(page);
        // The publish screen starts with the page's label filled in, followed by its remove mark
        // and the add cell.
        assertEquals(Arrays.asList("#海岸" + me, "×", "+ 添加标签"), texts(issue.findViewById(R.id.rv_label)));
        LocalMedia c = image("c.png", Color.CYAN);
        pick(issue, c); // the picker opened by itself
        describe(issue);
        type(issue.findViewById(R.id.et_describe), "潮声" + me);
        // Publishes straight from the publish screen, with no preview.
        click(issue.findViewById(R.id.iv_issue));
        waitUntil("the work in the user's works", () -> texts(main.findViewById(R.id.rv_literatrue)).contains("潮声" + me));
        JsonObject w = work(me);
        assertEquals(tagId, w.getAsJsonArray("tagIds").get(0).getAsString());
        assertArrayEquals(bytes(c), stored(w.get("literatureCover").getAsString())); // the direct publish's cover is the upload
        // A second launch loads the page again, so the new work can appear.
        Activity again = launch(com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity.class, open);
        waitForText(again, "潮声" + me);
    }

    // ---- steps ----

    static Activity plus(Activity main) throws InterruptedException {
        // Waits, taps the add tab, and returns the activity it started.
        openPicker(main.findViewById(R.id.tv_tab_add));
        return follow(main);
    }

    /** Taps what opens the picker, later than 800 ms after the last opening (the picker ignores a double tap). */
    static void openPicker(View v) throws InterruptedException {
        // 850 ms is just over the 800 ms within which a second tap is ignored.
        Thread.sleep(850);
        click(v);
    }

    /** Picks a classification (原创, 摄影 and 插画) and an authorisation (署名). */
    static void describe(Activity issue) {
        // The classification screen loads two lists from the server; both must have adapters
        // before rows are tapped.
        click(issue.findViewById(R.id.ll_classify));
        Activity cls = follow(issue);
        waitUntil("classifies", () -> ((RecyclerView) cls.findViewById(R.id.rv_all_classify)).getAdapter() != null
                && ((RecyclerView) cls.findViewById(R.id.rv_req_classify)).getAdapter() != null);
        // Row 0 of the required list and rows 0 and 1 of the full list give the three relations
        // checked later.
        click(row(cls.findViewById(R.id.rv_req_classify), 0));
        click(row(cls.findViewById(R.id.rv_all_classify), 0));
        click(row(cls.findViewById(R.id.rv_all_classify), 1));
        click(cls.findViewById(R.id.tv_right));
        back(cls, issue);
        // A classification alone leaves publish off until an authorisation is chosen.
        assertFalse(issue.findViewById(R.id.iv_issue).isSelected());
        click(issue.findViewById(R.id.tv_accredit));
        Activity auth = follow(issue);
        waitUntil("authorisations", () -> ((RecyclerView) auth.findViewById(R.id.rv_data)).getAdapter() != null);
        // Row 1 of the authorisation list gives the single name that the checks above expect.
        click(row(auth.findViewById(R.id.rv_data), 1));
        click(auth.findViewById(R.id.tv_right));
        back(auth, issue);
        assertTrue(issue.findViewById(R.id.iv_issue).isSelected());
    }

    /**
     * Collects the id of each entry under data.list; it throws if the answer has no such array.
     */
    private static List<String> ids(JsonObject answer) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("list")) out.add(e.getAsJsonObject().get("id").getAsString());
        return out;
    }

    private static byte[] bytes(LocalMedia m) throws IOException {
        return java.nio.file.Files.readAllBytes(new File(m.getPath()).toPath());
    }

    /**
     * A linear scan over the server's works; with several works by the same author, the first one
     * found wins.
     */
    static JsonObject work(String author) {
        for (JsonObject w : server().works.values()) {
            if (w.get("authorId").getAsString().equals(author)) return w;
        }
        return null;
    }

    /** The screen finished with a result: the screen under it gets it, as Android delivers it. */
    static void back(Activity child, Activity parent) {
        // Only a finished child has a result to hand over, so a child still open fails here.
        assertTrue(child.isFinishing());
        // The child's own launch intent serves as the request, which lets the parent match it to
        // the request code it used.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs the work the result handler posted before the test reads the screen.
        idle();
    }

    // ---- media the picker hands back ----

    static LocalMedia image(String name, int color) throws IOException {
        // 40x30 matches the width and height set on the media below.
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        // The nanoTime prefix keeps two files with the same name apart.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The extension chooses both the encoding and the mime type set below.
            bm.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Both paths point at the same file, so the code reads it whichever path it uses.
        m.setAndroidQToPath(f.getPath());
        m.setMimeType(name.endsWith(".png") ? "image/png" : "image/jpeg");
        m.setWidth(40);
        m.setHeight(30);
        m.setSize(f.length());
        return m;
    }

    /** A video file of the given size whose frame the media framework reads (75 s, 320x240). */
    private static LocalMedia video(String name, long size) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        try (java.io.RandomAccessFile r = new java.io.RandomAccessFile(f, "rw")) {
            // A short header is written, then setLength pads the file with zeros to the exact
            // size, so a 21 MB file needs no real encoding.
            r.write("....ftypisom".getBytes());
            r.setLength(size);
        }
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.YELLOW);
        // Registers the frame for this path at time 1, so frame extraction for this file returns
        // the yellow bitmap.
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, frame);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setAndroidQToPath(f.getPath());
        m.setMimeType("video/mp4");
        m.setWidth(320);
        m.setHeight(240);
        m.setDuration(75000);
        m.setSize(size);
        return m;
    }

    /** Hands the media back as the picker does, to the picker that the screen opened (request 188). */
    static void pick(Activity a, LocalMedia... media) {
        // A one-element array lets the lambda store the intent it found.
        Intent[] picker = new Intent[1];
        // Waits until the screen has started the picker, then uses that intent as the request.
        waitUntil("the picker", () -> (picker[0] = shadowOf(a).getNextStartedActivity()) != null);
        // PictureSelector builds the result intent; with no media it carries an empty list.
        shadowOf(a).receiveResult(picker[0], Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        idle();
    }

    static List<String> paths(Activity issue) {
        List<String> out = new ArrayList<>();
        // The adapter's data can hold items that are not media, such as the add cell, so only
        // LocalMedia entries are kept.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) issue.findViewById(R.id.rv_image)).getAdapter()).getData()) {
            if (o instanceof LocalMedia) out.add(((LocalMedia) o).getAndroidQToPath());
        }
        return out;
    }

    /** Long-presses a cell and moves the finger onto another, as a drag does. */
    private static void drag(RecyclerView rv, int from, int to) {
        // Measures the grid at 480x3000 so that the source and target cells both have real
        // positions.
        idle(); // the grid laid out by hand, wide enough for the cells the drag moves across
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        View a = rv.getLayoutManager().findViewByPosition(from), b = rv.getLayoutManager().findViewByPosition(to);
        long t = SystemClock.uptimeMillis();
        float x0 = a.getLeft() + a.getWidth() / 2f, y0 = a.getTop() + a.getHeight() / 2f;
        float x1 = b.getLeft() + b.getWidth() / 2f, y1 = b.getTop() + b.getHeight() / 2f;
        // A down event followed by a long click starts the drag, as a long press on the cell
        // would.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        a.performLongClick();
        // Ten moves, 20 ms apart, step evenly from the source centre to the target centre; idle
        // after each lets the grid swap cells as the finger passes.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            idle();
        }
        // The finger lifts over the target at 300 ms, which ends the drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }
}
