/*
 * Stores a literature entry's data in two parts: one detailed base record and a list of dynamic
 * records. Each part is a plain bean with one private field per key and a getter and setter that
 * read or replace that field directly. Nothing here fetches, parses, validates or derives data, so
 * every value is what the filler stored, or the Java default (null, 0, 0.0 or false) if it was
 * never set. LiteratureBaseBean nests typed beans for classification links, authorization entries,
 * pictures and the user record. LiteratureDynamicBean repeats most of the same keys but leaves
 * many of them typed as Object. The only method with logic is LiteratureBaseBean.getIsReward,
 * which turns a string flag into a boolean.
 */
package com.obvolia.ifigure.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Links one base record to a list of dynamic records and keeps no other state. Unlike
 * LiteratureBaseBean, it does not implement Serializable, so Java serialization of an instance
 * fails unless it is wrapped by something that handles it.
 */
public class LiteratureZPInfo {

    /**
     * Null until setLiteratureBase is called, so callers that reach into it must check for null
     * first.
     */
    private LiteratureBaseBean literatureBase;
    /**
     * Held by reference, not copied: a list passed to the setter is the same list the getter later
     * returns. It may be null, and it may be empty, which is a different case.
     */
    private List<LiteratureDynamicBean> literatureDynamic;

    public LiteratureBaseBean getLiteratureBase() {
        return literatureBase;
    }

