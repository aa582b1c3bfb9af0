package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as Android does (manifest, MyApplication, the launcher StartActivity)
 * with StubServer running and the settings pointing at it, follows the screens the app opens and
 * prints what each shows, with a PNG of each under target/screens/.
 * Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity start = AppHarness.start();
        show(start);
        Activity main = AppHarness.follow(start);
        AppHarness.waitUntil("the first page of the feed", () -> AppHarness.screenTexts().contains("推荐"));
        show(main);
        // First run: the privacy dialog; agreeing goes on (it is not shown again).
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()
                && AppHarness.texts(privacy.getWindow().getDecorView()).contains("用户服务与隐私政策")) {
            AppHarness.click(privacy.findViewById(R.id.tv_confirm));
            show(main);
        }
    }

    private static void show(Activity a) throws Exception {
        AppHarness.idle();
        String shown = AppHarness.screenTexts();
        System.out.println("SCREEN " + a.getClass().getSimpleName() + ": " + AppHarness.texts(a.getWindow().getDecorView())
                + shown.substring(shown.indexOf(" | ")));
        System.out.println("PNG " + AppHarness.screenshot(a, a.getClass().getSimpleName()).getPath());
    }

    @After
    public void tearDown() {
        AppHarness.finish();
    }
}
