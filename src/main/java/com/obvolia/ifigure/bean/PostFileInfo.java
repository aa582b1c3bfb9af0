/*
 * Holds a file URL with an int width and height, all settable, and is Serializable so an instance
 * can be written out whole.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

public class PostFileInfo implements Serializable {

    private String fileUrl;
    private int width;
    private int height;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
