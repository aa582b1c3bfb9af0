/*
 * Holds one literature record as plain mutable data: an outer holder with a single
 * LiteratureBaseBean, which carries the record's scalar fields, several Object-typed fields and
 * three nested bean types (ActimapBean, LiteratureFileJCBean and LiteratureClassifyRelationsBean).
 * Every method only reads or writes one field, so there is no validation, conversion, shared state
 * or required call order. Fields never set keep Java defaults: null for references and lists, 0
 * for int and long, 0.0 for double. Several values appear in more than one place, such as
 * wangleId, coverWidth or updateTime, and nothing in these classes keeps those copies in step.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

/**
 * Wraps one LiteratureBaseBean. A fresh instance holds null until setLiteratureBase is called, so
 * a chained read like getLiteratureBase().getId() throws NullPointerException on an unset holder.
 */
public class LiteratureJCInfo {

    private LiteratureBaseBean literatureBase;

    /**
     * Returns the stored reference itself, so changes made to the returned bean are seen by every
     * other reader of this holder.
     */
    public LiteratureBaseBean getLiteratureBase() {
        return literatureBase;
    }

    public void setLiteratureBase(LiteratureBaseBean literatureBase) {
        this.literatureBase = literatureBase;
    }

    /**
     * Static nested class, so it can be created without an enclosing LiteratureJCInfo. Each
     * private field has exactly one getter and one setter that store and return the value
     * unchanged, with no checks or side effects.
     */
    public static class LiteratureBaseBean {

        /**
         * Nested LiteratureFileJCBean and LiteratureClassifyRelationsBean objects carry their own
         * literatureId, but nothing here compares them with this id or fills them from it.
         */
        private String id;
        private String literatureType;
        private String literatureName;
        private String literatureUser;
        private String literatureUserName;
        /**
         * The int fields, from literatureLevel down to browseCount, default to 0 and accept any
         * int, so a stored 0 cannot be told apart from a value that was never set.
         */
        private int literatureLevel;
        private int literatureCoverType;
        private String literatureCover;
        /**
         * Object-typed fields such as this one accept any value, including null. Getters hand back
         * exactly what was stored, so a caller must check the runtime type before casting or risk
         * ClassCastException.
         */
        private Object literatureContentUrl;
        /**
         * wangleId and wangleType also exist inside ActimapBean. The two copies are independent:
         * setting actimap does not change these fields, and setting these does not touch actimap.
         */
        private String wangleId;
        private String wangleType;
        private String literatureAbstract;
        /**
         * literaturePrice (int) and literaturePriceDouble (double) are separate fields with no
         * link. For example, setLiteraturePrice(5) leaves getLiteraturePriceDouble() at 0.0 unless
         * it is set on its own.
         */
        private int literaturePrice;
        /**
         * createTime, publishTime and updateTime are Strings kept exactly as given with no
         * parsing. The nested beans store updateTime as a long, so comparing the two needs a
         * conversion that these classes do not do.
         */
        private String createTime;
        private String publishTime;
        private int publishStatus;
        private String copyrightInterpretation;
        private int literatureWeight;
        private int deleteFlag;
        private String updateTime;
        private String literatureContent;
        private int publishSource;
        private int putaway;
        /**
         * Typed Object here, while LiteratureClassifyRelationsBean keeps its own classifyName as a
         * String. The two are not linked.
         */
        private Object classifyName;
        private Object literatureFile;
        private Object literatureFileHB;
        private Object classifyIds;
        private Object literatureTypeList;
        private Object literatureAuthorizeRelations;
        private int collectNum;
        /**
         * Null until setActimap is called. Callers must check for null before reading wangleName
         * or the other ActimapBean fields.
         */
        private ActimapBean actimap;
        private String literatureContentString;
        private Object literaturePics;
        private Object literatureResources;
        private double literaturePriceDouble;
        private String literatureTypeName;
        private Object userBase;
        /**
         * isLike, isCollected and isFollowed are Strings, not booleans, and are stored without
         * interpretation. They are null when unset, so comparisons should start from a constant or
         * check for null first.
         */
        private String isLike;
        private String isCollected;
        private String isFollowed;
        private int likeNum;
        private int commentNum;
        private int code;
        private int browseCount;
        /**
         * Cover size doubles default to 0.0. A caller computing width / height on an unset bean
         * gets 0.0 / 0.0 = NaN rather than an exception. LiteratureFileJCBean has its own
         * coverWidth and coverHeight, which are independent of these.
         */
        private double coverWidth;
        private double coverHeight;
        private String coverIsDown;
        /**
         * Held as a String. LiteratureFileJCBean also has a videoDuration, and nothing copies one
         * to the other.
         */
        private String videoDuration;
        /**
         * The list fields are null, not empty, until set. Iterating them without a null check
         * throws NullPointerException.
         */
        private List<LiteratureFileJCBean> literatureFileJC;
        private List<LiteratureClassifyRelationsBean> literatureClassifyRelations;
        /**
         * Declared with a wildcard, so elements read back only as Object, and no value other than
         * null can be added through this reference.
         */
        private List<?> authmap;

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

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        /**
         * Returns the Object exactly as stored. Its runtime type depends entirely on whatever was
         * last passed to setLiteratureContentUrl.
         */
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
         * Returns the live ActimapBean, so changes to it show through this record; null if never
         * set.
         */
        public ActimapBean getActimap() {
            return actimap;
        }

