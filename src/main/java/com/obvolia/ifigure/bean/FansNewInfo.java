/*
 * Wraps a page of fan entries one level down: getUserAttentionList returns the page, whose
 * ListBean rows hold each user, the follow and read flags, and cover strings of their works.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class FansNewInfo {

    private UserAttentionListBean userAttentionList;

    public UserAttentionListBean getUserAttentionList() {
        return userAttentionList;
    }

    /**
     * Rows plus a total count; getUserAttentionList returns null while the field is unset.
     */
    public static class UserAttentionListBean {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {

            private String userId;
            private String userName;
            private String userIcon;
            private String userAttentionSign;
            // 1 = mutual follow
            private int muturalConcern;
            // "0" = new fan
            private String isRead;
            /**
             * Cover strings for the user's works; the list is null when unset, so check it before
             * reading its size.
             */
            private List<String> literatureCovers;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserAttentionSign() {
                return userAttentionSign;
            }

            public int getMuturalConcern() {
                return muturalConcern;
            }

            /**
             * Returned as text; "0".equals(getIsRead()) is false for null, so a missing value does
             * not read as a new fan.
             */
            public String getIsRead() {
                return isRead;
            }

            public List<String> getLiteratureCovers() {
                return literatureCovers;
            }
        }
    }
}
