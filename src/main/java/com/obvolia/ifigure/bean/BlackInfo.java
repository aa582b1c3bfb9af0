/*
 * Holds one record pairing a user (id, name, icon) with an attention user (id, name, icon, sign),
 * along with a like status, an update time and a mutural-concern value. Each field is read and
 * written through a plain getter and setter with no checks, defaults or conversions, so whatever
 * is set is returned unchanged.
 */
package com.obvolia.ifigure.bean;

public class BlackInfo {
    private String id;
    private String userId;
    private String userName;
    private String userIcon;
    private String userAttentionId;
    private String userAttentionName;
    private String userAttentionIcon;
    private String userAttentionSign;
    /**
     * Plain int with no range check; it reads 0 until a setter call stores something else.
     */
    private int likeStatus;
    /**
     * Held as a long here, while CourseInfo keeps its updateTime as a String.
     */
    private long updateTime;
    /**
     * Typed String in this class but int in FansInfo, so values moved between the two types need
     * conversion.
     */
    private String muturalConcern;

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

    public String getUserAttentionIcon() {
        return userAttentionIcon;
    }

    public void setUserAttentionIcon(String userAttentionIcon) {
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

    public String getMuturalConcern() {
        return muturalConcern;
    }

    public void setMuturalConcern(String muturalConcern) {
        this.muturalConcern = muturalConcern;
    }
}
