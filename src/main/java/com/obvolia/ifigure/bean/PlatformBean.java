/*
 * Holds a bound account's id, bind type, name, icon and gender, each with a getter and a setter so
 * the record can be built field by field in code.
 */
package com.obvolia.ifigure.bean;

public class PlatformBean {

    private String userBindId;
    /**
     * The bind type is a string code, so it compares with equals.
     */
    private String userBindType;
    private String userName;
    private String userIcon;
    /**
     * Gender is kept as a string; this class does not check its values.
     */
    private String userGender;

    public String getUserBindId() {
        return userBindId;
    }

    public void setUserBindId(String userBindId) {
        this.userBindId = userBindId;
    }

    public String getUserBindType() {
        return userBindType;
    }

    public void setUserBindType(String userBindType) {
        this.userBindType = userBindType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }
}
