/*
 * Holds the details of one tag in a second shape. It shares several fields with the other tag
 * details bean (logo, content, id, name, join and browse numbers, attention, type, user icons) and
 * adds banner, background, week and month counts and tagXd. Each field is a private value with a
 * plain getter and setter, and no field is derived from another. Unset Strings and the icon list
 * read as null, and unset ints read as 0.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LabelDetails2Info {

    private String tagLogo;
    /**
     * tagBrowseCount and tagBrowseNum are independent fields, so setting one leaves the other
     * unchanged. Callers must read whichever one their data fills.
     */
    private int tagBrowseCount;
    private String tagContent;
    private int tagJoinNum;
    /**
     * tagWeeks and tagMonths are plain ints with no range check, and this class does not tie them
     * to each other or to any date.
     */
    private int tagWeeks;
    private String tagId;
    private int tagMonths;
    private String tagBanner;
    private int tagBrowseNum;
    private String tagName;
    private String isAttention;
    private String tagBackground;
    private String tagXd;
    private String tagType;
    private List<String> tagUserIcons;

    public String getTagLogo() {
        return tagLogo;
    }

    public void setTagLogo(String tagLogo) {
        this.tagLogo = tagLogo;
    }

    public int getTagBrowseCount() {
        return tagBrowseCount;
    }

    public void setTagBrowseCount(int tagBrowseCount) {
        this.tagBrowseCount = tagBrowseCount;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public int getTagJoinNum() {
        return tagJoinNum;
    }

    public void setTagJoinNum(int tagJoinNum) {
        this.tagJoinNum = tagJoinNum;
    }

    public int getTagWeeks() {
        return tagWeeks;
    }

    public void setTagWeeks(int tagWeeks) {
        this.tagWeeks = tagWeeks;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getTagMonths() {
        return tagMonths;
    }

    public void setTagMonths(int tagMonths) {
        this.tagMonths = tagMonths;
    }

    public String getTagBanner() {
        return tagBanner;
    }

    public void setTagBanner(String tagBanner) {
        this.tagBanner = tagBanner;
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

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getTagBackground() {
        return tagBackground;
    }

    public void setTagBackground(String tagBackground) {
        this.tagBackground = tagBackground;
    }

    public String getTagXd() {
        return tagXd;
    }

    public void setTagXd(String tagXd) {
        this.tagXd = tagXd;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public List<String> getTagUserIcons() {
        return tagUserIcons;
    }

    /**
     * Stores the caller's list reference without copying it, so changes made to that list after
     * the call are visible through getTagUserIcons.
     */
    public void setTagUserIcons(List<String> tagUserIcons) {
        this.tagUserIcons = tagUserIcons;
    }
}
