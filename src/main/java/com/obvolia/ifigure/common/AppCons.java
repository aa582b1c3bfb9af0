/*
 * Groups app-wide constants. As interface fields they are implicitly public, static and final, and
 * the primitive and String values are compile-time constants that callers inline, so changing a
 * value means rebuilding those callers.
 */
package com.obvolia.ifigure.common;

public interface AppCons {

    int SHARE_ART = 1;
    int SHARE_USER = 2;
    int SHARE_LABEL = 3;

    String ZP = "ZP";
    String WZ = "WZ";

    String PRIVATE_SIGN = "privateSign";
    String PLATFORM_BEAN = "platformBean";

    String WEIXIN_APPID = "YOUR_WEIXIN_APPID";

    String JC = "JC";
    String TEMPCODE = "14374700";
    //OSS云存储
    String BUCKETNAME = "example-bucket";
    double WITHDRAW_COST = 0.55;
    double WITHDRAW_COST1 = 0.9;
    double WITHDRAW_COST2 = 0.6;

    String COUNTRY = "86";

    int PHOTO_PERMISSION = 1000;

}
