/*
 * Robolectric tests of the branches under the account flows. They cover a denied permission at
 * start, the privacy cancel and the version-update dialogs, and the input checks on login and
 * register. They also cover a kept token and an expired one, and the refusals of reset, phone
 * change and phone binding. Where a branch needs it, a test changes server data through server()
 * before the start. The update test puts the version fields back in finally.
 */
package com.obvolia.ifigure;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.StartActivity;
import com.obvolia.ifigure.ui.user.BindPhoneActivity;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.ui.user.ResetPwActivity;
import com.obvolia.ifigure.ui.user.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.AccountJobsTest.dialogTexts;
import static com.obvolia.ifigure.AccountJobsTest.loginFromMain;
import static com.obvolia.ifigure.AccountJobsTest.settingFromMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branches the account jobs rest on: start dialogs, login checks, the token, re-login, binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @After
    public void tearDown() {
        // Called after each test, whether or not it passed.
        finish();
    }

    @Test
    public void deniedPermissionsToastAndCloseWithoutALogin() {
        // server() is called before the raw launch, since StartActivity is started here without
        // startToMain.
        server();
        StartActivity start = launch(StartActivity.class, null);
        // StartActivity asks for its permissions with request code 1000.
        assertEquals(1000, shadowOf(start).getLastRequestedPermission().requestCode);
        // One denied permission among the answers is enough for the toast and for StartActivity to
        // close.
        start.onRequestPermissionsResult(1000,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("缺少必要权限,某些功能可能无法使用", toast());
        assertTrue(start.isFinishing());
        // No login ran, so the stored token stays empty.
        assertEquals("", UserInfoHelper.getInstance().getToken());
    }

    @Test
    public void privacyCancelClosesAndTheUpdateDialogFollowsTheServersVersion() {
        Activity main = startToMain();
        // Waits a full second so the version check can answer. With the server's version
        // unchanged, no update dialog may show.
        long until = System.currentTimeMillis() + 1000;
        waitUntil("the version check", () -> System.currentTimeMillis() > until);
        assertFalse(dialogTexts().contains("版本更新"));
        // The latest dialog is then still the privacy one, and its cancel closes main.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(main.isFinishing());
        finish();

        // The server's version object is edited in place. The old number and URL are kept so
        // finally can restore them for later tests.
        JsonObject version = server().accounts.version;
        String old = version.get("apkVersionNo").getAsString(), apk = version.get("apkUrl").getAsString();
        try {
            version.addProperty("apkVersionNo", "9.9.9");
            startToMain();
            waitUntil("the update dialog", () -> texts(latestDialog()).contains("9.9.9版本更新"));
            // A plain update keeps the negative button visible.
            assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.negtive).getVisibility());
            finish();

            // With isUpdate "1" the update is forced and the negative button is gone.
            version.addProperty("isUpdate", "1");
            startToMain();
            waitUntil("the forced update dialog", () -> texts(latestDialog()).contains("9.9.9版本更新"));
            assertEquals(View.GONE, latestDialog().findViewById(R.id.negtive).getVisibility());
            finish();

            // a download that fails closes its progress dialog
            version.addProperty("apkUrl", apk + ".missing");
            startToMain();
            waitUntil("the forced update dialog", () -> texts(latestDialog()).contains("9.9.9版本更新"));
            // The positive button starts the download, which fails because the URL now points at a
            // missing file.
            click(latestDialog().findViewById(R.id.positive));
            waitUntil("the failed download", () -> toast().equals("下载失败！"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.addProperty("apkUrl", apk);
            version.addProperty("apkVersionNo", old);
            // isUpdate is put back to "0".
            version.addProperty("isUpdate", "0");
        }
    }

    @Test
    public void loginAndRegisterChecksShowTheAppsMessages() {
        LoginActivity login = loginFromMain();
        // Both the code button and the login button check the phone before anything else.
        expectToast(login, R.id.tv_code, "请输入手机号码");
        expectToast(login, R.id.tv_login, "请输入手机号码");
        type(login.findViewById(R.id.et_phone), "13906000101");
        // In code mode the next check is the code; after the toggle to password mode it is the
        // password.
        expectToast(login, R.id.tv_login, "请输入验证码");
        click(login.findViewById(R.id.tv_pw_login));
        expectToast(login, R.id.tv_login, "请输入密码");
        // The SMS service refuses a malformed phone; its detail is shown and the button comes back.
        type(login.findViewById(R.id.et_phone), "123");
        click(login.findViewById(R.id.tv_code));
        waitForText(login, "请填写正确的手机号码");
        // The refused send leaves the code button enabled, with no countdown.
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());

        click(login.findViewById(R.id.tv_top_register));
        expectToast(login, R.id.tv_register, "请输入手机号码");
        expectToast(login, R.id.tv_code_register, "请输入手机号码");
        type(login.findViewById(R.id.et_phone_register), "13906000102");
        expectToast(login, R.id.tv_register, "请输入验证码");
        type(login.findViewById(R.id.et_code_register), "0000");
        // Empty, five-character and sixteen-character passwords are all refused, while six
        // characters pass below.
        for (String pw : new String[]{"", "12345", "1234567890123456"}) {
            type(login.findViewById(R.id.et_pw_register), pw);
            expectToast(login, R.id.tv_register, "密码格式有误");
        }
        // A code the SMS service never issued: the server's message, nobody registered.
        server().issueCode("13906000102");
        // issueCode gives the phone a real code, so "x" is a wrong code rather than no code at
        // all.
        type(login.findViewById(R.id.et_code_register), "x");
        type(login.findViewById(R.id.et_pw_register), "123456");
        click(login.findViewById(R.id.tv_register));
        waitForText(login, "验证码错误");
        // The refused register creates no user and keeps the login screen open.
        assertNull(server().userByPhone("13906000102"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theTokenIsKeptAcrossStartsAndSentWithEachCall() {
        String phone = "13906000111";
        String id = userId(register(phone, "abc123"));
        LoginActivity login = loginFromMain();
        click(login.findViewById(R.id.tv_pw_login));
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_pw_login), "abc123");
        click(login.findViewById(R.id.tv_login));
        follow(login);
        String token = UserInfoHelper.getInstance().getToken();
        // The server's tokens map each token to its user id.
        assertEquals(id, server().tokens.get(token));

        // The next start is a signed-in one: no new login, the same token identifies the user.
        finish();
        // The rename happens on the server after finish, so seeing it shows the user tab fetches
        // fresh data with the kept token.
        server().users.get(id).addProperty("userNickname", "改名6111");
        Activity main = startToMain();
        // The restart signs in with no new login: the token is unchanged.
        assertEquals(token, UserInfoHelper.getInstance().getToken());
        click(main.findViewById(R.id.tv_tab_user));
        waitForText(main, "改名6111");
    }

    @Test
    public void anExpiredTokenLogsOutToTheGuest() {
        signIn("13906000121", "abc123");
        // The token expires while the app is closed; the next start's first call gets the re-login answer.
        server().tokens.remove(UserInfoHelper.getInstance().getToken());
        // The first call of this start gets the re-login answer, which turns the app back to a
        // guest with its toast.
        Activity main = startToMain();
        waitUntil("the guest", () -> isGuest(UserInfoHelper.getInstance().getToken()));
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertNull(UserInfoHelper.getInstance().getUser());
        waitUntil("the change tab", () -> main.findViewById(R.id.tv_tab_change).isSelected());
        click(main.findViewById(R.id.tv_tab_user));
        // As a guest, the user tab opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAndChangePhoneRefuseWrongCodesAndTakenPhones() {
        register("13906000131", "abc123");
        LoginActivity login = loginFromMain();
        click(login.findViewById(R.id.tv_forget_pw));
        ResetPwActivity reset = (ResetPwActivity) follow(login);
        type(reset.findViewById(R.id.et_phone), "13906000131");
        type(reset.findViewById(R.id.et_code), "x");
        type(reset.findViewById(R.id.et_pw), "newpw1");
        // A wrong code on reset shows the server's message, and the stored password stays as it
        // was.
        click(reset.findViewById(R.id.tv_ok));
        waitForText(reset, "验证码错误");
        assertEquals("abc123", server().userByPhone("13906000131").get("password").getAsString());
        finish();

        // A second account tries to take the first account's phone.
        String id = signIn("13906000132", "abc123");
        SettingActivity setting = settingFromMain(startToMain());
        type(setting.findViewById(R.id.et_phone), "13906000131");
        click(setting.findViewById(R.id.tv_code));
        waitForText(setting, "验证码发送成功");
        type(setting.findViewById(R.id.et_code), server().smsCodes.get("13906000131"));
        click(setting.findViewById(R.id.tv_phone_ok));
        // The code itself is valid, so the refusal is for the taken phone; the account keeps its
        // old phone.
        waitForText(setting, "该手机号已注册");
        assertEquals("13906000132", server().users.get(id).get("userPhone").getAsString());
    }

    /** BindPhoneActivity opened as LoginActivity.onOtherLogin opens it (no run reaches it: sign-in refuses). */
    @Test
    public void bindPhoneRefusesAWrongCodeAndAPhoneBoundToAnotherAccount() {
        String phone = "13906000141";
        register(phone, "abc123");
        // Binds an external QQ id to the phone through the API directly, with no token, so the
        // phone already belongs to another QQ bind.
        call("app/appOtherRegisterBind", null, "userBindId=qq-other&userBindType=QQ&userPhone=" + phone + "&userIcon=&userName=");
        Activity main = startToMain();
        BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent(main, BindPhoneActivity.class)
                .putExtra("userBindId", "qq-6141").putExtra("userBindType", "QQ").putExtra("userName", "Q6141")
                .putExtra("userIcon", "").putExtra("userGender", "1"));
        type(bind.findViewById(R.id.et_phone), phone);
        click(bind.findViewById(R.id.tv_code));
        // The wait needs both the issued code on the server and the disabled button of the running
        // countdown.
        waitUntil("the code", () -> server().smsCodes.containsKey(phone) && !bind.findViewById(R.id.tv_code).isEnabled());
        type(bind.findViewById(R.id.et_code), "x");
        click(bind.findViewById(R.id.tv_over));
        // A wrong code shows its toast, leaves the countdown running and keeps the screen open.
        waitUntil("the refused code", () -> "验证码校验失败".equals(toast()));
        assertFalse(bind.findViewById(R.id.tv_code).isEnabled());
        assertFalse(bind.isFinishing());

        type(bind.findViewById(R.id.et_code), server().smsCodes.get(phone));
        click(bind.findViewById(R.id.tv_over));
        // The second refusal comes as a dialog. The earlier bind stays on the server and nobody is
        // signed in locally.
        waitUntil("the bind dialog", () -> dialogTexts().contains("该手机号已经绑定其他QQ，请使用手机账号登录"));
        assertEquals("qq-other", server().userByPhone(phone).getAsJsonObject("binds").get("QQ").getAsString());
        assertFalse(bind.isFinishing());
        assertNull(UserInfoHelper.getInstance().getUser());
    }

    private static void expectToast(Activity a, int id, String message) {
        // Clearing the toasts first means toast() can only return this click's message.
        ShadowToast.reset();
        click(a.findViewById(id));
        assertEquals(message, toast());
    }

    /**
     * The decor view of the latest dialog, for finding its views and reading its texts.
     */
    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean isGuest(String token) {
        // An unknown token, such as one removed from tokens, maps to null and counts as no guest.
        String id = server().tokens.get(token);
        return id != null && StubServer.GUEST_PHONE.equals(server().users.get(id).get("userPhone").getAsString());
    }
}
