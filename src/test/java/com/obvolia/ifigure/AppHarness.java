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


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.StartActivity;
import com.obvolia.ifigure.ui.message.im.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does (manifest, MyApplication, the launcher activity)
 * against StubServer, and follows the screens the app opens.
 */
public class AppHarness {
    private static StubServer server;
    private static final List<ActivityController<?>> open = new ArrayList<>();

    /** The backend stand-in, started once and pointed at by the app's settings. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0).setSettings();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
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
        JsonObject user = call("app/getUserInfo", token, "").getAsJsonObject("data");
        UserInfoHelper.init(RuntimeEnvironment.getApplication());
        UserInfoHelper.getInstance().saveToken("\"" + token + "\"");
        UserInfoHelper.getInstance().saveUser(user.toString());
        Preferences.saveUserAccount(user.get("userId").getAsString());
        Preferences.saveUserToken(user.get("userId").getAsString());
        return user.get("userId").getAsString();
    }

    /** Registers a user through the server's routes and returns its token. */
    public static String register(String phone, String password) {
        server();
        get("/sms/send?phone=" + phone);
        String code = server.smsCodes.get(phone);
        return call("app/appRegister", null, "userPhone=" + phone + "&password=" + password + "&code=" + code)
                .get("data").getAsString();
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

    /** Closes the screens of a test and forgets its event subscribers, as a new process would. */
    public static void finish() {
        for (ActivityController<?> c : open) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        open.clear();
        EventBus.clearCaches();
    }
}
