/*
 * Holds one collected work: its type, name, cover media and size, like state and author, with
 * setters only for the like count and like flag so a like can be shown locally.
 */
package com.obvolia.ifigure.bean;

public class CollectInfo {

    private String id;
    private String literatureType;
    private String literatureName;
    private String literatureCover;
    private String literatureCoverPre;
    // 0 image, 1 video
    private int literatureCoverType;
    /**
     * The cover's sides are doubles, so a ratio such as 450 / 300 = 1.5 keeps its fraction with no
     * integer cast.
     */
    private double coverWidth;
    private double coverHeight;
    private int likeNum;
    private int isLike;
    private UserBaseInfo userBase;

    public String getId() {
        return id;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public String getLiteratureCover() {
        return literatureCover;
    }

    public String getLiteratureCoverPre() {
        return literatureCoverPre;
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

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public UserBaseInfo getUserBase() {
        return userBase;
    }

    // 1 = liked
    public boolean getIsLike() {
        return isLike == 1;
    }

    /**
     * Stores the raw int; getIsLike turns it into a boolean, so only 1 reads back as liked and any
     * other value reads false.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
