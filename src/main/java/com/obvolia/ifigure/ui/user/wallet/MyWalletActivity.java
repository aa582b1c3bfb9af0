/*
 * Wallet screen showing the user's F-coin total, three F-coin sub-balances, cash balance, bank
 * card count and whether a payment password exists. MyWalletPresenter fetches each of these and
 * answers through the MyWalletView callbacks, which fill the views and keep the last wallet data
 * in mWalletBean. EventBus messages for payments, password changes and card changes re-run the
 * matching request. Most actions first require a bound phone number. Setting a first payment
 * password goes through an SMS verification code, whose result arrives on eventHandler; that
 * handler is registered only between onStart and onStop.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.SPtools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.BankCardBean;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.PaySuccessBean;
import com.obvolia.ifigure.bean.PlatformBean;
import com.obvolia.ifigure.bean.SMSThrowableInfo;
import com.obvolia.ifigure.bean.UpdateBankCardBean;
import com.obvolia.ifigure.bean.UpdatePayPwBean;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.FPayPopu;
import com.obvolia.ifigure.common.util.MoneyPayPopu;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.WithdrawMoneyPopu;
import com.obvolia.ifigure.presenter.MyWalletPresenter;
import com.obvolia.ifigure.ui.user.BindPhoneActivity;
import com.obvolia.ifigure.view.MyWalletView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyWalletActivity extends BaseActivity implements MyWalletView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_money_f)
    TextView tvMoneyF;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reset_pw)
    TextView tvResetPw;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    private MyWalletPresenter presenter;
    /**
     * Last wallet data received; it is null until onWalletData runs, and the top-up and withdrawal
     * actions check it before using the cash balance.
     */
    private MyWalletBean mWalletBean;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new MyWalletPresenter(this);
        // Registration lets the @Subscribe methods below receive refresh events posted elsewhere.
        registerEventBus();
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("钱包");
        tvRight.setText("账单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getColor(R.color.color_0e172d));
        // One loading indicator covers three requests; onWalletData or fail hides it, while the
        // password and bank-card callbacks leave it alone.
        loading();
        presenter.verifyPwEmpty();
        presenter.getWalletData();
        presenter.getBankCardList();
    }

    /**
     * A completed payment changes the balances, so the wallet data is reloaded.
     */
    @Subscribe
    public void onMessageEvent(PaySuccessBean paySuccessBean) {
        presenter.getWalletData();
    }

    /**
     * A password update re-checks whether a payment password is set, which shows or hides the
     * reset label.
     */
    @Subscribe
    public void onMessageEvent(UpdatePayPwBean updatePayPwBean) {
        presenter.verifyPwEmpty();
    }

    /**
     * Adding or removing a card reloads the list so the card count badge updates.
     */
    @Subscribe
    public void onMessageEvent(UpdateBankCardBean updateBankCardBean) {
        presenter.getBankCardList();
    }

    @OnClick({R.id.tv_right, R.id.tv_f_des, R.id.iv_f_chongzhi, R.id.iv_f_tixian,
            R.id.iv_back, R.id.iv_money_chongzhi, R.id.iv_money_tixian, R.id.ll_pay_pw,
            R.id.ll_bank_card})
    public void onViewClicked(View view) {
        // Every action except back, the bill list and the F-coin description first checks for a
        // bound phone number and shows the bind dialog when it is empty.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bank_card:
                if (TextUtils.isEmpty(UserInfoHelper.getInstance().getUser().getUserPhone())) {
                    showBindPhone();
                    return;
                }
                loading();
                // An empty type makes onUserBankAuth open the bank card list or the authentication
                // screen instead of a withdrawal.
                presenter.getUserBankAuth("");
                break;
            case R.id.ll_pay_pw:
                UserInfo user = UserInfoHelper.getInstance().getUser();
                if (TextUtils.isEmpty(user.getUserPhone())) {
                    showBindPhone();
                    return;
                }
                // A visible reset label means a payment password already exists (see
                // onVerifyPwEmpty), so the old one is verified first; otherwise an SMS code is
                // requested, and eventHandler opens VerifyCodeActivity once it is sent.
                if (tvResetPw.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(this, VerifyOldPayPwActivity.class));
                } else {
                    loading();
                    SMSSDK.getVerificationCode("14374700", "86", user.getUserPhone());//发送短信验证码
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, BillListActivity.class));
                break;
            case R.id.tv_f_des:
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                View mView = getLayoutInflater().inflate(R.layout.des_dialog_layout, null);
                AlertDialog mDialog = mBuilder.setView(mView).show();
                TextView textView = mView.findViewById(R.id.tv_des);
                textView.setText(R.string.f_des);
                View tv = mView.findViewById(R.id.tv_ok);
                tv.setOnClickListener(v -> {
                    mDialog.dismiss();
                });
                break;
            case R.id.iv_f_chongzhi:
                if (TextUtils.isEmpty(UserInfoHelper.getInstance().getUser().getUserPhone())) {
                    showBindPhone();
                    return;
                }
                // Top-up is skipped without notice until wallet data with a money part has
                // arrived.
                if (mWalletBean != null && mWalletBean.getUserMoney() != null)
                    new FPayPopu(this, mWalletBean.getUserMoney().getUserBalance());
                break;
            // The F-coin withdrawal popup takes its balance from tv1, which onWalletData fills
            // with the sub-balance of type "0"; before data arrives, tv1 still holds the layout's
            // initial text.
            case R.id.iv_f_tixian:
                if (TextUtils.isEmpty(UserInfoHelper.getInstance().getUser().getUserPhone())) {
                    showBindPhone();
                    return;
                }
                //F币提现
                WithdrawMoneyPopu withdrawMoneyPopu = new WithdrawMoneyPopu(this, "F币提现", tv1.getText().toString());
                break;
            case R.id.iv_money_chongzhi:
                if (TextUtils.isEmpty(UserInfoHelper.getInstance().getUser().getUserPhone())) {
                    showBindPhone();
                    return;
                }
                MoneyPayPopu moneyPayPopu = new MoneyPayPopu(this);
                break;
            case R.id.iv_money_tixian:
                if (TextUtils.isEmpty(UserInfoHelper.getInstance().getUser().getUserPhone())) {
                    showBindPhone();
                    return;
                }
                loading();
                // The type string travels through the presenter and comes back in onUserBankAuth,
                // which uses it to choose the withdrawal branch.
                presenter.getUserBankAuth("余额提现");
                break;
        }
    }

    @Override
    public void onVerifyPwEmpty(boolean isEmpty) {
        // Shown only when the server reports that a password exists; onViewClicked reads this
        // visibility to pick the password flow.
        tvResetPw.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onWalletData(MyWalletBean walletBean) {
        dismissLoad();
        mWalletBean = walletBean;
        tvMoneyF.setText(walletBean.getUserFBTotal());
        tvMoney.setText("¥" + walletBean.getUserMoney().getUserBalance());
        List<MyWalletBean.UserFBWalletBean> list = walletBean.getUserFBWallet();
        // Each sub-wallet is routed by fbType: "0" to tv1, "1" to tv2 and "2" to tv3. Other types
        // are ignored, and a type missing from the list leaves its view unchanged.
        for (MyWalletBean.UserFBWalletBean bean : list) {
            switch (bean.getFbType()) {
                case "0":
                    tv1.setText(bean.getFbBalance());
                    break;
                case "1":
                    tv2.setText(bean.getFbBalance());
                    break;
                case "2":
                    tv3.setText(bean.getFbBalance());
                    break;

            }
        }
    }

    /**
     * Routes on the type echoed back from getUserBankAuth. The withdrawal type opens the cash
     * withdrawal popup, or sends an unverified user to authentication with a toast. Any other type
     * opens the bank card list or the authentication screen directly.
     */
    @Override
    public void onUserBankAuth(String type, boolean isAuth) {
        dismissLoad();
        if (TextUtils.equals(type, "余额提现")) {
            // Does nothing until wallet data with a money part has been set by onWalletData.
            if (isAuth) {
                //余额提现
                if (mWalletBean != null && mWalletBean.getUserMoney() != null) {
                    WithdrawMoneyPopu withdrawMoneyPopu = new WithdrawMoneyPopu(this, "余额提现", mWalletBean.getUserMoney().getUserBalance());
                }
            } else {
                toastShort("请先实名认证");
                startActivity(new Intent(this, AuthenticationActivity.class));
            }
        } else {
            if (isAuth) {
                startActivity(new Intent(this, BankCardListActivity.class));
            } else {
                startActivity(new Intent(this, AuthenticationActivity.class));
            }
        }

    }

    @Override
    public void onBankCardList(List<BankCardBean> list) {
        // The badge shows the card count, for example "2" for two cards, and is hidden when there
        // are none.
        if (list.size() != 0) {
            tvBankCardNum.setVisibility(View.VISIBLE);
            tvBankCardNum.setText(String.valueOf(list.size()));
        } else {
            tvBankCardNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    /**
     * Offers to bind a phone number. The confirm button reads the stored "platformBean" JSON and
     * passes its login details to BindPhoneActivity; if nothing is stored, confirm does nothing
     * and the dialog stays open.
     */
    private void showBindPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.bind_phone_dialog_layout, null);
        AlertDialog mDialog = builder.setView(view).show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String string = SPtools.getString(this, "platformBean", "");
            if (!TextUtils.isEmpty(string)) {
                PlatformBean bean = new Gson().fromJson(string, PlatformBean.class);
                startActivity(new Intent(this, BindPhoneActivity.class)
                        .putExtra("userBindId", bean.getUserBindId())
                        .putExtra("userBindType", bean.getUserBindType())
                        .putExtra("userName", bean.getUserName())
                        .putExtra("userIcon", bean.getUserIcon())
                        .putExtra("userGender", bean.getUserGender()));
                mDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Receives SMS SDK results and reposts them through tvMoney.post so the UI work runs on the
     * main thread.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            tvMoney.post(() -> {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        dismissLoad();
                        startActivity(new Intent(MyWalletActivity.this, VerifyCodeActivity.class).putExtra("type", 0));
                    }
                } else {
                    dismissLoad();
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    // Failure details arrive as JSON in the throwable's message and are parsed
                    // into SMSThrowableInfo for the toast; any other message gives a plain one.
                    SMSThrowableInfo info = null;
                    try {
                        info = new Gson().fromJson(msg, SMSThrowableInfo.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    toastShort(info != null ? info.getDetail() : "验证码发送失败");
                }
            });
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The handler is registered only while the activity is started, so results arriving after
        // onStop are not delivered to it.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering pairs with onStart, so the SDK holds no handler for a stopped activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
