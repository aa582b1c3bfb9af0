/*
 * IM custom-message payload for a shared label. packData writes the four fields into a JSON object
 * and parseData reads the same keys back. Those keys are also the intent extra names that
 * ShareUserListActivity reads when it builds this attachment for type 3, so all three places must
 * agree.
 */
package com.obvolia.ifigure.ui.message.im;

import com.alibaba.fastjson.JSONObject;

/**
 * 分享标签自定义消息
 */
public class ShareLabelAttachment extends CustomAttachment {

    //标签图片url
    private String url;
    //标签名
    private String labelName;
    //标签类型（0：普通，1：活动，2：大咖）
    private String labelType;
    //标签id
    private String labelId;

    public ShareLabelAttachment() {
        // 3 is the shareType that CustomAttachParser maps back to this class.
        super(3);
    }

    @Override
    protected void parseData(JSONObject data) {
        // 与发送方 intent 的 extra 同名
        url = data.getString("shareIcon");
        labelName = data.getString("shareTagName");
        labelType = data.getString("shareTagType");
        labelId = data.getString("shareTagId");
    }

    @Override
    public JSONObject packData() {
        // Keys mirror parseData exactly. Renaming a key on one side only breaks decoding of
        // messages packed by the other side.
        JSONObject data = new JSONObject();
        data.put("shareIcon", url);
        data.put("shareTagName", labelName);
        data.put("shareTagType", labelType);
        data.put("shareTagId", labelId);
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
