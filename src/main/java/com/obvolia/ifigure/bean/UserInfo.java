/*
 * Holds one user's profile, counts and relation to the caller, plus one client-side flag, which is
 * the only field with a setter.
 */
package com.obvolia.ifigure.bean;

public class UserInfo {

    private String userId;
    private String userNo;
    private String userPhone;
    private String userNickname;
    private String userIcon;
    private String userSign;
    // "F" or "M"
    private String userSex;
    private String userBirthday;
    private String deliveryUser;
    /**
     * fans and attentions are totals, separate from userFansCount, which counts new fans.
     */
    private int fans;
    private int attentions;
    // relation to the caller: 0 none, 1 followed, -1 they block me, -2 I block them
    private int attention;
    private int literatrueNum;
    private int draftNum;
    // new fans
    private int userFansCount;
    // client-side: no pay password set yet
    private boolean pwEmpty;

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserSign() {
        return userSign;
    }

    /**
     * Returns "F" or "M" per the field note; compare with equals, since any other value or null
     * matches neither.
     */
    public String getUserSex() {
        return userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public int getFans() {
        return fans;
    }

    public int getAttentions() {
        return attentions;
    }

    /**
     * Returns the raw int code; a negative value means a block in one direction, for example -2 is
     * a block by the caller, so check the sign before treating the value as a follow.
     */
    public int getAttention() {
        return attention;
    }

    public int getLiteratrueNum() {
        return literatrueNum;
    }

    public int getDraftNum() {
        return draftNum;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public boolean isPwEmpty() {
        return pwEmpty;
    }

    public void setPwEmpty(boolean pwEmpty) {
        this.pwEmpty = pwEmpty;
    }
}
