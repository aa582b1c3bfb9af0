/*
 * Pairs a path string with a select flag, both settable, for one image choice.
 */
package com.obvolia.ifigure.bean;

public class SystemPhotoInfo {

    // a drawable id as text
    private String path;
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Defaults to false until set.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
