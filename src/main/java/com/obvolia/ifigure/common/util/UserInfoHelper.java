/*
 * Process-wide holder for the signed-in user and token, which are kept in SPtools preferences
 * under "userInfo" and "token". init must run before any access, because every read and write uses
 * mContext. The user is stored as JSON and parsed with Gson on each getUser call. loginOut clears
 * the IM session, the push alias and the stored user, then calls the presenter's pwLogin.
 */
package com.obvolia.ifigure.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvanex.zorelib.utils.SPtools;
import com.mob.pushsdk.MobPush;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.presenter.StartPresenter;
import com.obvolia.ifigure.ui.message.im.Preferences;
import com.obvolia.ifigure.view.StartView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoHelper {

    private Context mContext;

    public static UserInfoHelper getInstance() {
        return Helper.INSTANCE;
    }

    public static void init(Context context) {
        Helper.INSTANCE.mContext = context;
    }

    private UserInfoHelper() {

    }


    //获取用户信息
    public UserInfo getUser() {
        String userData = (String) SPtools.getString(mContext, "userInfo", "");
        if (!TextUtils.isEmpty(userData)) {
            Gson gson = new Gson();
            UserInfo fUserInfo = gson.fromJson(userData, UserInfo.class);

            // A stored user whose phone equals this exact value is reported as absent, so
            // getUserId and getUserNo return "" for it.
            if (TextUtils.equals(fUserInfo.getUserPhone(), "10000000000")) {
                return null;
            }
            return fUserInfo;
        }
        return null;
    }

    public String getUserId() {
        return getUser() == null ? "" : getUser().getUserId();
    }

    public String getUserNo() {
        return getUser() == null ? "" : getUser().getUserNo();
    }


    public void saveUser(String userData) {
        if (!TextUtils.isEmpty(userData)) {
            Gson gson = new Gson();

            UserInfo fUserInfo = gson.fromJson(userData, UserInfo.class);

            MobPush.setAlias(fUserInfo.getUserId());//设置推送别名
        }

        SPtools.put(mContext, "userInfo", userData);
    }

    //获取token
    public String getToken() {
        return (String) SPtools.getString(mContext, "token", "");
    }


    public void saveToken(String data) {
        // Drops the first and last character, e.g. "\"abc\"" is stored as abc; the input needs at
        // least two characters.
        String ss = data.substring(1, data.length() - 1);
        SPtools.put(mContext, "token", ss);
    }

    //退出登录
    public void loginOut() {
        NIMClient.getService(AuthService.class).logout();
        Preferences.saveUserAccount(null);


        MobPush.deleteAlias();//删除推送别名
        // Saving "" skips the alias step and blanks the stored user, so getUser returns null
        // afterwards.
        saveUser("");


        StartPresenter startPresenter = new StartPresenter(new StartView() {
            @Override
            public void onLoginSuccess() {
                EventBus.getDefault().post(new OutLoginInfo());
            }

            @Override
            public void fail(String msg) {

            }
        });

        startPresenter.pwLogin();

    }


    /**
     * INSTANCE is built when the JVM first initializes Helper, on the first getInstance or init
     * call.
     */
    private static final class Helper {
        private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    }
}
