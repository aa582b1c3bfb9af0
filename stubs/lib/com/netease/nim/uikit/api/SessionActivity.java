// Stand-in for the IM UIKit's P2P session screen: a plain list of the session's messages (views
// built in code), refreshed when a message of the session is stored while it is open.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UIKit's own session screen, this one has no input panel and cannot send messages; it
 * only lists what the IM has stored for the account.
 */
public class SessionActivity extends Activity implements MsgService.MessageObserver {
    static final String EXTRA_ACCOUNT = "account";

    private String account;
    private final List<IMMessage> messages = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        title.setText(user != null && user.getName() != null ? user.getName() : account);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter(messages);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        NIMClient.getService(MsgService.class).observeMessages(this, true);
        refresh();
    }

    @Override
    public void onMessage(IMMessage message) {
        if (account != null && account.equals(message.getSessionId())) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgService.class).observeMessages(this, false);
        super.onDestroy();
    }

    private void refresh() {
        messages.clear();
        // Each refresh reloads the whole session and rebuilds the list, where the UIKit screen
        // loads its history in pages as the user scrolls up.
        messages.addAll(NIMClient.getService(MsgService.class).querySessionMessages(account));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }
}
