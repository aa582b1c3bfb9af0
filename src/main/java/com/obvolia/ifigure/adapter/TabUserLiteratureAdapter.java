/*
 * Shows a user's published literature as cards sized to each cover's aspect ratio, with the like
 * count, title, author name and avatar, a video marker and a status marker. Sizing and cover
 * loading run in a posted Runnable once the image view has a width. Clicks on the like view go to
 * the adapter's child click listener.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.DensityTools;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.UserArticleInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class TabUserLiteratureAdapter extends BaseQuickAdapter<UserArticleInfo, BaseViewHolder> {
    public TabUserLiteratureAdapter(int layoutResId, List<UserArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserArticleInfo item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ivImage.post(new Runnable() {
            @Override
            public void run() {
                // Scale the height to the cover's aspect ratio, clamped to 128..284 dp
                double i = ivImage.getWidth() * item.getCoverHeight() / (item.getCoverWidth() + 1);
                if (i < DensityTools.dp2px(mContext, 128)) {
                    i = DensityTools.dp2px(mContext, 128);
                } else if (i > DensityTools.dp2px(mContext, 284)) {
                    i = DensityTools.dp2px(mContext, 284);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = (int) i;
                ivImage.setLayoutParams(layoutParams);

                // This loads getLiteratureCover, not the preview field, and uses the same host
                // prefix for values without "http".
                Glide.with(mContext).load(item.getLiteratureCover().contains("http") ? item.getLiteratureCover() : "http://pic.imagecdn.example/data/ezpic/images/" + item.getLiteratureCover()).placeholder(Utils.getDefaultColor()).into(ivImage);
            }
        });

        // The title is gone when empty. iv_video_image shows only for cover type 1 and iv_dsh only
        // for publish status 1, and both are invisible otherwise.
        helper
                .setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_title, item.getLiteratureName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getLiteratureName()))
                .setText(R.id.tv_name, item.getUserBase().getUserNickname())
                .setVisible(R.id.iv_video_image, item.getLiteratureCoverType() == 1)
                .setVisible(R.id.iv_dsh, item.getLiteraturePublishStatus() == 1)
                .addOnClickListener(R.id.tv_like);

        // The like flag that TabUserFragment toggles selects the like view.
        helper.getView(R.id.tv_like).setSelected(item.isIsLike());

        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
