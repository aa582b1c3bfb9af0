// Stand-in for the IM SDK's UserInfoProvider: where the IM looks up an account's name and avatar.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserInfoProvider {
    NimUserInfo getUserInfo(String account);
}
