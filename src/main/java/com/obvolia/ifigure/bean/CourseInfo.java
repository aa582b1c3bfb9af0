/*
 * Holds one literature record: identifiers, names, cover and video data, price, publish and delete
 * state, time strings, counters and per-user flags, plus a nested ActimapBean carrying its own
 * wangle id, name and type. Every accessor reads or writes its field directly, with no validation,
 * copying or defaults beyond Java's own (null for references, 0 for ints). Many fields are typed
 * Object or List<?>, so code reading them must check and cast the runtime type itself.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class CourseInfo {
    private String id; //文学id

    /**
     * literatureType holds a type value as a String, while literatureTypeName and
     * literatureTypeList are separate fields that the setters never keep in step with it.
     */
    private String literatureType;
    private String literatureName;
    private String literatureUser;
    private String literatureUserName;
    /**
     * A String flag, unlike CommentInfo where isLike is an int read as a boolean; no values are
     * checked here.
     */
    private String isLike;
    private int literatureLevel;
    private int literatureCoverType;
    /**
     * Cover String kept apart from literatureCoverType, coverWidth and coverHeight; setting the
     * cover leaves those three as they were.
     */
    private String literatureCover;
    /**
     * coverWidth and coverHeight default to 0, so an unset size reads as 0 by 0 and cannot be told
     * apart from an explicit zero.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Declared Object, like several fields below, so it accepts any value and the getter hands it
     * back untyped; callers must use instanceof before casting, or a mismatch throws
     * ClassCastException.
     */
    private Object coverIsDown;
    /**
     * Kept as a String, so any arithmetic on the duration requires parsing it first.
     */
    private String videoDuration;
    private Object literatureContentUrl;
    /**
     * wangleId and wangleType here are separate from the same-named fields in ActimapBean; setting
     * one pair leaves the other unchanged.
     */
    private String wangleId;
    private String wangleType;
    private Object literatureAbstract;
    /**
     * An int, so the price holds whole numbers only.
     */
    private int literaturePrice;
    /**
     * createTime, publishTime and updateTime are Strings here, whereas BlackInfo and FansInfo
     * store updateTime as a long.
     */
    private String createTime;
    private String publishTime;
    /**
     * publishStatus, deleteFlag, publishSource and putaway are plain ints with no range checks;
     * each reads 0 until set.
     */
    private int publishStatus;
    private String copyrightInterpretation;
    private int literatureWeight;
    private int deleteFlag;
    private String updateTime;
    /**
     * A String, separate from the Object-typed literatureContentUrl and literatureContentString;
     * setters never sync them.
     */
    private String literatureContent;
    private int publishSource;
    private int putaway;
    /**
     * classifyName and classifyIds are Object-typed and independent of
     * literatureClassifyRelations; any of them may be null when not set.
     */
    private Object classifyName;
    private Object literatureFileJC;
    private Object literatureFileHB;
    private Object classifyIds;
    private Object literatureTypeList;
    private Object literatureClassifyRelations;
    private Object literatureAuthorizeRelations;
    /**
     * collectNum, likeNum, commentNum and browseCount are independent counters; no setter adjusts
     * another, so changing one by hand leaves the rest as they were.
     */
    private int collectNum;
    /**
     * Null until setActimap is called; getActimap returns the same instance, so changes made to it
     * are visible through this record.
     */
    private ActimapBean actimap;
    private Object authmap;
    private Object literatureContentString;
    private Object literatureResources;
    /**
     * Declared int, so it stores whole numbers only, the same as literaturePrice; the two fields
     * are set independently.
     */
    private int literaturePriceDouble;
    private String literatureTypeName;
    /**
     * Object-typed, so any user representation can be stored; getUserBase returns it untyped.
     */
    private Object userBase;
    private int likeNum;
    private int commentNum;
    private int code;
    private int browseCount;
    /**
     * List<?> lets the setter take a list of any element type, but reads yield only Object
     * elements; the stored reference is returned as is and is null until set.
     */
    private List<?> literatureFile;
    /**
     * isCollected and isFollowed, like isLike, are Strings rather than booleans, so a check must
     * compare text and handle null, which is the value before any set.
     */
    private String isCollected;
    private String isFollowed;
    /**
     * Object-typed; a list, a string or null can all be stored, so callers check the type before
     * use.
     */
    private Object literaturePics;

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

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public Object getCoverIsDown() {
        return coverIsDown;
    }

    public void setCoverIsDown(Object coverIsDown) {
        this.coverIsDown = coverIsDown;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Object getLiteratureContentUrl() {
        return literatureContentUrl;
    }

    public void setLiteratureContentUrl(Object literatureContentUrl) {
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

    public Object getLiteratureAbstract() {
        return literatureAbstract;
    }

    public void setLiteratureAbstract(Object literatureAbstract) {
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

    public ActimapBean getActimap() {
        return actimap;
    }

    /**
     * Stores the given reference without copying; passing null clears it.
     */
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

    public int getLiteraturePriceDouble() {
        return literaturePriceDouble;
    }

    public void setLiteraturePriceDouble(int literaturePriceDouble) {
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

    /**
     * Returns the raw String, or null if never set; no conversion to boolean is done, unlike
     * CommentInfo.getIsLike.
     */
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
     * Returns the stored list itself, possibly null; removing elements through it changes this
     * record's list.
     */
    public List<?> getLiteratureFile() {
        return literatureFile;
    }

    public void setLiteratureFile(List<?> literatureFile) {
        this.literatureFile = literatureFile;
    }

    /**
     * Static nested class, so it can be created without a CourseInfo instance and is attached only
     * through setActimap. It stores a wangle id, name and type as Strings with plain accessors.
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
