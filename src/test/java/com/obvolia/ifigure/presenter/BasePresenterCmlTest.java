/*
 * Runs LoginPresenter and ArticleListPresenter against the harness server and records every
 * callback as a string in calls, so a test can check which callbacks fired and in what order.
 * During the expired-token test the class also subscribes itself to EventBus and logs each
 * OutLoginInfo as loggedOut. A good login must reach onUserInfoSuccess and store the phone, and a
 * wrong password must reach fail with the server's message. An expired token must yield only the
 * logged-out event, a toast and a new token.
 */
package com.obvolia.ifigure.presenter;

import com.obvolia.ifigure.AppHarness;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.view.ArticleListView;
import com.obvolia.ifigure.view.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** BasePresenterCml.transform: success, server error and expired login reach the three callbacks. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterCmlTest {
    /**
     * Shared by the login view, the article view and the EventBus subscriber; a test clears it
     * between steps.
     */
    private final List<String> calls = new ArrayList<>();

    private final LoginView loginView = new LoginView() {
        @Override
        public void onUserInfoSuccess() {
            calls.add("userInfo");
        }

        @Override
        public void onOtherLogin(String s) {
            calls.add("other " + s);
        }

        @Override
        public void fail(String msg) {
            calls.add("fail " + msg);
        }
    };

    @Subscribe
    public void onMessageEvent(OutLoginInfo info) {
        calls.add("loggedOut");
    }

    @After
    public void tearDown() {
        AppHarness.finish();
    }

    @Test
    public void successReachesOnNextAndErrorReachesOnError() {
        AppHarness.register("13900000101", "secret1");
        LoginPresenter presenter = new LoginPresenter(loginView);

        presenter.pwLogin("13900000101", "secret1");
        // Callbacks can come after pwLogin returns, so the test waits for the first entry.
        AppHarness.waitUntil("login", () -> !calls.isEmpty());
        assertEquals("userInfo", calls.get(0));
        assertEquals("13900000101", UserInfoHelper.getInstance().getUser().getUserPhone());

        // Cleared so that index 0 holds the answer to the wrong password.
        calls.clear();
        presenter.pwLogin("13900000101", "wrong1");
        AppHarness.waitUntil("the error", () -> !calls.isEmpty());
        assertEquals("fail 手机号或密码错误", calls.get(0));
    }

    @Test
    public void expiredTokenReachesReLoginWhichLogsInTheGuest() {
        AppHarness.server();
        UserInfoHelper.getInstance().saveToken("\"expired\"");
        EventBus.getDefault().register(this);

        new ArticleListPresenter(new ArticleListView() {
            @Override
            public void onArticleList(List data) {
                calls.add("list");
            }

            @Override
            public void fail(String msg) {
                calls.add("fail " + msg);
            }
        }).getArticleList();

        AppHarness.waitUntil("the guest login", () -> calls.contains("loggedOut"));
        // Neither onArticleList nor fail may fire: the only entry is the logged-out event.
        assertEquals("[loggedOut]", calls.toString());
        assertEquals("登录已过期，请重新登录", AppHarness.toast());
        assertNotEquals("expired", UserInfoHelper.getInstance().getToken());
        EventBus.getDefault().unregister(this);
    }
}
