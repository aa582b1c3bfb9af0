/*
 * Robolectric tests of the wallet, each signing a fresh user in, seeding money, real name or a pay
 * password on the server, then opening the wallet from the main screen and driving its screens and
 * popups. Checks compare both the views and the server's user and bill records, which the tests
 * read and write as live JsonObjects. The helpers below find views across windows, because popups
 * and dialogs are separate window roots that an activity's findViewById does not reach, and read
 * list rows as text. A static clock mark, alipayAnswered, is carried from one Alipay payment to
 * the next so the SDK's 3 s gap is kept.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.ui.user.wallet.AuthenticationActivity;
import com.obvolia.ifigure.ui.user.wallet.BankCardListActivity;
import com.obvolia.ifigure.ui.user.wallet.BillListActivity;
import com.obvolia.ifigure.ui.user.wallet.SetPayPwActivity;
import com.obvolia.ifigure.ui.user.wallet.VerifyCodeActivity;
import com.obvolia.ifigure.ui.user.wallet.VerifyOldPayPwActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.obvolia.ifigure.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: one test per job, each from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The list shows a card by its bank, kind and last four digits, so this card appears as
     * "中国工商银行, 储蓄卡, 0001".
     */
    static final String CARD = "6222020000000000001";  // 中国工商银行 储蓄卡

    @Test
    public void walletShowsCoinsBalanceCardsAndHelp() {
        JsonObject u = user("13914000001");
        // 40 + 5 + 3 = 48 F-coins in all, shown as one total, while the balance 12.5 is shown with
        // two decimals as ¥12.50.
        money(u, 40, 5, 3, 12.5);
        realName(u, CARD);
        payPassword(u, "123456");
        Activity w = openWallet();
        waitUntil("the card count", () -> text(w, R.id.tv_bank_card_num).equals("1"));
        assertEquals("48", text(w, R.id.tv_money_f));
        assertEquals("¥12.50", text(w, R.id.tv_money));
        assertEquals("40 5 3", text(w, R.id.tv_1) + " " + text(w, R.id.tv_2) + " " + text(w, R.id.tv_3));
        // The 修改 label appears only because a pay password was set above.
        waitUntil("修改 shown for a set pay password", () -> w.findViewById(R.id.tv_reset_pw).isShown());

        click(w.findViewById(R.id.tv_f_des));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(texts(help.getWindow().getDecorView()).contains(w.getString(R.string.f_des)));
        // tap finds the OK button in the topmost window, which is the help dialog.
        tap(R.id.tv_ok);
        assertFalse(help.isShowing());

        click(w.findViewById(R.id.tv_right));
        assertTrue(follow(w) instanceof BillListActivity);
    }

    @Test
    public void payPasswordIsSetBySmsCodeAndChangedAfterTheOldOne() {
        JsonObject u = user("13914000002");
        Activity w = openWallet();
        // Without a pay password the 修改 label stays hidden.
        assertFalse(w.findViewById(R.id.tv_reset_pw).isShown());

        // Drops any earlier code for this phone, so the code read next is the one this flow sent.
        server().smsCodes.remove(phone(u));
        click(w.findViewById(R.id.ll_pay_pw));
        Activity code = follow(w);
        assertTrue(code instanceof VerifyCodeActivity);
        assertEquals(phone(u), text(code, R.id.tv_phone));
        type(code.findViewById(R.id.et_code), server().smsCodes.get(phone(u)));
        Activity set = follow(code);
        assertTrue(set instanceof SetPayPwActivity);
        type(set.findViewById(R.id.et_code), "123456");
        waitUntil("the second pass", () -> text(set, R.id.tv_title_name).equals("再次输入支付密码"));
        type(set.findViewById(R.id.et_code), "654321");
        // A second entry that differs stays on the page with an error and stores nothing on the
        // server.
        assertEquals("两次输入不一致", text(set, R.id.tv_error));
        assertFalse(u.has("payPassword"));
        type(set.findViewById(R.id.et_code), "123456");
        waitForText(set, "支付密码设置成功");
        assertEquals("123456", u.get("payPassword").getAsString());
        click(set.findViewById(R.id.tv_ok));
        // Confirming the success closes the set-password screen.
        assertTrue(set.isFinishing());
        waitUntil("修改 shown", () -> w.findViewById(R.id.tv_reset_pw).isShown());

        // set now: the old password first, then the new one twice
        click(w.findViewById(R.id.ll_pay_pw));
        // With a password now set, the same row leads to the old-password check instead of the SMS
        // code.
        Activity old = follow(w);
        assertTrue(old instanceof VerifyOldPayPwActivity);
        type(old.findViewById(R.id.et_code), "123456");
        Activity change = follow(old);
        type(change.findViewById(R.id.et_code), "246810");
        waitUntil("the second pass", () -> text(change, R.id.tv_title_name).equals("再次输入支付密码"));
        type(change.findViewById(R.id.et_code), "246810");
        waitForText(change, "支付密码修改成功");
        assertEquals("246810", u.get("payPassword").getAsString());
    }

    @Test
    public void realNameCheckWithSmsCodeOpensTheBankCards() {
        JsonObject u = user("13914000003");
        Activity w = openWallet();
        click(w.findViewById(R.id.ll_bank_card));
        Activity auth = follow(w);
        assertTrue(auth instanceof AuthenticationActivity);
        cover(w);
        assertEquals(phone(u), text(auth, R.id.tv_phone));
        type(auth.findViewById(R.id.et_name), "李四");
        type(auth.findViewById(R.id.et_id_card), "110101199001011234");
        type(auth.findViewById(R.id.et_bank_no), CARD);
        // Clears the earlier code so the one read at the next step is the one sent by tapping
        // tv_code.
        server().smsCodes.remove(phone(u));
        click(auth.findViewById(R.id.tv_code));
        waitForText(auth, "验证码发送成功");
        // The send button stays disabled after a successful send.
        assertFalse(auth.findViewById(R.id.tv_code).isEnabled());
        type(auth.findViewById(R.id.et_code), server().smsCodes.get(phone(u)));
        click(auth.findViewById(R.id.tv_ok));
        waitForText(auth, "认证成功");
        assertTrue(auth.isFinishing());
        back(auth);
        // The name typed in the form is what the server stores.
        assertEquals("李四", u.get("realName").getAsString());
        waitUntil("the card count", () -> text(w, R.id.tv_bank_card_num).equals("1"));

        click(w.findViewById(R.id.ll_bank_card));
        // After the check, the same row opens the card list instead of the check.
        assertTrue(follow(w) instanceof BankCardListActivity);
    }

    @Test
    public void bankCardsAreAddedWithTheirBankAndDeletedAfterThePayPassword() {
        JsonObject u = user("13914000004");
        realName(u, CARD);
        payPassword(u, "123456");
        Activity w = openWallet();
        click(w.findViewById(R.id.ll_bank_card));
        Activity list = follow(w);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        waitUntil("one card", () -> rows(rv).size() == 1);
        // rows gives each row's texts in view order: bank, kind, last four digits.
        assertEquals("[中国工商银行, 储蓄卡, 0001]", rows(rv).get(0).toString());

        click(list.findViewById(R.id.tv_right));
        Activity add = follow(list);
        type(add.findViewById(R.id.et_bank_no), "6228480000000000000");
        // The bank and kind are filled in from the card number as it is typed.
        waitUntil("the bank", () -> text(add, R.id.tv_bank_name).equals("中国农业银行  储蓄卡"));
        click(add.findViewById(R.id.tv_ok));
        waitForText(add, "添加成功");
        assertTrue(add.isFinishing());
        waitUntil("two cards", () -> rows(rv).size() == 2);
        // The wallet underneath updates its count too.
        waitUntil("the wallet's count", () -> text(w, R.id.tv_bank_card_num).equals("2"));

        // Row 0 is the first card, the ICBC one; after deletion only the new ABC card is left.
        click(row(rv, 0));
        Activity verify = follow(list);
        type(verify.findViewById(R.id.et_code), "654321");
        waitUntil("密码输入不正确", () -> text(verify, R.id.tv_error).equals("密码输入不正确"));
        // A wrong password clears the field and keeps the screen open for another try.
        assertEquals("", text(verify, R.id.et_code));
        assertFalse(verify.isFinishing());
        type(verify.findViewById(R.id.et_code), "123456");
        waitUntil("the verify screen closes", verify::isFinishing);
        // Hands the verify screen's result code and data to the list as the answer to its request,
        // which is what makes the list go on and delete the card.
        shadowOf(list).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        waitForText(list, "删除成功");
        waitUntil("one card left", () -> rows(rv).size() == 1);
        assertEquals("中国农业银行", rows(rv).get(0).get(0));
        waitUntil("the wallet's count", () -> text(w, R.id.tv_bank_card_num).equals("1"));
    }

    @Test
    public void fCoinsAreBoughtFromTheBalanceAndBalanceTopUpStaysUnpaid() {
        JsonObject u = user("13914000005");
        money(u, 0, 0, 0, 50);
        Activity w = openWallet();
        // Window count before the popups open; compared at the end to prove each popup was closed.
        int windows = windows();
        click(w.findViewById(R.id.iv_f_chongzhi));
        // The 1 F-coin option is preselected, at ¥1.00.
        assertTrue(find(R.id.iv_1f).isSelected());
        assertEquals("充值（¥1.00）", shown(R.id.tv_pay_num));
        tap(R.id.iv_6f);
        assertEquals("充值（¥6.00）", shown(R.id.tv_pay_num));
        typeIn(R.id.et_f, "7");
        // Typing an amount deselects the preset option; 7 F-coins cost ¥7.00.
        assertFalse(find(R.id.iv_6f).isSelected());
        assertEquals("充值（¥7.00）", shown(R.id.tv_pay_num));
        tap(R.id.tv_pay_num);
        assertEquals("[选择支付方式, ¥7.00, 7 F币, 支付宝支付, 微信支付, 余额支付 (¥50.00）, 充值（¥7.00）]",
                texts(window(R.id.ll_money)).toString());
        // Alipay is the default method; tapping ll_money switches to the balance.
        assertTrue(find(R.id.iv_alipay).isSelected());
        tap(R.id.ll_money);
        assertTrue(find(R.id.iv_money).isSelected());
        tap(R.id.tv_pay_num);
        // 50 − 7 = 43 left, and the 7 coins land in the recharged kind, shown in tv_2 and stored
        // as fb1.
        waitUntil("the balance after paying", () -> text(w, R.id.tv_money).equals("¥43.00"));
        assertEquals("7", text(w, R.id.tv_2));
        assertEquals(43.0, u.get("balance").getAsDouble(), 0);
        assertEquals(7, u.get("fb1").getAsInt());
        assertEquals("the popups closed", windows, windows());

        // the balance top-up pays through Alipay only, which answers unpaid here
        int bills = bills(u).size();
        click(w.findViewById(R.id.iv_money_chongzhi));
        assertEquals("充值（¥0.00）", shown(R.id.tv_pay_num));
        // A lone "." still prices the top-up at ¥0.00.
        typeIn(R.id.et_money, ".");
        assertEquals("充值（¥0.00）", shown(R.id.tv_pay_num));
        typeIn(R.id.et_money, "5");
        assertEquals("充值（¥5.00）", shown(R.id.tv_pay_num));
        payThroughAlipay();
        assertEquals(43.0, u.get("balance").getAsDouble(), 0);
        assertEquals(bills, bills(u).size());
        // The top-up popup stays open after the failure.
        assertTrue(find(R.id.et_money).isShown());
    }

    @Test
    public void withdrawalsPayOutAtTheirRatesAfterThePayPassword() {
        JsonObject u = user("13914000006");
        money(u, 100, 0, 0, 50);
        realName(u, CARD);
        payPassword(u, "123456");
        Activity w = openWallet();

        // F-coins to the bank card, ×0.55
        click(w.findViewById(R.id.iv_f_tixian));
        assertEquals("F币提现", shown(R.id.tv_name));
        assertEquals("100", shown(R.id.tv_f_num));
        // 40 × 0.55 = ¥22.00.
        typeIn(R.id.et_f, "40");
        assertEquals("¥22.00", shown(R.id.tv_f_to_money));
        assertFalse(find(R.id.tv_pay_num).isSelected());
        tap(R.id.ll_withdraw_des);
        // The pay button turns selected only after ll_withdraw_des is tapped.
        assertTrue(find(R.id.tv_pay_num).isSelected());
        tap(R.id.tv_pay_num);
        waitUntilRows(R.id.rv_bank_card, 1);
        assertEquals("[中国工商银行（0001）]", rows((RecyclerView) find(R.id.rv_bank_card)).get(0).toString());
        tap(R.id.rv_bank_card, 0);
        assertEquals("提现到银行卡 ¥22.00", shown(R.id.tv_site) + " " + shown(R.id.tv_money));
        typeIn(R.id.et_code, "123456");
        // The F-coins are taken from the rewards kind: 100 − 40 = 60.
        waitUntil("提现成功", () -> toast().equals("提现成功,3个工作日内到账"));
        waitUntil("the wallet", () -> text(w, R.id.tv_1).equals("60"));
        assertEquals(60, u.get("fb0").getAsInt());

        // F-coins to the balance, ×0.6
        click(w.findViewById(R.id.iv_f_tixian));
        // 50 × 0.6 = ¥30.00 once the balance is picked as the target.
        typeIn(R.id.et_f, "50");
        tap(R.id.ll_balance);
        assertEquals("提现（¥30.00）", shown(R.id.tv_pay_num));
        tap(R.id.ll_withdraw_des);
        tap(R.id.tv_pay_num);
        assertEquals("提现到零钱 ¥30.00", shown(R.id.tv_site) + " " + shown(R.id.tv_money));
        typeIn(R.id.et_code, "123456");
        // The balance rises 50 + 30 = 80 and the rewards kind falls 60 − 50 = 10.
        waitUntil("the wallet", () -> text(w, R.id.tv_money).equals("¥80.00"));
        assertEquals("10", text(w, R.id.tv_1));

        // the balance to the bank card, ×0.9
        click(w.findViewById(R.id.iv_money_tixian));
        // Waits for the popup to be shown before reading it.
        waitFor(R.id.et_money);
        assertEquals("余额（¥80.00）", shown(R.id.tv_money_num));
        typeIn(R.id.et_money, "30");
        // 30 × 0.9 = ¥27.00; picking the bank target keeps the same price.
        assertEquals("提现（¥27.00）", shown(R.id.tv_pay_num));
        tap(R.id.ll_bank);
        assertEquals("提现（¥27.00）", shown(R.id.tv_pay_num));
        tap(R.id.ll_withdraw_des);
        tap(R.id.tv_pay_num);
        waitUntilRows(R.id.rv_bank_card, 1);
        tap(R.id.rv_bank_card, 0);
        // The fee is the rest of the amount: 30 − 27 = 3.
        assertEquals("¥27.00 ¥ 3.00", shown(R.id.tv_money) + " " + shown(R.id.tv_service_charge));
        typeIn(R.id.et_code, "123456");
        // 80 − 30 = 50 left.
        waitUntil("the wallet", () -> text(w, R.id.tv_money).equals("¥50.00"));

        List<String> kinds = new ArrayList<>();
        // Each bill as actType:currentMoney, in the server's creation order as bills keeps it.
        for (JsonObject b : bills(u)) kinds.add(b.get("actType").getAsString() + ":" + b.get("currentMoney").getAsString());
        assertEquals("[5:40.0, 5:50.0, 7:30.0, 1:30.0]", kinds.toString());
    }

    @Test
    public void billsListAllFCoinAndBalancePagedWithRewardsGivenAndReceived() {
        JsonObject author = user("13914000008");
        // The work is published with the author's token, before the next user signs in and
        // replaces it.
        String work = publish(token(), "雪山");
        JsonObject u = user("13914000007");
        money(u, 0, 0, 0, 20);
        // Each call spends ¥1 of the balance on 1 F-coin: six F-coin bills and six balance bills,
        // leaving 20 − 6 = 14.
        for (int i = 0; i < 6; i++) ok(call("app/balancePay", token(), "money=1&fbMoney=1"));
        ok(call("app/addReward", token(), "literatureId=" + work + "&fbMoney=5"));
        Activity w = openWallet();
        click(w.findViewById(R.id.tv_right));
        Activity bills = follow(w);
        assertEquals("明细账单", text(bills, R.id.tv_title));
        RecyclerView all = billList(bills, 0), f = billList(bills, 1), money = billList(bills, 2);
        // 6 + 6 + 1 reward = 13 bills; the first page holds 10, and scrolling to row 10 loads the
        // remaining 3.
        waitUntil("the first page", () -> data(all).size() == 10);
        List<String> top = rows(all).get(0);
        // The newest bill, the 5 F-coin reward, heads the list.
        assertEquals("打赏作品 -5 F币 交易成功", top.get(0) + " " + top.get(2) + " " + top.get(3) + " " + top.get(4));
        all.scrollToPosition(10);
        waitUntil("the second page", () -> data(all).size() == 13);

        click(bills.findViewById(R.id.tv_f));
        assertTrue(bills.findViewById(R.id.tv_f).isSelected());
        // The F-coin page holds the 6 recharges and the reward; row 1 is a recharge, since the
        // reward is row 0.
        waitUntil("the F-coin bills", () -> data(f).size() == 7);
        assertEquals("F币充值", rows(f).get(1).get(0));
        assertEquals("+1", rows(f).get(1).get(2));
        click(bills.findViewById(R.id.tv_money));
        waitUntil("the balance bills", () -> data(money).size() == 6);
        assertEquals("[余额消费, 刚刚, -1.0, 余额：14.0, 交易成功]", rows(money).get(0).toString());

        // Scrolls back and idles so row 0 is laid out again before it is clicked.
        all.scrollToPosition(0);
        idle();
        click(row(all, 0));
        Activity detail = follow(bills);
        waitUntil("the bill", () -> text(detail, R.id.tv_type).equals("打赏作品"));
        assertEquals("-5", text(detail, R.id.tv_num));
        assertEquals("[类型, 支出, 被打赏用户, " + author.get("userNickname").getAsString() + ", 被打赏作品, 雪山]",
                texts(detail.findViewById(R.id.rv_list)).subList(0, 6).toString());
        // made again, as on rotation: each page keeps its kind
        RecyclerView money2 = billList(recreate(bills), 2);
        waitUntil("the balance bills again", () -> data(money2).size() == 6);

        // the author sees the reward received
        finish();
        login(author);
        Activity w2 = openWallet();
        click(w2.findViewById(R.id.tv_right));
        Activity bills2 = follow(w2);
        RecyclerView got = billList(bills2, 0);
        // The author's only bill is the reward received.
        waitUntil("the reward", () -> data(got).size() == 1);
        click(row(got, 0));
        Activity detail2 = follow(bills2);
        waitUntil("the bill", () -> text(detail2, R.id.tv_type).equals("用户打赏"));
        assertEquals("+5", text(detail2, R.id.tv_num));
        assertEquals("[类型, 收入, 打赏用户, " + u.get("userNickname").getAsString() + ", 打赏作品, 雪山]",
                texts(detail2.findViewById(R.id.rv_list)).subList(0, 6).toString());
    }

    @After
    public void tearDown() {
        finish();
    }

    // ---- helpers, also used by WalletRulesTest ----

    /** Registers and signs in a user for the next start; returns the server's user. */
    static JsonObject user(String phone) {
        // Returns the server's own record for the user, so the tests can seed it and later read
        // what the app changed.
        return server().users.get(signIn(phone, "pw123456"));
    }

    /** Money no route creates, set on the server's user: F-coins by kind (0 rewards, 1 recharged, 2 gifted) and the balance. */
    static void money(JsonObject u, int fb0, int fb1, int fb2, double balance) {
        u.addProperty("fb0", fb0);
        u.addProperty("fb1", fb1);
        u.addProperty("fb2", fb2);
        u.addProperty("balance", balance);
    }

    /** Signs an existing account in again (app/appLogin) for the next start. */
    private static void login(JsonObject u) {
        // The token is taken from the route's data field; signIn then sets it with the user's id
        // for the next start.
        String token = call("app/appLogin", null, "userPhone=" + phone(u) + "&password=pw123456").get("data").getAsString();
        signIn(new String[]{u.get("userId").getAsString(), token});
    }

    static String phone(JsonObject u) {
        return u.get("userPhone").getAsString();
    }

    /** The real-name check with a card, through the SMS service and app/setBankCard. */
    static void realName(JsonObject u, String card) {
        try {
            // The Chinese name is URL-encoded for the form body; UTF-8 is always supported by
            // Java, so the catch below never runs in practice.
            ok(call("app/setBankCard", token(), "userNickName=" + URLEncoder.encode("张三", "UTF-8")
                    + "&idCard=110101199001011234&bankNo=" + card + "&code=" + smsCode(phone(u))));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A pay password, through the SMS service, app/verifyPayCode and app/setPayPwd. */
    static void payPassword(JsonObject u, String pw) {
        // The SMS code is checked first and the password set afterwards, the same order as the
        // app's own flow.
        ok(call("app/verifyPayCode", token(), "code=" + smsCode(phone(u))));
        ok(call("app/setPayPwd", token(), "password=" + pw));
    }

    /** The server's bills of the user, oldest first. */
    static List<JsonObject> bills(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : server().bills) {
            // Matches on the userId element, keeping the server's order, which is oldest first.
            if (b.get("owner").equals(u.get("userId"))) out.add(b);
        }
        return out;
    }

    /** From the start through the user tab's wallet icon to MyWalletActivity, its data shown. */
    static Activity openWallet() {
        Activity main = startToMain();
        // The wallet icon is only in the view tree once the user tab has been shown.
        click(main.findViewById(R.id.tv_tab_user));
        waitUntil("the wallet icon", () -> main.findViewById(R.id.iv_wallet) != null);
        click(main.findViewById(R.id.iv_wallet));
        Activity w = follow(main);
        // Treats the closing of the latest dialog as the sign that the wallet's data has loaded.
        waitUntil("the wallet's data", () -> !ShadowDialog.getLatestDialog().isShowing());
        return w;
    }

    /** The topmost window (popup, dialog, screen) that shows a view with the id. */
    static View window(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Walks from the last added root, the topmost window, down, and returns the first where
        // the view exists and is shown, so a hidden view in an upper popup does not hide a shown
        // one below.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return roots.get(i);
        }
        // The failure lists the screen's texts to show what was open instead.
        throw new AssertionError("no window shows " + id + "; " + screenTexts());
    }

    static View find(int id) {
        return window(id).findViewById(id);
    }

    static View waitFor(int id) {
        // A one-slot array, because the lambda can only capture an effectively final variable.
        View[] v = new View[1];
        waitUntil("view " + id, () -> {
            try {
                v[0] = find(id);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return v[0];
    }

    static void tap(int id) {
        click(find(id));
    }

    /** Taps a row of the list with the id in the topmost window. */
    static void tap(int listId, int position) {
        click(row((RecyclerView) find(listId), position));
    }

    static void waitUntilRows(int listId, int n) {
        RecyclerView rv = (RecyclerView) waitFor(listId);
        waitUntil(n + " rows", () -> rows(rv).size() == n);
    }

    static int windows() {
        // Counts every window root, popups and dialogs included.
        return WindowManagerGlobal.getInstance().getWindowViews().size();
    }

    static void typeIn(int id, String s) {
        type((EditText) find(id), s);
    }

    static String shown(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The texts of each list row shown. */
    static List<List<String>> rows(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        // Only rows with a bound view holder and item type 0 are read, so footers of other types
        // and rows not laid out are left out.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && h.getItemViewType() == 0) out.add(texts(h.itemView));
        }
        return out;
    }

    private static RecyclerView billList(Activity bills, int page) {
        // Waits for all three pages; index 0 is all bills, 1 F-coins and 2 the balance, as the
        // tests use them.
        waitUntil("the bill pages", () -> ((FragmentActivity) bills).getSupportFragmentManager().getFragments().size() == 3);
        Fragment f = ((FragmentActivity) bills).getSupportFragmentManager().getFragments().get(page);
        return f.getView().findViewById(R.id.rv_data);
    }

    /** The clock time (SystemClock) of the last Alipay answer, in this test or an earlier one. */
    private static long alipayAnswered;

    /**
     * Pays through Alipay (the pay button of the open popup): it answers as an unreachable service,
     * "充值失败". The SDK refuses without trying a call within 3 s of its last one by SystemClock,
     * which Robolectric starts again near 0 in every test: the clock is first moved 3 s past the last
     * answer, as a phone's clock goes on, so that the SDK takes its real way.
     */
    static void payThroughAlipay() {
        // Time still owed before 3 s have passed since the last answer; with the last answer at
        // 500 ms and the clock at 200 ms, the looper is moved on 3301 ms.
        long wait = alipayAnswered + 3001 - SystemClock.elapsedRealtime();
        if (wait > 0) ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
        tap(R.id.tv_pay_num);
        waitUntil("充值失败", () -> toast().equals("充值失败"));
        // Records this answer's time so the next payment, in this test or a later one, waits
        // again.
        alipayAnswered = SystemClock.elapsedRealtime();
    }
}
