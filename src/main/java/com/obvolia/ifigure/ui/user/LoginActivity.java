/*
 * Runs a screen with two panels: phone login (by SMS code or by password) and registration, plus
 * third-party authorization through ShareSDK. Every tap goes through onViewClicked, which checks
 * the input, shows a loading indicator and hands off to LoginPresenter or SMSSDK. Results come
 * back through the LoginView callbacks onUserInfoSuccess, onOtherLogin and fail, and through the
 * SMS handler eh. A successful app login then runs an IM login via NimUIKit, and MainActivity
 * opens only after that also succeeds. A third-party account that needs a phone is sent to
 * BindPhoneActivity, and its result re-enters the same success path.
 */
package com.obvolia.ifigure.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.SPtools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.PlatformBean;
import com.obvolia.ifigure.bean.SMSThrowableInfo;
import com.obvolia.ifigure.bean.ToUserInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.LoginPresenter;
import com.obvolia.ifigure.ui.MainActivity;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.message.im.DemoCache;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.view.LoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LoginView so LoginPresenter can report results back here; loading, dismissLoad,
 * toastShort and startActivity(Class) are called in this class without being defined in it.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_top_login)
    TextView tvTopLogin;
    @BindView(R.id.tv_top_register)
    TextView tvTopRegister;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_login)
    ImageView ivClearLogin;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.ll_login_pw)
    LinearLayout llLoginPw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pw_login)
    EditText etPwLogin;
    @BindView(R.id.iv_login_pw_look)
    ImageView ivLoginPwLook;
    @BindView(R.id.tv_pw_login)
    TextView tvPwLogin;
    @BindView(R.id.et_phone_register)
    EditText etPhoneRegister;
    @BindView(R.id.iv_clear_register)
    ImageView ivClearRegister;
    @BindView(R.id.et_code_register)
    EditText etCodeRegister;
    @BindView(R.id.tv_code_register)
    TextView tvCodeRegister;
    @BindView(R.id.et_pw_register)
    EditText etPwRegister;
    @BindView(R.id.iv_pw_look)
    ImageView ivPwLook;
    /**
     * Created in logicBeforeInitView, so it is null until the base class runs that step.
     */
    private LoginPresenter mPresenter;
    /**
     * Set only when a third-party authorization returns user info; onOtherLogin reads it to build
     * the binding data and does nothing while it is still null.
     */
    private PlatformDb mPlatDB;
    // 绑定手机登录
    public static final int BIND_PHONE_SING = 1010;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter is created and eh is registered before the views exist, so an SMS result
        // can never arrive with no handler listening.
        mPresenter = new LoginPresenter(this);
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void logicAfterInitView() {
        // Calling the click handler directly selects the login tab at start: large dark title,
        // login panel shown, register panel hidden.
        onViewClicked(tvTopLogin);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the phone field holds at least one
                // character.
                ivClearLogin.setVisibility((s.length() > 0) ? View.VISIBLE : View.GONE);
            }
        });
        etPhoneRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearRegister.setVisibility((s.length() > 0) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_forget_pw, R.id.tv_top_login, R.id.tv_top_register, R.id.tv_pw_login,
            R.id.tv_code, R.id.tv_login, R.id.iv_clear_login, R.id.tv_register,
            R.id.iv_clear_register, R.id.tv_code_register, R.id.iv_pw_look, R.id.iv_login_pw_look,
            R.id.tv_private, R.id.tv_agreement, R.id.iv_weixin, R.id.iv_qq, R.id.iv_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pw:
                startActivity(new Intent(this, ResetPwActivity.class));
                break;
            case R.id.tv_top_login:
                initTopText(tvTopLogin);
                llLogin.setVisibility(View.VISIBLE);
                llRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_top_register:
                initTopText(tvTopRegister);
                llLogin.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pw_login:
                // Switches between code mode and password mode; the label names the mode a further
                // tap would switch to, and tv_login later picks the mode by checking whether
                // llLoginCode is visible.
                if (llLoginCode.getVisibility() == View.VISIBLE) {
                    llLoginCode.setVisibility(View.GONE);
                    llLoginPw.setVisibility(View.VISIBLE);
                    tvPwLogin.setText("验证码登录");
                } else {
                    llLoginCode.setVisibility(View.VISIBLE);
                    llLoginPw.setVisibility(View.GONE);
                    tvPwLogin.setText("密码登录");
                }
                break;
            case R.id.tv_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toastShort("请输入手机号码");
                    return;
                }
                // The button stays disabled until eh either starts the countdown, whose onFinish
                // re-enables it, or reports a failure and re-enables it at once.
                tvCode.setEnabled(false);
                loading();
                // The request is asynchronous; its outcome arrives in eh, which also hides the
                // loading indicator.
                SMSSDK.getVerificationCode("14374700", "86", phone);
                break;
            case R.id.iv_clear_login:
                etPhone.setText("");
                ivClearLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_login:
                String phone2 = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone2)) {
                    toastShort("请输入手机号码");
                    return;
                }
                // The visible sub-panel, not a separate flag, decides whether the code or the
                // password is sent.
                if (llLoginCode.getVisibility() == View.VISIBLE) {
                    String code = etCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        toastShort("请输入验证码");
                        return;
                    }
                    loading();
                    mPresenter.codeLogin(phone2, code);
                } else {
                    String pw = etPwLogin.getText().toString();
                    if (TextUtils.isEmpty(pw)) {
                        toastShort("请输入密码");
                        return;
                    }
                    loading();
                    mPresenter.pwLogin(phone2, pw);
                }
                break;
            case R.id.tv_register:
                String phone3 = etPhoneRegister.getText().toString();
                if (TextUtils.isEmpty(phone3)) {
                    toastShort("请输入手机号码");
                    return;
                }
                String code = etCodeRegister.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toastShort("请输入验证码");
                    return;
                }
                // Kept in a field rather than a local; the check accepts 6 to 15 characters
                // inclusive, so a 5-character password is rejected and a 15-character one passes.
                pwRegister = etPwRegister.getText().toString();
                if (TextUtils.isEmpty(pwRegister)
                        || pwRegister.length() > 15 || pwRegister.length() < 6) {
                    toastShort("密码格式有误");
                    return;
                }
                loading();
                mPresenter.register(phone3, pwRegister, code);
                break;
            case R.id.iv_clear_register:
                etPhoneRegister.setText("");
                ivClearRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_code_register:
                String phone5 = etPhoneRegister.getText().toString();
                if (TextUtils.isEmpty(phone5)) {
                    toastShort("请输入手机号码");
                    return;
                }
                // Both code buttons share one timer, so a request from either panel counts down
                // both labels.
                tvCodeRegister.setEnabled(false);
                loading();
                SMSSDK.getVerificationCode("14374700", "86", phone5);
                break;
            case R.id.iv_pw_look:
                // The icon's selected state tracks visibility: selected means the password is
                // shown as plain text, unselected means it is masked.
                if (ivPwLook.isSelected()) {
                    ivPwLook.setSelected(false);
                    etPwRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivPwLook.setSelected(true);
                    etPwRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_login_pw_look:
                if (ivLoginPwLook.isSelected()) {
                    ivLoginPwLook.setSelected(false);
                    etPwLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivLoginPwLook.setSelected(true);
                    etPwLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_private:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "用户隐私政策")
                        .putExtra("url", "https://www.app.example/privacy.html"));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "用户注册协议")
                        .putExtra("url", "https://www.app.example/register.html"));
                break;

            case R.id.iv_weixin:
                // The short type strings WX, QQ and WB go to the presenter and are later saved as
                // the bind type.
                otherLogin(Wechat.NAME, "WX");
                break;
            case R.id.iv_qq:
                otherLogin(QQ.NAME, "QQ");
                break;
            case R.id.iv_weibo:
                otherLogin(SinaWeibo.NAME, "WB");
                break;

        }
    }

    private void initTopText(TextView textView) {
        // Both titles are first reset to the small grey style, so only the passed title ends up
        // large and dark, whatever state the tabs were in.
        tvTopLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTopRegister.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTopLogin.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        tvTopRegister.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(getResources().getColor(R.color.color_0e172d));
    }

    /**
     * 秒数倒计时
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(millisUntilFinished / 1000 + "s");
            tvCodeRegister.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores both labels and re-enables both buttons, since either one may have started
            // the timer.
            tvCode.setText("获取验证码");
            tvCodeRegister.setText("获取验证码");
            tvCode.setEnabled(true);
            tvCodeRegister.setEnabled(true);
        }
    };

    @Override
    public void onUserInfoSuccess() {
        dismissLoad();
        // EventBus 通知刷新用户信息
        EventBus.getDefault().post(new ToUserInfo());
        EventBus.getDefault().post(new UpdateUserInfo());
        UserInfo user = UserInfoHelper.getInstance().getUser();
        // The stored user's id is passed as both the IM account and the token.
        doLogin(user.getUserId(), user.getUserId());
    }

    /**
     * 执行IM登录操作
     *
     * @param account 账号
     * @param token   令牌
     */
    public void doLogin(final String account, final String token) {
        // 登录
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {

                DemoCache.setAccount(account);
                saveLoginInfo(account, token);

                startActivity(MainActivity.class);
                LoginActivity.this.finish();

            }

            @Override
            public void onFailed(int code) {
                Log.e("--", "IM登陆错误：" + code);
                toastShort("登录失败，请重试");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("--", "IM登陆错误：" + exception.toString());
                toastShort("登录失败，请重试");
            }
        });
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 第三方授权
     */
    private void otherLogin(String other, final String type) {
        loading();
        Platform platform2 = ShareSDK.getPlatform(other);
        // Clears any stored authorization for the platform so each attempt asks the user again
        // instead of reusing an earlier session.
        platform2.removeAccount(true);
        platform2.SSOSetting(false);
        platform2.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The listener may be called off the UI thread, so its work is posted through a
                // view; only the user-info action goes on to the presenter with the platform user
                // id and type, and any other action just hides the loading indicator.
                tvTopLogin.post(() -> {
                    if (i == Platform.ACTION_USER_INFOR) {
                        mPlatDB = platform.getDb(); //获取数据库对象
                        mPresenter.appOhterlogin(mPlatDB.getUserId(), type);
                    } else {
                        dismissLoad();
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failure and cancel both end the attempt here, with the toast posted to the UI
                // thread.
                dismissLoad();
                tvTopLogin.post(() -> toastShort("授权失败"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissLoad();
                tvTopLogin.post(() -> toastShort("取消授权"));
            }
        });
        // Requesting the user profile starts authorization; a successful result reaches onComplete
        // with ACTION_USER_INFOR.
        platform2.showUser(null);
    }

    @Override
    public void onOtherLogin(String type) {
        //  第三方登录 没有用户信息 需要绑定手机
        dismissLoad();
        // The profile fields are saved as JSON under the key platformBean and also passed as
        // extras, then BindPhoneActivity is started for a result.
        if (mPlatDB != null) {
            PlatformBean bean = new PlatformBean();
            bean.setUserBindId(mPlatDB.getUserId());
            bean.setUserBindType(type);
            bean.setUserName(mPlatDB.getUserName());
            bean.setUserIcon(mPlatDB.getUserIcon());
            bean.setUserGender(mPlatDB.getUserGender());
            SPtools.put(this, "platformBean", new Gson().toJson(bean));
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("userBindId", mPlatDB.getUserId())
                    .putExtra("userBindType", type)
                    .putExtra("userName", mPlatDB.getUserName())
                    .putExtra("userIcon", mPlatDB.getUserIcon())
                    .putExtra("userGender", mPlatDB.getUserGender());
            startActivityForResult(intent, BIND_PHONE_SING);
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    /**
     * Filled from the register panel when tv_register is tapped; not read anywhere else in this
     * class.
     */
    private String pwRegister;
    // 短信验证码回调
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            // SMSSDK calls back on its own thread, so all view work is posted to the UI thread
            // through tvCode.
            tvCode.post(new Runnable() {
                @Override
                public void run() {
                    // On success only the send-code event starts the countdown and shows a toast;
                    // other completed events are ignored.
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            dismissLoad();
                            //发送请求验证码后的回调
                            timer.start();
                            toastShort("验证码发送成功");
                        }
                    } else {
                        // On failure both code buttons are re-enabled, because the handler cannot
                        // tell which panel made the request.
                        tvCode.setEnabled(true);
                        tvCodeRegister.setEnabled(true);
                        dismissLoad();
                        ((Throwable) data).printStackTrace();
                        // On failure the data is treated as a Throwable whose message is parsed as
                        // JSON into SMSThrowableInfo for its detail; if parsing throws or returns
                        // null, a fixed failure text is shown instead.
                        String s = ((Throwable) data).getMessage();
                        SMSThrowableInfo info = null;
                        try {
                            info = new Gson().fromJson(s, SMSThrowableInfo.class);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        toastShort(info != null ? info.getDetail() : "验证码发送失败");
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMS callbacks from reaching this screen's views after it is
        // destroyed, and cancelling the timer stops ticks from updating them.
        SMSSDK.unregisterEventHandler(eh);
        timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must equal BIND_PHONE_SING; any other result,
        // such as the user backing out, leaves the screen as it is.
        if (requestCode == BIND_PHONE_SING) {
            if (resultCode == BIND_PHONE_SING) {
                // 绑定手机后直接登录成功
                onUserInfoSuccess();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking is paired here and in onPause so each visible period of
        // this screen is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
