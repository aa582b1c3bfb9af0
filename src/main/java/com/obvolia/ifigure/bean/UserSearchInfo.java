/*
 * Holds one matched user's id, nickname and icon as three strings with getters only; nothing here
 * changes them after they are set.
 */
package com.obvolia.ifigure.bean;

/**
 * A user found by name (app/getSearchNameList).
 */
public class UserSearchInfo {

    private String userId;
    private String userNickname;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
