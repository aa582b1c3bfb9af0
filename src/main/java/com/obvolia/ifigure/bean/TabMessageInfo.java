/*
 * Holds three unread-style counters as ints through getters and setters. Each defaults to 0 and
 * accepts any value, including negatives, without checks.
 */
package com.obvolia.ifigure.bean;

public class TabMessageInfo {

    private int userCommentCount;
    private int userSystemCount;
    private int userCollectCount;

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public void setUserCommentCount(int userCommentCount) {
        this.userCommentCount = userCommentCount;
    }

    public int getUserSystemCount() {
        return userSystemCount;
    }

    public void setUserSystemCount(int userSystemCount) {
        this.userSystemCount = userSystemCount;
    }

    public int getUserCollectCount() {
        return userCollectCount;
    }

    public void setUserCollectCount(int userCollectCount) {
        this.userCollectCount = userCollectCount;
    }

}
