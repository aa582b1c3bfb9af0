/*
 * Holds one tag with its id, name, type, logo, counts, heat and attention value, plus a local
 * isSelect flag. Equality and hashing depend on tagId alone, so lists and hash sets treat beans
 * with the same id as the same tag.
 */
package com.obvolia.ifigure.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 文件描述：标签
 */
public class LabelBean implements Serializable {

    private String tagId;
    private String tagName;
    private String tagType;
    private String tagLogo;
    private int tagJoinNum;
    private String tagHeat;
    private String isAttention;
    private int tagBrowseNum;
    /**
     * Not part of equals or hashCode, so toggling selection never changes where a bean sits in a
     * HashSet.
     */
    private boolean isSelect;

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public int getTagBrowseNum() {
        return tagBrowseNum;
    }

    public void setTagBrowseNum(int tagBrowseNum) {
        this.tagBrowseNum = tagBrowseNum;
    }

    public String getTagHeat() {
        return tagHeat;
    }

    public void setTagHeat(String tagHeat) {
        this.tagHeat = tagHeat;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getTagLogo() {
        return tagLogo;
    }

    public void setTagLogo(String tagLogo) {
        this.tagLogo = tagLogo;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; otherwise only tagId is
        // compared, and TextUtils.equals counts two null ids as equal.
        if (obj instanceof LabelBean) {
            LabelBean labelBean = (LabelBean) obj;
            return TextUtils.equals(tagId, labelBean.tagId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: null ids hash to 0, as two null ids are equal. Changing tagId after
        // adding a bean to a HashSet or as a HashMap key moves its hash, so it is then not found
        // there.
        return tagId == null ? 0 : tagId.hashCode();
    }
}
