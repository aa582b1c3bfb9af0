/*
 * Holds one banner entry: a tag id, a tag type and a banner string, with getters only.
 */
package com.obvolia.ifigure.bean;

public class TabFindBannerInfo {

    private String tagId;
    private String tagType;
    private String tagBanner;

    public String getTagId() {
        return tagId;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagBanner() {
        return tagBanner;
    }
}
