/*
 * Holds one user's id, nickname and icon with a follow flag that can be changed locally.
 */
package com.obvolia.ifigure.bean;

public class InterestingPersonInfo {

    private String userId;
    private String userNickName;
    private String userIcon;
    private int followed;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    // 1 = followed
    public boolean getFollowed() {
        return followed == 1;
    }

    /**
     * Takes the raw int; getFollowed reads true only when 1 is stored.
     */
    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
