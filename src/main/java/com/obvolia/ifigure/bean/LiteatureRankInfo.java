/*
 * Holds one entry of a literature ranking list: the work's id, name and type strings, cover image
 * data and size, like and comment counts, video duration and author data. It also holds two nested
 * beans that repeat some of those values. ActimapBean carries wangleId, wangleName and wangleType,
 * and UserBaseBean carries a user's id, nickname and icon. The top-level fields and their nested
 * copies are stored separately and nothing in the class keeps them in step, so a reader must
 * choose which source to use. Access goes through plain getters and setters, except the like flag,
 * which is stored as an int and read back as a boolean.
 */
package com.obvolia.ifigure.bean;

public class LiteatureRankInfo {

    /**
     * Null until setActimap is called, so callers going through getActimap must check for null
     * before reaching its wangle fields.
     */
    private ActimapBean actimap;
    private String wangleType;
    private String literatureType;
    private String literatureCoverPre;
    private int likeNum;
    /**
     * coverHeight and coverWidth are ints that read 0 until set, and nothing here checks that they
     * are positive.
     */
    private int coverHeight;
    private int commentNum;
    /**
     * videoDuration is a String, not a number, so this class does no time arithmetic on it.
     */
    private String videoDuration;
    private String wangleName;
    private String literatureName;
    private UserBaseBean userBase;
    private String userId;
    /**
     * literatureCoverType is an int while literatureType is a String, and the class does not
     * relate the two fields.
     */
    private int literatureCoverType;
    private int coverWidth;
    private String userName;
    private String id;
    private String userIcon;
    private String literatureCover;
    private String wangleId;

    public String getLiteratureCoverPre() {
        return literatureCoverPre;
    }

    public void setLiteratureCoverPre(String literatureCoverPre) {
        this.literatureCoverPre = literatureCoverPre;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public void setLiteratureType(String literatureType) {
        this.literatureType = literatureType;
    }

    public String getWangleType() {
        return wangleType;
    }

    public void setWangleType(String wangleType) {
        this.wangleType = wangleType;
    }

    /**
     * Although declared among the methods, isLike is an ordinary instance field that reads 0 until
     * set.
     */
    private int isLike;

    // a value of 1 means the current user has liked it
    public boolean getIsLike() {
        // Only exactly 1 yields true. The default 0 and values such as 2 or -1 all read as false,
        // and the stored int cannot be recovered through this getter.
        return isLike == 1;
    }

    /**
     * Accepts any int without clamping, and getIsLike later reduces the stored value to true or
     * false.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public ActimapBean getActimap() {
        return actimap;
    }

    public void setActimap(ActimapBean actimap) {
        this.actimap = actimap;
    }

    public UserBaseBean getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseBean userBase) {
        this.userBase = userBase;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWangleId() {
        return wangleId;
    }

    public void setWangleId(String wangleId) {
        this.wangleId = wangleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLiteratureCoverType() {
        return literatureCoverType;
    }

    public void setLiteratureCoverType(int literatureCoverType) {
        this.literatureCoverType = literatureCoverType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getWangleName() {
        return wangleName;
    }

    public void setWangleName(String wangleName) {
        this.wangleName = wangleName;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public void setLiteratureName(String literatureName) {
        this.literatureName = literatureName;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getLiteratureCover() {
        return literatureCover;
    }

    public void setLiteratureCover(String literatureCover) {
        this.literatureCover = literatureCover;
    }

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
     * Its three String fields read null until set. userNickname here pairs with the top-level
     * userName, while userId and userIcon share names with top-level fields, yet each of these is
     * a separate field and updating one leaves its counterpart unchanged.
     */
    public static class UserBaseBean {

        private String userNickname;
        private String userIcon;
        private String userId;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
