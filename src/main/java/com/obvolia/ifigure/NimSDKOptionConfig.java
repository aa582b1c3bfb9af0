/*
 * Builds the SDKOptions passed to NIMClient.init. getSDKOptions sets a storage root under the
 * app's cache directory, enables several SDK features and installs a notifier customization.
 * initStatusBarNotificationConfig builds fresh notification defaults, merges them into any config
 * saved in UserPreferences, saves the result back and puts it on the options. Several steps read
 * DemoCache.getContext() rather than the passed context, so DemoCache must hold a context before
 * this runs.
 */
package com.obvolia.ifigure;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvolia.ifigure.ui.message.NoViewActivity;
import com.obvolia.ifigure.ui.message.im.DemoCache;
import com.obvolia.ifigure.ui.message.im.UserPreferences;

import java.io.IOException;

class NimSDKOptionConfig {
    /**
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     * 这里示例用SD卡的应用扩展存储目录
     */
    static String getAppCacheDir(Context context) {
        // Prefers the canonical external cache path. It stays null when that directory is null or
        // when resolving it throws IOException.
        String cacheDir = null;
        try {
            if (context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fallback is the external storage root plus the package name taken from DemoCache's
        // context, not from the context argument.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = Environment.getExternalStorageDirectory() + "/" + DemoCache.getContext().getPackageName();
        }
        return cacheDir;
    }

    /**
     * Each call rebuilds the options and, as a side effect, rewrites the saved notification
     * config.
     */
    static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。
        initStatusBarNotificationConfig(options);

        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/ifigure";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(DemoCache.getContext());

        // 定制通知栏提醒文案（可选，如果不定制将采用SDK默认方式）
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 在线多端同步未读数
        options.sessionReadAck = true;

        // 动图缩略图（静态）
        options.animatedImageThumbnailEnabled = true;

        //启用异步初始化
        options.asyncInitSDK = true;

        options.reducedIM = false;

        // 不检查Manifest中的配置项
        options.checkManifestConfig = false;

        //启用群消息已读回执支持
        options.enableTeamMsgAck = true;

        //已撤回消息也需要计算在未读数之内
        options.shouldConsiderRevokedMessageUnreadCount = true;

        //登录自定义字段
        options.loginCustomTag = "登录自定义字段";

        //是否使用xlog作为日志方案
        options.useXLog = false;

        options.notifyStickTopSession = false;

        return options;
    }

    /**
     * Initialized when the class is loaded, before any static method runs, so getSDKOptions never
     * assigns null here.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用默认
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用默认
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };

    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // 已保存的配置沿用用户设置，入口、折叠与颜色取当前值
        StatusBarNotificationConfig statusConfig = UserPreferences.getStatusConfig();
        // Without a saved config the fresh defaults are used as they are. Either way the result is
        // saved back, so a later start finds a config to merge into.
        if (statusConfig != null) {
            statusConfig.notificationEntrance = statusBarNotificationConfig.notificationEntrance;
            statusConfig.notificationFolded = statusBarNotificationConfig.notificationFolded;
            statusConfig.notificationFoldStyle = statusBarNotificationConfig.notificationFoldStyle;
            statusConfig.notificationColor = statusBarNotificationConfig.notificationColor;
            statusBarNotificationConfig = statusConfig;
        }
        // 持久化状态栏配置
        UserPreferences.setStatusConfig(statusBarNotificationConfig);
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }

    /**
     * Builds a new config on each call and stores that same object in DemoCache. When a saved
     * config wins in initStatusBarNotificationConfig, DemoCache still holds these fresh defaults.
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = NoViewActivity.class;
        // 通知栏小图标
        config.notificationSmallIconId = R.mipmap.logo;
        // 通知栏颜色
        config.notificationColor = DemoCache.getContext().getResources().getColor(R.color.black);
        // 通知栏折叠样式
        config.notificationFolded = true;
        config.notificationFoldStyle = NotificationFoldStyle.ALL;
        config.downTimeEnableNotification = true;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // The light stays on for 1000 ms and off for 1500 ms, a 2500 ms blink cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        // 保存到缓存
        DemoCache.setNotificationConfig(config);
        return config;
    }
}
