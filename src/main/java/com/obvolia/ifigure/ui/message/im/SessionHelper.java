/*
 * Opens one-to-one chat screens and sends text or share-card messages through the IM SDK. Every
 * chat screen opened here gets the same lazily created customization object. The two-argument
 * startP2PSession checks the login status, then hands over to the three-argument form, which opens
 * the chat directly. shareArtMsg wraps a share attachment in a custom message.
 */
package com.obvolia.ifigure.ui.message.im;

import android.content.Context;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话相关辅助类
 */
public class SessionHelper {
    private static SessionCustomization mSessionCustomization;

    /**
     * 获取聊天界面自定义选项
     */
    private static SessionCustomization getMyP2pCustomization() {
        // Created on first use and kept in a static field, so all chats opened from here share one
        // instance.
        if (mSessionCustomization == null) {
            mSessionCustomization = new SessionCustomization();

        }
        return mSessionCustomization;
    }

    public static void startP2PSession(Context context, String account) {
        // Only this overload refuses to open a chat when the client is not logged in; calling the
        // three-argument form skips the check.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            ToastUtils.showLongToast(context, "您的IM账号未登录");
            return;
        }
        startP2PSession(context, account, null);
    }

    /**
     * 启动聊天
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // anchor is passed to the UI kit as given; the two-argument overload passes null.
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getMyP2pCustomization(), anchor);
    }


    /**
     * 发送文字内容
     */
    public static void textMsg(String account, String text) {
        // Builds a plain text message for a one-to-one session and sends it without waiting for or
        // reporting the result.
        IMMessage message = MessageBuilder.createTextMessage(text, SessionTypeEnum.P2P, account);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }


    /**
     * 分享自定义消息（1：干货，2：用户，3：标签）
     */
    public static void shareArtMsg(Context context, String account, CustomAttachment customAttachment, int type) {
        IMMessage message = null;
        // type must match the attachment's class: 1 needs a ShareArticleAttachment, 2 a
        // ShareUserAttachment and 3 a ShareLabelAttachment, otherwise the cast throws
        // ClassCastException before anything is sent.
        switch (type) {
            case 1:
                message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                        (ShareArticleAttachment) customAttachment);
                break;
            case 2:
                message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                        (ShareUserAttachment) customAttachment);
                break;
            case 3:
                message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                        (ShareLabelAttachment) customAttachment);
                break;
        }

        // Failure codes and exceptions are reported, as a toast. Success is silent. The
        // toast may show after this method has returned, using the captured context.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showLongToast(context, "分享失败，请重试");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showLongToast(context, "分享失败，请重试");
            }
        });
    }



    /**
     * 启用新消息通知栏提示
     */
    public static void enableMsgNotification() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None); // 标记为当前不在任何聊天界面，来消息时正常通知
    }

}
