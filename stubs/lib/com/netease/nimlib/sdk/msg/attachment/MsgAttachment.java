// Stand-in for the IM SDK's MsgAttachment: a custom message's content, sent as its JSON text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
