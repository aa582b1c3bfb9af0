/*
 * Holds a comment listing in two parts: a list of popular comments and a routine section with its
 * own list and page count.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class CommentListInfo {

    private List<CommentInfo> popularComment;
    private RoutineCommentBean routineComment;

    public List<CommentInfo> getPopularComment() {
        return popularComment;
    }

    public RoutineCommentBean getRoutineComment() {
        return routineComment;
    }

    public static class RoutineCommentBean {

        private List<CommentInfo> list;
        /**
         * Counts pages, not items, unlike the total fields of the other list beans.
         */
        private int pages;

        public List<CommentInfo> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }
    }
}
