/*
 * Holds one record with the same field names as BlackInfo: a user, an attention user with sign, a
 * like status, a long update time and a mutural-concern value. Two types differ from BlackInfo:
 * userAttentionIcon is an Object and muturalConcern is an int, so values copied between the
 * classes need a check or conversion.
 */
package com.obvolia.ifigure.bean;

public class FansInfo {

    private String id;
    private String userId;
    private String userName;
    private String userIcon;
    private String userAttentionId;
    private String userAttentionName;
    /**
     * Typed Object, so getUserAttentionIcon hands back an untyped value that must be checked with
     * instanceof before casting to String.
     */
    private Object userAttentionIcon;
    private String userAttentionSign;
    /**
     * Plain int with no range check; 0 until set.
     */
    private int likeStatus;
    private long updateTime;
    /**
     * An int here, 0 until set, whereas BlackInfo keeps the same name as a String.
     */
    private int muturalConcern;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserAttentionId() {
        return userAttentionId;
    }

    public void setUserAttentionId(String userAttentionId) {
        this.userAttentionId = userAttentionId;
    }

    public String getUserAttentionName() {
        return userAttentionName;
    }

    public void setUserAttentionName(String userAttentionName) {
        this.userAttentionName = userAttentionName;
    }

    public Object getUserAttentionIcon() {
        return userAttentionIcon;
    }

    public void setUserAttentionIcon(Object userAttentionIcon) {
        this.userAttentionIcon = userAttentionIcon;
    }

    public String getUserAttentionSign() {
        return userAttentionSign;
    }

    public void setUserAttentionSign(String userAttentionSign) {
        this.userAttentionSign = userAttentionSign;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getMuturalConcern() {
        return muturalConcern;
    }

    public void setMuturalConcern(int muturalConcern) {
        this.muturalConcern = muturalConcern;
    }
}
