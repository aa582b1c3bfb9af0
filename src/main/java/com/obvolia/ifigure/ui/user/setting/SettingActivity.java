/*
 * Gathers account settings on one page: profile labels, a form to change or bind a phone, a block
 * list and logout, each backed by its own presenter whose view callbacks this activity implements.
 * The phone form has two steps. SMSSDK sends and checks the code, and only after a successful
 * check does the event handler choose between binding and changing, based on whether the cached
 * user has a phone and whether a saved "platformBean" exists. After a change, onArticleList
 * refetches the user and onUserInfoSuccess redraws the labels. The block list is refetched on
 * every onResume.
 */
package com.obvolia.ifigure.ui.user.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.SPtools;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.BlackListAdapter;
import com.obvolia.ifigure.bean.BlackInfo;
import com.obvolia.ifigure.bean.PlatformBean;
import com.obvolia.ifigure.bean.SMSThrowableInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.AccountMangePresenter;
import com.obvolia.ifigure.presenter.BindPhonePresenter;
import com.obvolia.ifigure.presenter.BlackListPresenter;
import com.obvolia.ifigure.presenter.ChangePhonePresenter;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.AccountManageView;
import com.obvolia.ifigure.view.BindPhoneView;
import com.obvolia.ifigure.view.BlackListView;
import com.obvolia.ifigure.view.ChangePhoneView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 设置：账户信息；更换手机号（已绑定时，app/changeUserPhone）或为第三方账号绑定手机号
 * （未绑定且有 "platformBean" 时，app/appOtherBindSetting），两者都先经 SMSSDK 校验验证码；
 * 黑名单（点一项到对方主页解除拉黑）；退出登录。
 */
