/*
 * Shows a user's drafts as cover cards whose height follows the cover's aspect ratio, each with a
 * title, a video marker and a delete button. Clicks on the delete button go to the adapter's child
 * click listener. The cover is sized and loaded in a posted Runnable after the image view has been
 * laid out.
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

public class TabUserDraftAdapter extends BaseQuickAdapter<UserArticleInfo, BaseViewHolder> {
    public TabUserDraftAdapter(int layoutResId, List<UserArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserArticleInfo item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // Posting defers the work until after layout, when getWidth returns the measured width
        // instead of 0.
        ivImage.post(new Runnable() {
            @Override
            public void run() {
                // Scale the height to the cover's aspect ratio, clamped to 128..284 dp
                double i = ivImage.getWidth() * item.getCoverHeight() / item.getCoverWidth();
                if (i < DensityTools.dp2px(mContext, 128)) {
                    i = DensityTools.dp2px(mContext, 128);
                } else if (i > DensityTools.dp2px(mContext, 284)) {
                    i = DensityTools.dp2px(mContext, 284);
                }

                // The cast needs iv_image to sit inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = (int) i;
                ivImage.setLayoutParams(layoutParams);

                // A cover value that contains "http" is loaded as given. Any other value is
                // treated as a file name and gets the image host's base path prefixed.
                Glide.with(mContext).load(item.getLiteratureCoverPre().contains("http") ? item.getLiteratureCoverPre() : "http://pic.imagecdn.example/data/ezpic/images/" + item.getLiteratureCoverPre()).placeholder(Utils.getDefaultColor()).into(ivImage);
            }
        });

        // tv_name is gone when the name is empty. iv_video_image is visible only for cover type 1
        // and invisible otherwise.
        helper.setText(R.id.tv_name, item.getLiteratureName()).setVisible(R.id.iv_video_image, item.getLiteratureCoverType() == 1).setGone(R.id.tv_name, !TextUtils.isEmpty(item.getLiteratureName())).addOnClickListener(R.id.iv_delete);
    }
}
