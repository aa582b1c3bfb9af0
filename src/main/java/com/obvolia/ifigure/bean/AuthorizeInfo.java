/*
 * Holds one entry with an id, name, code, type and update time, plus two selection flags. The text
 * flag starts true and the image flag starts false.
 */
package com.obvolia.ifigure.bean;

public class AuthorizeInfo {

    /**
     * Starts as true, so a new instance counts as text-selected before any setter runs.
     */
    private boolean isTextSelect = true;
    private String id;
    private String authorizeName;
    private String authorizeCode;
    private String authorizeType;
    private String updateTime;
    /**
     * Has no initializer, so it starts false.
     */
    private boolean isImgSelect;

    /**
     * Follows the boolean accessor pattern: isTextSelect and setTextSelect expose one property
     * called textSelect.
     */
    public boolean isTextSelect() {
        return isTextSelect;
    }

    public void setTextSelect(boolean textSelect) {
        isTextSelect = textSelect;
    }

    public boolean isImgSelect() {
        return isImgSelect;
    }

    public void setImgSelect(boolean imgSelect) {
        isImgSelect = imgSelect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorizeName() {
        return authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getAuthorizeType() {
        return authorizeType;
    }

    public void setAuthorizeType(String authorizeType) {
        this.authorizeType = authorizeType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
