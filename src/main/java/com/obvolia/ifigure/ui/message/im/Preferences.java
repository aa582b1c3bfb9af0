/*
 * Persists the IM login account and token as strings in the private "im_login" shared-preferences
 * file, which is opened through the context held by DemoCache.
 */
package com.obvolia.ifigure.ui.message.im;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存 IM 登录账号与令牌
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    // null 会删除该键
    private static void saveString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Returns null if the key was never saved or has been removed.
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("im_login", Context.MODE_PRIVATE);
    }
}