        public void setActimap(ActimapBean actimap) {
            this.actimap = actimap;
        }

        public String getLiteratureContentString() {
            return literatureContentString;
        }

        public void setLiteratureContentString(String literatureContentString) {
            this.literatureContentString = literatureContentString;
        }

        public Object getLiteratureResources() {
            return literatureResources;
        }

        public void setLiteratureResources(Object literatureResources) {
            this.literatureResources = literatureResources;
        }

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
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<LiteratureFileJCBean> getLiteratureFileJC() {
            return literatureFileJC;
        }

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * are visible through getLiteratureFileJC, and passing null makes the getter return null.
         */
        public void setLiteratureFileJC(List<LiteratureFileJCBean> literatureFileJC) {
            this.literatureFileJC = literatureFileJC;
        }

        public List<LiteratureClassifyRelationsBean> getLiteratureClassifyRelations() {
            return literatureClassifyRelations;
        }

        /**
         * Stores the given list as-is, with no copying, sorting or check that its entries share
         * this bean's id.
         */
        public void setLiteratureClassifyRelations(List<LiteratureClassifyRelationsBean> literatureClassifyRelations) {
            this.literatureClassifyRelations = literatureClassifyRelations;
        }

        public List<?> getAuthmap() {
            return authmap;
        }

        /**
         * Accepts a list of any element type, and the getter returns the same reference.
         */
        public void setAuthmap(List<?> authmap) {
            this.authmap = authmap;
        }

        /**
         * Three independent String fields reached through LiteratureBaseBean.actimap. All are null
         * until set, and they are never kept in step with the outer bean's wangleId and
         * wangleType.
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

        /**
         * One entry of the literatureFileJC list. It holds its own cover size, title and duration,
         * separate from the outer bean's coverWidth, coverHeight and videoDuration.
         */
        public static class LiteratureFileJCBean {

            private String id;
            private String literatureId;
            private String literatureFileUrl;
            private int deleteFlag;
            /**
             * A long here, unlike the String updateTime on LiteratureBaseBean. It defaults to 0
             * when not set.
             */
            private long updateTime;
            /**
             * Defaults to 0 and is not checked for uniqueness. The list holding these beans is not
             * sorted by it, so list position and picIndex can differ unless a caller orders the
             * list.
             */
            private int picIndex;
            private String literatureFileTitle;
            private String videoDuration;
            private String literatureFileCover;
            /**
             * Defaults to 0.0 like the outer bean's cover size. With both dimensions unset, a
             * ratio computed from them is NaN.
             */
            private double coverWidth;
            private double coverHeight;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLiteratureId() {
                return literatureId;
            }

            public void setLiteratureId(String literatureId) {
                this.literatureId = literatureId;
            }

            public String getLiteratureFileUrl() {
                return literatureFileUrl;
            }

            public void setLiteratureFileUrl(String literatureFileUrl) {
                this.literatureFileUrl = literatureFileUrl;
            }

            /**
             * An int with no range checks, returned exactly as stored.
             */
            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getPicIndex() {
                return picIndex;
            }

            public void setPicIndex(int picIndex) {
                this.picIndex = picIndex;
            }

            public String getLiteratureFileTitle() {
                return literatureFileTitle;
            }

            public void setLiteratureFileTitle(String literatureFileTitle) {
                this.literatureFileTitle = literatureFileTitle;
            }

            public String getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(String videoDuration) {
                this.videoDuration = videoDuration;
            }

            public String getLiteratureFileCover() {
                return literatureFileCover;
            }

            public void setLiteratureFileCover(String literatureFileCover) {
                this.literatureFileCover = literatureFileCover;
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
        }

        /**
         * One entry of literatureClassifyRelations, pairing a classifyId with a String
         * classifyName. Nothing checks that the pair matches any other record or that entries are
         * unique.
         */
        public static class LiteratureClassifyRelationsBean {

            private String id;
            private String literatureId;
            private String classifyId;
            private String classifyName;
            /**
             * A long defaulting to 0, stored separately from the outer bean's String updateTime.
             */
            private long updateTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLiteratureId() {
                return literatureId;
            }

            public void setLiteratureId(String literatureId) {
                this.literatureId = literatureId;
            }

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            /**
             * Sets only this entry's name. The outer bean's Object classifyName and classifyIds
             * fields are left unchanged.
             */
            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Stores the long as given with no checks, matching every other setter in these
             * classes.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
