// Stand-in for MobPush (com.mob.pushsdk.MobPush): the registered receivers and the push alias.
package com.mob.pushsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static String alias;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void setAlias(String a) {
        alias = a;
    }

    public static void deleteAlias() {
        alias = null;
    }

    /** What a tap on a push notification does: every registered receiver gets the opened message. */
    public static void openNotification(Context context, HashMap<String, String> extras) {
        MobPushNotifyMessage message = new MobPushNotifyMessage(extras);
        for (MobPushReceiver receiver : receivers) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
    }
}
