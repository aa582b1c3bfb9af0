/*
 * Stores the IM notification on/off switch and a StatusBarNotificationConfig in the private
 * "im_user" preferences file, reached through DemoCache's context. setStatusConfig flattens the
 * config field by field into one JSON string, and getStatusConfig rebuilds a new config object
 * from it. Fields not listed in both methods are not saved and come back at the new object's
 * defaults. The class and enum fields are stored by name and resolved again on read.
 */
package com.obvolia.ifigure.ui.message.im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 用户设置：通知开关与通知栏配置（配置以 JSON 保存）
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static void setNotificationToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static boolean getNotificationToggle() {
        // Notifications count as on until the switch is saved for the first time.
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject json = new JSONObject();
        // The entrance Activity is saved by class name, so Class.forName can find it again; a null
        // entrance stays null.
        json.put("notificationEntrance", config.notificationEntrance == null ? null : config.notificationEntrance.getName());
        json.put("notificationSmallIconId", config.notificationSmallIconId);
        json.put("notificationColor", config.notificationColor);
        json.put("notificationFolded", config.notificationFolded);
        // The enum is stored by constant name, to match NotificationFoldStyle.valueOf on read.
        json.put("notificationFoldStyle", config.notificationFoldStyle == null ? null : config.notificationFoldStyle.name());
        json.put("downTimeEnableNotification", config.downTimeEnableNotification);
        json.put("ledARGB", config.ledARGB);
        json.put("ledOnMs", config.ledOnMs);
        json.put("ledOffMs", config.ledOffMs);
        json.put("showBadge", config.showBadge);
        // The whole config replaces the previously stored JSON string.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, json.toJSONString()).apply();
    }

    /**
     * 首次运行未保存时返回 null
     */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusConfig() {
        String text = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // Both a missing key and an empty string mean nothing was saved.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        JSONObject json = JSONObject.parseObject(text);
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        String entrance = json.getString("notificationEntrance");
        if (entrance != null) {
            // If the stored class name no longer resolves, the error is printed and the entrance
            // keeps the new config's default. The remaining fields are still loaded.
            try {
                config.notificationEntrance = (Class<? extends Activity>) Class.forName(entrance);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // getIntValue and getBooleanValue give 0 or false for absent keys, so a JSON without a
        // field yields those values rather than the config's own defaults.
        config.notificationSmallIconId = json.getIntValue("notificationSmallIconId");
        config.notificationColor = json.getIntValue("notificationColor");
        config.notificationFolded = json.getBooleanValue("notificationFolded");
        String foldStyle = json.getString("notificationFoldStyle");
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        config.notificationFoldStyle = foldStyle == null ? null : NotificationFoldStyle.valueOf(foldStyle);
        config.downTimeEnableNotification = json.getBooleanValue("downTimeEnableNotification");
        config.ledARGB = json.getIntValue("ledARGB");
        config.ledOnMs = json.getIntValue("ledOnMs");
        config.ledOffMs = json.getIntValue("ledOffMs");
        config.showBadge = json.getBooleanValue("showBadge");
        return config;
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("im_user", Context.MODE_PRIVATE);
    }
}
