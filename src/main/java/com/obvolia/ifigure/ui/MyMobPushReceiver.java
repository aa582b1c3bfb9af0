package com.obvolia.ifigure.ui;

import android.content.Context;
import android.text.TextUtils;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.obvolia.ifigure.bean.ToMessageInfo;
import com.obvolia.ifigure.bean.ToUserInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Only a tap on a notification does anything. All other callbacks are left empty.
 */
public class MyMobPushReceiver implements MobPushReceiver {
    /**
     * 通知消息点击时回调
     *
     * @param context 应用上下文对象
     * @param message 通知消息对象
     */
    @Override
    public void onNotifyMessageOpenedReceive(Context context,
                                             MobPushNotifyMessage message) {
        //点击通知跳转
        String type = (String) message.getExtrasMap().get("type");
        // A notification with no "type" extra, or an empty one, is ignored and posts no event.
        if (TextUtils.isEmpty(type)){
            return;
        }
        // Maps the "type" extra to EventBus events for subscribers to act on. Any unlisted value,
        // such as "2" or "3", posts nothing.
        switch (type){
            case "1":
            case "5":
            case "6":
            case "7":
            case "9":
                EventBus.getDefault().post(new ToMessageInfo());
            break;
            case "0":
            case "8":
                // Types "0" and "8" post two events in this order: first go to the user info, then
                // refresh it.
                EventBus.getDefault().post(new ToUserInfo());
                EventBus.getDefault().post(new UpdateUserInfo());
                break;
            case "4":
                EventBus.getDefault().post(new UpdateChangeAttentionInfo());
                break;
        }
    }

    /**
     * 消息接收回调
     *
     * @param context 应用上下文对象
     * @param message 消息对象
     */
    @Override
    public void onNotifyMessageReceive(Context context,
                                       MobPushNotifyMessage message) {
    }

    /**
     * 自定义消息接收回调
     *
     * @param context 应用上下文对象
     * @param message 自定义消息对象
     */
    @Override
    public void onCustomMessageReceive(Context context,
                                       MobPushCustomMessage message) {
    }

    /**
     * 标签操作回调
     *
     * @param context   应用上下文对象
     * @param tags      标签
     * @param operation 操作
     * @param errorCode 错误码
     */
    @Override
    public void onTagsCallback(Context context, String[] tags, int operation,
                               int errorCode) {
    }

    /**
     * 别名操作回调
     *
     * @param context   应用上下文对象
     * @param alias     别名
     * @param operation 操作
     * @param errorCode 错误码
     */
    @Override
    public void onAliasCallback(Context context, String alias, int operation,
                                int errorCode) {
    }
}
