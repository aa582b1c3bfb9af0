/*
 * Robolectric tests that run each account flow through the app's screens, from a start to the
 * checks. Each test acts on views by id through the AppHarness helpers and waits for texts or
 * toasts. It then checks the screen, UserInfoHelper and the records that server() exposes: users,
 * SMS codes, tokens and blocks. tearDown calls finish after every test. The static helpers
 * dialogTexts, loginFromMain and settingFromMain are also imported by AccountRulesTest.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mob.pushsdk.MobPush;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.MainActivity;
import com.obvolia.ifigure.ui.StartActivity;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.ui.user.BindPhoneActivity;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.ui.user.ResetPwActivity;
import com.obvolia.ifigure.ui.user.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import stubs.StubServer;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each run from the app's start: start, register, login, reset, third party, settings, push. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void tearDown() {
        // Runs from @After, so it is called after each test whether or not its assertions passed.
        finish();
    }

    @Test
    public void job1FirstStartLogsInTheGuestAndConfirmsThePrivacyOnce() {
        // On a first start the server must hold a user with GUEST_PHONE for the current token,
        // while UserInfoHelper keeps no user. The guest is signed in on the server only.
        StartActivity start = start();
        Activity main = follow(start);
        assertTrue(main instanceof MainActivity && start.isFinishing());
        assertEquals(StubServer.GUEST_PHONE, server().users.get(userId(token())).get("userPhone").getAsString());
        assertNull(UserInfoHelper.getInstance().getUser());
        // A guest lands on the change tab, whose pager has three pages.
        assertTrue(main.findViewById(R.id.tv_tab_change).isSelected());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp)).getAdapter().getCount());
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("推荐", "关注", "分类")));

        // The latest dialog right after start must be the privacy one; it is taken before anything
        // else opens a dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing() && texts(privacy.getWindow().getDecorView()).contains("用户服务与隐私政策"));
        click(privacy.findViewById(R.id.tv_confirm));
        // Confirming may close only the dialog, not main. Cancelling it instead closes main, as
        // AccountRulesTest checks.
        assertFalse(privacy.isShowing() || main.isFinishing());
        // Going on: the notification question (Robolectric's NotificationManager answers importance NONE).
        assertTrue(dialogTexts().contains("请手动将通知权限打开并进行设置"));

        // A second start must not show the privacy text again, so the confirmation is kept across
        // starts.
        finish();
        Activity again = startToMain();
        assertTrue(again.findViewById(R.id.tv_tab_change).isSelected());
        assertFalse(dialogTexts().contains("用户服务与隐私政策"));
    }

    @Test
    public void job2RegisterWithAnSmsCodeLogsTheNewUserIn() {
        String phone = "13906000021";
        LoginActivity login = loginFromMain();
        click(login.findViewById(R.id.tv_top_register));
        type(login.findViewById(R.id.et_phone_register), phone);
        TextView getCode = login.findViewById(R.id.tv_code_register);
        click(getCode);
        // Once the send succeeds, the button shows a seconds countdown such as "59s" and stays
        // disabled until it ends.
        waitForText(login, "验证码发送成功");
        assertTrue(getCode.getText().toString().matches("\\d+s") && !getCode.isEnabled());
        // The code typed is the one recorded for this phone in the server's smsCodes.
        type(login.findViewById(R.id.et_code_register), server().smsCodes.get(phone));
        type(login.findViewById(R.id.et_pw_register), "abc123");
        click(login.findViewById(R.id.tv_register));

        // A successful register must finish LoginActivity and make the new server user the
        // signed-in one.
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity && login.isFinishing());
        JsonObject user = server().userByPhone(phone);
        assertEquals(user.get("userId").getAsString(), UserInfoHelper.getInstance().getUserId());
        // The user tab then shows the nickname the server holds for that user.
        click(main.findViewById(R.id.tv_tab_user));
        waitForText(main, user.get("userNickname").getAsString());
        assertTrue(main.findViewById(R.id.tv_tab_user).isSelected());
    }

    @Test
    public void job3PasswordLoginGetsTheServersMessageOrSignsIn() {
        String phone = "13906000031";
        // register creates the account beforehand, so the login screen below only signs in.
        register(phone, "right1");
        LoginActivity login = loginFromMain();
        click(login.findViewById(R.id.tv_pw_login));
        // After the toggle the button offers code login as the way back, which shows the screen is
        // in password mode.
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tv_pw_login)).getText().toString());
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_pw_login), "wrong1");
        click(login.findViewById(R.id.tv_login));
        // A wrong password brings the server's message and leaves the login screen open for the
        // retry below.
        waitForText(login, "手机号或密码错误");

        type(login.findViewById(R.id.et_pw_login), "right1");
        click(login.findViewById(R.id.tv_login));
        assertTrue(follow(login) instanceof MainActivity);
        assertEquals(phone, UserInfoHelper.getInstance().getUser().getUserPhone());
        // Signing in also stores the user id as the IM account in Preferences.
        assertEquals(UserInfoHelper.getInstance().getUserId(), Preferences.getUserAccount());
    }

    @Test
    public void job3CodeLoginSignsIn() {
        String phone = "13906000032";
        register(phone, "right1");
        LoginActivity login = loginFromMain();
        // Without the tv_pw_login toggle the screen stays in code mode, so tv_login sends et_code.
        type(login.findViewById(R.id.et_phone), phone);
        click(login.findViewById(R.id.tv_code));
        waitForText(login, "验证码发送成功");
        type(login.findViewById(R.id.et_code), server().smsCodes.get(phone));
        click(login.findViewById(R.id.tv_login));
        assertTrue(follow(login) instanceof MainActivity);
        assertEquals(phone, UserInfoHelper.getInstance().getUser().getUserPhone());
    }

    @Test
    public void job4ForgotPasswordSetsANewOne() {
        String phone = "13906000041";
        register(phone, "old111");
        LoginActivity login = loginFromMain();
        click(login.findViewById(R.id.tv_forget_pw));
        Activity reset = follow(login);
        assertTrue(reset instanceof ResetPwActivity);
        type(reset.findViewById(R.id.et_phone), phone);
        click(reset.findViewById(R.id.tv_code));
        waitForText(reset, "验证码发送成功");
        type(reset.findViewById(R.id.et_code), server().smsCodes.get(phone));
        type(reset.findViewById(R.id.et_pw), "new222");
        click(reset.findViewById(R.id.tv_ok));
        // The success message comes first, and only then must the reset screen be finishing.
        waitForText(reset, "密码修改成功");
        assertTrue(reset.isFinishing());
        // the new password is the one a login checks (the login with it: job3)
        assertEquals("new222", server().userByPhone(phone).get("password").getAsString());
    }

    /**
     * The sign-in stand-in refuses, so no run reaches onOtherLogin: BindPhoneActivity is opened
     * for result from LoginActivity with the extras onOtherLogin puts, and its result goes back.
     */
    @Test
    public void job5ThirdPartyLoginFailsAndBindPhoneBindsAnExternalAccount() {
        LoginActivity login = loginFromMain();
        for (int id : new int[]{R.id.iv_weixin, R.id.iv_qq, R.id.iv_weibo}) {
            // Clearing the recorded toasts before each click keeps the previous icon's toast from
            // counting for this one.
            ShadowToast.reset();
            click(login.findViewById(id));
            waitForText(login, "授权失败");
        }
        assertFalse(login.isFinishing());

        String phone = "13906000051";
        Intent bind = new Intent(login, BindPhoneActivity.class).putExtra("userBindId", "wx-6051")
                .putExtra("userBindType", "WX").putExtra("userName", "微信用户6051")
                .putExtra("userIcon", "http://images.example/6051.png").putExtra("userGender", "0");
        // Started for result with BIND_PHONE_SING so that its result can be compared and handed
        // back below.
        login.startActivityForResult(bind, LoginActivity.BIND_PHONE_SING);
        Activity bindPhone = follow(login);
        type(bindPhone.findViewById(R.id.et_phone), phone);
        TextView getCode = bindPhone.findViewById(R.id.tv_code);
        click(getCode);
        // Only the countdown on the button is awaited here.
        waitUntil("the countdown", () -> getCode.getText().toString().matches("\\d+s"));
        type(bindPhone.findViewById(R.id.et_code), server().smsCodes.get(phone));
        click(bindPhone.findViewById(R.id.tv_over));
        waitForText(bindPhone, "手机绑定成功");
        assertTrue(bindPhone.isFinishing());
        // BindPhoneActivity answers with the request code itself as its result code.
        assertEquals(LoginActivity.BIND_PHONE_SING, shadowOf(bindPhone).getResultCode());
        JsonObject user = server().userByPhone(phone);
        // The server links the WX id to the user owning this phone. The local user's nickname
        // comes from the userName extra.
        assertEquals("wx-6051", user.getAsJsonObject("binds").get("WX").getAsString());
        assertEquals("微信用户6051", UserInfoHelper.getInstance().getUser().getUserNickname());

        // receiveResult passes BindPhoneActivity's result and intent to LoginActivity by hand.
        // LoginActivity must then open main with the IM account set.
        shadowOf(login).receiveResult(bind, shadowOf(bindPhone).getResultCode(), shadowOf(bindPhone).getResultIntent());
        assertTrue(follow(login) instanceof MainActivity);
        assertEquals(user.get("userId").getAsString(), Preferences.getUserAccount());
    }

    @Test
    public void job6SettingsShowTheAccountAndChangeThePhone() {
        String phone = "13906000061", newPhone = "13906000062";
        // signIn returns the user id of the account it signs in.
        String id = signIn(phone, "abc123");
        SettingActivity setting = settingFromMain(startToMain());
        TextView tvPhone = setting.findViewById(R.id.tv_phone);
        // The settings screen fills its fields after a server answer, so the phone is awaited. The
        // nickname is expected to be "用户" followed by the id.
        waitUntil("the account", () -> tvPhone.getText().toString().equals(phone));
        assertEquals("用户" + id, ((TextView) setting.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("更换手机", ((TextView) setting.findViewById(R.id.tv_phone_ok)).getText().toString());

        type(setting.findViewById(R.id.et_phone), newPhone);
        click(setting.findViewById(R.id.tv_code));
        waitForText(setting, "验证码发送成功");
        type(setting.findViewById(R.id.et_code), server().smsCodes.get(newPhone));
        // After the change, the screen, the toast, the server record and the local user must all
        // carry the new phone.
        click(setting.findViewById(R.id.tv_phone_ok));
        waitUntil("the new phone", () -> tvPhone.getText().toString().equals(newPhone));
        assertEquals("手机号更换成功", toast());
        assertEquals(newPhone, server().users.get(id).get("userPhone").getAsString());
        assertEquals(newPhone, UserInfoHelper.getInstance().getUser().getUserPhone());
    }

    @Test
    public void job6BlackListShowsUsersBlockedOnTheirPageAndReleasesThem() {
        // me is signed in, and other is only registered; userId turns register's result into the
        // id.
        String me = signIn("13906000063", "abc123");
        String other = userId(register("13906000064", "abc123"));
        Activity main = startToMain();

        // Blocking from the other user's page (opened as AttentionActivity opens it).
        OtherUserActivity page = launch(OtherUserActivity.class,
                new Intent(main, OtherUserActivity.class).putExtra("userId", other));
        // The page has loaded once the other user's default nickname shows.
        waitForText(page, "用户" + other);
        click(page.findViewById(R.id.iv_other_more));
        // The popup comes from the tap on iv_other_more; the application's shadow keeps the latest
        // popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_shield));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Blocks are kept on the server as "blocker>blocked" strings.
        waitUntil("the block", () -> server().blocks.contains(me + ">" + other));
        click(page.findViewById(R.id.iv_other_back));
        back(page);

        SettingActivity setting = settingFromMain(main);
        RecyclerView list = setting.findViewById(R.id.rv_data);
        waitUntil("the black list", () -> texts(list).contains("用户" + other));
        // The RecyclerView has no child views to click until it is measured and laid out, so the
        // test does both by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
        Activity page2 = follow(setting);
        // Tapping the row opens the blocked user's page with that user's id as the extra.
        assertEquals(other, page2.getIntent().getStringExtra("userId"));
        waitForText(page2, "用户" + other);
        // On a blocked user's page, iv_follow_type releases the block.
        click(page2.findViewById(R.id.iv_follow_type));
        waitUntil("the release", () -> !server().blocks.contains(me + ">" + other));
        click(page2.findViewById(R.id.iv_other_back));
        back(page2);
        // Returning to settings must reload the list until it is empty.
        waitUntil("an empty black list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void job6LogOutTurnsBackToTheGuestOnTheChangeTab() {
        String phone = "13906000065";
        signIn(phone, "abc123");
        Activity main = startToMain();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        SettingActivity setting = settingFromMain(main);
        answered(); // the account the screens ask for as they open: an answer after the logout saves the user again

        click(setting.findViewById(R.id.tv_login_out));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定要退出登录?"));
        // Confirming the question must close settings at once.
        click(ask.findViewById(R.id.tv_confirm));
        assertTrue(setting.isFinishing());
        // After logout the current token belongs to a guest user again, i.e. one whose phone is
        // GUEST_PHONE.
        waitUntil("the guest", () -> StubServer.GUEST_PHONE.equals(
                server().users.get(userId(token())).get("userPhone").getAsString()));
        waitUntil("the change tab", () -> main.findViewById(R.id.tv_tab_change).isSelected());
        // The local user, the IM account and the IM login are all cleared.
        assertNull(UserInfoHelper.getInstance().getUser());
        assertNull(Preferences.getUserAccount());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // For a guest, each of these tabs opens LoginActivity instead of switching.
        // getNextStartedActivity takes one started intent per click.
        for (int tab : new int[]{R.id.tv_tab_user, R.id.tv_tab_message, R.id.tv_tab_add}) {
            click(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void job7PushTapSwitchesToTheTabItsTypeNames() {
        signIn("13906000071", "abc123");
        Activity main = startToMain();
        // Each pair maps a push type to the tab it must select. "0" and "8" go to the user tab and
        // "1" to messages. "4", "2" and an empty type end on the change tab.
        String[][] cases = {{"0", "tv_tab_user"}, {"1", "tv_tab_message"}, {"8", "tv_tab_user"},
                {"4", "tv_tab_change"}, {"2", "tv_tab_change"}, {"", "tv_tab_change"}};
        for (String[] c : cases) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("type", c[0]);
            // Simulates a tap on a notification carrying the type extra; idle lets main handle it
            // before the check.
            MobPush.openNotification(RuntimeEnvironment.getApplication(), extras);
            idle();
            // The expected tab is looked up by its id name in the app's resources.
            int id = main.getResources().getIdentifier(c[1], "id", main.getPackageName());
            assertTrue("type " + c[0], main.findViewById(id).isSelected());
        }
    }

    /** The texts of the dialogs showing now. */
    static String dialogTexts() {
        // getShownDialogs also returns dialogs that were dismissed later, so only those still
        // showing add their texts.
        StringBuilder s = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) s.append(texts(d.getWindow().getDecorView()));
        }
        return s.toString();
    }

    static LoginActivity loginFromMain() {
        // A guest start, where the user tab leads to the login screen.
        Activity main = startToMain();
        click(main.findViewById(R.id.tv_tab_user));
        return (LoginActivity) follow(main);
    }

    static SettingActivity settingFromMain(Activity main) {
        click(main.findViewById(R.id.tv_tab_user));
        // The user tab loads its page first; the settings icon is clicked only once it exists and
        // is shown.
        waitUntil("the user tab", () -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());
        click(main.findViewById(R.id.iv_setting));
        return (SettingActivity) follow(main);
    }
}
