// Stand-in for the IM UIKit's message list adapter: one row per message of the session screen.
// A text message is a TextView; a custom one is shown through the view holder registered for its
// attachment class. Received messages sit on the left, sent ones on the right.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Renders each IMMessage as one padded row, received on the left and sent on the right. A message
 * whose attachment class has a registered view holder class is shown by a new holder of that
 * class. Any other message is a TextView of its content on the UIKit bubble background.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> data;

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        row.removeAllViews();
        Context context = row.getContext();
        IMMessage message = data.get(position);
        // In a P2P session a message from the other party is a received one.
        boolean received = message.getFromAccount().equals(message.getSessionId());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, received ? Gravity.START : Gravity.END);

        MsgAttachment attachment = message.getAttachment();
        Class<? extends MsgViewHolderBase> holderClass =
                attachment == null ? null : NimUIKit.getMsgItemViewHolder(attachment.getClass());
        if (holderClass != null) {
            FrameLayout frame = new FrameLayout(context);
            row.addView(frame, lp);
            MsgViewHolderBase viewHolder;
            try {
                // The holder class needs a public constructor that takes this adapter; any failure
                // here is rethrown unchecked.
                viewHolder = holderClass.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            viewHolder.bind(frame, message, received);
        } else {
            TextView text = new TextView(context);
            text.setText(message.getContent());
            UIKitOptions options = NimUIKit.getOptions();
            int background = received ? options.messageLeftBackground : options.messageRightBackground;
            if (background != 0) {
                text.setBackgroundResource(background);
            }
            row.addView(text, lp);
        }
    }
}
