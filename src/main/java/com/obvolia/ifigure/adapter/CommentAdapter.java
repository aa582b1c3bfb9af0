/*
 * Binds top-level comments, each with an avatar, a name, a time, the text, a like count and a
 * nested list of replies. Taps on the name, the avatar, the comment text, the like count and any
 * reply's child views all go to one OnMyItemChildClickListener. That listener receives the clicked
 * adapter, the view, a position and the parent comment's position. Replies are shown through a new
 * ItemCommentAdapter on every bind and are collapsed to the first reply until a per-comment flag
 * is cleared.
 */
package com.obvolia.ifigure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo,BaseViewHolder> {

    /**
     * For top-level views, both positions are the comment's adapter position. For reply views,
     * adapter is the nested ItemCommentAdapter, position is the reply index, and oneposition is
     * the parent comment's position.
     */
    public interface OnMyItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position, int oneposition);
    }

    /**
     * This may be null; every click handler checks it and does nothing when it is unset.
     */
    private OnMyItemChildClickListener onItemChildClickListener;


    public void setMyOnItemChildClickListener(OnMyItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }


    public CommentAdapter(int item_tab3_one_comment, List<CommentInfo> list) {
        super(item_tab3_one_comment,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentInfo item) {
        Glide.with(mContext).load(item.getCommentUserIcon())
                .placeholder(Utils.getDefaultColor())
                .into((ImageView) holder.getView(R.id.iv_photo));
        // iv_author is visible only when the comment's user type is 0.
        holder.setText(R.id.tv_name,item.getCommentUserNickName())
                .setText(R.id.tv_comment_time, MyTimeUtils.getTimeRange(item.getCommentTime()))
                .setText(R.id.tv_comment,item.getCommentContent())
                .setGone(R.id.iv_author,item.getCommentUserType()==0);

        // Positions are read with getAdapterPosition() when the tap happens, not stored at bind
        // time, so they stay correct after rows move. RecyclerView returns NO_POSITION (-1) while
        // the row is being removed.
        holder.getView(R.id.tv_comment_like_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(CommentAdapter.this,v,holder.getAdapterPosition(),holder.getAdapterPosition());
                }
            }
        });

        holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(CommentAdapter.this,v,holder.getAdapterPosition(),holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(CommentAdapter.this,v,holder.getAdapterPosition(),holder.getAdapterPosition());
                }
            }
        });

        holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(CommentAdapter.this,v,holder.getAdapterPosition(),holder.getAdapterPosition());
                }
            }
        });

        TextView tvCommentLikeNum = holder.getView(R.id.tv_comment_like_num);
        tvCommentLikeNum.setSelected(item.getIsLike());
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(item.getLikeNum()),null));

        TextView tvCommentMore = holder.getView(R.id.tv_comment_more);
        RecyclerView rvComment = holder.getView(R.id.rv_comment);
        List<CommentInfo> data = item.getChildren();
        if (data != null && data.size() > 0) {
            List<CommentInfo> list = new ArrayList<>();
            // Expanding clears this comment's flag and rebinds the whole list, so the next bind
            // takes the else branch and shows all replies.
            tvCommentMore.setOnClickListener(view -> {
                item.setShowCommentMore(false);
                notifyDataSetChanged();
            });
            // collapsed: show only the first reply plus an expand hint
            if (data.size() > 1 && item.isShowCommentMore()) {
                list.add(data.get(0));
                tvCommentMore.setVisibility(View.VISIBLE);
                tvCommentMore.setText("展开" + (data.size() - 1) + "条回复");
            } else {
                tvCommentMore.setVisibility(View.GONE);
                list.addAll(data);
            }
            rvComment.setVisibility(View.VISIBLE);
            rvComment.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and adapter are created on each bind, so a recycled row always
            // shows the replies of its current item.
            ItemCommentAdapter itemCommentAdapter = new ItemCommentAdapter(R.layout.item_item_comment, list);
            rvComment.setAdapter(itemCommentAdapter);
            // Reply taps come from the nested adapter's own child-click listener. They are
            // forwarded with the reply index i and this comment's position.
            itemCommentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                if (onItemChildClickListener!=null){
                    onItemChildClickListener.onItemChildClick(baseQuickAdapter,view,i,holder.getAdapterPosition());
                }
            });
        } else {
            // With no replies, both the hint and the nested list are hidden, because a recycled
            // row may have shown them before.
            tvCommentMore.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
        }
    }

}
