/*
 * Binds like, favorite and coin-tip notifications into list rows. Each row loads the sender's
 * avatar and the work's cover with Glide, fills in the name, relative time and work title, and
 * highlights the text while the notice is unread. The notice type then decides which one of three
 * badge areas is shown. Taps on the avatar go to the adapter's child-click listener.
 */
package com.obvolia.ifigure.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LikeCollectInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.List;

/**
 * describe：点赞收藏适配器
 */
public class LikeCollectAdapter extends BaseQuickAdapter<LikeCollectInfo.ListBean, BaseViewHolder> {


    public LikeCollectAdapter(int layoutResId, @Nullable List<LikeCollectInfo.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LikeCollectInfo.ListBean item) {
        Glide.with(mContext).load(item.getCommentUserIcon()).placeholder(Utils.getDefaultColor()).into((ImageView) baseViewHolder.getView(R.id.iv_photo));
        Glide.with(mContext).load(item.getCommentCover()).placeholder(Utils.getDefaultColor()).into((ImageView) baseViewHolder.getView(R.id.iv_image));
        baseViewHolder.setText(R.id.tv_name, item.getCommentUserNickName())
                .setText(R.id.tv_time, MyTimeUtils.getTimeRange(item.getCommentTime()))
                .setText(R.id.tv_des, item.getLiteratureName())
                .addOnClickListener(R.id.iv_photo);
        TextView tv_like = baseViewHolder.getView(R.id.tv_like);
        TextView tv_collect = baseViewHolder.getView(R.id.tv_collect);
        LinearLayout ll_f_money = baseViewHolder.getView(R.id.ll_f_money);
        TextView tv_f_money = baseViewHolder.getView(R.id.tv_f_money);
        TextView tv_f_money_num = baseViewHolder.getView(R.id.tv_f_money_num);

        // A read flag of exactly "0" selects all four texts so their selectors can draw the unread
        // style; any other value, including null, leaves them unselected.
        tv_like.setSelected(TextUtils.equals(item.getCommentIsRead(), "0"));
        tv_collect.setSelected(TextUtils.equals(item.getCommentIsRead(), "0"));
        tv_f_money.setSelected(TextUtils.equals(item.getCommentIsRead(), "0"));
        tv_f_money_num.setSelected(TextUtils.equals(item.getCommentIsRead(), "0"));

        // Types 0 to 2 show the like badge labelled for a work, a comment and a reply; type 3
        // shows the favorite badge for a work; type 4 shows the coin row with the count after an
        // x, so 5 becomes x5. Every case sets all three visibilities because view holders are
        // reused, and a type outside 0 to 4 keeps whatever the previous binding set.
        switch (item.getCommentType()) {
            case "0":
                tv_collect.setVisibility(View.GONE);
                tv_like.setVisibility(View.VISIBLE);
                ll_f_money.setVisibility(View.GONE);
                tv_like.setText("你的作品");
                break;
            case "1":
                tv_collect.setVisibility(View.GONE);
                tv_like.setVisibility(View.VISIBLE);
                ll_f_money.setVisibility(View.GONE);
                tv_like.setText("你的评论");
                break;
            case "2":
                tv_collect.setVisibility(View.GONE);
                tv_like.setVisibility(View.VISIBLE);
                ll_f_money.setVisibility(View.GONE);
                tv_like.setText("你的回复");
                break;
            case "3":
                tv_collect.setVisibility(View.VISIBLE);
                tv_like.setVisibility(View.GONE);
                ll_f_money.setVisibility(View.GONE);
                tv_collect.setText("你的作品");
                break;
            case "4":
                tv_collect.setVisibility(View.GONE);
                tv_like.setVisibility(View.GONE);
                ll_f_money.setVisibility(View.VISIBLE);
                tv_f_money.setText("为你投币");
                tv_f_money_num.setText("x"+item.getFbMoney());
                break;
        }

    }
}
