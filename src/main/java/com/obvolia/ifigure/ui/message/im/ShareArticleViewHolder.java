/*
 * Draws a shared-article message as a card in the chat list and opens the matching detail screen
 * on tap. inflateContentView looks up the image, title, label and row views in the layout that
 * getContentResId names. bindContentView reads the message's attachment and loads the image with
 * Glide. It also picks the label text and the target screen from the literature type.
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
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureJCDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;

public class ShareArticleViewHolder extends MsgViewHolderBase {

    private RelativeLayout rlItem;
    private ImageView ivArt;
    private TextView tvTitle;
    private TextView tvShow;
    private ShareArticleAttachment attachment;

    public ShareArticleViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        rlItem = findViewById(R.id.rl_item);
        ivArt = findViewById(R.id.iv_art);
        tvTitle = findViewById(R.id.tv_title);
        tvShow = findViewById(R.id.show);
    }

    @Override
    public void bindContentView() {
        // The cast requires that this holder is only bound to messages carrying a
        // ShareArticleAttachment.
        attachment = (ShareArticleAttachment) message.getAttachment();
        Glide.with(context).load(attachment.getUrl()).into(ivArt);
        tvTitle.setText(attachment.getTitle());
        // Comparing the literal to the value also handles a null type. JC shows a tutorial label
        // and WZ an article label. Any other value, null included, shows a work label.
        if ("JC".equals(attachment.getLiteratureType())) {
            tvShow.setText("分享教程");
        } else if ("WZ".equals(attachment.getLiteratureType())) {
            tvShow.setText("分享文章");
        } else {
            tvShow.setText("分享作品");
        }
        // The listener is set again on every bind, so a reused row opens the item it now shows;
        // each branch passes the same image and id extras.
        rlItem.setOnClickListener(v -> {
            AppTools.hideInput(context);
            if ("JC".equals(attachment.getLiteratureType())) {
                context.startActivity(new Intent(context, LiteratureJCDetailsActivity.class)
                        .putExtra("image", attachment.getUrl())
                        .putExtra("id", attachment.getArticleId()));
            } else if ("WZ".equals(attachment.getLiteratureType())) {
                context.startActivity(new Intent(context, LiteratureWZDetailsActivity.class)
                        .putExtra("image", attachment.getUrl())
                        .putExtra("id", attachment.getArticleId()));
            } else {
                context.startActivity(new Intent(context, ArticleDetailsActivity.class)
                        .putExtra("image", attachment.getUrl())
                        .putExtra("id", attachment.getArticleId()));
            }
        });
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_share_article;
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0 instead of a background resource id.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
