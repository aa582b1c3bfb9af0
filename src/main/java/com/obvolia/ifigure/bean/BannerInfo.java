/*
 * Holds one display entry: advertising ids, code, title, type, cover, link, placement id and name,
 * weight and duration, plus literature cover fields. Every accessor returns or assigns its field
 * unchanged. Most fields are Strings that stay null until set. The exceptions are an int weight,
 * which reads 0, and an untyped duration.
 */
package com.obvolia.ifigure.bean;

public class BannerInfo {

    /**
     * Several related ids are kept side by side as Strings. The class does not link or check them
     * against each other, so they can refer to unrelated records.
     */
    private String advertisingTypeId;
    private String advertisingPuttingId;
    private String advertisingId;
    private String advertisingCode;
    private String advertisingTitle;
    private String advertisingType;
    private String advertisingCover;
    private String advertisingLinkUrl;
    private String advertisingPuttingPlaceId;
    private String advertisingPuttingPlaceName;
    /**
     * A primitive int, so an entry that was never given a weight reads 0. That makes it look the
     * same as an explicit weight of 0 to any caller that sorts or compares by it.
     */
    private int advertisingWeight;
    /**
     * Typed as Object, so its value can be any type. Callers must inspect it before treating it as
     * a time or a number.
     */
    private Object advertisingDurationTime;
    /**
     * These cover fields have the same names as fields in ArticleInfo, but their types differ
     * there.
     */
    private String literatureCover;
    private String literatureCoverType;
    /**
     * Height and width are Strings here, where ArticleInfo holds them as doubles. To use them in
     * arithmetic, callers must parse them, for example turning "720" into 720.0, and handle null
     * or text that is not a number.
     */
    private String coverHeight;
    private String coverWidth;

    /**
     * The accessors for the cover fields come first but work exactly like the others: each getter
     * returns the field and each setter assigns it.
     */
    public String getLiteratureCover() {
        return literatureCover;
    }

    public void setLiteratureCover(String literatureCover) {
        this.literatureCover = literatureCover;
    }

    public String getLiteratureCoverType() {
        return literatureCoverType;
    }

    public void setLiteratureCoverType(String literatureCoverType) {
        this.literatureCoverType = literatureCoverType;
    }

    public String getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(String coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(String coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getAdvertisingTypeId() {
        return advertisingTypeId;
    }

    public void setAdvertisingTypeId(String advertisingTypeId) {
        this.advertisingTypeId = advertisingTypeId;
    }

    public String getAdvertisingPuttingId() {
        return advertisingPuttingId;
    }

    public void setAdvertisingPuttingId(String advertisingPuttingId) {
        this.advertisingPuttingId = advertisingPuttingId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAdvertisingCode() {
        return advertisingCode;
    }

    public void setAdvertisingCode(String advertisingCode) {
        this.advertisingCode = advertisingCode;
    }

    public String getAdvertisingTitle() {
        return advertisingTitle;
    }

    public void setAdvertisingTitle(String advertisingTitle) {
        this.advertisingTitle = advertisingTitle;
    }

    public String getAdvertisingType() {
        return advertisingType;
    }

    public void setAdvertisingType(String advertisingType) {
        this.advertisingType = advertisingType;
    }

    public String getAdvertisingCover() {
        return advertisingCover;
    }

    public void setAdvertisingCover(String advertisingCover) {
        this.advertisingCover = advertisingCover;
    }

    public String getAdvertisingLinkUrl() {
        return advertisingLinkUrl;
    }

    public void setAdvertisingLinkUrl(String advertisingLinkUrl) {
        this.advertisingLinkUrl = advertisingLinkUrl;
    }

    public String getAdvertisingPuttingPlaceId() {
        return advertisingPuttingPlaceId;
    }

    public void setAdvertisingPuttingPlaceId(String advertisingPuttingPlaceId) {
        this.advertisingPuttingPlaceId = advertisingPuttingPlaceId;
    }

    public String getAdvertisingPuttingPlaceName() {
        return advertisingPuttingPlaceName;
    }

    public void setAdvertisingPuttingPlaceName(String advertisingPuttingPlaceName) {
        this.advertisingPuttingPlaceName = advertisingPuttingPlaceName;
    }

    public int getAdvertisingWeight() {
        return advertisingWeight;
    }

    public void setAdvertisingWeight(int advertisingWeight) {
        this.advertisingWeight = advertisingWeight;
    }

    public Object getAdvertisingDurationTime() {
        return advertisingDurationTime;
    }

    public void setAdvertisingDurationTime(Object advertisingDurationTime) {
        this.advertisingDurationTime = advertisingDurationTime;
    }
}
