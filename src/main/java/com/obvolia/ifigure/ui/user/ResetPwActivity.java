/*
 * Resets a forgotten password in two stages: SMSSDK sends a code to the typed number, and once
 * SMSSDK accepts that code the presenter is asked to set the new password. The two buttons only
 * start SMSSDK calls. Every outcome arrives in the registered event handler, which updates the
 * screen on the main thread and, after a successful check, hands the verified number to
 * ResetPwPresenter. The presenter reports back through onResetSuccess or fail. The handler is
 * registered before the views exist, and onDestroy unregisters it and cancels the countdown.
 */
package com.obvolia.ifigure.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.SMSThrowableInfo;
import com.obvolia.ifigure.presenter.ResetPwPresenter;
import com.obvolia.ifigure.view.ResetPwView;

import java.util.HashMap;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 忘记密码：手机号 + 短信验证码（SMSSDK 校验）+ 新密码，提交 app/updatePassword
 */
public class ResetPwActivity extends BaseActivity implements ResetPwView {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPw;
    private TextView tvCode;
    private ResetPwPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new ResetPwPresenter(this);
        // eh is a field initializer, so it already exists when it is registered here, before any
        // button can start a request.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPw = findViewById(R.id.et_pw);
        tvCode = findViewById(R.id.tv_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toastShort("请输入手机号码");
                return;
            }
            // Stays disabled until the send fails or the countdown after a successful send ends,
            // so only one code request runs at a time.
            tvCode.setEnabled(false);
            loading();
            SMSSDK.getVerificationCode("14374700", "86", phone);
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toastShort("请输入手机号码");
                return;
            }
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                toastShort("请输入验证码");
                return;
            }
            // 与注册相同的密码规则
            String pw = etPw.getText().toString();
            // Length must be 6 to 15 characters inclusive: a 5-character entry is rejected, 15
            // passes and 16 is rejected; the characters themselves are not checked.
            if (pw.length() > 15 || pw.length() < 6) {
                toastShort("密码格式有误");
                return;
            }
            loading();
            // Only the code is checked in this step. The password goes out only after the handler
            // sees a successful submit, and the loading indicator stays up through that second
            // request.
            SMSSDK.submitVerificationCode("86", phone, code);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pw;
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

    // 短信验证码回调
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Posting to the view's queue runs all UI work on the main thread, whatever thread
            // SMSSDK calls back on.
            tvCode.post(() -> {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        dismissLoad();
                        timer.start();
                        toastShort("验证码发送成功");
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证通过的号码
                        String phone = (String) ((HashMap<String, Object>) data).get("phone");
                        // Takes the number from SMSSDK's result map rather than the text field and
                        // reads the password field at this moment. Loading is left for
                        // onResetSuccess or fail to dismiss.
                        presenter.resetPw(phone, etPw.getText().toString());
                    }
                } else {
                    // After a failed submit the button keeps its state, so a running countdown
                    // still holds it disabled.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        tvCode.setEnabled(true);
                    }
                    dismissLoad();
                    SMSThrowableInfo info = null;
                    try {
                        // The error message is parsed as JSON. A parse error is caught and a null
                        // message yields null, and either case falls back to the fixed text chosen
                        // by event.
                        info = new Gson().fromJson(((Throwable) data).getMessage(), SMSThrowableInfo.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    toastShort(info != null ? info.getDetail() : event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "验证码发送失败" : "验证码校验失败");
                }
            });
        }
    };

    @Override
    public void onResetSuccess() {
        dismissLoad();
        toastShort("密码修改成功");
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
        // Pairs with the registration so the SDK stops calling into this destroyed activity;
        // cancelling the timer stops onTick writing to tvCode.
        SMSSDK.unregisterEventHandler(eh);
        timer.cancel();
    }
}