    public void setLiteratureBase(LiteratureBaseBean literatureBase) {
        this.literatureBase = literatureBase;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this object's
     * contents too.
     */
    public List<LiteratureDynamicBean> getLiteratureDynamic() {
        return literatureDynamic;
    }

    /**
     * Replaces the whole reference; no merge with the previous list takes place, and null is
     * accepted and stored.
     */
    public void setLiteratureDynamic(List<LiteratureDynamicBean> literatureDynamic) {
        this.literatureDynamic = literatureDynamic;
    }

    /**
     * Detailed record that implements Serializable. Java serialization of an instance also
     * requires every non-null referenced value to be serializable at runtime, including the
     * Object-typed fields, the tagList elements and the nested beans. No serialVersionUID is
     * declared, so the JVM computes one from the class shape, and adding, removing or retyping a
     * field changes it for data written before the change.
     */
    public static class LiteratureBaseBean implements Serializable{

        /**
         * Plain string key. It is not parsed or checked here, and two beans with the same id stay
         * distinct objects, because equals is not overridden.
         */
        private String id;
        private String literatureType;
        private String literatureName;
        private String literatureUser;
        private String literatureUserName;
        /**
         * Declared as Object, so the stored runtime type is whatever the filler put in. A caller
         * has to check with instanceof before casting, or a ClassCastException can occur.
         */
        private Object literatureLevel;
        /**
         * An int that defaults to 0 when no value was set, so 0 cannot be told apart from
         * "missing" by this field alone.
         */
        private int literatureCoverType;
        private String literatureCover;
        /**
         * Defaults to 0.0. This class computes nothing from coverWidth and coverHeight, but a
         * caller dividing them must guard zero: 0.0 / 0.0 gives NaN, and 300.0 / 0.0 gives
         * Infinity, rather than throwing an exception.
         */
        private double coverWidth;
        private double coverHeight;
        /**
         * A String here, but an Object in LiteratureDynamicBean, so code that copies this key
         * between the two beans needs a conversion.
         */
        private String coverIsDown;
        private String videoDuration;
        /**
         * Object, like the other content-related fields below, so no type is enforced by this
         * class.
         */
        private Object literatureContentUrl;
        private String wangleId;
        private String wangleType;
        /**
         * Kept separately from literaturePriceDouble, and no code here keeps the two in step. For
         * example, setting literaturePrice to 5 leaves literaturePriceDouble at 0.0 until it is
         * set on its own.
         */
        private int literaturePrice;
        /**
         * The time fields are Strings in this bean but long in the nested relation, picture and
         * user beans, so comparing times across them needs parsing on the String side.
         */
        private String createTime;
        private String publishTime;
        private int publishStatus;
        /**
         * A String here, but an Object in LiteratureDynamicBean.
         */
        private String copyrightInterpretation;
        private int literatureWeight;
        /**
         * An int with default 0. Setting it has no side effect here; nothing hides or removes the
         * record.
         */
        private int deleteFlag;
        private String updateTime;
        private Object literatureContent;
        private int publishSource;
        private int putaway;
        /**
         * Object here, while LiteratureClassifyRelationsBean carries a String classifyName for
         * each relation. The two are independent fields.
         */
        private Object classifyName;
        /**
         * literatureFile and its JC and HB variants are stored as Object here, but literatureFile
         * is List<?> in LiteratureDynamicBean.
         */
        private Object literatureFile;
        private Object literatureFileJC;
        private Object literatureFileHB;
        private Object classifyIds;
        private Object literatureTypeList;
        private Object literatureAuthorizeRelations;
        /**
         * The counters are ints, set as given with no bounds check. A negative value or a value
         * near Integer.MAX_VALUE is stored unchanged, and a caller doing collectNum + 1 at
         * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
         */
        private int collectNum;
        private Object literatureContentString;
        private Object literatureResources;
        /**
         * Independent of the int literaturePrice; the class does no rounding or conversion between
         * the two fields.
         */
        private double literaturePriceDouble;
        private String literatureTypeName;
        /**
         * These three flags are returned as raw Strings, unlike isReward, which getIsReward turns
         * into a boolean. Callers compare the text themselves.
         */
        private String isCollected;
        private String isLike;
        private String isFollowed;
        private int likeNum;
        private int commentNum;
        /**
         * A plain int field; any status meaning is decided outside this class.
         */
        private int code;
        /**
         * Typed as a list of AuthmapBean here, but only as Object in LiteratureDynamicBean.
         */
        private List<AuthmapBean> authmap;
        private List<LiteratureClassifyRelationsBean> literatureClassifyRelations;
        /**
         * A nested typed bean here, but an Object in LiteratureDynamicBean. It is null until it is
         * set.
         */
        private UserBaseBean userBase;
        private List<LiteraturePicsBean> literaturePics;
        /**
         * Stored as a String, but only exposed through getIsReward as a boolean, so the raw text
         * cannot be read back from this class.
         */
        private String isReward;
        /**
         * Kept as text and never parsed to a number here. A caller that needs arithmetic must
         * parse it and handle a null or non-numeric value.
         */
        private String rewardFbMoney;
        /**
         * Element type LabelBean is declared elsewhere. The list is null until setTagList is
         * called.
         */
        private List<LabelBean> tagList;
        private int browseCount;
        // 封面url
        private String literatureCoverPre;

        public String getLiteratureCoverPre() {
            return literatureCoverPre;
        }

        public void setLiteratureCoverPre(String literatureCoverPre) {
            this.literatureCoverPre = literatureCoverPre;
        }

        /**
         * Returns the live list reference, so mutating the result mutates this bean.
         */
        public List<LabelBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<LabelBean> tagList) {
            this.tagList = tagList;
        }

        public String getRewardFbMoney() {
            return rewardFbMoney;
        }

        public void setRewardFbMoney(String rewardFbMoney) {
            this.rewardFbMoney = rewardFbMoney;
        }

        /**
         * Uses TextUtils.equals, which accepts nulls, so a missing flag gives false instead of
         * throwing. Only the exact string "1" gives true. For example, "1" returns true, while
         * "0", " 1", "01", "true" and null all return false. The getter returns boolean while the
         * setter takes String, so the two do not form a matching property pair.
         */
        public boolean getIsReward() {
            return TextUtils.equals(isReward,"1");
        }

        /**
         * Stores the text unchanged; it is interpreted only when getIsReward compares it with "1".
         */
        public void setIsReward(String isReward) {
            this.isReward = isReward;
        }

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

        /**
         * Returns the Object as stored, with no cast or conversion.
         */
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

        /**
         * Returns 0.0 when the width was never set.
         */
        public double getCoverWidth() {
            return coverWidth;
        }

        public void setCoverWidth(double coverWidth) {
            this.coverWidth = coverWidth;
        }

        /**
         * Returns 0.0 when the height was never set, so ratio math on the caller's side needs a
         * zero check.
         */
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

        /**
         * Returns the int price, which can differ from getLiteraturePriceDouble because the two
         * fields are set separately.
         */
        public int getLiteraturePrice() {
            return literaturePrice;
        }

        public void setLiteraturePrice(int literaturePrice) {
            this.literaturePrice = literaturePrice;
        }

        /**
         * Returns the raw time text with no parsing, so its format is whatever was stored.
         */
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

        /**
         * Returns 0 both when the flag was set to 0 and when it was never set.
         */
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

        public Object getLiteratureAuthorizeRelations() {
            return literatureAuthorizeRelations;
        }

        public void setLiteratureAuthorizeRelations(Object literatureAuthorizeRelations) {
            this.literatureAuthorizeRelations = literatureAuthorizeRelations;
        }

        /**
         * Returns the stored count; nothing here increments or decrements it.
         */
        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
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
         * Returns the double price, 0.0 if never set, with no link to getLiteraturePrice.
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

        /**
         * May return null. Chained calls such as getUserBase().getUserNickname() throw
         * NullPointerException when no user record was set.
         */
        public UserBaseBean getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBaseBean userBase) {
            this.userBase = userBase;
        }

