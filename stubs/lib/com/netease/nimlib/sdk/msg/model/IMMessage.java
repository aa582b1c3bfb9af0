// Stand-in for the IM SDK's IMMessage. A custom attachment travels as its toJson text and is
// parsed back through the registered parser when read, as a delivered message would be.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class IMMessage implements Serializable {
    private final String fromAccount;
    /** The other party of the session, seen from the account that reads the message. */
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final String attachJson;
    private transient MsgAttachment attachment;

    /** A message being built to send. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        this(null, sessionId, sessionType, content, null);
        this.attachment = attachment;
    }

    /** A stored message as one account reads it. */
    public IMMessage(String fromAccount, String sessionId, SessionTypeEnum sessionType, String content,
                     String attachJson) {
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachJson = attachJson;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The text of a text message; null for a custom one. */
    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        if (attachment == null && attachJson != null) {
            attachment = NIMClient.getService(MsgService.class).parseAttachment(attachJson);
        }
        return attachment;
    }
}
