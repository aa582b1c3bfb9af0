/*
 * Binds each recommendation row in a feed: the media area, tag chips, popular comments,
 * description, like count, author, time, reward amount, follow icon and avatar. convert fills the
 * row in a fixed order and calls initImage, initLabel and initComment, each of which builds a
 * nested adapter or pager for its part of the row. initImage picks one of three layouts. A post
 * with several images gets a ViewPager whose adapter reports a huge page count and maps positions
 * back to the cover list with modulo. A single image or a video gets one ImageView. Media heights
 * are set inside post callbacks, so they use view widths measured after layout rather than the
 * zero width of an unmeasured view. The isHintFollow flag is shared by every row; once hintFollow
 * sets it, the follow icon is hidden in each row bound from then on.
 */
package com.obvolia.ifigure.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.solvanex.zorelib.utils.adapter_utils.AutoLineFeedLayoutManager;
import com.solvanex.zorelib.utils.view.CardTransformer;
import com.solvanex.zorelib.utils.view.ListExpandableTextView;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;

import java.util.List;

public class NewRecommendAdapter extends BaseQuickAdapter<QueryRecommendInfo, BaseViewHolder> {

    /**
     * Starts false and is only ever set to true by hintFollow; nothing in this class resets it.
     */
    private boolean isHintFollow;

    public NewRecommendAdapter(int layoutResId, @Nullable List<QueryRecommendInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Only flips the flag; rows already on screen keep their current icon until they are bound
     * again.
     */
    public void hintFollow(){
        isHintFollow = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRecommendInfo item) {
        // Stores the row view's height as it is at bind time. A view that has never been laid out
        // reports 0 here.
        item.setItemHeight(helper.itemView.getHeight());
        helper.setGone(R.id.iv_follow_type, !isHintFollow);
        //图片初始化
        initImage(helper, item);
        //标签初始化
        RecyclerView rv_label = helper.getView(R.id.rv_label);
        initLabel(item, rv_label);
        //评论初始化
        RecyclerView rv_comment = helper.getView(R.id.rv_comment);
        initComment(item, rv_comment);

        ListExpandableTextView tv_des = helper.getView(R.id.tv_des);
        // A null or empty name hides the description view. The highlight colour is set to
        // transparent so a touched span shows no coloured background.
        if (TextUtils.isEmpty(item.getLiteratureName())){
            tv_des.setVisibility(View.GONE);
        }else {
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(item.getLiteratureName(), TextView.BufferType.NORMAL);
            tv_des.setHighlightColor(mContext.getColor(R.color.transparent));
        }


        // The registered child ids send taps to the OnItemChildClickListener the host sets on this
        // adapter. Without addOnClickListener those views would not report clicks through the
        // adapter.
        helper.setText(R.id.tv_like,  Utils.formatNum(String.valueOf(item.getLikeNum()), null))
                .setText(R.id.tv_name,item.getUserBase().getUserNickname())
                .setText(R.id.tv_time,  MyTimeUtils.getTimeRange(item.getCreateTime()))
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.iv_follow_type)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.tv_input)
                .addOnClickListener(R.id.iv_photo_top)
                .addOnClickListener(R.id.tv_des)
                .addOnClickListener(R.id.tv_reward);

        // The reward text is blank only for null, empty or exactly "0"; any other string, such as
        // "0.0", is passed to formatNum.
        if (TextUtils.isEmpty(item.getRewardFbMoney()) || TextUtils.equals(item.getRewardFbMoney(), "0")){
            helper.setText(R.id.tv_reward, "");
        }else {
            helper.setText(R.id.tv_reward, Utils.formatNum(item.getRewardFbMoney(),null));
        }

