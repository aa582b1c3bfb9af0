/*
 * Holds one article record in a flat mutable bean: text fields, numeric fields, several untyped
 * Object fields and a nested ActimapBean. Every getter returns the field unchanged and every
 * setter only assigns, so the class does no checking, conversion or linking between fields.
 * Primitive fields read 0 or 0.0 and reference fields read null until they are set. Because of
 * this, a zero from an int getter cannot show whether the value was ever set.
 */
package com.obvolia.ifigure.bean;

public class ArticleInfo {

    /**
     * Typed as Object, so the class puts no shape on these values. Callers must check or cast
     * whatever was assigned.
     */
    private Object authmap;
    private Object userBase;
    /**
     * These three flags are Strings, not booleans. The class never reads them, so callers decide
     * which texts count as set, and null means never assigned.
     */
    private String isLike;
    private String isCollected;
    private String isFollowed;
    private String id;
    private String literatureType;
    private String literatureTypeName;
    private String literatureName;
    private String literatureUser;
    private String literatureUserName;
    /**
     * The int fields in this block read 0 when never set, so 0 is also the value seen for missing
     * data.
     */
    private int literatureLevel;
    private int literatureCoverType;
    private String literatureCover;
    /**
     * The cover size is stored as double here. BannerInfo stores the same cover fields as Strings,
     * so moving values between the two types needs a conversion.
     */
    private double coverWidth;
    private double coverHeight;
    /**
     * A String flag that the class never reads or checks.
     */
    private String coverIsDown;
    /**
     * Object-typed, so its value may be any type, and callers must inspect it before treating it
     * as a number.
     */
    private Object videoDuration;
    private String literatureContentUrl;
    private String wangleId;
    private String wangleType;
    private String literatureAbstract;
    /**
     * This int and literaturePriceDouble are separate fields. Setting one never updates the other,
     * so they can disagree. For example, after setLiteraturePrice(5) alone, the double getter
     * still returns 0.0.
     */
    private int literaturePrice;
    /**
     * Times are kept as raw Strings. The class does no parsing or formatting, unlike
     * BillDetailsBean, which formats its creation time in the getter.
     */
    private String createTime;
    private String publishTime;
    private int publishStatus;
    private String copyrightInterpretation;
    private int literatureWeight;
    /**
     * A plain int that the class never reads. Filtering on it is left to callers.
     */
    private int deleteFlag;
    private String updateTime;
    /**
     * This String and literatureContentString, which is typed Object, are separate fields. Neither
     * setter touches the other.
     */
    private String literatureContent;
    private int publishSource;
    private int putaway;
    /**
     * Every field in this block is typed Object and passed through unchanged. Callers must cast
     * them and cannot rely on any particular type.
     */
    private Object classifyName;
    private Object literatureFile;
    private Object literatureFileJC;
    private Object literatureFileHB;
    private Object classifyIds;
    private Object literatureTypeList;
    private Object literatureClassifyRelations;
    private Object literatureAuthorizeRelations;
    /**
     * Counters such as this one, likeNum, commentNum and browseCount are ints that read 0 until
     * set. The class never increments them.
     */
    private int collectNum;
    /**
     * The only field with a nested type declared in this file. It stays null until setActimap is
     * called, so callers must check for null before reading its values.
     */
    private ActimapBean actimap;
    private Object literatureContentString;
    private Object literatureResources;
    private double literaturePriceDouble;
    private Object literaturePics;
    private int likeNum;
    private int commentNum;
    /**
     * An int that the class never reads. Its meaning is left to callers, and it reads 0 when
     * unset.
     */
    private int code;
    private int browseCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public void setLiteratureType(String literatureType) {
        this.literatureType = literatureType;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public void setLiteratureName(String literatureName) {
        this.literatureName = literatureName;
    }

    public String getLiteratureUser() {
        return literatureUser;
    }

    public void setLiteratureUser(String literatureUser) {
        this.literatureUser = literatureUser;
    }

    public String getLiteratureUserName() {
        return literatureUserName;
    }

    public void setLiteratureUserName(String literatureUserName) {
        this.literatureUserName = literatureUserName;
    }

    public int getLiteratureLevel() {
        return literatureLevel;
    }

    public void setLiteratureLevel(int literatureLevel) {
        this.literatureLevel = literatureLevel;
    }

    public int getLiteratureCoverType() {
        return literatureCoverType;
    }

    public void setLiteratureCoverType(int literatureCoverType) {
        this.literatureCoverType = literatureCoverType;
    }

    public String getLiteratureCover() {
        return literatureCover;
    }

    public void setLiteratureCover(String literatureCover) {
        this.literatureCover = literatureCover;
    }

    public double getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(double coverWidth) {
        this.coverWidth = coverWidth;
    }

    public double getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(double coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getCoverIsDown() {
        return coverIsDown;
    }

    public void setCoverIsDown(String coverIsDown) {
        this.coverIsDown = coverIsDown;
    }

    public Object getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Object videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getLiteratureContentUrl() {
        return literatureContentUrl;
    }

    public void setLiteratureContentUrl(String literatureContentUrl) {
        this.literatureContentUrl = literatureContentUrl;
    }

    public String getWangleId() {
        return wangleId;
    }

    public void setWangleId(String wangleId) {
        this.wangleId = wangleId;
    }

    public String getWangleType() {
        return wangleType;
    }

    public void setWangleType(String wangleType) {
        this.wangleType = wangleType;
    }

    public String getLiteratureAbstract() {
        return literatureAbstract;
    }

    public void setLiteratureAbstract(String literatureAbstract) {
        this.literatureAbstract = literatureAbstract;
    }

    public int getLiteraturePrice() {
        return literaturePrice;
    }

    public void setLiteraturePrice(int literaturePrice) {
        this.literaturePrice = literaturePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getCopyrightInterpretation() {
        return copyrightInterpretation;
    }

    public void setCopyrightInterpretation(String copyrightInterpretation) {
        this.copyrightInterpretation = copyrightInterpretation;
    }

    public int getLiteratureWeight() {
        return literatureWeight;
    }

    public void setLiteratureWeight(int literatureWeight) {
        this.literatureWeight = literatureWeight;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLiteratureContent() {
        return literatureContent;
    }

    public void setLiteratureContent(String literatureContent) {
        this.literatureContent = literatureContent;
    }

    public int getPublishSource() {
        return publishSource;
    }

    public void setPublishSource(int publishSource) {
        this.publishSource = publishSource;
    }

    public int getPutaway() {
        return putaway;
    }

    public void setPutaway(int putaway) {
        this.putaway = putaway;
    }

    public Object getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(Object classifyName) {
        this.classifyName = classifyName;
    }

    public Object getLiteratureFile() {
        return literatureFile;
    }

    public void setLiteratureFile(Object literatureFile) {
        this.literatureFile = literatureFile;
    }

    public Object getLiteratureFileJC() {
        return literatureFileJC;
    }

    public void setLiteratureFileJC(Object literatureFileJC) {
        this.literatureFileJC = literatureFileJC;
    }

    public Object getLiteratureFileHB() {
        return literatureFileHB;
    }

    public void setLiteratureFileHB(Object literatureFileHB) {
        this.literatureFileHB = literatureFileHB;
    }

    public Object getClassifyIds() {
        return classifyIds;
    }

    public void setClassifyIds(Object classifyIds) {
        this.classifyIds = classifyIds;
    }

    public Object getLiteratureTypeList() {
        return literatureTypeList;
    }

    public void setLiteratureTypeList(Object literatureTypeList) {
        this.literatureTypeList = literatureTypeList;
    }

    public Object getLiteratureClassifyRelations() {
        return literatureClassifyRelations;
    }

    public void setLiteratureClassifyRelations(Object literatureClassifyRelations) {
        this.literatureClassifyRelations = literatureClassifyRelations;
    }

    public Object getLiteratureAuthorizeRelations() {
        return literatureAuthorizeRelations;
    }

    public void setLiteratureAuthorizeRelations(Object literatureAuthorizeRelations) {
        this.literatureAuthorizeRelations = literatureAuthorizeRelations;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the stored reference itself, so changing the returned ActimapBean also changes this
     * article's copy.
     */
    public ActimapBean getActimap() {
        return actimap;
    }

    public void setActimap(ActimapBean actimap) {
        this.actimap = actimap;
    }

    public Object getAuthmap() {
        return authmap;
    }

    public void setAuthmap(Object authmap) {
        this.authmap = authmap;
    }

    public Object getLiteratureContentString() {
        return literatureContentString;
    }

    public void setLiteratureContentString(Object literatureContentString) {
        this.literatureContentString = literatureContentString;
    }

    public Object getLiteratureResources() {
        return literatureResources;
    }

    public void setLiteratureResources(Object literatureResources) {
        this.literatureResources = literatureResources;
    }

    /**
     * Reads only the double field. It is never derived from the int price.
     */
    public double getLiteraturePriceDouble() {
        return literaturePriceDouble;
    }

    public void setLiteraturePriceDouble(double literaturePriceDouble) {
        this.literaturePriceDouble = literaturePriceDouble;
    }

    public String getLiteratureTypeName() {
        return literatureTypeName;
    }

    public void setLiteratureTypeName(String literatureTypeName) {
        this.literatureTypeName = literatureTypeName;
    }

    public Object getUserBase() {
        return userBase;
    }

    public void setUserBase(Object userBase) {
        this.userBase = userBase;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public Object getLiteraturePics() {
        return literaturePics;
    }

    public void setLiteraturePics(Object literaturePics) {
        this.literaturePics = literaturePics;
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

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    /**
     * A static nested class, so it needs no enclosing ArticleInfo instance to create. It has the
     * same three String values as ActimapInfo but is a separate type: one cannot be assigned to
     * the other, and unlike ActimapInfo it does not implement Serializable.
     */
    public static class ActimapBean {

        private String wangleId;
        private String wangleName;
        private String wangleType;

        public String getWangleType() {
            return wangleType;
        }

        public void setWangleType(String wangleType) {
            this.wangleType = wangleType;
        }

        public String getWangleName() {
            return wangleName;
        }

        public void setWangleName(String wangleName) {
            this.wangleName = wangleName;
        }

        public String getWangleId() {
            return wangleId;
        }

        public void setWangleId(String wangleId) {
            this.wangleId = wangleId;
        }
    }
}
