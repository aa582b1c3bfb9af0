/*
 * Holds one comment with its author, content, time, like count and like flag, plus an optional
 * reply-to user and a list of child comments of the same type, so comments form a tree. Accessors
 * mostly pass values straight through; the like flag is turned into a boolean on read, and the
 * child list is created on first read.
 */
package com.obvolia.ifigure.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo {
    private String commentUserIcon;
    private String commentUserNickName;
    private int commentUserType;
    private String commentId;
    private String commentContent;
    private String commentTime;
    private String commentUserId;
    private int likeNum;
    /**
     * Stored as an int but exposed as a boolean by getIsLike, which treats only 1 as liked.
     */
    private int isLike;
    /**
     * Null until set or first read; getChildren replaces a null with an empty list.
     */
    private List<CommentInfo> children;
    private String commentRevertUserIcon;
    private String commentRevertUserNickName;
    private int commentRevertUserType;
    /**
     * Starts true, so a new comment reads as showing more until setShowCommentMore(false) is
     * called.
     */
    private boolean isShowCommentMore = true;

    public String getCommentRevertUserNickName() {
        return commentRevertUserNickName;
    }

    public void setCommentRevertUserNickName(String commentRevertUserNickName) {
        this.commentRevertUserNickName = commentRevertUserNickName;
    }

    public boolean isShowCommentMore() {
        return isShowCommentMore;
    }

    public void setShowCommentMore(boolean isShowCommentMore) {
        this.isShowCommentMore = isShowCommentMore;
    }

    public int getCommentUserType() {
        return commentUserType;
    }

    public void setCommentUserType(int commentUserType) {
        this.commentUserType = commentUserType;
    }

    public String getCommentUserIcon() {
        return commentUserIcon;
    }

    public void setCommentUserIcon(String commentUserIcon) {
        this.commentUserIcon = commentUserIcon;
    }

    /**
     * Compares against 1 only: setIsLike(1) gives true, while 0, 2 or -1 all give false.
     */
    public boolean getIsLike() {
        return isLike == 1;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getCommentUserNickName() {
        return commentUserNickName;
    }

    public void setCommentUserNickName(String commentUserNickName) {
        this.commentUserNickName = commentUserNickName;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getCommentRevertUserType() {
        return commentRevertUserType;
    }

    public void setCommentRevertUserType(int commentRevertUserType) {
        this.commentRevertUserType = commentRevertUserType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentRevertUserIcon() {
        return commentRevertUserIcon;
    }

    public void setCommentRevertUserIcon(String commentRevertUserIcon) {
        this.commentRevertUserIcon = commentRevertUserIcon;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Never returns null: a null field, whether never set or cleared by setChildren(null), is
     * replaced by a new empty ArrayList that is stored back. The stored list itself is returned,
     * so adding to it changes this comment's children.
     */
    public List<CommentInfo> getChildren() {
        if (children == null)
            children = new ArrayList<>();
        return children;
    }

    public void setChildren(List<CommentInfo> children) {
        this.children = children;
    }
}
