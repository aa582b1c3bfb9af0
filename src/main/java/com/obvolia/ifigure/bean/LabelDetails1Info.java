/*
 * Holds the details of one tag as plain state: fifteen scalar fields and a list of user icon
 * strings, each with a matching getter and setter. There is no validation, conversion or
 * defaulting beyond Java's own, so unset String and List fields read as null and unset numeric
 * fields read as 0. Nothing is computed and no call order is needed; each setter simply overwrites
 * the previous value.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LabelDetails1Info {

    private String tagLogo;
    private int tagJoinNum;
    private String tagId;
    /**
     * tagHeat is kept as a String while the join and browse counts are ints, so a caller must
     * parse it before doing any arithmetic on it.
     */
    private String tagHeat;
    private int tagBrowseNum;
    private String tagName;
    private String tagContent;
    private String tagDescribe;
    /**
     * The start and end times are independent longs that both read 0 until set; nothing here keeps
     * tagStartTime at or before tagEndTime.
     */
    private long tagStartTime;
    private long tagEndTime;
    /**
     * isAttention is a String, not a boolean, and this class gives its value no meaning of its
     * own.
     */
    private String isAttention;
    private String tagRewardUrl;
    private String tagCover;
    private String tagType;
    private String tagState;
    private List<String> tagUserIcons;

    public String getTagLogo() {
        return tagLogo;
    }

    public void setTagLogo(String tagLogo) {
        this.tagLogo = tagLogo;
    }

    public int getTagJoinNum() {
        return tagJoinNum;
    }

    public void setTagJoinNum(int tagJoinNum) {
        this.tagJoinNum = tagJoinNum;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getTagBrowseNum() {
        return tagBrowseNum;
    }

    public void setTagBrowseNum(int tagBrowseNum) {
        this.tagBrowseNum = tagBrowseNum;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTagHeat() {
        return tagHeat;
    }

    public void setTagHeat(String tagHeat) {
        this.tagHeat = tagHeat;
    }

    public String getTagDescribe() {
        return tagDescribe;
    }

    public void setTagDescribe(String tagDescribe) {
        this.tagDescribe = tagDescribe;
    }

    public long getTagStartTime() {
        return tagStartTime;
    }

    public void setTagStartTime(long tagStartTime) {
        this.tagStartTime = tagStartTime;
    }

    public long getTagEndTime() {
        return tagEndTime;
    }

    public void setTagEndTime(long tagEndTime) {
        this.tagEndTime = tagEndTime;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getTagRewardUrl() {
        return tagRewardUrl;
    }

    public void setTagRewardUrl(String tagRewardUrl) {
        this.tagRewardUrl = tagRewardUrl;
    }

    public String getTagCover() {
        return tagCover;
    }

    public void setTagCover(String tagCover) {
        this.tagCover = tagCover;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagState() {
        return tagState;
    }

    public void setTagState(String tagState) {
        this.tagState = tagState;
    }

    public List<String> getTagUserIcons() {
        return tagUserIcons;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getTagUserIcons, and passing null makes that getter return null.
     */
    public void setTagUserIcons(List<String> tagUserIcons) {
        this.tagUserIcons = tagUserIcons;
    }
}
