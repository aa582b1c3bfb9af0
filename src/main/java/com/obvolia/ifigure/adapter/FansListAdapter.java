/*
 * Binds each follower entry to a row with its name, a signature or fixed fallback text, its
 * avatar, and a mutual-follow icon. It also shows up to four cover thumbnails in a nested
 * four-column grid. Thumbnail taps are forwarded to this outer adapter's item click listener with
 * the outer row position, so callers handle a single listener. Taps on the follow icon arrive
 * through the child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.FansNewInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends BaseQuickAdapter<FansNewInfo.UserAttentionListBean.ListBean, BaseViewHolder> {

    public FansListAdapter(int layoutResId, @Nullable List<FansNewInfo.UserAttentionListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansNewInfo.UserAttentionListBean.ListBean item) {
        // An empty or null signature is replaced by the fixed fallback text.
        helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_sign, TextUtils.isEmpty(item.getUserAttentionSign()) ? "这个人过于高冷什么都没说" : item.getUserAttentionSign())
                .addOnClickListener(R.id.iv_type);

        Glide.with(mContext).load(item.getUserIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) helper.getView(R.id.iv_photo));

        ((ImageView) helper.getView(R.id.iv_type)).setSelected(item.getMuturalConcern() == 1 ? true : false);

        // setGone with true makes a view visible; here the attention marker shows only when
        // getIsRead() equals "0".
        helper.setGone(R.id.tv_attention, TextUtils.equals(item.getIsRead(), "0") ? true : false);
        // The thumbnail strip shows when there is at least one cover, and iv_image_right shows
        // only with four or more.
        helper.setGone(R.id.ll_image, item.getLiteratureCovers().size() > 0 ? true : false);
        helper.setGone(R.id.iv_image_right, item.getLiteratureCovers().size() >= 4 ? true : false);

        if (item.getLiteratureCovers().size() > 0) {
            List<String> listUrl = new ArrayList<>();
            // Caps the list at four: six covers give subList(0, 4), the first four, while three
            // covers are copied whole into the new list.
            if (item.getLiteratureCovers().size() > 4) {
                listUrl.addAll(item.getLiteratureCovers().subList(0, 4));
            } else {
                listUrl.addAll(item.getLiteratureCovers());
            }

            // 作品展示（最多 4 张）
            RecyclerView recyclerView = helper.getView(R.id.rv_image);
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // always shows this item's covers.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            FansListImageAdapter fansListImageAdapter;
            recyclerView.setAdapter(fansListImageAdapter = new FansListImageAdapter(R.layout.fans_list_item_image, listUrl));

            fansListImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 转交给外层列表的条目点击
                    getOnItemClickListener().onItemClick(FansListAdapter.this, view, helper.getAdapterPosition());
                }
            });
        }
    }
}
