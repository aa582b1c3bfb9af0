/*
 * Holds one work for recommendation feeds: type, name, covers and their size, counts, like and
 * follow state, reward amount, publish status, author, activity, tags and popular comments.
 * Setters exist for the like count, like flag, follow flag and reward, so these can change in
 * place. itemHeight is the one field set only on the client.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class QueryRecommendInfo {

    private String id;
    // "ZP", "WZ" or "JC"
    private String literatureType;
    private String literatureName;
    private String literatureUserName;
    private String literatureCover;
    private String literatureCoverPre;
    /**
     * A list of cover strings alongside the single literatureCover; it is null when unset, so
     * check before use.
     */
    private List<String> literatureCoverList;
    // 0 image, 1 video
    private int literatureCoverType;
    /**
     * The cover's sides are doubles, so a ratio such as 450 / 300 = 1.5 keeps its fraction.
     */
    private double coverWidth;
    private double coverHeight;
    // "0" = no download
    private String coverIsDown;
    private String createTime;
    private int likeNum;
    private int commentNum;
    /**
     * isLike and isFollowed are strings, unlike the int flags of the other beans here; only isLike
     * has a boolean getter.
     */
    private String isLike;
    private String isFollowed;
    /**
     * The reward amount is kept as a string, so it must be parsed before any sum.
     */
    private String rewardFbMoney;
    // 2 = approved
    private int publishStatus;
    private UserBaseInfo userBase;
    /**
     * actimap, tagList and popularCommentList are nested beans and lists that read null when
     * unset.
     */
    private ActimapInfo actimap;
    private List<LabelBean> tagList;
    private List<CommentBean> popularCommentList;
    // client-side
    private int itemHeight;

    public String getId() {
        return id;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public String getLiteratureUserName() {
        return literatureUserName;
    }

    public String getLiteratureCover() {
        return literatureCover;
    }

    public String getLiteratureCoverPre() {
        return literatureCoverPre;
    }

    public List<String> getLiteratureCoverList() {
        return literatureCoverList;
    }

    public int getLiteratureCoverType() {
        return literatureCoverType;
    }

    public double getCoverWidth() {
        return coverWidth;
    }

    public double getCoverHeight() {
        return coverHeight;
    }

    public String getCoverIsDown() {
        return coverIsDown;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    /**
     * Takes the raw string with no conversion; with no boolean getter, callers read the code
     * themselves.
     */
    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getRewardFbMoney() {
        return rewardFbMoney;
    }

    public void setRewardFbMoney(String rewardFbMoney) {
        this.rewardFbMoney = rewardFbMoney;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public UserBaseInfo getUserBase() {
        return userBase;
    }

    public ActimapInfo getActimap() {
        return actimap;
    }

    public List<LabelBean> getTagList() {
        return tagList;
    }

    public List<CommentBean> getPopularCommentList() {
        return popularCommentList;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    // "1" = liked
    public boolean getIsLike() {
        // The constant comes first in equals, so a null isLike gives false instead of throwing.
        return "1".equals(isLike);
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * A short comment preview: the commenter's nickname and the text only, with setters for both.
     */
    public static class CommentBean {

        private String commentUserNickName;
        private String commentContent;

        public String getCommentUserNickName() {
            return commentUserNickName;
        }

        public void setCommentUserNickName(String commentUserNickName) {
            this.commentUserNickName = commentUserNickName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }
    }
}
