/*
 * Static holder for the IM application context, the current account and a notification config.
 * Preferences and UserPreferences read the context from here to open their storage.
 */
package com.obvolia.ifigure.ui.message.im;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 全局缓存：应用上下文、当前账号、默认通知栏配置
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold an Activity. This must run before Preferences or UserPreferences is used,
        // otherwise getContext returns null.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