public class SettingActivity extends BaseActivity implements AccountManageView, ChangePhoneView, BlackListView, BindPhoneView {
    private TextView tvNickName;
    private TextView tvPhone;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    private TextView tvPhoneOk;
    /**
     * Given to the adapter once; later updates change this list in place.
     */
    private List<BlackInfo> mBlackList = new ArrayList<>();
    private BlackListAdapter mAdapter;
    private AccountMangePresenter accountPresenter;
    private ChangePhonePresenter changePhonePresenter;
    private BlackListPresenter blackListPresenter;
    private BindPhonePresenter bindPhonePresenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        accountPresenter = new AccountMangePresenter(this);
        changePhonePresenter = new ChangePhonePresenter(this);
        blackListPresenter = new BlackListPresenter(this);
        bindPhonePresenter = new BindPhonePresenter(this);
        // eh and timer are field initializers, so both exist before this registration.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        tvNickName = findViewById(R.id.tv_nick_name);
        tvPhone = findViewById(R.id.tv_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        tvPhoneOk = findViewById(R.id.tv_phone_ok);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Draws the cached user at once; the getUserInfo call at the end of this method refreshes
        // it.
        showUser();

        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackListAdapter(R.layout.item_black_list, mBlackList);
        rvData.setAdapter(mAdapter);
        // Opens the blocked user's page by their userAttentionId, using the position to index
        // mBlackList.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, OtherUserActivity.class).putExtra("userId", mBlackList.get(position).getUserAttentionId())));

        tvCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toastShort("请输入手机号码");
                return;
            }
            // Disabled until the send fails or the countdown ends, so only one code request runs
            // at a time.
            tvCode.setEnabled(false);
            loading();
            SMSSDK.getVerificationCode("14374700", "86", phone);
        });
        tvPhoneOk.setOnClickListener(v -> {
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
            loading();
            // One submit serves both binding and changing; the handler makes the choice once the
            // code is accepted.
            SMSSDK.submitVerificationCode("86", phone, code);
        });
        findViewById(R.id.tv_login_out).setOnClickListener(v -> {
            // Inflated without a parent because the dialog supplies the container through setView.
            View dialogView = getLayoutInflater().inflate(R.layout.out_login_layout, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).show();
            ((TextView) dialogView.findViewById(R.id.tv_describe)).setText("确定要退出登录?");
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                dialog.dismiss();
                // 退出后换回游客，MainActivity 收到 OutLoginInfo 回到首页
                UserInfoHelper.getInstance().loginOut();
                finish();
            });
        });

        accountPresenter.getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    // 在对方主页解除拉黑后回来刷新
    @Override
    protected void onResume() {
        super.onResume();
        blackListPresenter.getBlackList();
    }

    /**
     * Example: an empty phone shows "未绑定" and sets the button to "绑定手机"; otherwise the number and
     * "更换手机" are shown. With no cached user the labels stay as the layout has them.
     */
    private void showUser() {
        UserInfo user = UserInfoHelper.getInstance().getUser();
        if (user == null) {
            return;
        }
        tvNickName.setText(user.getUserNickname());
        boolean noPhone = TextUtils.isEmpty(user.getUserPhone());
        tvPhone.setText(noPhone ? "未绑定" : user.getUserPhone());
        tvPhoneOk.setText(noPhone ? "绑定手机" : "更换手机");
    }

    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 30999 ms left shows "30s".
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
            // Posted to the view so the UI work runs on the main thread.
            tvCode.post(() -> {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        dismissLoad();
                        timer.start();
                        toastShort("验证码发送成功");
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        String phone = (String) ((HashMap<String, Object>) data).get("phone");
                        // The stored JSON is read at submit time. The default empty string means
                        // no third-party login is saved.
                        String platform = SPtools.getString(SettingActivity.this, "platformBean", "");
                        UserInfo user = UserInfoHelper.getInstance().getUser();
                        // Binding is chosen only when the user has no phone and a platform record
                        // exists. Every other case, including no phone without a record, goes to
                        // changeUserhone.
                        if (TextUtils.isEmpty(user.getUserPhone()) && !TextUtils.isEmpty(platform)) {
                            PlatformBean bean = new Gson().fromJson(platform, PlatformBean.class);
                            bindPhonePresenter.bindPhoneSetting(phone, bean.getUserBindId(), bean.getUserBindType(),
                                    bean.getUserIcon(), bean.getUserName());
                        } else {
                            // Loading stays up here; after a change, onArticleList requests the
                            // user again and onUserInfoSuccess dismisses it.
                            changePhonePresenter.changeUserhone(phone);
                        }
                    }
                } else {
                    // Only a failed send re-enables the button; after a failed check it keeps
                    // whatever state the countdown gave it.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        tvCode.setEnabled(true);
                    }
                    dismissLoad();
                    SMSThrowableInfo info = null;
                    try {
                        // A message that is not JSON is caught and a null message yields null, and
                        // both fall back to the fixed text chosen by event.
                        info = new Gson().fromJson(((Throwable) data).getMessage(), SMSThrowableInfo.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    toastShort(info != null ? info.getDetail() : event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "验证码发送失败" : "验证码校验失败");
                }
            });
        }
    };

    /**
     * 账户信息刷新后（进入本页、换绑手机后）
     */
    @Override
    public void onUserInfoSuccess() {
        dismissLoad();
        showUser();
    }

    /**
     * 手机号已更换
     */
    @Override
    public void onArticleList() {
        toastShort("手机号更换成功");
        // Leaves loading up; the refetch ends in onUserInfoSuccess, which dismisses it and redraws
        // the phone label.
        accountPresenter.getUserInfo();
    }

    @Override
    public void onBlackList(List<BlackInfo> info) {
        // Replaces the whole list, so refetching on every resume never duplicates entries.
        mBlackList.clear();
        mBlackList.addAll(info);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 只有 bindPhone 会回调，本页用的 bindPhoneSetting 不会
     */
    @Override
    public void updateBind(String s) {
        dismissLoad();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SDK results reaching this destroyed activity; cancelling the timer stops writes to
        // tvCode.
        SMSSDK.unregisterEventHandler(eh);
        timer.cancel();
    }
}
