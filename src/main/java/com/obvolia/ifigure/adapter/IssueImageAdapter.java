/*
 * Drives the draggable media grid of a publish screen. The data list mixes LocalMedia picks from
 * the picture picker with other objects, each of which is drawn as the add tile. Each cell is made
 * square after layout. Videos show a thumbnail and play badge, images show their file, and media
 * cells expose a delete button reported through the child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.CustomRoundAngleImageView;
import com.solvanex.zorelib.utils.FileUtils;
import com.solvanex.zorelib.utils.VideoUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class IssueImageAdapter extends BaseItemDraggableAdapter<Object, BaseViewHolder> {

    /**
     * Optional ready-made video cover; when it is empty, convert builds a thumbnail from the video
     * file instead.
     */
    private String videoImage = "";

    public IssueImageAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * str becomes videoImage, letting a caller supply an existing cover instead of having a frame
     * extracted.
     */
    public IssueImageAdapter(int layoutResId, @Nullable List<Object> data, String str) {
        super(layoutResId, data);
        this.videoImage = str;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CustomRoundAngleImageView ivImage = helper.getView(R.id.iv_image);
        // 保持图片为正方形
        ivImage.post(() -> {
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            layoutParams.height = ivImage.getMeasuredWidth();
            ivImage.setLayoutParams(layoutParams);
        });
        // Anything that is not LocalMedia takes the else branch and becomes the add tile.
        if (item instanceof LocalMedia) {
            LocalMedia localMedia = (LocalMedia) item;
            String mimeType = localMedia.getMimeType();
            // Classification is by substring: any mime type containing "video" counts as video,
            // and all others are treated as images.
            if (mimeType.contains("video")) {
                // 视频
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(mContext).load(TextUtils.isEmpty(videoImage) ?
                            FileUtils.bitmap2File(mContext, VideoUtils.getVideoThumb(localMedia.getAndroidQToPath())).getPath() : videoImage)
                            .placeholder(Utils.getDefaultColor())
                            .into(ivImage);
                } else {
                    Glide.with(mContext).load(TextUtils.isEmpty(videoImage) ?
                            FileUtils.bitmap2File(mContext, VideoUtils.getVideoThumb(localMedia.getPath())).getPath() :
                            videoImage)
                            .placeholder(Utils.getDefaultColor())
                            .into(ivImage);
                }
                helper.setGone(R.id.iv_play, true);
            } else {
                // 图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(mContext).load(localMedia.getAndroidQToPath())
                            .placeholder(Utils.getDefaultColor())
                            .into(ivImage);
                } else {
                    // Below Q a compressed copy is preferred when its path is non-empty, falling
                    // back to the original path.
                    Glide.with(mContext).load(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath())
                            .placeholder(Utils.getDefaultColor())
                            .into(ivImage);
                }
                helper.setGone(R.id.iv_play, false);
            }
            // The delete button is visible on every media cell, video or image.
            helper.setGone(R.id.iv_delete, true)
                    .addOnClickListener(R.id.iv_delete);
        } else {
            // The add tile shows a bundled mipmap and hides both the delete and play badges, which
            // a recycled cell may still be showing.
            Glide.with(mContext).load(R.mipmap.btn_releaseworks_addp).placeholder(Utils.getDefaultColor()).into(ivImage);

            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.iv_play, false);
        }
    }
}
