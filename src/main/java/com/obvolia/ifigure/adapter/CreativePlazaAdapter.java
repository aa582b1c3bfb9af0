/*
 * Binds creative-plaza works into cards whose image height follows each cover's aspect ratio. Text
 * fields and the like button are set at once. The image height and the image load are deferred
 * with post until the ImageView has been laid out and has a width. Like taps are reported through
 * the child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.DensityTools;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.CreativePlazaInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class CreativePlazaAdapter extends BaseQuickAdapter<CreativePlazaInfo.ListBean, BaseViewHolder> {

    public CreativePlazaAdapter(int layoutResId, @Nullable List<CreativePlazaInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreativePlazaInfo.ListBean item) {
        helper.setText(R.id.tv_name, item.getLiteratureName());

        ImageView ivImage = helper.getView(R.id.iv_image);
        // Posting runs the block after layout, when getWidth() is no longer 0 for a freshly
        // inflated view.
        ivImage.post(new Runnable() {
            @Override
            public void run() {
                // 按封面宽高比计算高度，限制在 128dp ~ 284dp 之间
                double height = ivImage.getWidth() * item.getCoverHeight() / item.getCoverWidth();
                if (height < DensityTools.dp2px(mContext, 128)) {
                    height = DensityTools.dp2px(mContext, 128);
                } else if (height > DensityTools.dp2px(mContext, 284)) {
                    height = DensityTools.dp2px(mContext, 284);
                }

                // The cast requires the image's direct parent to be a LinearLayout; params of
                // another type would throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = (int) height;
                ivImage.setLayoutParams(layoutParams);
                // A cover value that already contains "http" is loaded as given; anything else is
                // treated as a relative path and appended to a fixed base address.
                Glide.with(mContext).load(item.getLiteratureCoverPre().contains("http") ? item.getLiteratureCoverPre() : "http://pic.example/data/ezpic/images/" + item.getLiteratureCoverPre()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_image));
            }
        });

        // The like count passes through Utils.formatNum with a null second argument. tv_name was
        // set to the work name earlier and is set again here, so it ends up showing the author's
        // nickname.
        helper.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()),null))
                .setText(R.id.tv_title, item.getLiteratureName())
                .setText(R.id.tv_name, item.getUserBase().getUserNickname())
                .addOnClickListener(R.id.tv_like);
        // The selected state mirrors getIsLike(), so a selector can draw the liked look.
        helper.getView(R.id.tv_like).setSelected(item.getIsLike());
        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
