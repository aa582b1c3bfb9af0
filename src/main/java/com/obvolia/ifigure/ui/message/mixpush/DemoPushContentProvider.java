/*
 * Supplies push notification text for IM messages. Each of the three share attachment types gets
 * the "[分享]" prefix plus the article title, the user nickname or the label name after "#". Any
 * other message returns null, and no push carries an extra payload.
 */
package com.obvolia.ifigure.ui.message.mixpush;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvolia.ifigure.ui.message.im.ShareArticleAttachment;
import com.obvolia.ifigure.ui.message.im.ShareLabelAttachment;
import com.obvolia.ifigure.ui.message.im.ShareUserAttachment;

import java.util.Map;

/**
 * 自定义推送文案：分享消息显示分享内容，其他消息用默认文案
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        if (message.getAttachment() instanceof ShareArticleAttachment) {
            // A null title becomes the text "null" through string concatenation. The same applies
            // to the two branches below.
            return "[分享] " + ((ShareArticleAttachment) message.getAttachment()).getTitle();
        } else if (message.getAttachment() instanceof ShareUserAttachment) {
            return "[分享] " + ((ShareUserAttachment) message.getAttachment()).getUserName();
        } else if (message.getAttachment() instanceof ShareLabelAttachment) {
            return "[分享] #" + ((ShareLabelAttachment) message.getAttachment()).getLabelName();
        }
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return null;
    }
}
