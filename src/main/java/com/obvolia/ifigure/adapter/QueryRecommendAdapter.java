/*
 * Binds a recommendation card: the cover image, like and comment counts, title, author, an
 * optional activity tag and a video marker. The cover height is computed after layout from the
 * view width and the cover's aspect ratio. Unlike NewRecommendAdapter, it is clamped to fixed
 * bounds of 128 dp and 284 dp rather than to ratios.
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
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class QueryRecommendAdapter extends BaseQuickAdapter<QueryRecommendInfo, BaseViewHolder> {

    public QueryRecommendAdapter(int layoutResId, @Nullable List<QueryRecommendInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QueryRecommendInfo item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        iv_image.post(new Runnable() {//设置图片宽高比例
            @Override
            public void run() {
                // For example, a 400 px wide view with a 1000x2000 cover gives 800 px. That value
                // is then capped at the pixel value of 284 dp if it exceeds it, or raised to 128
                // dp if it falls below.
                double heightH = iv_image.getWidth() * item.getCoverHeight() / item.getCoverWidth();
                double heightT = DensityTools.dp2px(mContext, 128f);
                double heightS = DensityTools.dp2px(mContext, 284f);
                if (heightH < heightT)
                    heightH = heightT;
                else if (heightH > heightS)
                    heightH = heightS;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_image.getLayoutParams();
                layoutParams.height = (int) heightH;
                iv_image.setLayoutParams(layoutParams);
                // A preview path that contains "http" is loaded as is; otherwise it is appended to
                // a fixed image base path. getLiteratureCoverPre() must be non-null.
                Glide.with(mContext)
                        .load(item.getLiteratureCoverPre().contains("http") ? item.getLiteratureCoverPre() : "http://pic.app.example/data/ezpic/images/" + item.getLiteratureCoverPre())
                        .placeholder(Utils.getDefaultColor())
                        .into((ImageView) helper.getView(R.id.iv_image));
            }
        });
        helper.setText(R.id.tv_like,  Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_comment,  Utils.formatNum(String.valueOf(item.getCommentNum()), null))
                .setText(R.id.tv_title, item.getLiteratureName())
                .setText(R.id.tv_name, item.getUserBase().getUserNickname())
                .setVisible(R.id.tv_sign, !TextUtils.isEmpty(item.getActimap().getWangleName()))
                .setVisible(R.id.iv_video_image, item.getLiteratureCoverType() == 1)//类型 0：图片 1：视频
                .addOnClickListener(R.id.tv_like);

        helper.getView(R.id.tv_like).setSelected(item.getIsLike());

        // The "#" prefix is added only when there is a name; rows without one keep the tag
        // invisible, as set above.
        if (!TextUtils.isEmpty(item.getActimap().getWangleName()))
            helper.setText(R.id.tv_sign, "#" + item.getActimap().getWangleName());

        //替换头像
        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }
}
