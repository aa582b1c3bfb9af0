/*
 * Carries the payment parameters the server returns for starting a client payment; Gson fills the
 * fields and the class exposes only getters, so values come solely from deserialization.
 */
package com.obvolia.ifigure.bean;

import com.google.gson.annotations.SerializedName;

public class WeiXinPayInfo {

    private String appid;
    private String partnerId;
    private String prepayId;
    /**
     * The JSON key is the Java reserved word package, so the field takes another name and Gson
     * maps the key through this annotation.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
