/*
 * Robolectric tests of the wallet's guard rules, driven through the static helpers of AppHarness
 * and WalletJobsTest. Each test makes an account with user(...) and sets its money, real-name and
 * pay-password state on the returned JsonObject. It then opens the wallet and taps through its
 * dialogs and activities. The assertions check what the screens show (pay-button selection, hints,
 * toasts, dialog texts) and that the account was not changed: balance, fb1, bills, payPassword,
 * bankAuth and the server's card list. The @After method calls finish() after every test.
 */
package com.obvolia.ifigure;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.user.wallet.AddBankCardActivity;
import com.obvolia.ifigure.ui.user.wallet.AuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obvolia.ifigure.AppHarness.*;
import static com.obvolia.ifigure.WalletJobsTest.CARD;
import static com.obvolia.ifigure.WalletJobsTest.bills;
import static com.obvolia.ifigure.WalletJobsTest.find;
import static com.obvolia.ifigure.WalletJobsTest.money;
import static com.obvolia.ifigure.WalletJobsTest.openWallet;
import static com.obvolia.ifigure.WalletJobsTest.payPassword;
import static com.obvolia.ifigure.WalletJobsTest.realName;
import static com.obvolia.ifigure.WalletJobsTest.shown;
import static com.obvolia.ifigure.WalletJobsTest.tap;
import static com.obvolia.ifigure.WalletJobsTest.typeIn;
import static com.obvolia.ifigure.WalletJobsTest.user;
import static com.obvolia.ifigure.WalletJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the wallet rests on: minimums, pay password checks, the phone and real-name gates, unpaid recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void withdrawalNeedsTheMinimumNoMoreThanThereIsAndTheAgreement() {
        JsonObject u = user("13914000011");
        money(u, 29, 50, 0, 50);
        realName(u, CARD);
        Activity w = openWallet();

        // The F-coin withdrawal: with the amounts set by money(...) the field is disabled and its
        // hint says the withdrawal condition is not met, so the pay button stays unselected even
        // with the agreement row tapped.
        click(w.findViewById(R.id.iv_f_tixian));
        EditText f = (EditText) find(R.id.et_f);
        assertFalse(f.isEnabled());
        assertEquals("未达到F币提现条件", f.getHint().toString());
        tap(R.id.ll_withdraw_des);
        assertFalse(find(R.id.tv_pay_num).isSelected());
        tap(R.id.iv_close);

        click(w.findViewById(R.id.iv_money_tixian));
        waitFor(R.id.et_money);
        // The agreement is switched on before any amount is typed, so the next checks test the
        // amount alone: 19.99 is one cent under the minimum of 20 and 50.01 one cent over the 50
        // set above, and only 20 selects the pay button.
        tap(R.id.ll_withdraw_des);
        typeIn(R.id.et_money, "19.99");
        assertFalse(find(R.id.tv_pay_num).isSelected());
        typeIn(R.id.et_money, "50.01");
        assertFalse(find(R.id.tv_pay_num).isSelected());
        typeIn(R.id.et_money, "20");
        assertTrue(find(R.id.tv_pay_num).isSelected());
        // Worked example: 20 entered gives a payout of 18.00 on the button, so 2.00, a tenth, is
        // held back.
        assertEquals("提现（¥18.00）", shown(R.id.tv_pay_num));
        // A second tap switches the agreement off again, and the button loses its selection
        // although the amount is valid.
        tap(R.id.ll_withdraw_des);
        assertFalse(find(R.id.tv_pay_num).isSelected());
        // Tapping the unselected button must bring up no showing dialog and create no bill for
        // this account.
        tap(R.id.tv_pay_num);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, bills(u).size());
    }

    @Test
    public void wrongOrUnchangedPayPasswordsAreRefused() {
        JsonObject u = user("13914000012");
        money(u, 0, 0, 0, 50);
        realName(u, CARD);
        payPassword(u, "123456");
        Activity w = openWallet();

        click(w.findViewById(R.id.iv_money_tixian));
        waitFor(R.id.et_money);
        typeIn(R.id.et_money, "20");
        tap(R.id.ll_withdraw_des);
        tap(R.id.tv_pay_num);
        // The card list must show its one row before row 0 is tapped; the password entry follows
        // that choice.
        WalletJobsTest.waitUntilRows(R.id.rv_bank_card, 1);
        tap(R.id.rv_bank_card, 0);
        typeIn(R.id.et_code, "654321");
        waitUntil("支付密码错误", () -> toast().equals("支付密码错误"));
        // The stored password is 123456, so 654321 is refused, the entered code is cleared and the
        // balance is still the 50 set by money(...).
        assertEquals("", shown(R.id.et_code));
        assertEquals(50.0, u.get("balance").getAsDouble(), 0);
        tap(R.id.iv_close);
        tap(R.id.iv_close);

        waitUntil("修改 shown", () -> w.findViewById(R.id.tv_reset_pw).isShown());
        click(w.findViewById(R.id.ll_pay_pw));
        Activity old = follow(w);
        // Changing the pay password starts with the old one: 111111 is refused with an error text
        // and the screen stays open, while 123456 moves on to the next screen.
        type(old.findViewById(R.id.et_code), "111111");
        waitUntil("密码输入不正确", () -> text(old, R.id.tv_error).equals("密码输入不正确"));
        assertFalse(old.isFinishing());
        type(old.findViewById(R.id.et_code), "123456");
        Activity set = follow(old);
        // Reusing 123456 as the new password is refused, the title still names the set-password
        // screen and the account keeps 123456.
        type(set.findViewById(R.id.et_code), "123456");
        waitUntil("新旧密码不能相同", () -> text(set, R.id.tv_error).equals("新旧密码不能相同"));
        assertEquals("设置支付密码", text(set, R.id.tv_title_name));
        assertEquals("123456", u.get("payPassword").getAsString());
    }

    @Test
    public void anAccountWithoutAPhoneIsAskedToBindOneFirst() {
        JsonObject u = user("13914000013");
        u.addProperty("userPhone", "");  // an account from another platform, no phone bound
        Activity w = openWallet();
        // The app's user helper must also see the empty phone, so the gates below are met in the
        // phone-less case.
        assertEquals("", UserInfoHelper.getInstance().getUser().getUserPhone());
        // Window count taken before the loop; the same count at the end shows that every dialog
        // was closed.
        int windows = WalletJobsTest.windows();
        int[] gated = {R.id.iv_f_chongzhi, R.id.iv_f_tixian, R.id.iv_money_chongzhi, R.id.iv_money_tixian, R.id.ll_pay_pw, R.id.ll_bank_card};
        for (int id : gated) {
            click(w.findViewById(id));
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog's texts, in view order, are the bind-phone prompt and its cancel and
            // go-bind buttons.
            assertEquals("[请先绑定手机号, 取消, 去绑定]", texts(d.getWindow().getDecorView()).toString());
            click(d.findViewById(R.id.tv_confirm));  // no other platform's login kept here: stays
            assertTrue(d.isShowing());
            click(d.findViewById(R.id.tv_cancel));
            assertFalse(d.isShowing());
        }
        idle();
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals(windows, WalletJobsTest.windows());
    }

    @Test
    public void withoutTheRealNameCheckNoBalanceWithdrawalNorCard() {
        JsonObject u = user("13914000014");
        money(u, 100, 0, 0, 50);
        payPassword(u, "123456");
        Activity w = openWallet();

        click(w.findViewById(R.id.iv_money_tixian));
        waitForText(w, "请先实名认证");
        Activity auth = follow(w);
        assertTrue(auth instanceof AuthenticationActivity);
        cover(w);
        type(auth.findViewById(R.id.et_name), "王五");
        type(auth.findViewById(R.id.et_id_card), "110101199001011234");
        type(auth.findViewById(R.id.et_bank_no), CARD);
        // Picks a code that cannot match the one the server issued for this phone: 1111 if it
        // issued 0000, otherwise 0000.
        String wrong = "0000".equals(server().smsCodes.get(WalletJobsTest.phone(u))) ? "1111" : "0000";
        type(auth.findViewById(R.id.et_code), wrong);
        click(auth.findViewById(R.id.tv_ok));
        waitForText(auth, "验证码错误");
        assertFalse(auth.isFinishing());
        assertFalse(u.has("bankAuth"));
        back(auth);

        // F-coins may go to a card, but a card can't be added before the check
        click(w.findViewById(R.id.iv_f_tixian));
        typeIn(R.id.et_f, "30");
        tap(R.id.ll_withdraw_des);
        tap(R.id.tv_pay_num);
        click(waitFor(R.id.ll_add_bank_card));
        Activity add = follow(w);
        assertTrue(add instanceof AddBankCardActivity);
        // An unrecognised number is refused with a toast asking for a correct card number.
        type(add.findViewById(R.id.et_bank_no), "9999990000000000000");
        idle();
        click(add.findViewById(R.id.tv_ok));
        assertEquals("请输入正确的银行卡号", toast());
        // A known number resolves to its bank name, yet saving is still stopped by the real-name
        // prompt, and the server lists no card for this token.
        type(add.findViewById(R.id.et_bank_no), CARD);
        waitUntil("the bank", () -> text(add, R.id.tv_bank_name).equals("中国工商银行  储蓄卡"));
        click(add.findViewById(R.id.tv_ok));
        waitForText(add, "请先实名认证");
        assertFalse(add.isFinishing());
        assertEquals(0, call("app/getUserBankCardList", token(), "").getAsJsonArray("data").size());
    }

    @Test
    public void rechargeThroughAlipayOrWeChatStaysUnpaid() {
        JsonObject u = user("13914000015");
        money(u, 0, 0, 0, 5);
        Activity w = openWallet();
        click(w.findViewById(R.id.iv_f_chongzhi));
        tap(R.id.iv_10f);
        tap(R.id.tv_pay_num);
        // The balance row shows the 5.00 set above and stays unselected, leaving Alipay as the
        // selection.
        assertEquals("余额支付 (¥5.00）", shown(R.id.tv_money));
        assertFalse(find(R.id.tv_money).isSelected());
        tap(R.id.ll_money);  // more than the balance: not selectable
        assertTrue(find(R.id.iv_alipay).isSelected());

        WalletJobsTest.payThroughAlipay();
        tap(R.id.ll_wechat);
        tap(R.id.tv_pay_num);
        assertEquals("请安装微信客户端", toast());

        // Neither route completes: the payment panel is still shown, and fb1, balance and bills
        // keep their starting values.
        assertTrue(find(R.id.ll_alipay).isShown());
        assertEquals(0, u.get("fb1").getAsInt());
        assertEquals(5.0, u.get("balance").getAsDouble(), 0);
        assertEquals(0, bills(u).size());
    }

    @After
    public void tearDown() {
        finish();
    }
}
