// Stand-in for the IM SDK's UserService: the user info set for the accounts of this process.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** The info set for account, or null when none was set. */
    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public void setUserInfo(String account, String name, String avatar) {
        users.put(account, new NimUserInfo(account, name, avatar));
    }
}
