/*
 * Carries one literature item's data, together with its author's profile in the nested
 * UserBaseBean, through plain getters and setters with no logic between them. Many fields are
 * typed Object, so their contents have no compile-time type and callers must check the runtime
 * type and cast before use. The like, collect and follow flags are Strings, not booleans. The
 * integer and double price fields are stored separately, with nothing keeping them in step. No
 * setter validates or derives anything; each one just stores its argument.
 */
package com.obvolia.ifigure.bean;

public class SearchInfo {

    /**
     * The item id is a String, while the counters further down are ints. An id compared against a
     * numeric value must be converted first.
     */
    private String id;
    private String literatureType;
    private String literatureName;
    private String literatureUser;
    private String literatureUserName;
    /**
     * Typed Object, so it can hold a number, a string or a nested structure. Callers must test its
     * runtime type before casting.
     */
    private Object literatureLevel;
    /**
     * Cover type is an int that defaults to 0 when unset. 0 is therefore indistinguishable from a
     * value that was never supplied.
     */
    private int literatureCoverType;
    private String literatureCover;
    /**
     * Both cover dimensions are doubles that default to 0.0. Any ratio a caller computes from them
     * must guard against a zero height.
     */
    private double coverWidth;
    private double coverHeight;
    /**
     * Stored as a String, not a boolean. Checks on it must compare text, and it reads null when
     * never set.
     */
    private String coverIsDown;
    /**
     * Duration is kept as text rather than a number. Arithmetic on it needs parsing, which fails
     * if the text is not numeric.
     */
    private String videoDuration;
    /**
     * Typed Object like the other content fields, so the getter returns no String guarantee. Use
     * instanceof before treating it as a URL string.
     */
    private Object literatureContentUrl;
    private String wangleId;
    private String wangleType;
    private String literatureAbstract;
    /**
     * The integer price is independent of literaturePriceDouble. Setting one leaves the other
     * unchanged, so a reader must know which one was filled.
     */
    private int literaturePrice;
    /**
     * Creation, publish and update times are all Strings in this class, so ordering them as times
     * requires parsing first.
     */
    private String createTime;
    private String publishTime;
    /**
     * An int status that defaults to 0. An instance built without setting it reports status 0.
     */
    private int publishStatus;
    private Object copyrightInterpretation;
    private int literatureWeight;
    /**
     * deleteFlag is an int here and also in UserBaseBean. The two fields are separate and do not
     * affect each other.
     */
    private int deleteFlag;
    private String updateTime;
    private Object literatureContent;
    private int publishSource;
    private int putaway;
    /**
     * classifyName is typed Object here, unlike the String classifyName in ReqClassifyInfo, so
     * values cannot be passed between them without a cast.
     */
    private Object classifyName;
    private Object literatureFile;
    private Object literatureFileJC;
    private Object literatureFileHB;
    /**
     * These collection-like fields are typed Object, so any list or map they hold must be cast
     * before iteration.
     */
    private Object classifyIds;
    private Object literatureTypeList;
    private Object literatureClassifyRelations;
    private Object literatureAuthorizeRelations;
    /**
     * Collect, like and comment counts are plain ints with no lower bound enforced. A setter
     * accepts negative values unchanged.
     */
    private int collectNum;
    private Object actimap;
    private Object authmap;
    private Object literatureContentString;
    private Object literatureResources;
    /**
     * Double counterpart of literaturePrice, with no link to it. For example,
     * setLiteraturePrice(5) leaves this at 0.0.
     */
    private double literaturePriceDouble;
    private String literatureTypeName;
    /**
     * Author profile held as a nested object. It reads null until setUserBase is called, so
     * chained calls like getUserBase().getUserNickname() need a null check.
     */
    private UserBaseBean userBase;
    /**
     * isLike, isCollected and isFollowed are Strings, so their getters are named getIsLike and
     * similar rather than isLike. Truth checks must compare string content.
     */
    private String isLike;
    private String isCollected;
    private String isFollowed;
    private Object literaturePics;
    private int likeNum;
    private int commentNum;
    /**
     * A bare int code with no accompanying constants, defaulting to 0 when unset.
     */
    private int code;
    /**
     * View count as an int; it reads 0 if the source never supplied it.
     */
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

    public Object getLiteratureLevel() {
        return literatureLevel;
    }

