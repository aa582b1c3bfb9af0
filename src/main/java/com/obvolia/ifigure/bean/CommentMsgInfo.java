/*
 * Holds one page of comment notifications and the total; each ListBean carries the commenter, the
 * text, the work it refers to and flags for read state, type and deletion.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class CommentMsgInfo {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One notification row; its codes are strings and compare with equals, so a null commentIsRead
     * or commentType matches no code.
     */
    public static class ListBean {

        private String commentUserId;
        private String commentUserIcon;
        private String commentUserNickName;
        private String commentContent;
        private String commentRevertUserNickName;
        private int commentRevertUserType;
        /**
         * Kept as text; this class parses no dates.
         */
        private String commentTime;
        private String commentCover;
        // "0" unread
        private String commentIsRead;
        // "0" comment, "1" reply
        private String commentType;
        /**
         * literatureId together with literatureType identifies the work the comment belongs to.
         */
        private String literatureId;
        private String literatureType;
        /**
         * Two separate delete flags, one for the work and one for the comment itself; both read
         * false when unset.
         */
        private boolean commentLiteratureDelete;
        private boolean commentDelete;

        public String getCommentUserId() {
            return commentUserId;
        }

        public String getCommentUserIcon() {
            return commentUserIcon;
        }

        public String getCommentUserNickName() {
            return commentUserNickName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentRevertUserNickName() {
            return commentRevertUserNickName;
        }

        public int getCommentRevertUserType() {
            return commentRevertUserType;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentCover() {
            return commentCover;
        }

        public String getCommentIsRead() {
            return commentIsRead;
        }

        public String getCommentType() {
            return commentType;
        }

        public String getLiteratureId() {
            return literatureId;
        }

        public String getLiteratureType() {
            return literatureType;
        }

        public boolean getCommentLiteratureDelete() {
            return commentLiteratureDelete;
        }

        public boolean getCommentDelete() {
            return commentDelete;
        }
    }
}
