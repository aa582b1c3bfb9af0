/*
 * Binds the top three ranking entries: counts, title, author, an optional activity tag, the
 * preview cover, the avatar and a medal icon chosen by row position. Like taps go to the adapter's
 * child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LiteatureRankInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

/**
 * describe：文学排行前三适配
 */
public class LiteratureRankTopAdapter extends BaseQuickAdapter<LiteatureRankInfo, BaseViewHolder> {


    public LiteratureRankTopAdapter(int layoutResId, @Nullable List<LiteatureRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiteatureRankInfo item) {
        baseViewHolder.setText(R.id.tv_like, Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_comment, Utils.formatNum(String.valueOf(item.getCommentNum()), null))
                .setText(R.id.tv_title, item.getLiteratureName())
                .setText(R.id.tv_name, item.getUserName())
                .setVisible(R.id.tv_sign, !TextUtils.isEmpty(item.getActimap().getWangleName()))
                .addOnClickListener(R.id.tv_like);
        baseViewHolder.getView(R.id.tv_like).setSelected(item.getIsLike());
        // The tag text is set only when the activity name is non-empty, with a leading #; the
        // visibility call above hides the view otherwise.
        if (!TextUtils.isEmpty(item.getActimap().getWangleName())) {
            baseViewHolder.setText(R.id.tv_sign, "#" + item.getActimap().getWangleName());
        }
        // This uses the preview cover, not the full cover; a value without http gets the image
        // host's base path in front.
        Glide.with(mContext).load(item.getLiteratureCoverPre().contains("http") ? item.getLiteratureCoverPre() : "http://pic.cdn.example/data/ezpic/images/" + item.getLiteratureCoverPre()).placeholder(Utils.getDefaultColor()).into((ImageView) baseViewHolder.getView(R.id.iv_image));

        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) baseViewHolder.getView(R.id.iv_photo));

        // Positions 0, 1 and 2 get the first, second and third medal icons. Any later position, or
        // NO_POSITION (-1), sets nothing, so a recycled holder keeps the medal it last showed.
        switch (baseViewHolder.getAdapterPosition()) {
            case 0:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_rankinglist_tfirst);
                break;
            case 1:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_rankinglist_tsecond);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_type, R.mipmap.icon_rankingist_tthird);
                break;
        }
    }
}