    public void setLiteratureLevel(Object literatureLevel) {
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

    public Object getCopyrightInterpretation() {
        return copyrightInterpretation;
    }

    public void setCopyrightInterpretation(Object copyrightInterpretation) {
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

    public Object getLiteratureContent() {
        return literatureContent;
    }

    public void setLiteratureContent(Object literatureContent) {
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

    public Object getActimap() {
        return actimap;
    }

    public void setActimap(Object actimap) {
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

    /**
     * Returns the stored reference, not a copy, so changes made through the result alter this
     * item's author data.
     */
    public UserBaseBean getUserBase() {
        return userBase;
    }

    /**
     * Stores the given reference directly. Later changes to the passed object are visible through
     * this item.
     */
    public void setUserBase(UserBaseBean userBase) {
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
     * Static nested class, so instances hold no reference to an enclosing SearchInfo and can be
     * created and used on their own.
     */
    public static class UserBaseBean {

        /**
         * The profile's own id is separate from userId; both are Strings and nothing here links
         * them.
         */
        private String id;
        private String userId;
        private String userNickname;
        private String userIcon;
        private String userSign;
        private String userSex;
        /**
         * Birthday, delivery fields and phone are typed Object, so callers must check their
         * runtime type before formatting them.
         */
        private Object userBirthday;
        private Object deliveryUser;
        private Object deliveryPhone;
        private Object deliveryAddress;
        private int deleteFlag;
        /**
         * updateTime is a long here but a String in the enclosing SearchInfo, so the two cannot be
         * compared without conversion.
         */
        private long updateTime;
        private Object backgroundUrl;
        private Object userBindType;
        private Object userBindTypeMsg;
        private Object userBindId;
        /**
         * fans, attentions and attention are three separate int fields; setting one leaves the
         * others unchanged.
         */
        private int fans;
        private int attentions;
        private Object userPhone;
        /**
         * Two independent booleans that both default to false. Nothing here keeps them consistent
         * with each other.
         */
        private boolean blackListed;
        private boolean blackListedRevert;
        /**
         * Per-user counts as ints defaulting to 0; no setter checks for negative values.
         */
        private int literatrueNum;
        private int activitNum;
        private int themeNum;
        private int draftNum;
        private int attention;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public Object getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(Object userBirthday) {
            this.userBirthday = userBirthday;
        }

        public Object getDeliveryUser() {
            return deliveryUser;
        }

        public void setDeliveryUser(Object deliveryUser) {
            this.deliveryUser = deliveryUser;
        }

        public Object getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(Object deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public Object getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(Object deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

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

        public Object getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(Object backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public Object getUserBindType() {
            return userBindType;
        }

        public void setUserBindType(Object userBindType) {
            this.userBindType = userBindType;
        }

        public Object getUserBindTypeMsg() {
            return userBindTypeMsg;
        }

        public void setUserBindTypeMsg(Object userBindTypeMsg) {
            this.userBindTypeMsg = userBindTypeMsg;
        }

        public Object getUserBindId() {
            return userBindId;
        }

        public void setUserBindId(Object userBindId) {
            this.userBindId = userBindId;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getAttentions() {
            return attentions;
        }

        public void setAttentions(int attentions) {
            this.attentions = attentions;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * The boolean getter uses the is prefix, so together with setBlackListed it forms a bean
         * property named blackListed.
         */
        public boolean isBlackListed() {
            return blackListed;
        }

        public void setBlackListed(boolean blackListed) {
            this.blackListed = blackListed;
        }

        public boolean isBlackListedRevert() {
            return blackListedRevert;
        }

        public void setBlackListedRevert(boolean blackListedRevert) {
            this.blackListedRevert = blackListedRevert;
        }

        public int getLiteratrueNum() {
            return literatrueNum;
        }

        public void setLiteratrueNum(int literatrueNum) {
            this.literatrueNum = literatrueNum;
        }

        public int getActivitNum() {
            return activitNum;
        }

        public void setActivitNum(int activitNum) {
            this.activitNum = activitNum;
        }

        public int getThemeNum() {
            return themeNum;
        }

        public void setThemeNum(int themeNum) {
            this.themeNum = themeNum;
        }

        public int getDraftNum() {
            return draftNum;
        }

        public void setDraftNum(int draftNum) {
            this.draftNum = draftNum;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}