        // The selected state lets the like view's state drawable show whether the item is liked.
        helper.getView(R.id.tv_like).setSelected(item.getIsLike());
        // The follow icon stays visible only when getIsFollowed() is exactly "0"; any other value,
        // including null, hides it.
        if (!isHintFollow)
            helper.setGone(R.id.iv_follow_type, TextUtils.equals(item.getIsFollowed(), "0"));
        // TextUtils.equals(null, "0") is false, so a null getCoverIsDown() also marks the reward
        // view as selected.
        helper.getView(R.id.tv_reward)
                .setSelected(!TextUtils.equals(item.getCoverIsDown(), "0"));
        //替换头像
        Glide.with(mContext).load(item.getUserBase().getUserIcon()).into((ImageView) helper.getView(R.id.iv_photo));
    }

    /**
     * Shows the comment list only when the popular comment list is non-null and non-empty. Each
     * bind creates a new LinearLayoutManager and a new comment adapter for the recycled
     * RecyclerView.
     */
    private void initComment(QueryRecommendInfo item, RecyclerView rv_comment) {
        if (item.getPopularCommentList() != null && item.getPopularCommentList().size() > 0){
            rv_comment.setVisibility(View.VISIBLE);
            rv_comment.setLayoutManager(new LinearLayoutManager(mContext));
            List<QueryRecommendInfo.CommentBean> popularCommentList = item.getPopularCommentList();
            NewRecommendItemCommentAdapter systemLabelAdapter = new NewRecommendItemCommentAdapter(R.layout.item_recommend_commen, popularCommentList);
            rv_comment.setAdapter(systemLabelAdapter);
        }else {
            rv_comment.setVisibility(View.GONE);
        }
    }

    /**
     * getTagList() is dereferenced directly here, so it must be non-null, whereas the comment list
     * is null-checked first.
     */
    private void initLabel(QueryRecommendInfo item, RecyclerView rv_label) {
        if (item.getTagList().size() > 0){
            rv_label.setVisibility(View.VISIBLE);
            // The flow layout wraps tag chips onto new lines when a line fills up.
            AutoLineFeedLayoutManager flowLayoutManager = new AutoLineFeedLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);
            rv_label.setLayoutManager(flowLayoutManager);
            List<LabelBean> tagList = item.getTagList();
            SystemLabelAdapter systemLabelAdapter = new SystemLabelAdapter(R.layout.item_recommend_label, tagList);
            rv_label.setAdapter(systemLabelAdapter);
            // Reads the tapped tag from the nested adapter's own data and opens
            // LabelDetailsActivity with its tagType and tagId.
            systemLabelAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                LabelBean labelBean = systemLabelAdapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, LabelDetailsActivity.class)
                        .putExtra("tagType", labelBean.getTagType())
                        .putExtra("tagId", labelBean.getTagId()));
            });
        }else {
            rv_label.setVisibility(View.GONE);
        }
    }

    /**
     * A cover type of 0 with more than one cover uses the pager container. Type 0 with a null,
     * empty or single-entry list uses the single ImageView. Any other cover type is treated as
     * video and shows the play icon over the single ImageView.
     */
    private void initImage(BaseViewHolder helper, QueryRecommendInfo item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        RelativeLayout rv_vp = helper.getView(R.id.rv_vp);
        ViewPager view_pager = helper.getView(R.id.viewpager);
        TextView tv_pic_num = helper.getView(R.id.tv_pic_num);
        RelativeLayout rl_image = helper.getView(R.id.rl_image);
        ImageView iv_play = helper.getView(R.id.iv_play);
        if (item.getLiteratureCoverType() == 0){//图片
            iv_play.setVisibility(View.GONE);
            List<String> literatureCoverList = item.getLiteratureCoverList();
            // The single-image fallback loads getLiteratureCover() rather than an entry of this
            // list.
            if (literatureCoverList != null && literatureCoverList.size() > 1){
                rl_image.setVisibility(View.GONE);
                rv_vp.setVisibility(View.VISIBLE);
                // The counter starts at "1/N" because the pager opens on position 0.
                tv_pic_num.setText("1/" + literatureCoverList.size());
                // Posted so that getWidth() returns the measured pager width.
                view_pager.post(() -> {//设置图片宽高比例
                    // The width used for the ratio is the pager width minus 29 dp, which is 251 dp
                    // minus 222 dp converted to pixels.
                    double w = view_pager.getWidth() - DensityTools.dp2px(mContext, 251f - 222f);
                    double coverWidth = item.getCoverWidth();
                    double coverHeight = item.getCoverHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_pager.getLayoutParams();
                    // The cover's aspect ratio is applied to the page width, then clamped between
                    // 16:9 and 3:4. Example: w=1000 with a 800x1200 cover gives 1500, which is
                    // capped to 1333. A 1000x300 cover gives 300, which is raised to 562. A zero
                    // coverWidth with a nonzero height gives Infinity, which is capped. With both
                    // zero the result is NaN, which is raised to the 16:9 height.
                    double heightH = coverHeight * w / coverWidth;

                    double heightT = w * 9d / 16;//16:9
                    double heightS = w * 4d / 3;//3:4
                    if (!(heightH >= heightT))
                        heightH = heightT;
                    else if (heightH > heightS)
                        heightH = heightS;
                    layoutParams.height = (int) heightH;
                    view_pager.setLayoutParams(layoutParams);

                    // The true argument asks ViewPager to draw pages in reverse order.
                    // CardTransformer receives a 24 dp value in pixels.
                    view_pager.setPageTransformer(true, new CardTransformer(DensityTools.dp2px(mContext,24f)));
                    // A new PagerAdapter replaces the previous one on every bind, because this
                    // posted block runs again each time the row is bound.
                    view_pager.setAdapter(new PagerAdapter() {
                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            // Each page's key object is its inflated view, so the identity check
                            // matches a page to its view.
                            return view == o;
                        }

                        @Override
                        public int getCount() {
                            // An effectively endless count lets the user keep swiping forward
                            // while positions wrap around the cover list. The current item is
                            // never moved off 0, so the wrap only applies going forward.
                            return Integer.MAX_VALUE;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Each page inflates a new layout; pages are not reused.
                            View inflate = View.inflate(mContext, R.layout.item_card_image, null);
                            ImageView imageView = inflate.findViewById(R.id.iv_image);
                            // The 13 dp end margin is applied after the image view is laid out.
                            imageView.post(new Runnable() {//设置图片外子布局宽度
                                @Override
                                public void run() {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                    layoutParams.setMarginEnd(DensityTools.dp2px(mContext, 13));
                                    imageView.setLayoutParams(layoutParams);
                                }
                            });
                            String path = "";
                            // With 3 covers, position 7 loads index 7 % 3 = 1, the second cover.
                            if (position >= literatureCoverList.size())
                                path = literatureCoverList.get(position % literatureCoverList.size());
                            else  path = literatureCoverList.get(position);
                            Glide.with(mContext)
                                    .load(path)
                                    .placeholder(Utils.getDefaultColor())
                                    .into(imageView);

                            // The page view must be added to the container before it is returned
                            // to ViewPager.
                            container.addView(inflate);
                            imageView.setOnClickListener(v -> {
                                // Only a literature type of "ZP" opens the details screen. It
                                // passes the item's main cover and id, not the path of the tapped
                                // page.
                                if (TextUtils.equals(item.getLiteratureType(), "ZP")){
                                    mContext.startActivity(new Intent(mContext, ArticleDetailsActivity.class)
                                            .putExtra("image", item.getLiteratureCover())
                                            .putExtra("id", item.getId()));
                                }
                            });
                            return inflate;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            // Pages scrolled outside the offscreen limit are removed from the
                            // container.
                            container.removeView((View) object);
                        }
                    });
                    // Listeners from an earlier bind of this recycled pager are removed so only
                    // the current item's counter updates.
                    view_pager.clearOnPageChangeListeners();
                    view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // With 3 covers, selecting position 7 shows "2/3" (7 % 3 + 1).
                            if (position >= literatureCoverList.size())
                                tv_pic_num.setText((position % literatureCoverList.size() + 1) + "/" + literatureCoverList.size());
                            else tv_pic_num.setText((position+1) + "/" + literatureCoverList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Keeps up to 4 pages on each side of the current one alive.
                    view_pager.setOffscreenPageLimit(4);
                });
            }else {
                // Single-image layout: the same ratio and 16:9 to 3:4 clamp as the pager, using
                // the full view width with no margin subtracted.
                rl_image.setVisibility(View.VISIBLE);
                rv_vp.setVisibility(View.GONE);
                iv_image.post(() -> {//设置图片宽高比例
                    double w = iv_image.getWidth();
                    double coverWidth = item.getCoverWidth();
                    double coverHeight = item.getCoverHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_image.getLayoutParams();
                    double heightH = coverHeight * w / coverWidth;

                    double heightT = w * 9d / 16;//16:9
                    double heightS = w * 4d / 3;//3:4
                    if (heightH < heightT)
                        heightH = heightT;
                    else if (heightH > heightS)
                        heightH = heightS;
                    layoutParams.height = (int) heightH;
                    iv_image.setLayoutParams(layoutParams);

                    // A cover string that contains "http" is loaded as is. Otherwise it is
                    // appended to a fixed image base path. getLiteratureCover() must be non-null.
                    Glide.with(mContext)
                            .load(item.getLiteratureCover().contains("http") ? item.getLiteratureCover() : "http://pic.app.example/data/ezpic/images/" + item.getLiteratureCover())
                            .placeholder(Utils.getDefaultColor())
                            .into(iv_image);
                });
            }
        }else {//视频
            // Video covers are clamped between 16:9 and 1:1. For w = 900, the height lands between
            // 506 (900 * 9 / 16 = 506.25, truncated by the int cast) and 900.
            rl_image.setVisibility(View.VISIBLE);
            rv_vp.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            iv_image.post(() -> {//设置图片宽高比例
                double w = iv_image.getWidth();
                double coverWidth = item.getCoverWidth();
                double coverHeight = item.getCoverHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_image.getLayoutParams();
                double heightH = coverHeight * w / coverWidth;

                double heightT = w * 9d / 16;//16:9
                double heightS = w * 1d / 1;//1:1
                if (heightH < heightT)
                    heightH = heightT;
                else if (heightH > heightS)
                    heightH = heightS;
                layoutParams.height = (int) heightH;
                iv_image.setLayoutParams(layoutParams);

                Glide.with(mContext)
                        .load(item.getLiteratureCover().contains("http") ? item.getLiteratureCover() : "http://pic.app.example/data/ezpic/images/" + item.getLiteratureCover())
                        .placeholder(Utils.getDefaultColor())
                        .into(iv_image);
            });
        }


    }
}
