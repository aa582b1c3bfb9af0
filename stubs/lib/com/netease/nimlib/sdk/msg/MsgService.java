// Stand-in for the IM SDK's MsgService: an in-memory store of the P2P messages between the accounts
// of this process. Custom attachments are kept as their toJson text and parsed back through the
// registered parser when read.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Code of a send made while no account is logged in. */
    private static final int CODE_UNLOGIN = 1000;

    /** Told of every message stored, e.g. by an open session screen. */
    public interface MessageObserver {
        void onMessage(IMMessage message);
    }

    private static class Record {
        final String from;
        final String to;
        final SessionTypeEnum sessionType;
        final String content;
        final String attachJson;

        Record(String from, String to, SessionTypeEnum sessionType, String content, String attachJson) {
            this.from = from;
            this.to = to;
            this.sessionType = sessionType;
            this.content = content;
            this.attachJson = attachJson;
        }
    }

    private final List<Record> records = new ArrayList<>();
    private final List<MessageObserver> observers = new ArrayList<>();
    private MsgAttachmentParser parser;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Stores the message in the P2P session of the logged-in account and message.getSessionId(). */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null) {
            return new InvocationFuture<>(CODE_UNLOGIN);
        }
        MsgAttachment attachment = message.getAttachment();
        Record record = new Record(me, message.getSessionId(), message.getSessionType(), message.getContent(),
                attachment == null ? null : attachment.toJson(true));
        records.add(record);
        IMMessage stored = read(record, me);
        for (MessageObserver observer : new ArrayList<>(observers)) {
            observer.onMessage(stored);
        }
        return new InvocationFuture<>((Void) null);
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
    }

    /** The messages, oldest first, between the logged-in account and account. */
    public List<IMMessage> querySessionMessages(String account) {
        List<IMMessage> messages = new ArrayList<>();
        String me = NIMClient.getService(AuthService.class).getAccount();
        if (me == null) {
            return messages;
        }
        for (Record r : records) {
            if ((r.from.equals(me) && r.to.equals(account)) || (r.from.equals(account) && r.to.equals(me))) {
                messages.add(read(r, me));
            }
        }
        return messages;
    }

    public void observeMessages(MessageObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /** Parses a custom attachment's JSON text through the registered parser (null if none). */
    public MsgAttachment parseAttachment(String json) {
        return parser == null ? null : parser.parse(json);
    }

    private static IMMessage read(Record r, String reader) {
        String sessionId = r.from.equals(reader) ? r.to : r.from;
        return new IMMessage(r.from, sessionId, r.sessionType, r.content, r.attachJson);
    }
}
