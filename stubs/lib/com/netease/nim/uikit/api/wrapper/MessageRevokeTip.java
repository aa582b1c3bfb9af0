// Stand-in for the IM UIKit's MessageRevokeTip: the tip shown for a revoked message.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        if (revokeAccount != null && revokeAccount.equals(NIMClient.getService(AuthService.class).getAccount())) {
            return "你撤回了一条消息";
        }
        return "对方撤回了一条消息";
    }
}
