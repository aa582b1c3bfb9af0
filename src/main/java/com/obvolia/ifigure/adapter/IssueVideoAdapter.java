/*
 * Draggable adapter over LocalMedia picks for a publish screen that toggles play and delete badges
 * by whether each item's mime type contains "video".
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class IssueVideoAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {

    public IssueVideoAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        String mimeType = item.getMimeType();
        // Only the image branch loads a picture, from getCompressPath(). The video branch shows
        // the play and delete badges, with delete taps reported through the child-click listener,
        // and image cells hide both badges.
        if (mimeType.contains("video")) {
            // 视频
            helper.setGone(R.id.iv_play, true);
            helper.setGone(R.id.iv_delete, true)
                    .addOnClickListener(R.id.iv_delete);
        } else {
            // 图片
            Glide.with(mContext).load(item.getCompressPath()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.iv_play, false);
            helper.setGone(R.id.iv_delete, false);
        }
    }
}
