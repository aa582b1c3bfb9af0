package com.obvolia.ifigure;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.StartActivity;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.ui.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does (manifest, MyApplication, the launcher activity)
 * against StubServer, and follows the screens the app opens.
 */
public class AppHarness {
    private static StubServer server;
    private static final List<ActivityController<?>> open = new ArrayList<>();
    // The app's requests to the backend run as RxJava io actions (BasePresenterCml.transform): those not done yet.
    private static final Set<Object> requests = ConcurrentHashMap.newKeySet();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            Object request = new Object();
            requests.add(request);
            return () -> {
                try {
                    action.call();
                } finally {
                    requests.remove(request);
                }
            };
        });
    }

    /**
     * The backend stand-in, started once a sandbox and pointed at by the app's settings (test classes
     * of another Robolectric configuration run in another sandbox with its own server).
     */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server.setSettings();
    }

    /** Starts the app at its launcher with its permissions granted and returns the launcher screen. */
    public static StartActivity start() {
        server();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(StartActivity.class, null);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        open.add(c);
        idle();
        return c.get();
    }

    /** Opens the screen that the given one started, as Android would. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a screen started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back from a screen that finished: it is destroyed and the open screen under it resumes, as Android does. */
    public static Activity back(Activity finished) {
        ActivityController<?> under = null;
        for (ActivityController<?> c : open) {
            if (c.get() == finished) {
                c.pause().stop().destroy();
            } else if (!c.get().isFinishing()) {
                under = c;
            }
        }
        under.pause().resume();
        idle();
        return under.get();
    }

    /** A screen that the next one now covers is paused and stopped, as Android does (its onStop runs). */
    public static void cover(Activity under) {
        for (ActivityController<?> c : open) {
            if (c.get() == under) {
                c.pause().stop();
            }
        }
        idle();
    }

    /** The screen made again from its saved state, as Android does on rotation. */
    public static Activity recreate(Activity a) {
        for (ActivityController<?> c : open) {
            if (c.get() == a) {
                c.recreate();
                idle();
                return c.get();
            }
        }
        throw new IllegalArgumentException("not open");
    }

    /** The app from its start to MainActivity. */
    public static Activity startToMain() {
        return follow(start());
    }

    /** Lets the main thread run what is due, with the clock moving on a little. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on screen: " + screenTexts());
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app's requests to the backend are answered and the answers handled (no new request from them). */
    public static void answered() {
        waitUntil("the answers", () -> {
            boolean none = requests.isEmpty();
            idle();
            return none && requests.isEmpty();
        });
    }

    public static void waitForText(Activity a, String text) {
        waitUntil("\"" + text + "\"", () -> texts(a.getWindow().getDecorView()).toString().contains(text)
                || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text)
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text)));
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void type(EditText e, String text) {
        e.setText(text);
        idle();
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the shown views under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** What the app shows now: the top screen, a dialog on it, the latest toast. */
    public static String screenTexts() {
        StringBuilder s = new StringBuilder();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity a = open.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                s.append(a.getClass().getSimpleName()).append(": ").append(texts(a.getWindow().getDecorView()));
                break;
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            s.append(" | dialog: ").append(texts(d.getWindow().getDecorView()));
        }
        return s.append(" | toast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    /** Draws the screen into a PNG file under target/screens/. */
    public static File screenshot(Activity a, String name) throws IOException {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Registers a user through the server's routes (SMS code, app/appRegister) and keeps the login
     * as the app keeps it after LoginActivity (token, user, IM account), so the next start is a
     * signed-in one. Returns the user's id.
     */
    public static String signIn(String phone, String password) {
        String token = register(phone, password);
        return signIn(new String[]{userId(token), token})[0];
    }

    /** Keeps the login of a user {userId, token} as the app keeps it after LoginActivity; returns the user. */
    public static String[] signIn(String[] user) {
        JsonObject info = call("app/getUserInfo", user[1], "").getAsJsonObject("data");
        UserInfoHelper.init(RuntimeEnvironment.getApplication());
        UserInfoHelper.getInstance().saveToken("\"" + user[1] + "\"");
        UserInfoHelper.getInstance().saveUser(info.toString());
        Preferences.saveUserAccount(user[0]);
        Preferences.saveUserToken(user[0]);
        // a start with a saved account logs the IM in (MyApplication: NIMClient.init with its LoginInfo)
        NIMClient.getService(AuthService.class).login(new LoginInfo(user[0], user[0]));
        return user;
    }

    /** A user registered through the server's routes: {userId, token}. */
    public static String[] user(String phone) {
        String token = register(phone, "pw123456");
        return new String[]{userId(token), token};
    }

    /** The first phone number of a range (the prefix and four digits) that nobody has registered. */
    public static String unusedPhone(String prefix) {
        int n = 1;
        while (server().userByPhone(prefix + String.format("%04d", n)) != null) n++;
        return prefix + String.format("%04d", n);
    }

    /** The user id of a token, as the server keeps it. */
    public static String userId(String token) {
        return server().tokens.get(token);
    }

    /** The token the app keeps. */
    public static String token() {
        return UserInfoHelper.getInstance().getToken();
    }

    /** Registers a user through the server's routes and returns its token. */
    public static String register(String phone, String password) {
        return call("app/appRegister", null, "userPhone=" + phone + "&password=" + password + "&code=" + smsCode(phone))
                .get("data").getAsString();
    }

    /** A code that the SMS service issues for the phone. */
    public static String smsCode(String phone) {
        get("/sms/send?phone=" + phone);
        return server().smsCodes.get(phone);
    }

    /** A form POST to a backend route with the given token, as the app sends it. */
    public static JsonObject call(String route, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + StubServer.BASE + route).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(read(c)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(String path) {
        try {
            return read((HttpURLConnection) new URL(server().url() + path).openConnection());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(HttpURLConnection c) throws IOException {
        try (Scanner s = new Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** A JSON POST to a backend route with the given token, as the app sends a request body. */
    public static JsonObject postJson(String route, String token, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + StubServer.BASE + route).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            c.setRequestProperty("token", token);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(read(c)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer is a success. */
    public static JsonObject ok(JsonObject answer) {
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** A published picture work (原创, 摄影, downloadable) with the labels; returns its id. */
    public static String publish(String token, String name, String... tagIds) {
        return publish(token, name, 0, "101", "1", "1", false, tagIds);
    }

    /**
     * A work published (or saved as a draft) through the server's routes as the app does it: its
     * cover and one more picture put into the object store first, as the OSS upload does, then the
     * JSON body of TabUserPresenter.publishLiterature. coverType 0 pictures, 1 a video; returns its id.
     */
    public static String publish(String token, String name, int coverType, String chooseClassifyId, String classifyId,
                                 String coverIsDown, boolean draft, String... tagIds) {
        String key = "userData/NO" + userId(token) + (coverType == 0 ? "/Image/" : "/Video/") + System.nanoTime();
        for (String n : new String[]{"01.png", "02.png"}) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "/example-bucket/" + key + n).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.getOutputStream().write(png());
                assertEquals(200, c.getResponseCode());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonArray tags = new JsonArray(), resources = new JsonArray();
        for (String t : tagIds) {
            JsonObject o = new JsonObject();
            o.addProperty("tagId", t);
            tags.add(o);
        }
        JsonObject picture = new JsonObject();
        picture.addProperty("literatureReUrl", key + "02.png");
        picture.addProperty("literatureReType", coverType);
        resources.add(picture);
        JsonObject body = new JsonObject();
        body.addProperty("classifyId", classifyId);
        body.addProperty("chooseClassifyId", chooseClassifyId);
        body.addProperty("authorizeId", "2");
        body.add("tagList", tags);
        body.addProperty("coverIsDown", coverIsDown);
        body.addProperty("literatureName", name);
        body.addProperty("literatureCover", key + "01.png");
        body.addProperty("literatureCoverType", coverType);
        body.add("literatureResources", resources);
        body.addProperty("videoDuration", coverType == 1 ? "00:05" : "");
        ok(postJson(draft ? "app/saveLiteratures" : "app/publishLiteratures", token, body));
        String id = null;
        for (JsonObject w : server().works.values()) {
            if (w.get("literatureName").getAsString().equals(name) && w.get("authorId").getAsString().equals(userId(token))) {
                id = w.get("id").getAsString(); // the newest of the name
            }
        }
        return id;
    }

    /** A label made through app/saveTag, as the app saves a typed one; returns its id. */
    public static String tag(String token, String name) {
        return ok(call("app/saveTag", token, "tagName=" + name)).getAsJsonObject("data").get("tagId").getAsString();
    }

    /** What the server keeps under a URL of its object store or of its uploads. */
    public static byte[] stored(String url) {
        String key = url.substring(server().url().length() + 1);
        return server().files.get(key.startsWith("files/") ? key.substring("files/".length()) : key);
    }

    /** A 40x30 PNG picture. */
    public static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0x5E, 0xC7, 0xC7));
        g.fillRect(0, 0, 40, 30);
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The row view at an adapter position of a list on screen, scrolled to. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        rv.scrollToPosition(position);
        waitUntil("row " + position, () -> (h[0] = rv.findViewHolderForAdapterPosition(position)) != null);
        return h[0].itemView;
    }

    /** The items of a list's adapter. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The view of the newest shown popup window (or dialog) of the screen that holds the id. */
    public static View popup(Activity a, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null && views.get(i).isAttachedToWindow()) return v;
        }
        throw new AssertionError("no window with the view");
    }

    /** A pull on the list, as the finger's swipe gives it to the refresh listener. */
    public static void pull(SwipeRefreshLayout r) {
        try {
            java.lang.reflect.Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
            l.setAccessible(true);
            r.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) l.get(r)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The screen's fragment of the class, also among the pages that a fragment holds. */
    public static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        T found = fragment(((FragmentActivity) a).getSupportFragmentManager(), cls);
        if (found == null) throw new AssertionError("no " + cls.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The view asks a guest to sign in: the "请先登录" dialog, whose confirm opens LoginActivity. */
    public static void askedToSignIn(Activity a, View v) {
        click(v);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains("请先登录"));
        click(d.findViewById(R.id.tv_confirm));
        assertFalse(d.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Closes the screens of a test and forgets its event subscribers, as a new process would. */
    public static void finish() {
        for (ActivityController<?> c : open) {
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
        open.clear();
        requests.clear();
        try { // a new process has a new EventBus: no subscriber of this test is left for the next
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NIMClient.getService(AuthService.class).logout(); // the IM login ends with the process
    }
}
