/*
 * Collects name, ID number and card number together with an SMS code sent to the user's bound
 * number, and sends all four values to AuthenticationPresenter in one request. SMSSDK is used here
 * only to send the code. submitVerificationCode is never called, so the handler reacts only to
 * send results. The send button stays disabled while a send is pending or the 60-second countdown
 * runs. Results come back through onAuthenticationSuccess or fail, and both dismiss the loading
 * indicator.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.SMSThrowableInfo;
import com.obvolia.ifigure.bean.UpdateBankCardBean;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.AuthenticationPresenter;
import com.obvolia.ifigure.view.AuthenticationView;

import org.greenrobot.eventbus.EventBus;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 实名认证：姓名、身份证号、本人银行卡号，加发到绑定手机的短信验证码，一并交给 app/setBankCard
 */
public class AuthenticationActivity extends BaseActivity implements AuthenticationView {
    private EditText etName;
    private EditText etIdCard;
    private EditText etBankNo;
    private EditText etCode;
    private TextView tvCode;
    private AuthenticationPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new AuthenticationPresenter(this);
        // eh is a field initializer, so it is already set here; onDestroy unregisters it.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        etBankNo = findViewById(R.id.et_bank_no);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        // 钱包已保证绑定了手机
        String phone = UserInfoHelper.getInstance().getUser().getUserPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCode.setOnClickListener(v -> {
            // Blocks repeat sends until the countdown finishes or the send fails.
            tvCode.setEnabled(false);
            loading();
            SMSSDK.getVerificationCode("14374700", "86", phone);
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // No field is checked locally; empty values are sent as they are.
            loading();
            presenter.authentication(etName.getText().toString(), etIdCard.getText().toString(),
                    etBankNo.getText().toString(), etCode.getText().toString());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45500 ms left shows "45s".
            tvCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setEnabled(true);
        }
    };

    // 短信验证码回调，验证码由服务端校验
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            tvCode.post(() -> {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Other successful events are ignored, since only a send is ever requested
                    // here.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        dismissLoad();
                        timer.start();
                        toastShort("验证码发送成功");
                    }
                } else {
                    // Re-enabled on every failure, since each failure here belongs to a send.
                    tvCode.setEnabled(true);
                    dismissLoad();
                    SMSThrowableInfo info = null;
                    try {
                        // A non-JSON message is caught and a null message yields null, and both
                        // fall back to the fixed send-failure text.
                        info = new Gson().fromJson(((Throwable) data).getMessage(), SMSThrowableInfo.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    toastShort(info != null ? info.getDetail() : "验证码发送失败");
                }
            });
        }
    };

    @Override
    public void onAuthenticationSuccess() {
        dismissLoad();
        toastShort("认证成功");
        // 认证时提交了银行卡，钱包刷新卡数
        EventBus.getDefault().post(new UpdateBankCardBean());
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SDK results reaching this destroyed activity; cancelling the timer stops onTick
        // writing to tvCode.
        SMSSDK.unregisterEventHandler(eh);
        timer.cancel();
    }
}
