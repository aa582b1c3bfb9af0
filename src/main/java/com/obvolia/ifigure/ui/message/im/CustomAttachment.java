/*
 * Base for the share attachments. Each subclass constructor fixes the share type. Serialising goes
 * through CustomAttachParser.packData, and parsing goes through the subclass's parseData.
 */
package com.obvolia.ifigure.ui.message.im;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int shareType;

    CustomAttachment(int type) {
        this.shareType = type;
    }

    public void fromJson(JSONObject data) {
        // A null object is ignored, and the subclass fields keep their defaults.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(shareType, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public int getType() {
        return shareType;
    }
}
