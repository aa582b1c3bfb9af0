/*
 * Holds a user's id, nickname and icon with getters only; it is Serializable, so an instance can
 * be written out with Java serialization.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {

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
