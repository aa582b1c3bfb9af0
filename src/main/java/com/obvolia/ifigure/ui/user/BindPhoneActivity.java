/*
 * Binds a phone number to an account that signed in through a third-party login. The user types a
 * number and taps tv_code, which asks SMSSDK to send a code; tv_over then submits the typed code.
 * SMSSDK reports both steps to the eh handler. When the code has been sent, eh starts a 60-second
 * countdown on tv_code. When the code is verified, it passes the verified phone and the Intent's
 * userBindId, userBindType, userName and userIcon extras to BindPhonePresenter. The presenter
 * answers through onUserInfoSuccess, updateBind or fail.
 */
package com.obvolia.ifigure.ui.user;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.presenter.BindPhonePresenter;
import com.obvolia.ifigure.view.BindPhoneView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 绑定手机
 * 前提：第三方登录出来没有绑定手机的情况
 */

public class BindPhoneActivity extends BaseActivity implements BindPhoneView{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private BindPhonePresenter mPhonePresenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        mPhonePresenter = new BindPhonePresenter(this);
        // eh is a field set at construction, so it already exists here. It is registered before
        // any button can be tapped so that the results of both requests reach it.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void logicAfterInitView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_code, R.id.tv_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toastShort("请输入手机号码");
                    return;
                }
                loading();
                // Stays disabled until the send fails in eh or the countdown finishes, so no
                // second code can be requested in between.
                tvCode.setEnabled(false);
                //获取验证码
                //参数一短信模板  参数二国家代码  参数三电话号码
                SMSSDK.getVerificationCode("14374700", "86", phone);
                break;
            case R.id.tv_over:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toastShort("请输入手机号码");
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toastShort("请输入验证码");
                    return;
                }
                /**
                 * 提交
                 * 参数一  国家代码 86
                 * 参数二  手机号
                 * 参数三  验证码
                 */
                SMSSDK.submitVerificationCode("86", phone, code);
                break;
        }
    }

    /**
     * 定义一个倒计时60秒的工具类
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45300 ms left shows as "45s".
            tvCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setEnabled(true);
        }
    };

    /**
     * 定义短信发送事件接受者
     * 主要接受事件回调
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Posting to tvCode runs the handling on the UI thread, where the views, toasts and
            // presenter call are used.
            tvCode.post(new Runnable() {
                @Override
                public void run() {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            /**
                             * 提交验证码成功
                             */
                            HashMap<String, Object> map = null;
                            map = (HashMap<String, Object>) data;
                            // The bound phone comes from SMSSDK's result map, not from the edit
                            // field.
                            String truPhone = (String) map.get("phone");
                            //去请求服务器
                            String userBindID = getIntent().getStringExtra("userBindId");
                            String userBindType = getIntent().getStringExtra("userBindType");
                            String userName = getIntent().getStringExtra("userName");
                            String userIcon = getIntent().getStringExtra("userIcon");
                            mPhonePresenter.bindPhone(userBindID,userBindType,truPhone,userIcon,userName);
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            /**
                             * 成功发送验证码成功
                             */
                            dismissLoad();
                            timer.start();
                        }
                    } else {
                        // After a failed send, tv_code is enabled again so the user can retry. A
                        // failed submit only shows the verification toast. In this branch data
                        // holds a Throwable.
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            tvCode.setEnabled(true);
                            toastShort("获取验证码失败");
                        } else {
                            toastShort("验证码校验失败");
                        }
                        dismissLoad();
                        ((Throwable) data).printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    public void onUserInfoSuccess() {
        dismissLoad();
        toastShort("手机绑定成功");
        // Result code 1010 tells the calling screen that binding succeeded.
        setResult(1010);
        finish();
    }

    @Override
    public void updateBind(String msg) {
        String str = "";
        // "QQ", "WX" and "WB" each pick a message saying the number already belongs to another
        // account of that third-party type. Any other value asks whether to bind an already
        // registered number.
        switch (msg) {
            case "QQ":
                str = "该手机号已经绑定其他QQ，请使用手机账号登录";
                break;
            case "WX":
                str = "该手机号已经绑定其他微信，请使用手机账号登录";
                break;
            case "WB":
                str = "该手机号已经绑定其他微博，请使用手机账号登录";
                break;
            default:
                str = "手机已经注册,是否绑定";
                break;
        }

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.update_bind_layout,null);
        AlertDialog bindDialog = mAlertDialog.setView(view).show();
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        tvDescribe.setText(str);

        // The dialog's only button just closes it; no further bind request is sent from here.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> bindDialog.dismiss());
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 取消事件回调
         */
        SMSSDK.unregisterEventHandler(eh);
        // Cancelling stops onTick from writing to tvCode after the activity is gone.
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so that Umeng analytics records the time this
        // page is active.
        MobclickAgent.onResume(this);       //友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
