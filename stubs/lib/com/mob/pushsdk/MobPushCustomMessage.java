// Stand-in for MobPush's custom (pass-through) message (com.mob.pushsdk.MobPushCustomMessage); the app reads nothing from it.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