        /**
         * Raw string flag; unlike getIsReward, no comparison with "1" is done here.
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

        /**
         * likeNum and the isLike flag are separate fields, and changing one leaves the other as it
         * was.
         */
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
         * Returns the stored list or null; an empty list and null are different cases for callers.
         */
        public List<LiteratureClassifyRelationsBean> getLiteratureClassifyRelations() {
            return literatureClassifyRelations;
        }

        public void setLiteratureClassifyRelations(List<LiteratureClassifyRelationsBean> literatureClassifyRelations) {
            this.literatureClassifyRelations = literatureClassifyRelations;
        }

        /**
         * Returns the stored list by reference, or null if it was never set.
         */
        public List<AuthmapBean> getAuthmap() {
            return authmap;
        }

        public void setAuthmap(List<AuthmapBean> authmap) {
            this.authmap = authmap;
        }

        /**
         * Returns the picture list by reference, so callers that sort or filter it change this
         * bean's copy.
         */
        public List<LiteraturePicsBean> getLiteraturePics() {
            return literaturePics;
        }

        public void setLiteraturePics(List<LiteraturePicsBean> literaturePics) {
            this.literaturePics = literaturePics;
        }

        /**
         * Ties one literatureId to one classifyId and classifyName. Its updateTime is a long,
         * unlike the String updateTime of the parent bean.
         */
        public static class LiteratureClassifyRelationsBean implements Serializable{

            private String id;
            private String literatureId;
            private String classifyId;
            private String classifyName;
            /**
             * Defaults to 0L when it is not set.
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

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            /**
             * Returns 0 if no time was stored, so a caller that formats it as epoch time gets the
             * epoch start.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Serializable holder of an id, a name and a code string. None of them is validated, and
         * no equals method is defined, so lists can hold duplicates.
         */
        public static class AuthmapBean implements Serializable{

            private String id;
            private String authorizeName;
            private String authorizeCode;

            /**
             * Returns the stored name, or null when it was never set.
             */
            public String getAuthorizeName() {
                return authorizeName;
            }

            public void setAuthorizeName(String authorizeName) {
                this.authorizeName = authorizeName;
            }

            public String getAuthorizeCode() {
                return authorizeCode;
            }

