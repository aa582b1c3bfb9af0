/*
 * Holds one record of app-package data: an id, a version number, a name, content text, a URL, a
 * channel type, an update flag and a creation time. No getter or setter converts or checks its
 * value.
 */
package com.obvolia.ifigure.bean;

public class AppVersionBean {

    private String id;
    /**
     * Kept as a String, not a boolean. Callers must compare its text themselves, and it stays null
     * until set.
     */
    private String isUpdate;
    private String apkVersionNo;
    private String apkName;
    private String apkContent;
    /**
     * A primitive long, so it reads 0 when never set. The other fields here are Strings that start
     * as null.
     */
    private long createTime;
    private String apkUrl;
    private String apkChannelType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApkVersionNo() {
        return apkVersionNo;
    }

    public void setApkVersionNo(String apkVersionNo) {
        this.apkVersionNo = apkVersionNo;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkContent() {
        return apkContent;
    }

    public void setApkContent(String apkContent) {
        this.apkContent = apkContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkChannelType() {
        return apkChannelType;
    }

    public void setApkChannelType(String apkChannelType) {
        this.apkChannelType = apkChannelType;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
