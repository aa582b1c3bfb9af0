/*
 * Holds one page of like, collect and F-coin notifications with a total; each ListBean names the
 * sender, the work involved, the read state, the kind of event and a coin amount.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LikeCollectInfo {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String commentUserId;
        private String commentUserIcon;
        private String commentUserNickName;
        private String commentTime;
        private String commentCover;
        /**
         * literatureId, literatureName and literatureType describe the work the event is about.
         */
        private String literatureId;
        private String literatureName;
        private String literatureType;
        // "0" unread
        private String commentIsRead;
        // "0".."2" like, "3" collect, "4" F-coins
        private String commentType;
        /**
         * Coin amount as a plain int; it reads 0 when unset.
         */
        private int fbMoney;

        public String getCommentUserId() {
            return commentUserId;
        }

        public String getCommentUserIcon() {
            return commentUserIcon;
        }

        public String getCommentUserNickName() {
            return commentUserNickName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentCover() {
            return commentCover;
        }

        public String getLiteratureId() {
            return literatureId;
        }

        public String getLiteratureName() {
            return literatureName;
        }

        public String getLiteratureType() {
            return literatureType;
        }

        public String getCommentIsRead() {
            return commentIsRead;
        }

        /**
         * The code is a string from "0" to "4", so a branch on the kind compares with equals; per
         * the field note "0", "1" and "2" all count as likes.
         */
        public String getCommentType() {
            return commentType;
        }

        public int getFbMoney() {
            return fbMoney;
        }
    }
}
