/*
 * Carries a shared article, tutorial or work as a custom message with share type 1. parseData
 * reads the title, text, image link, id, cover size, cover type and literature type from JSON
 * keys. packData writes the same eight keys back, so a packed attachment parses into equal fields.
 * The getters and setters hold the values between those steps and the card view.
 */
package com.obvolia.ifigure.ui.message.im;

import com.alibaba.fastjson.JSONObject;

/**
 * 分享干货自定义消息
 */
public class ShareArticleAttachment extends CustomAttachment {

    //标题
    private String title;
    //内容
    private String content;
    //图片url
    private String url;
    //干货id
    private String articleId;
    // 封面宽
    private double coverWidth;
    // 封面高
    private double coverHeight;
    //封面类型
    private int literatureCoverType;
    //JC：教程，WZ：文章，其他：作品
    private String literatureType;

    /**
     * Sets the share type through the no-argument constructor before storing the title.
     */
    public ShareArticleAttachment(String title) {
        this();
        this.title = title;
    }

    public ShareArticleAttachment() {
        super(1);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Field names differ from the keys: title comes from shareTitle, url from shareIcon and
        // articleId from shareId.
        title = data.getString("shareTitle");
        content = data.getString("content");
        url = data.getString("shareIcon");
        articleId = data.getString("shareId");
        // getDouble and getInteger return boxed values, so coverWidth, coverHeight and
        // literatureCoverType must be present. A missing one throws on unboxing, and parse then
        // returns null for the whole message.
        coverWidth = data.getDouble("coverWidth");
        coverHeight = data.getDouble("coverHeight");
        literatureCoverType = data.getInteger("literatureCoverType");
        literatureType = data.getString("literatureType");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("shareTitle", title);
        data.put("content", content);
        data.put("shareIcon", url);
        data.put("shareId", articleId);
        // The primitive fields are always written, as 0 when never set, so a message packed here
        // always carries the keys that parseData unboxes.
        data.put("coverWidth", coverWidth);
        data.put("coverHeight", coverHeight);
        data.put("literatureCoverType", literatureCoverType);
        data.put("literatureType", literatureType);
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public double getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(double coverWidth) {
        this.coverWidth = coverWidth;
    }

    public double getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(double coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getLiteratureCoverType() {
        return literatureCoverType;
    }

    public void setLiteratureCoverType(int literatureCoverType) {
        this.literatureCoverType = literatureCoverType;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public void setLiteratureType(String literatureType) {
        this.literatureType = literatureType;
    }
}
