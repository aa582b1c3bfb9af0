/*
 * Sets up the app process at start. onCreate stores a static instance, initializes local helpers
 * and the Mob push SDK, then starts the NIM client with saved credentials and with options built
 * by NimSDKOptionConfig. UIKit, custom message parsing and message view holders are set up only in
 * the main process. Umeng analytics is pre-initialized on the main thread and fully initialized on
 * a separate thread. getAppVersion and getInstance read the stored instance, so they work only
 * after onCreate.
 */
package com.obvolia.ifigure;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solvanex.zorelib.utils.MyToastUtils;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.ui.MyMobPushReceiver;
import com.obvolia.ifigure.ui.message.im.CustomAttachParser;
import com.obvolia.ifigure.ui.message.im.DemoCache;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.ui.message.im.ShareArticleAttachment;
import com.obvolia.ifigure.ui.message.im.ShareArticleViewHolder;
import com.obvolia.ifigure.ui.message.im.ShareLabelAttachment;
import com.obvolia.ifigure.ui.message.im.ShareLabelViewHolder;
import com.obvolia.ifigure.ui.message.im.ShareUserAttachment;
import com.obvolia.ifigure.ui.message.im.ShareUserViewHolder;
import com.obvolia.ifigure.ui.message.im.UserPreferences;
import com.obvolia.ifigure.ui.message.mixpush.DemoPushContentProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserInfoHelper.init(this);
        MyToastUtils.init(this);
        mobSdkInit();
        MobSDK.submitPolicyGrantResult(true, null);
        // Set before NIMClient.init, because getSDKOptions builds the user info provider, the
        // notification color and a fallback cache path from DemoCache.getContext().
        DemoCache.setContext(this);


        // getLoginInfo yields the saved credentials, or null when either is missing.
        // NIMClient.init runs in every process, unlike the UIKit setup below.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // 初始化UIKit模块
        if (NIMUtil.isMainProcess(this)) {
            initUiKit();
        }


        /**
         * 预初始化统计组件
         */
        UMConfigure.preInit(this, null, null);
        /**
         * 在子线程中初始化，不阻塞主线程
         */
        Thread thread = new Thread(() -> {
            /**
             * 初始化组件化基础库
             */
            UMConfigure.init(MyApplication.this, 0, "");
            /**
             * 设置页面采集模式为自动采集
             */
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        });
        thread.start();
    }

    /**
     * mob集成
     */
    private void mobSdkInit() {
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true, null);
        MobPush.addPushReceiver(new MyMobPushReceiver());
    }

    /**
     * 初始化云信UI组件
     */
    private void initUiKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的显示ViewHolder
        NimUIKit.registerMsgItemViewHolder(ShareArticleAttachment.class, ShareArticleViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ShareUserAttachment.class, ShareUserViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ShareLabelAttachment.class, ShareLabelViewHolder.class);

        // Writes true into the stored toggle just before it is read back for toggleNotification.
        UserPreferences.setNotificationToggle(true);
        //开启消息通知
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        //自定义推送文案
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
    }

    /**
     * Returns credentials only when both the saved account and token are non-empty, otherwise
     * null. The account cached in DemoCache is lower-cased while LoginInfo keeps the original
     * case, e.g. "UserA" is cached as "usera" but logged in as "UserA".
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * Only the two message bubble backgrounds differ from a new UIKitOptions.
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        options.messageLeftBackground = R.drawable.shape_msg_text_bg_receive;        // 消息窗口左侧内容背景图
        options.messageRightBackground = R.drawable.shape_msg_text_bg_send;
        return options;
    }

    /**
     * Looks up versionName of the app's own package through the instance saved in onCreate.
     */
    public static String getAppVersion() {
        PackageManager packageManager = getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * Null until onCreate has run.
     */
    public static Application getInstance() {
        return instance;
    }
}
