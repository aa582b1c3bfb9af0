/*
 * Binds ranking entries below the top three into rows whose cover height follows the cover's
 * aspect ratio within fixed bounds. Each row also shows like and comment counts, the title, the
 * author, an avatar and an optional activity tag. Like taps go to the adapter's child-click
 * listener, and the like view's selected state mirrors getIsLike.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.DensityTools;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LiteatureRankInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

/**
 * describe：文学排行底部适配
 */
public class LiteratureRankBottomAdapter extends BaseQuickAdapter<LiteatureRankInfo, BaseViewHolder> {


    public LiteratureRankBottomAdapter(int layoutResId, @Nullable List<LiteatureRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiteatureRankInfo item) {

        ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
        // Sizing is posted so it runs after the image view has been measured; before layout its
        // width is zero, and every cover would get the minimum height.
        iv_image.post(new Runnable() {
            @Override
            public void run() {

                // Height is the view width times the cover's height-to-width ratio, clamped to 128
                // to 284 dp. For example, a 600 px view with a 1000 by 2000 cover gives 1200 px,
                // which on a 3x screen is above 852 px and is cut to 852.
                double dResultHeight = iv_image.getWidth() * item.getCoverHeight() / item.getCoverWidth();

                if (dResultHeight < DensityTools.dp2px(mContext, 128)) {
                    dResultHeight = DensityTools.dp2px(mContext, 128);
                } else if (dResultHeight > DensityTools.dp2px(mContext, 284)) {
                    dResultHeight = DensityTools.dp2px(mContext, 284);
                }
                // The cast requires the image view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_image
                        .getLayoutParams(); //获取imgview当前布局params
                linearParams.height = (int) dResultHeight;// 控件的高强制设定为xxxx

                iv_image.setLayoutParams(linearParams); //使设置好的params生效

                // A cover value without http is treated as relative and gets the image host's base
                // path in front; the load starts only after the new height is applied.
                Glide.with(mContext).load(item.getLiteratureCover().contains("http") ? item.getLiteratureCover() : "http://pic.cdn.example/data/ezpic/images/" + item.getLiteratureCover()).placeholder(Utils.getDefaultColor()).into(iv_image);
            }
        });


        baseViewHolder.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_comment, Utils.formatNum(String.valueOf(item.getCommentNum()), null))
                .setText(R.id.tv_title, item.getLiteratureName())
                .setText(R.id.tv_name, item.getUserName())
                .setVisible(R.id.tv_sign, !TextUtils.isEmpty(item.getActimap().getWangleName()))
                .addOnClickListener(R.id.tv_like);
        baseViewHolder.getView(R.id.tv_like).setSelected(item.getIsLike());
        if (!TextUtils.isEmpty(item.getActimap().getWangleName())) {
            baseViewHolder.setText(R.id.tv_sign, "#" + item.getActimap().getWangleName());
        }

        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) baseViewHolder.getView(R.id.iv_photo));

    }
}
