/*
 * Reads the message list carried as an extra in a notification intent, opens a one-to-one chat for
 * the first message's session, and finishes straight away without showing a layout of its own. The
 * same parse runs both on first creation and on onNewIntent, and every path ends in finish.
 */
package com.obvolia.ifigure.ui.message;

import android.content.Intent;
import android.os.Bundle;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvolia.ifigure.ui.message.im.SessionHelper;

import java.util.ArrayList;

public class NoViewActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void logicBeforeInitView() { }

    @Override
    protected void logicAfterInitView() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onParseIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onParseIntent();
    }

    private void onParseIntent() {
        Intent intent = this.getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) this.getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // With no list or an empty one there is nothing to open, so the activity simply
            // closes.
            if (messages == null || messages.size() == 0) {
                finish();
                return;
            }
            // The extra is removed so that parsing this intent again opens no second session.
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            SessionTypeEnum sessionType = messages.get(0).getSessionType();
            // Only the first message decides the session; later messages are ignored. Only P2P
            // sessions are opened, and any other type goes straight to finish.
            switch (sessionType) {
                case P2P:
                    SessionHelper.startP2PSession(this, messages.get(0).getSessionId());
                    break;
            }
        }
        // Reached when the extra is absent or after a session has been opened; the activity never
        // stays open.
        finish();
    }
}
