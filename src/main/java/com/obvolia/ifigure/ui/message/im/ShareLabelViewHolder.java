/*
 * Draws a shared-label message as a card with an image and a name, and opens the label detail
 * screen on tap. Views are looked up once in inflateContentView and filled from the message's
 * ShareLabelAttachment on each bindContentView.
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
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;

public class ShareLabelViewHolder extends MsgViewHolderBase {

    private RelativeLayout rlItem;
    private ImageView ivLabel;
    private TextView tvName;
    private ShareLabelAttachment attachment;

    public ShareLabelViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        rlItem = findViewById(R.id.rl_item);
        ivLabel = findViewById(R.id.iv_label);
        tvName = findViewById(R.id.tv_name);
    }

    @Override
    public void bindContentView() {
        // The cast requires that this holder is only bound to messages carrying a
        // ShareLabelAttachment.
        attachment = (ShareLabelAttachment) message.getAttachment();
        Glide.with(context).load(attachment.getUrl()).into(ivLabel);
        tvName.setText(attachment.getLabelName());
        // Replaced on every bind; the label type and id go to the detail screen as tagType and
        // tagId.
        rlItem.setOnClickListener(v -> {
            AppTools.hideInput(context);
            context.startActivity(new Intent(context, LabelDetailsActivity.class)
                    .putExtra("tagType", attachment.getLabelType())
                    .putExtra("tagId", attachment.getLabelId()));
        });
    }


    @Override
    public int getContentResId() {
        return R.layout.item_msg_share_label;
    }

    @Override
    protected int leftBackground() {
        // Returns 0 in place of a background resource id, as the right side does.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
