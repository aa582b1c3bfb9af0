/*
 * Carries a single literature id, set through the one-argument constructor or the setter.
 */
package com.obvolia.ifigure.bean;

public class UpdateLikeList {

    //文章id
    private String literatureId;

    public String getLiteratureId() {
        return literatureId;
    }

    public void setLiteratureId(String literatureId) {
        this.literatureId = literatureId;
    }

    public UpdateLikeList(String literatureId) {
        this.literatureId = literatureId;
    }

    /**
     * Leaves literatureId null until the setter is called.
     */
    public UpdateLikeList() {

    }
}
