/*
 * Holds one article entry as a mutable Serializable bean. Every field is private, starts at its
 * Java default (null, 0 or false) and changes only through its paired setter, with no validation
 * or derived values. Author data is kept twice: once as the nested userBase object and once as the
 * flat userId, userName and userIcon strings, and nothing keeps the two in step. Java
 * serialization of an instance also writes actimap and userBase, so their types must be
 * serializable whenever those fields are non-null.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

public class UserArticleInfo implements Serializable {
    private ActimapInfo actimap;
    private int commentNum;
    /**
     * The cover size fields stay 0 until they are set, so code that divides one by the other, for
     * an aspect ratio for example, must check for 0 first.
     */
    private int coverHeight;
    private int coverWidth;
    private String id;
    /**
     * Boolean like flag shared by two accessor pairs: isLike()/setLike() and
     * isIsLike()/setIsLike() both read and write this one field, so each pair sees the other's
     * changes.
     */
    private boolean isLike;
    /**
     * Separate int flag reached only through getIslike()/setIslike(). It is never derived from or
     * copied into the boolean isLike, so setting one leaves the other unchanged.
     */
    private int islike;
    private int likeNum;
    private String literatureCover;
    /**
     * Independent of literatureCover: setting either cover string leaves the other as it was, and
     * both start as null.
     */
    private String literatureCoverPre;
    private int literatureCoverType;
    private String literatureName;
    private int literaturePublishStatus;
    private String literatureType;
    private UserBaseInfo userBase;
    private String userIcon;
    private String userId;
    private String userName;
    private String videoDuration;
    private String wangleId;
    private String wangleName;
    private String wangleType;

    public String getLiteratureCoverPre() {
        return literatureCoverPre;
    }

    public void setLiteratureCoverPre(String literatureCoverPre) {
        this.literatureCoverPre = literatureCoverPre;
    }

    public boolean isLike() {
        return this.isLike;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    public String getLiteratureType() {
        return this.literatureType;
    }

    public void setLiteratureType(String literatureType) {
        this.literatureType = literatureType;
    }

    public String getWangleType() {
        return this.wangleType;
    }

    public void setWangleType(String wangleType) {
        this.wangleType = wangleType;
    }

    /**
     * Second getter for the same isLike field, so it always returns the same value as isLike().
     */
    public boolean isIsLike() {
        return this.isLike;
    }

    /**
     * Writes the same field as setLike, so whichever of the two is called last decides the value.
     */
    public void setIsLike(boolean like) {
        this.isLike = like;
    }

    public ActimapInfo getActimap() {
        return this.actimap;
    }

    public void setActimap(ActimapInfo actimap) {
        this.actimap = actimap;
    }

    public UserBaseInfo getUserBase() {
        return this.userBase;
    }

    public void setUserBase(UserBaseInfo userBase) {
        this.userBase = userBase;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWangleId() {
        return this.wangleId;
    }

    public void setWangleId(String wangleId) {
        this.wangleId = wangleId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLiteratureCoverType() {
        return this.literatureCoverType;
    }

    public void setLiteratureCoverType(int literatureCoverType) {
        this.literatureCoverType = literatureCoverType;
    }

    public int getLikeNum() {
        return this.likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCoverHeight() {
        return this.coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getVideoDuration() {
        return this.videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getWangleName() {
        return this.wangleName;
    }

    public void setWangleName(String wangleName) {
        this.wangleName = wangleName;
    }

    public String getLiteratureName() {
        return this.literatureName;
    }

    public void setLiteratureName(String literatureName) {
        this.literatureName = literatureName;
    }

    public int getIslike() {
        return this.islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getCoverWidth() {
        return this.coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserIcon() {
        return this.userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getLiteraturePublishStatus() {
        return this.literaturePublishStatus;
    }

    public void setLiteraturePublishStatus(int literaturePublishStatus) {
        this.literaturePublishStatus = literaturePublishStatus;
    }

    public String getLiteratureCover() {
        return this.literatureCover;
    }

    public void setLiteratureCover(String literatureCover) {
        this.literatureCover = literatureCover;
    }
}
