/*
 * Holds one work's name, cover, classification, like count and author, plus a like flag; it has no
 * setters, so its like state cannot change here.
 */
package com.obvolia.ifigure.bean;

public class ThemeOptimumInfo {

    private String literatureName;
    private String literatureCover;
    private String literatureClassify;
    private int likeNum;
    /**
     * Raw int; getIsLike reads true only for 1.
     */
    private int isLike;
    private UserBaseInfo userBase;

    public String getLiteratureName() {
        return literatureName;
    }

    public String getLiteratureCover() {
        return literatureCover;
    }

    public String getLiteratureClassify() {
        return literatureClassify;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public UserBaseInfo getUserBase() {
        return userBase;
    }

    // 1 = liked
    public boolean getIsLike() {
        return isLike == 1;
    }
}
