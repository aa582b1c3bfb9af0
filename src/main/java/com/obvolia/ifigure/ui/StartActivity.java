/*
 * Launch screen that asks for camera and storage permissions and sets up the instant-messaging
 * notification settings. Once the permissions are granted, a user with both a saved profile and a
 * saved chat account goes to MainActivity after a short delay. Otherwise StartPresenter logs in,
 * and onLoginSuccess opens MainActivity. If the permissions are refused, the screen shows a
 * warning and closes.
 */
package com.obvolia.ifigure.ui;

import android.Manifest;
import android.os.CountDownTimer;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.StartPresenter;
import com.obvolia.ifigure.ui.message.im.DemoCache;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.ui.message.im.UserPreferences;
import com.obvolia.ifigure.view.StartView;
import com.umeng.analytics.MobclickAgent;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class StartActivity extends BaseActivity implements StartView {
    /**
     * Kept so onDestroy can cancel the pending delay.
     */
    private  CountDownTimer mTimer;
    private StartPresenter startPresenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        startPresenter = new StartPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
    //开启权限
        PermissionGen.with(this)
                .addRequestCode(1000)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                .request();
        // 配置通知提醒
        initNotificationConfig();
    }
    /**
     * PermissionGen calls this through request code 1000 when the requested permissions are
     * granted.
     */
    @PermissionSuccess(requestCode = 1000)
    public void requestPhotoSuccess() {
        // Skipping login needs both a stored user and a stored account; if either is null, a login
        // is requested instead.
        if (UserInfoHelper.getInstance().getUser() != null&&Preferences.getUserAccount()!=null) {
            // Runs 1500 ms with 1000 ms ticks, and onTick does nothing, so the timer only delays
            // the move to MainActivity by 1.5 seconds.
            mTimer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    startActivity(MainActivity.class);
                    // finish removes the launch screen so the back button does not return to it.
                    finish();
                }
            }.start();
        } else {
            startPresenter.pwLogin();
        }

    }

    // 配置通知提醒
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When nothing has been stored, the DemoCache config is used and saved, so later launches
        // read it back from UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @PermissionFail(requestCode = 1000)
    public void requestPhotoFail() {
        // Runs under the same request code when a permission is denied; the start screen closes
        // instead of going on.
        toastShort("缺少必要权限,某些功能可能无法使用");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to PermissionGen, which dispatches to the success or fail
        // method annotated with that code; without this call neither method would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Cancelling keeps onFinish from opening MainActivity after this screen is already
            // gone.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The login path ends here, with the same move to MainActivity as the stored-user path.
     */
    @Override
    public void onLoginSuccess() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        toastShort(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent so it can track sessions.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
