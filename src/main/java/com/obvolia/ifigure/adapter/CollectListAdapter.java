/*
 * Binds each collected work to a card with a cover sized to the cover's aspect ratio, a title, the
 * author's nickname and avatar, a like count and a video badge. The cover height depends on the
 * image view's measured width. For that reason the sizing and the cover load run in a posted
 * Runnable after layout, while the text fields are set directly during the bind.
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
import com.obvolia.ifigure.bean.CollectInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<CollectInfo,BaseViewHolder> {

    public CollectListAdapter(int item_my_collect, List<CollectInfo> list) {
        super(item_my_collect,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectInfo item) {
        final ImageView ivImage=(ImageView) holder.getView(R.id.iv_image);
        // Posting defers the work until the view has been laid out; if this ran at once,
        // getWidth() could still be 0.
        ivImage.post(new Runnable() {
            @Override
            public void run() {
                int width = ivImage.getWidth();
                double height = 0;
                // The height follows the cover's aspect ratio. A width of 540 with a 600x800 cover
                // gives 540*800/600 = 720. If the cover width or height is 0, the height stays 0,
                // and the clamp below raises it to the minimum.
                if (item.getCoverHeight() != 0 && item.getCoverWidth() != 0){
                    height = width* item.getCoverHeight()/ item.getCoverWidth();
                }
                // keep the cover height between 128dp and 284dp
                if (height< DensityTools.dp2px(mContext,128)){
                    height=DensityTools.dp2px(mContext,128);
                }else if (height>DensityTools.dp2px(mContext,284)){
                    height=DensityTools.dp2px(mContext,284);
                }
                // The cast requires iv_image's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = (int) height;
                ivImage.setLayoutParams(layoutParams);
                // A cover value that contains "http" is used as it is; any other value is appended
                // to a fixed image base URL.
                Glide.with(mContext).load(
                        item.getLiteratureCoverPre().contains("http")?
                                item.getLiteratureCoverPre():
                                "http://images.example/data/ezpic/images/"+item.getLiteratureCoverPre())
                        .placeholder(Utils.getDefaultColor())
                        .into(ivImage);
            }
        });
        // The title is hidden when the name is empty. The video badge is visible only for cover
        // type 1 and invisible for any other type. Taps on tv_like go to the adapter's item-child
        // click listener.
        holder.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_title, item.getLiteratureName())
                .setGone(R.id.tv_title, !TextUtils.isEmpty(item.getLiteratureName()))
                .setText(R.id.tv_name, item.getUserBase().getUserNickname())
                .setVisible(R.id.iv_video_image, item.getLiteratureCoverType() == 1)
                .addOnClickListener(R.id.tv_like);
        holder.getView(R.id.tv_like).setSelected(item.getIsLike());
        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) holder.getView(R.id.iv_photo));
    }
}
