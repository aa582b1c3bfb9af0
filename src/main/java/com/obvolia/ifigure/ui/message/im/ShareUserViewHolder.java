/*
 * Draws a shared-user message as a card with an avatar and a name, and opens that user's profile
 * screen on tap. Views are found once in inflateContentView and filled from the message's
 * ShareUserAttachment on each bindContentView.
 */
package com.obvolia.ifigure.ui.message.im;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.utils.AppTools;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.ui.user.OtherUserActivity;

public class ShareUserViewHolder extends MsgViewHolderBase {

    private RelativeLayout rlItem;
    private ImageView ivUser;
    private TextView tvName;
    private ShareUserAttachment attachment;

    public ShareUserViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        rlItem = findViewById(R.id.rl_item);
        ivUser = findViewById(R.id.iv_user);
        tvName = findViewById(R.id.tv_name);
    }

    @Override
    public void bindContentView() {
        // The cast requires that this holder is only bound to messages carrying a
        // ShareUserAttachment.
        attachment = (ShareUserAttachment) message.getAttachment();
        Glide.with(context).load(attachment.getUrl()).into(ivUser);
        tvName.setText(attachment.getUserName());
        // The listener is replaced on every bind, so a reused row opens the profile it now shows,
        // with the id passed as the userId extra.
        rlItem.setOnClickListener(v -> {
            AppTools.hideInput(context);
            context.startActivity(new Intent(context, OtherUserActivity.class)
                    .putExtra("userId", attachment.getUserId()));
        });
    }


    @Override
    public int getContentResId() {
        return R.layout.item_msg_share_user;
    }

    @Override
    protected int leftBackground() {
        // Returns 0 for both sides instead of a background resource id.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