            public void setAuthorizeCode(String authorizeCode) {
                this.authorizeCode = authorizeCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One picture entry linked to a literature id. Width and height are doubles, a URL and its
         * Pre variant are separate strings, and filename is typed as Object.
         */
        public static class LiteraturePicsBean implements Serializable{

            private String id;
            private String literatureId;
            /**
             * An int that defaults to 0; this class does not interpret its values.
             */
            private int literatureReType;
            private String literatureReUrl;
            /**
             * A long here, while the parent bean stores times as Strings.
             */
            private long updateTime;
            /**
             * literatureReWidth and literatureReHeight default to 0.0. A caller computing a ratio
             * must check for zero, since for example 640.0 / 0.0 is Infinity.
             */
            private double literatureReWidth;
            private double literatureReHeight;
            /**
             * Object, so its runtime type depends on the filler and has to be checked before a
             * cast.
             */
            private Object filename;
            /**
             * Set independently of literatureReUrl; neither setter updates the other.
             */
            private String literatureReUrlPre;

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

            public String getLiteratureReUrl() {
                return literatureReUrl;
            }

            public void setLiteratureReUrl(String literatureReUrl) {
                this.literatureReUrl = literatureReUrl;
            }

            /**
             * Returns the Pre URL string as stored, which may be null even when literatureReUrl is
             * set.
             */
            public String getLiteratureReUrlPre() {
                return literatureReUrlPre;
            }

            public void setLiteratureReUrlPre(String literatureReUrlPre) {
                this.literatureReUrlPre = literatureReUrlPre;
            }

            public int getLiteratureReType() {
                return literatureReType;
            }

            public void setLiteratureReType(int literatureReType) {
                this.literatureReType = literatureReType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public double getLiteratureReWidth() {
                return literatureReWidth;
            }

            public void setLiteratureReWidth(double literatureReWidth) {
                this.literatureReWidth = literatureReWidth;
            }

            public double getLiteratureReHeight() {
                return literatureReHeight;
            }

            public void setLiteratureReHeight(double literatureReHeight) {
                this.literatureReHeight = literatureReHeight;
            }

            /**
             * Returns the raw Object with no conversion to String.
             */
            public Object getFilename() {
                return filename;
            }

            public void setFilename(Object filename) {
                this.filename = filename;
            }
        }

        /**
         * User record nested in LiteratureBaseBean. Its delivery, phone and bind fields are
         * Object, its counters are ints defaulting to 0, and its two booleans default to false.
         */
        public static class UserBaseBean implements Serializable{

            private String id;
            private String userId;
            private String userNickname;
            private String userIcon;
            private String userSign;
            private String userSex;
            private String userBirthday;
            /**
             * The delivery fields are typed as Object, so no text format is enforced here.
             */
            private Object deliveryUser;
            private Object deliveryPhone;
            private Object deliveryAddress;
            private int deleteFlag;
            /**
             * A long time value, unlike the String times of the parent bean.
             */
            private long updateTime;
            private String backgroundUrl;
            private Object userBindType;
            private Object userBindTypeMsg;
            private Object userBindId;
            /**
             * fans, attentions and attention are three independent ints; setting one leaves the
             * others as they were.
             */
            private int fans;
            private int attentions;
            private Object userPhone;
            /**
             * Defaults to false, so an unset value reads as not listed.
             */
            private boolean blackListed;
            /**
             * A separate flag from blackListed, stored and read on its own with no link between
             * the two.
             */
            private boolean blackListedRevert;
            private int literatrueNum;
            private int activitNum;
            private int themeNum;
            private int draftNum;
            /**
             * Separate from attentions above, with default 0.
             */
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

            /**
             * Returns the stored nickname, or null if it is absent.
             */
            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            /**
             * Returns the icon string as stored; no URL checking is done here.
             */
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

            public String getUserBirthday() {
                return userBirthday;
            }

            public void setUserBirthday(String userBirthday) {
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

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public void setBackgroundUrl(String backgroundUrl) {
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

            /**
             * Returns the stored count, with no relation enforced to the attentions fields.
             */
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
             * Uses the is prefix for a primitive boolean, unlike getIsReward, which maps a String
             * to boolean.
             */
            public boolean isBlackListed() {
                return blackListed;
            }

            public void setBlackListed(boolean blackListed) {
                this.blackListed = blackListed;
            }

            /**
             * Returns the stored primitive, false by default.
             */
            public boolean isBlackListedRevert() {
                return blackListedRevert;
            }

            public void setBlackListedRevert(boolean blackListedRevert) {
                this.blackListedRevert = blackListedRevert;
            }

            /**
             * Returns the int as set, 0 if absent.
             */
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

            /**
             * Returns the attention int, which is distinct from getAttentions.
             */
            public int getAttention() {
                return attention;
            }

            public void setAttention(int attention) {
                this.attention = attention;
            }
        }

        /**
         * Serializable holder of three strings: wangleId, wangleName and wangleType.
         * LiteratureDynamicBean keeps its actimap as a plain Object, and nothing in this document
         * converts that value into this type.
         */
        public static class ActimapBean implements Serializable{

            private String wangleId;
            private String wangleName;
            private String wangleType;

            /**
             * Returns the stored string, or null when it was never set.
             */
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

    public static class LiteratureDynamicBean {

        private String id;
        private String literatureType;
        private String literatureName;
        private String literatureUser;
        private String literatureUserName;
        private Object literatureLevel;
        private int literatureCoverType;
        private String literatureCover;
        private double coverWidth;
        private double coverHeight;
        /**
         * Object here but String in LiteratureBaseBean, so a direct assignment between the two
         * needs a cast or a conversion.
         */
        private Object coverIsDown;
        private String videoDuration;
        private Object literatureContentUrl;
        private String wangleId;
        private String wangleType;
        /**
         * Exists only in this bean; LiteratureBaseBean has no abstract field.
         */
        private String literatureAbstract;
        /**
         * As in the base bean, this int price and literaturePriceDouble are independent.
         */
        private int literaturePrice;
        private String createTime;
        private String publishTime;
        private int publishStatus;
        /**
         * Object here but String in LiteratureBaseBean.
         */
        private Object copyrightInterpretation;
        private int literatureWeight;
        private int deleteFlag;
        private String updateTime;
        private Object literatureContent;
        private int publishSource;
        private int putaway;
        private Object classifyName;
        /**
         * A wildcard list, so elements read back as Object, and only null can be added through
         * this reference.
         */
        private List<?> literatureFile;
        private Object literatureFileJC;
        private Object literatureFileHB;
        private Object classifyIds;
        private Object literatureTypeList;
        /**
         * The relations, actimap, authmap, pics and userBase fields are all Object here, so
         * callers have to check the runtime type before casting to a nested bean class.
         */
        private Object literatureClassifyRelations;
        private Object literatureAuthorizeRelations;
        private Object actimap;
        private Object authmap;
        private int collectNum;
        private Object literatureContentString;
        private Object literatureResources;
        private double literaturePriceDouble;
        private String literatureTypeName;
        private Object literaturePics;
        /**
         * An Object, not UserBaseBean, so getUserBase on this class gives no typed access to
         * nickname or icon.
         */
        private Object userBase;
        /**
         * isCollected, isLike and isFollowed are raw strings here, and this class has no boolean
         * helper like getIsReward.
         */
        private String isCollected;
        private String isLike;
        private String isFollowed;
        private int likeNum;
        private int commentNum;
        private int code;
        /**
         * An int counter that defaults to 0.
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

        /**
         * Returns an Object, unlike the String getter of the same name in LiteratureBaseBean.
         */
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

        /**
         * Returns the abstract text, or null if none was set.
         */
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

        /**
         * Returns an Object, whereas the base bean's getter returns a String.
         */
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

        /**
         * Returns an Object rather than a typed list, so callers cannot iterate it without a type
         * check and cast.
         */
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
         * Returns the raw Object; no conversion to ActimapBean is done here.
         */
        public Object getActimap() {
            return actimap;
        }

        public void setActimap(Object actimap) {
            this.actimap = actimap;
        }

        /**
         * An Object here, but a List of AuthmapBean in the base bean.
         */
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
         * May be null, and it is not typed as UserBaseBean.
         */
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

        /**
         * An Object here, while LiteratureBaseBean exposes a typed picture list.
         */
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
         * Returns the wildcard list as stored, or null. Elements must be treated as Object.
         */
        public List<?> getLiteratureFile() {
            return literatureFile;
        }

        /**
         * Stores the given list reference without copying it, so later changes made by the caller
         * show through this bean.
         */
        public void setLiteratureFile(List<?> literatureFile) {
            this.literatureFile = literatureFile;
        }
    }
}
