/*
 * Turns the JSON string of a custom chat message into one of three share attachments, and builds
 * that string again for sending. parse reads the integer shareType and picks the article (1), user
 * (2) or label (3) class. It then hands that class the whole top-level object. packData writes
 * shareType and copies each field of the subclass's data beside it, so both directions use one
 * flat object; a null data gives just the type.
 */
package com.obvolia.ifigure.ui.message.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.Map;

/**
 * 自定义消息解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "shareType";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed value, so a missing shareType throws on unboxing and
            // parse returns null.
            int type = object.getInteger(KEY_TYPE);
            // 若 data 字段不是 JSON 对象则抛出异常，解析结果为 null
            object.getJSONObject(KEY_DATA);
            switch (type) {
                case 1:
                    attachment = new ShareArticleAttachment();
                    break;
                case 2:
                    attachment = new ShareUserAttachment();
                    break;
                case 3:
                    attachment = new ShareLabelAttachment();
                    break;
            }
            // Any type other than 1, 2 or 3 leaves attachment null, and that null is returned.
            if (attachment != null) {
                attachment.fromJson(object);
            }
        } catch (Exception e) {

        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        }
        return object.toJSONString();
    }
}
