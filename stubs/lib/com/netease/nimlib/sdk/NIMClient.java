// Stand-in for the IM SDK's NIMClient: an in-memory IM for the accounts of this process. It keeps
// the options and notification settings as state and hands out one instance of each service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static SDKOptions options;
    private static boolean notificationEnabled;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    /** A non-null loginInfo logs that account in, as saved credentials do. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.options = options;
        statusBarNotificationConfig = options.statusBarNotificationConfig;
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no IM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).getStatus();
    }
}
