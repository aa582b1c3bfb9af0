/*
 * Hosts the main screen's four bottom tabs and switches between them by hiding and showing
 * fragments in R.id.fl_data, each created the first time it is needed. Before the views are bound
 * it registers on EventBus and asks MainPresenter for the app version of the analytics channel. If
 * onAppVersion finds a different version it opens an update dialog; the download then reports
 * through the handler and ends in installApkO and installApk. After the views are bound it shows
 * the privacy dialog once, then the notification prompt, then selects the first tab. EventBus
 * events switch tabs or update the unread badges.
 */
package com.obvolia.ifigure.ui;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.SPtools;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.obvolia.ifigure.MyApplication;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.AppVersionBean;
import com.obvolia.ifigure.bean.CloseComplie;
import com.obvolia.ifigure.bean.FansNewNumInfo;
import com.obvolia.ifigure.bean.MessageNumInfo;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.ToMessageInfo;
import com.obvolia.ifigure.bean.ToUserInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionInfo;
import com.obvolia.ifigure.common.util.DownloadUtil;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.change.TabChangeFragment;
import com.obvolia.ifigure.ui.issuearticle.IssueArticleActivity;
import com.obvolia.ifigure.ui.message.TabMessageFrament;
import com.obvolia.ifigure.ui.message.im.SessionHelper;
import com.obvolia.ifigure.ui.tabfind.TabFindFragment;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.ui.user.TabUserFragment;
import com.obvolia.ifigure.view.MainView;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainView {
    @BindView(R.id.tv_tab_change)
    TextView tvTabChange;
    @BindView(R.id.tv_tab_find)
    TextView tvTabFind;
    @BindView(R.id.tv_tab_message)
    TextView tvTabMessage;
    @BindView(R.id.tv_tab_message_num)
    TextView tvTabMessageNum;
    @BindView(R.id.tv_tab_user_num)
    TextView tvTabUserNum;
    /**
     * Set in logicBeforeInitView; onViewClicked needs it, so that method must run before any tab
     * click.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until first needed; once non-null it has already been added to
     * fl_data, so later visits only show it.
     */
    private TabChangeFragment mTabChangeFragment;//动态
    private TabFindFragment mTabFindFragment;//发现
    private TabMessageFrament mTabMessageFrament;//消息
    private TabUserFragment mTabUserFragment;//我

    private MainPresenter mainPresenter;

    /**
     * Passed as both the request code and the result code when an Intent event is forwarded to the
     * user fragment.
     */
    public static final int SIGN_ISSUEARTICLE = 12142;//刷新动态的标志
    @BindView(R.id.tv_tab_user)
    TextView tvTabUser;
    private int unreadNum;

    /**
     * Runs before the views are bound, so it sets up only non-view state; the version answer
     * arrives later through onAppVersion.
     */
    @Override
    protected void logicBeforeInitView() {
        registerEventBus();
        fragmentManager = getSupportFragmentManager();
        mainPresenter = new MainPresenter(this);
        String channelId = AnalyticsConfig.getChannel(this);
        mainPresenter.getAppVersion(channelId);
    }

    /**
     * A stored true under "privateSign" means the privacy dialog was accepted earlier, so only the
     * notification check runs; otherwise the privacy dialog's confirm button calls
     * showOpenNotfDialog itself. The simulated click on the change tab creates and shows its
     * fragment at start.
     */
    @Override
    protected void logicAfterInitView() {
        if (SPtools.getBoolean(this, "privateSign", false)) {
            showOpenNotfDialog();
        } else {
            showPrivateDialog();
        }
        onViewClicked(tvTabChange);
    }

    /**
     * Does nothing when notifications are enabled; otherwise it offers a shortcut to this app's
     * system details screen, where the user can turn notifications on.
     */
    private void showOpenNotfDialog() {
        boolean enabled = isNotificationEnabled(this);
        if (!enabled) {
            new android.app.AlertDialog.Builder(this,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("请手动将通知权限打开并进行设置")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //利用系统的API 直接跳转到权限页面
                            dialogInterface.dismiss();
                            Intent localIntent = new Intent();
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The "package" URI names this app, so the settings screen opens
                                // on its own details page.
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                localIntent.setAction(Intent.ACTION_VIEW);

                                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

                                localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(localIntent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        }

    }

    /**
     * 判断是否开启了通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        // On Android 8.0 and later, an importance of IMPORTANCE_NONE returns false at once.
        // Otherwise checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection, and the
        // result is true only when the op mode for this uid and package equals MODE_ALLOWED. Any
        // reflection failure is printed and yields false.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();

        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        //8.0及其以上手机判断 默认没有打开通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    protected void onResume() {
        // Message notifications are re-enabled here and again in onPause.
        super.onResume();
        SessionHelper.enableMsgNotification();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        SessionHelper.enableMsgNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every tap first posts CloseComplie on EventBus. The add button touches no fragments: it
     * opens login when no user is stored, else the article editor. Any other tab builds one
     * transaction that hides every existing fragment, adds or shows the chosen one, and marks its
     * label as selected. commitAllowingStateLoss lets a commit that comes after the state has been
     * saved go through without throwing.
     */
    @OnClick({R.id.tv_tab_change, R.id.tv_tab_find, R.id.tv_tab_message, R.id.tv_tab_user, R.id.tv_tab_add,})
    public void onViewClicked(View view) {
        EventBus.getDefault().post(new CloseComplie());
        if (view.getId() == R.id.tv_tab_add) {
            if (UserInfoHelper.getInstance().getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(MainActivity.this, IssueArticleActivity.class));
            }
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (view.getId()) {
                // When a user is logged in, the user and message fragments are added here if they
                // are missing. initTabFragment then hides them in the same transaction, so they
                // exist before their tabs are opened.
                case R.id.tv_tab_change:
                    if (UserInfoHelper.getInstance().getUser() != null) {
                        if (mTabUserFragment == null) {
                            mTabUserFragment = new TabUserFragment();
                            transaction.add(R.id.fl_data, mTabUserFragment);
                        }
                    }
                    if (UserInfoHelper.getInstance().getUser() != null) {
                        if (mTabMessageFrament == null) {
                            mTabMessageFrament = new TabMessageFrament();
                            transaction.add(R.id.fl_data, mTabMessageFrament);
                        }
                    }

                    initTabFragment(transaction);
                    if (mTabChangeFragment == null) {
                        mTabChangeFragment = new TabChangeFragment();
                        transaction.add(R.id.fl_data, mTabChangeFragment);
                    } else {
                        transaction.show(mTabChangeFragment);
                    }
                    initTabView(tvTabChange);
                    break;
                case R.id.tv_tab_find:
                    initTabFragment(transaction);
                    if (mTabFindFragment == null) {
                        mTabFindFragment = new TabFindFragment();
                        transaction.add(R.id.fl_data, mTabFindFragment);
                    } else {
                        transaction.show(mTabFindFragment);
                    }
                    initTabView(tvTabFind);
                    break;
                case R.id.tv_tab_message:
                    // The message and user tabs need a logged-in user. Without one the login
                    // screen opens, and the return skips the commit, so the visible tab stays as
                    // it was.
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    initTabFragment(transaction);
                    if (mTabMessageFrament == null) {
                        mTabMessageFrament = new TabMessageFrament();
                        transaction.add(R.id.fl_data, mTabMessageFrament);
                    } else {
                        transaction.show(mTabMessageFrament);
                    }
                    initTabView(tvTabMessage);
                    break;
                case R.id.tv_tab_user:
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    initTabFragment(transaction);
                    if (mTabUserFragment == null) {
                        mTabUserFragment = new TabUserFragment();
                        transaction.add(R.id.fl_data, mTabUserFragment);
                    } else {
                        transaction.show(mTabUserFragment);
                    }
                    initTabView(tvTabUser);
                    break;
            }
            transaction.commitAllowingStateLoss();
        }


    }

    /**
     * Clears the four tab labels, then selects the given one, so exactly one of them shows as
     * selected; the add button is not part of this group.
     */
    private void initTabView(TextView view) {
        tvTabChange.setSelected(false);
        tvTabMessage.setSelected(false);
        tvTabFind.setSelected(false);
        tvTabUser.setSelected(false);

        view.setSelected(true);
    }

    /**
     * Hides each fragment that has been created; the caller then adds or shows its target in the
     * same transaction, so only that one is visible.
     */
    private void initTabFragment(FragmentTransaction transaction) {
        if (mTabChangeFragment != null) {
            transaction.hide(mTabChangeFragment);
        }
        if (mTabFindFragment != null) {
            transaction.hide(mTabFindFragment);
        }
        if (mTabMessageFrament != null) {
            transaction.hide(mTabMessageFrament);
        }
        if (mTabUserFragment != null) {
            transaction.hide(mTabUserFragment);
        }
    }

    /**
     * Acts only once the user fragment exists. It starts MainActivity again, switches to the user
     * tab, and hands the intent to the fragment's onActivityResult with SIGN_ISSUEARTICLE as both
     * codes.
     */
    @Subscribe
    public void onMessageEvent(Intent intent) {
        if (mTabUserFragment != null) {
            startActivity(new Intent(MainActivity.this, MainActivity.class));
            onViewClicked(tvTabUser);
            mTabUserFragment.onActivityResult(SIGN_ISSUEARTICLE, SIGN_ISSUEARTICLE, intent);
        }
    }

    /**
     * After logout no user is stored, so the change tab opens without adding the user and message
     * fragments.
     */
    @Subscribe
    public void onMessageEvent(OutLoginInfo info) {
        onViewClicked(tvTabChange);
    }

    /**
     * Routes the event to the user tab, including its login check.
     */
    @Subscribe
    public void onMessageEvent(ToUserInfo info) {
        onViewClicked(tvTabUser);

    }

    /**
     * Routes the event to the message tab, including its login check.
     */
    @Subscribe
    public void onMessageEvent(ToMessageInfo info) {
        onViewClicked(tvTabMessage);
    }

    /**
     * Reselects the change tab; its fragment is shown again, not recreated.
     */
    @Subscribe
    public void onMessageEvent(UpdateChangeAttentionInfo info) {
        onViewClicked(tvTabChange);
    }

    /**
     * The badge is hidden when the count is zero or less. Counts above 99 are capped: 150 shows
     * "99+", 7 shows "7".
     */
    @Subscribe
    public void onMessageEvent(MessageNumInfo info) {
        tvTabMessageNum.setVisibility(info.getMsgNum() > 0 ? View.VISIBLE : View.GONE);
        if (info.getMsgNum() > 99) {
            tvTabMessageNum.setText("99+");

        } else {
            tvTabMessageNum.setText(info.getMsgNum() + "");
        }
    }

    /**
     * Same capping rule as the message badge: 0 hides it, 100 shows "99+", 12 shows "12".
     */
    @Subscribe
    public void onMessageEvent(FansNewNumInfo info) {
        tvTabUserNum.setVisibility(info.getFansNum() > 0 ? View.VISIBLE : View.GONE);
        if (info.getFansNum() > 99) {
            tvTabUserNum.setText("99+");

        } else {
            tvTabUserNum.setText(info.getFansNum() + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Cancel dismisses it and finishes
     * the activity; confirm stores privateSign as true and moves on to the notification check.
     */
    private void showPrivateDialog() {
        View view = getLayoutInflater().inflate(R.layout.private_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).setView(view).show();
        dialog.setCancelable(false);
        TextView tvText = view.findViewById(R.id.tv_text);
        // 设置要显示的文本
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(getString(R.string.privacy_policy));

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5EC7C7"));
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击事件对应的处理逻辑
                startActivity(new Intent(MainActivity.this,
                        WebViewActivity.class).putExtra("title", "用户隐私政策")
                        .putExtra("url", "https://www.privacy.example/policy.html"));
            }
        };
        // Characters 9 to 19 (the end index is exclusive) of the privacy_policy string become
        // clickable and coloured, opening WebViewActivity on the policy page. The string must be
        // at least 20 characters long, or setSpan throws.
        span.setSpan(clickable, 9, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(foregroundColorSpan, 9, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击后的颜色为透明，否则会一直出现高亮
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(span);
        tvText.setHighlightColor(getResources().getColor(R.color.transparent));

        //不同意退出APP

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            SPtools.put(this, "privateSign", true);
            showOpenNotfDialog();
        });
    }

    /**
     * The versions are compared as exact strings: "1.2" against "1.3" opens the dialog, while
     * equal strings skip it.
     */
    @Override
    public void onAppVersion(AppVersionBean appVersionBean) {
        String verName = MyApplication.getAppVersion();
        String newAppVersionNum = appVersionBean.getApkVersionNo();
        if (!MyApplication.getAppVersion().equals(appVersionBean.getApkVersionNo())) {
            showUpdateDialog(appVersionBean);
        }
    }

    /**
     * When isUpdate equals "1" the dismiss button is hidden; since the dialog also cannot be
     * cancelled, the download button is then the only way out. The positive button does not
     * dismiss this dialog, so the progress dialog opens over it.
     */
    private void showUpdateDialog(AppVersionBean appVersionBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View updateView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        builder.setView(updateView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView titleTv = updateView.findViewById(R.id.title);
        titleTv.setText(appVersionBean.getApkVersionNo() + "版本更新");
        TextView messageTv = updateView.findViewById(R.id.message);
        messageTv.setText(appVersionBean.getApkContent());
        Button nagtive = updateView.findViewById(R.id.negtive);
        nagtive.setVisibility(appVersionBean.getIsUpdate().equals("1") ? View.GONE : View.VISIBLE);
        Button positive = updateView.findViewById(R.id.positive);
        nagtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFile(appVersionBean);
            }
        });
    }

    /**
     * Both are set by updateFile and read later by the handler and installApk, so installApk
     * relies on a download having been started first.
     */
    private ProgressDialog progressDialog;//进度条
    private File downloadFile;

    /**
     * Saves into the app's external files directory, creating it if needed. The file name is the
     * URL from its last slash onward: ".../app-v2.apk" gives "/app-v2.apk", which File places
     * under that directory. Success and progress reach the UI through the handler; failure closes
     * the progress dialog directly.
     */
    private void updateFile(AppVersionBean appVersionBean) {
        // 更新操作
        File saveFileDir = new File(MyApplication.getInstance().getExternalFilesDir(null), "");
        if (!saveFileDir.exists()) {
            if (!saveFileDir.isDirectory()) {
                saveFileDir.mkdirs();
            }
        }
        downloadFile = new File(saveFileDir, (appVersionBean.getApkUrl()).substring(appVersionBean.getApkUrl().lastIndexOf("/")));
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("版本更新！！");
        progressDialog.setMessage("正在下载最新APK！！！");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        DownloadUtil.get().download(this, appVersionBean.getApkUrl(),
                saveFileDir.getPath(), appVersionBean.getApkUrl().substring(appVersionBean.getApkUrl().lastIndexOf("/")), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // What 1 marks a progress update, with the value carried in arg1.
                        Message mess = new Message();
                        mess.what = 1;
                        mess.arg1 = progress;
                        handler.sendMessage(mess);
                    }

                    @Override
                    public void onDownloadFailed() {
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this, "下载失败！", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Built with the looper of the thread that constructs the activity. What 1 moves the progress
     * bar to arg1; what 2 closes the progress dialog and starts installation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int i = msg.arg1;
                    progressDialog.setProgress(i);
                    break;
                case 2:
                    progressDialog.dismiss();
                    installApkO();

                    break;
            }
        }
    };


    /**
     * From API 26, installing needs permission to install unknown apps. Without it, a dialog sends
     * the user to that settings screen with request code 10086, and onActivityResult runs this
     * check again when they return. Older versions install directly.
     */
    private void installApkO() {
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0专用
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                Log.i("jj", "8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                //兼容O版本去安装应用

                installApk();
            } else {
                EasyAlertDialog easyAlertDialog = new EasyAlertDialog(MainActivity.this, R.style.AlertDialogStyle);
                easyAlertDialog.setTitle("安装权限");
                easyAlertDialog.setMessage("安装应用需要打开安装未知来源应用权限，请去设置中开启权限");
                easyAlertDialog.addNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        easyAlertDialog.dismiss();
                    }
                });
                easyAlertDialog.addPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri packageUrl = Uri.parse("package:" + MyApplication.getInstance().getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUrl);
                        startActivityForResult(intent, 10086);
                    }
                });
                easyAlertDialog.show();
            }
        } else {
            installApk();
        }
    }

    /**
     * Only request code 10086 matters, and the result code is ignored because the permission is
     * checked again anyway.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            installApkO();
        }
    }

    public void installApk() {
        Intent intentUpdate = new Intent(Intent.ACTION_VIEW);
        File file = new File(downloadFile.getPath());
        Log.e("jj", "安装路径==" + downloadFile.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, MyApplication.getInstance().getPackageName() + ".fileProvider", file);

            //Granting Temporary Permissions to a URI
            intentUpdate.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentUpdate.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intentUpdate.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intentUpdate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intentUpdate);
    }

    @Override
    public void fail(String msg) {

    }

}
