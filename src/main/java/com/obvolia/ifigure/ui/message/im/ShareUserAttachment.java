/*
 * IM custom-message payload for a shared user profile, holding the avatar url, nickname and id.
 * packData and parseData use the same three keys, which are also the intent extra names
 * ShareUserListActivity reads for type 2.
 */
package com.obvolia.ifigure.ui.message.im;

import com.alibaba.fastjson.JSONObject;

/**
 * 分享用户自定义消息
 */
public class ShareUserAttachment extends CustomAttachment {

    //头像url
    private String url;
    //用户昵称
    private String userName;
    //用户id
    private String userId;

    public ShareUserAttachment() {
        // 2 is the shareType that CustomAttachParser maps back to this class.
        super(2);
    }

    @Override
    protected void parseData(JSONObject data) {
        // 与发送方 intent 的 extra 同名
        url = data.getString("shareIcon");
        userName = data.getString("shareUserName");
        userId = data.getString("shareUserId");
    }

    @Override
    public JSONObject packData() {
        // Keys mirror parseData. The nickname stored here is what DemoPushContentProvider puts
        // into the push text.
        JSONObject data = new JSONObject();
        data.put("shareIcon", url);
        data.put("shareUserName", userName);
        data.put("shareUserId", userId);
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
