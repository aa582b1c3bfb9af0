/*
 * Binds a user ranking row: name, signature, fans count and works count with their Chinese labels,
 * and the avatar with a placeholder colour. The rank marker comes from the row's adapter position.
 * The first three positions show medal images, and every later position shows its one-based rank
 * number.
 */
package com.obvolia.ifigure.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.PopullarityInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

public class PopularityAdapter extends BaseQuickAdapter<PopullarityInfo.ListBeanX.ListBean, BaseViewHolder> {
    public PopularityAdapter(int layoutResId, @Nullable List<PopullarityInfo.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopullarityInfo.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_describe, item.getUsersign())
                .setText(R.id.tv_fans_num, "粉丝 " + Utils.formatNum(String.valueOf(item.getFansnum()), null))
                .setText(R.id.tv_article, "作品 " + Utils.formatNum(String.valueOf(item.getLiterraturenum()), null));
        Glide.with(mContext).load(item.getUserIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));

        // This is the RecyclerView position, so any header rows added to this adapter would shift
        // the ranks. Positions 0 to 2 show an image and hide the number. Position 5, for example,
        // hides the image and shows "6".
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setGone(R.id.iv_type, true)
                        .setGone(R.id.tv_num, false)
                        .setImageResource(R.id.iv_type, R.mipmap.icon_rankinglist_rfirst);
                break;
            case 1:
                helper.setGone(R.id.iv_type, true)
                        .setGone(R.id.tv_num, false)
                        .setImageResource(R.id.iv_type, R.mipmap.icon_rankinglist_rsecond);
                break;
            case 2:
                helper.setGone(R.id.iv_type, true)
                        .setGone(R.id.tv_num, false)
                        .setImageResource(R.id.iv_type, R.mipmap.icon_rankinglist_rthird);
                break;
            default:
                helper.setGone(R.id.iv_type, false)
                        .setGone(R.id.tv_num, true)
                        .setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
                break;
        }
    }
}
