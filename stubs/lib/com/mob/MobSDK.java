// Stand-in for MobSDK (com.mob.MobSDK), the Mob services core: only what MyApplication calls.
package com.mob;

import android.content.Context;

public class MobSDK {

    /** Nothing to set up: no Mob service is reached. */
    public static void init(Context context) {
    }

    /** The app passes null as the callback; the grant changes nothing here. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
