/*
 * Holds a tag's details: id, name, type, logo, browse and join counts, an attention String and a
 * list of user icon Strings. Accessors store and return values directly; unlike LabelBean it does
 * not override equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LabelDetails0Info {

    private String tagId;
    private String tagName;
    private String tagType;
    private int tagBrowseNum;
    private int tagJoinNum;
    private List<String> tagUserIcons;
    private String isAttention;
    private String tagLogo;

    public String getTagLogo() {
        return tagLogo;
    }

    public void setTagLogo(String tagLogo) {
        this.tagLogo = tagLogo;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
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

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored list or null, with no empty-list default as in CommentInfo.getChildren,
     * so callers must check for null before iterating.
     */
    public List<String> getTagUserIcons() {
        return tagUserIcons;
    }

    public void setTagUserIcons(List<String> tagUserIcons) {
        this.tagUserIcons = tagUserIcons;
    }
}
