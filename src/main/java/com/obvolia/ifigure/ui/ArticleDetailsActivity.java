/*
 * Shows one published work's detail screen. logicAfterInitView reads the work id from the intent,
 * hides the content and asks the presenter for the work. onLiteratureZP fills the header, the
 * image list or video player, the counters, tags and author, then requests the first page of
 * comments. onCommentList builds the hot and newest comment lists on page 1 and appends later
 * pages, which the scroll listener requests at the bottom. Clicks start presenter calls, and their
 * success callbacks flip selection state and adjust the counts cached on literatureBaseBean;
 * fields such as mCommentType, mAdapterType, mBasePosition and mCommentPosition remember which
 * comment a callback must update.
 */
package com.obvolia.ifigure.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.AppTools;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.solvanex.zorelib.utils.MyViewUtil;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.solvanex.zorelib.utils.adapter_utils.AutoLineFeedLayoutManager;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ArticleDetailsImageAdapter;
import com.obvolia.ifigure.adapter.CommentAdapter;
import com.obvolia.ifigure.adapter.SystemLabelAdapter;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.common.util.FPayPopu;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.ArticleDetailsPresenter;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.ArticleDetailsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情
 */
public class ArticleDetailsActivity extends BaseActivity implements ArticleDetailsView {


    /**
     * The view fields below are filled by ButterKnife from the matching ids and stay null until
     * binding has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_photo)
    MyCircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_follow_type)
    ImageView ivFollowType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_top_more)
    ImageView ivTopMore;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.iv_photo_top)
    ImageView ivPhotoTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.iv_follow_type_top)
    ImageView ivFollowTypeTop;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_comment_like_num)
    TextView tvCommentLikeNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_new_comment_num)
    TextView tvNewCommentNum;
    @BindView(R.id.rv_new_comment)
    RecyclerView rvNewComment;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_hot_comment)
    LinearLayout llHotComment;
    @BindView(R.id.rv_hot_comment)
    RecyclerView rvHotComment;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.tv_comment_comment_num)
    TextView tvCommentCommentNum;
    /**
     * Used only when the work's cover type is not 0; in that case onLiteratureZP hides rvData and
     * plays the first picture URL here.
     */
    @BindView(R.id.video_view)
    JzvdStd videoView;

    /**
     * Created in logicBeforeInitView; every request goes through it, and the results come back
     * through the ArticleDetailsView callbacks on this activity.
     */
    private ArticleDetailsPresenter presenter;
    /**
     * Work id from the "id" extra; used for the first detail request, for scroll-triggered comment
     * pages and as shareArtId, while the first comment page uses literatureBaseBean.getId()
     * instead.
     */
    private String id;
    /**
     * The "image" extra; a non-empty value is the only case in which rvData gets its layout
     * manager and imageAdapter, and it is also sent as shareIcon.
     */
    private String image;
    /**
     * The comment input popup; showInputPop replaces it on each call, and onAddCommentSuccess
     * dismisses the current one.
     */
    private PopupWindow mPopupWindow;
    private ArticleDetailsImageAdapter imageAdapter;
    /**
     * Next comment page to request, starting at 1; onCommentList raises it only while the server
     * reports more pages. Example: pages=3 gives mPage 2 after page 1 and 3 after page 2, and page
     * 3 then ends paging.
     */
    private int mPage = 1;
    /**
     * The adapter that delivered the last comment child click (hot, newest or one passed by
     * CommentAdapter); onCommentLikeSuccess reads and notifies it at mCommentPosition.
     */
    private BaseQuickAdapter mCommentAdapter;
    private CommentAdapter mHotAdapter;
    private CommentAdapter mNewCommentAdapter;
    private int mAdapterType;                                               //区别0热门评论列表，1最新评论列表
    private int mBasePosition;                                              //列表position
    /**
     * Besides indexing getData() of mCommentAdapter, for a second-level reply it indexes the base
     * comment's getChildren() list in showInputPop.
     */
    private int mCommentPosition;                                           //recycler视图中的position
    private int mCommentType = 0;                                           //0评论文章，1评论一级，2评论二级
    /**
     * True only while the last onCommentList reported pages beyond mPage; the scroll listener
     * loads nothing while it is false.
     */
    private boolean isLoadMore = false;                                     //是否加载更多
    /**
     * Set before a scroll-triggered page request and cleared by onCommentList or fail, so reaching
     * the bottom again sends at most one request at a time.
     */
    private boolean isLoadingComment = false;                               //评论分页请求中
    /**
     * Backing list of mNewCommentAdapter; cleared and refilled on page 1 and appended to on later
     * pages.
     */
    private List<CommentInfo> mNewCommentList = new ArrayList<>();
    /**
     * The "end" footer of the newest list; onCommentList shows it only once the last page has
     * loaded.
     */
    private View newCommentFooterView;
    /**
     * Null until onLiteratureZP runs; the like, collect and share-menu clicks check for null, and
     * later callbacks read the cached counts and flags from it.
     */
    private LiteratureZPInfo.LiteratureBaseBean literatureBaseBean;
    /**
     * Backing list for imageAdapter: onLiteratureZP adds the cover entry first, then the work's
     * pictures.
     */
    private List<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean> picsBeanList = new ArrayList<>();
    /**
     * Backing list of mHotAdapter; replaced only when page 1 is loaded.
     */
    private List<CommentInfo> mHotCommentList = new ArrayList<>();
    private PopupWindow mSharePopu;
    private PopupWindow mRewardPopu;
    /**
     * Reward amount picked in the reward popup, 1 or 2; reset to 1 each time the popup opens.
     */
    private int mRewardMoney = 0;

    @Override
    protected void logicBeforeInitView() {
        // Runs before the views exist, so the presenter is ready before logicAfterInitView sends
        // the first request.
        StatusBarUtil.setImmersionColor(this, R.color.transparent);//修改状态栏颜色
        StatusBarUtil.hideNavigationBar(this);

        presenter = new ArticleDetailsPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // The id is required for every request here; image only decides whether the picture list
        // is set up.
        id = getIntent().getStringExtra("id");
        image = getIntent().getStringExtra("image");

        if (!TextUtils.isEmpty(image)) {
            rvData.setLayoutManager(new LinearLayoutManager(this));
            imageAdapter = new ArticleDetailsImageAdapter(R.layout.item_image, picsBeanList);
            rvData.setAdapter(imageAdapter);
            // Opens the zoom viewer with all URLs in the adapter. Because the cover is entry 0,
            // the clicked position also counts the cover.
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<String> imgList = new ArrayList<>();
                for (LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean item : imageAdapter.getData()) {
                    imgList.add(item.getLiteratureReUrl());
                }
                // 作品类型已从分类列表移到 tvType（onLiteratureZP）
                boolean tag = TextUtils.equals(tvType.getText(), "原创");
                // isLoadOpen passes the reward button's selected state, which onLiteratureZP sets
                // when the cover is downloadable.
                startActivity(new Intent(this, LookZoomImageActivity.class)
                        .putExtra("imageList", (Serializable) imgList)
                        .putExtra("isLoad", literatureBaseBean.getIsReward())
                        .putExtra("isLoadOpen", tvReward.isSelected())
                        .putExtra("userName", literatureBaseBean.getLiteratureUserName())
                        .putExtra("tag", tag)
                        .putExtra("position", position));
            });
        }
        // Content stays hidden until onLiteratureZP shows both sections.
        llData.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);

        // The loading indicator is dismissed by onLiteratureZP or by fail.
        loading();

        presenter.getLiterature(id);


        // The listener does two jobs: it loads the next comment page at the bottom, and it
        // switches the top bar between transparent and compact-author styles.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View contentView = v.getChildAt(0);
            if (Utils.isScrollOver(v)) {    //判断是否滚动到底部
                //表示已经处于底部
                if (contentView.getMeasuredHeight() == v.getScrollY() + v.getHeight()) {
                    //加载更多
                    if (isLoadMore && !isLoadingComment) {
                        isLoadingComment = true;
                        presenter.getCommentList(id, mPage);
                    }
                }
            }
            // Reports whether the large author avatar is still on screen; the top bar copies of
            // the avatar, name and follow icon appear only once it is not.
            boolean visibleRect = MyViewUtil.getLocalVisibleRect(this, ivPhoto, 30);
            if (!visibleRect && (scrollY != 0)) {
                ivPhotoTop.setVisibility(View.VISIBLE);
                tvNameTop.setVisibility(View.VISIBLE);
                ivFollowTypeTop.setVisibility(View.VISIBLE);
                // On the user's own work the top follow icon stays hidden, matching the hidden
                // follow button in the header.
                if (literatureBaseBean.getUserBase() != null) {
                    if (TextUtils.equals(literatureBaseBean.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
                        ivFollowTypeTop.setVisibility(View.GONE);
                    }
                }
                // Posted so the window location is read after the current layout pass; a negative
                // y means the avatar has gone above the window top, and the bar turns white with
                // selected icons.
                ivPhoto.post(() -> {
                    int[] location = new int[2];
                    if (ivPhoto != null) {
                        ivPhoto.getLocationInWindow(location); //获取在当前窗体内的绝对坐标
                    }
                    if (location[1] < 0) {
                        if (ivTopMore != null) {
                            ivTopMore.setSelected(true);
                        }
                        if (ivBack != null) {
                            ivBack.setSelected(true);
                        }
                        tvNameTop.setSelected(true);
                        viewTopLine.setVisibility(View.VISIBLE);

                        rlTop.setBackgroundResource(R.color.white);
                    } else {
                        if (ivTopMore != null) {
                            ivTopMore.setSelected(false);
                        }
                        if (ivBack != null) {
                            ivBack.setSelected(false);
                        }
                        tvNameTop.setSelected(false);
                        viewTopLine.setVisibility(View.GONE);

                        rlTop.setBackgroundResource(R.drawable.shape_detaills_top_bg);
                    }
                });

            } else {
                // At the top, or with the avatar visible, the compact author info is hidden and
                // the bar goes back to its transparent background.
                ivPhotoTop.setVisibility(View.GONE);
                tvNameTop.setVisibility(View.GONE);
                ivFollowTypeTop.setVisibility(View.GONE);
                ivTopMore.setSelected(false);
                ivBack.setSelected(false);
                tvNameTop.setSelected(false);

                rlTop.setBackgroundResource(R.drawable.shape_detaills_top_bg);
                viewTopLine.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_details;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back,
            R.id.iv_top_more,
            R.id.iv_follow_type,
            R.id.iv_follow_type_top,
            R.id.iv_more,
            R.id.tv_collect_num,
            R.id.tv_comment_like_num,
            R.id.tv_comment_comment_num,
            R.id.tv_input,
            R.id.tv_reward,
            R.id.iv_photo,
            R.id.iv_photo_top})
    public void onViewClicked(View view) {
        // Follow, collect, like, comment and reward ask a logged-out user to log in and stop
        // there; the other cases act at once.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow_type:
            case R.id.iv_follow_type_top:
                // Follow toggles on the server; onSetAttentionSuccess then flips both follow
                // icons.
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                loading();
                presenter.setAttention(literatureBaseBean.getUserBase().getUserId());
                break;
            case R.id.iv_more:
            case R.id.iv_top_more:
                // The share menu needs the loaded work for its owner check and share data, so it
                // is skipped before onLiteratureZP.
                if (literatureBaseBean != null) {
                    showSharePopu();
                }
                break;
            case R.id.tv_collect_num:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                if (literatureBaseBean == null) {
                    return;
                }
                loading();
                // onSetCollectSuccess flips the selection and adjusts the cached count.
                presenter.setColllect(literatureBaseBean.getId());
                break;
            case R.id.tv_comment_comment_num:
                // Scroll target equals the section's screen y minus the scroll view's screen y
                // plus the current scroll. Example: section at 1500, scroll view at 100, scrollY
                // 400 gives 1800.
                int[] startingLocation = new int[2];
                llNewComment.getLocationOnScreen(startingLocation);
                int[] scrollLocation = new int[2];
                scrollView.getLocationOnScreen(scrollLocation);
                int y = startingLocation[1] - scrollLocation[1] + scrollView.getScrollY();
                scrollView.smoothScrollTo(0, y);
                break;
            case R.id.iv_photo:
            case R.id.iv_photo_top:
                // Opens the author's profile by user id.
                startActivity(new Intent(this, OtherUserActivity.class)
                        .putExtra("userId", literatureBaseBean.getUserBase().getUserId()));
                break;
            case R.id.tv_comment_like_num:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                if (literatureBaseBean == null) {
                    return;
                }
                loading();
                // onSetLikeSuccess flips the selection and updates both like counters.
                presenter.setLike(literatureBaseBean.getId());
                break;
            case R.id.tv_input:
                // Type 0 with a null item makes showInputPop use the plain hint and post a
                // top-level comment.
                mCommentType = 0;
                showInputPop(null);
                break;
            case R.id.tv_reward:
                // tvReward is selected only when the cover is downloadable, so this gate comes
                // first; then login, then a check that the user is not the author.
                if (!tvReward.isSelected()) {
                    toastShort("作者未开通打赏，你不能下载他的作品");
                    return;
                }
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                if (TextUtils.equals(literatureBaseBean.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
                    toastShort("不可以对自己的作品打赏");
                    return;
                }
                loading();
                // The wallet reply arrives in onWalletData, which opens the reward popup with the
                // balance.
                presenter.getWalletData();
                break;
        }
    }

    /**
     * 作品详情
     */
    @Override
    public void onLiteratureZP(LiteratureZPInfo bean) {
        // Ends the loading started in logicAfterInitView and shows the sections hidden there.
        dismissLoad();
        llData.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        literatureBaseBean = bean.getLiteratureBase();

        // Hides both follow buttons when the logged-in user owns the work.
        if (TextUtils.equals(literatureBaseBean.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
            ivFollowType.setVisibility(View.GONE);
            ivFollowTypeTop.setVisibility(View.GONE);
        }

        // Cover type 0 shows the cover and pictures in rvData; any other value shows the video
        // player.
        if (literatureBaseBean.getLiteratureCoverType() == 0) {
            boolean tag;
            List<LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> list = literatureBaseBean.getLiteratureClassifyRelations();
            // The label flag is true when the first classification name is "原创"; the adapter gets
            // it together with the author name.
            tag = TextUtils.equals(list.get(0).getClassifyName(), "原创");
            imageAdapter.setLabel(literatureBaseBean.getLiteratureUserName(), tag);


            rvData.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            //添加封面(第一个为封面)
            LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean removeBean = new LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean();
            removeBean.setLiteratureReUrlPre(literatureBaseBean.getLiteratureCoverPre());
            removeBean.setLiteratureReUrl(literatureBaseBean.getLiteratureCover());
            picsBeanList.add(removeBean);
            //添加作品详情

            List<LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean> pics = literatureBaseBean.getLiteraturePics();
            // addData appends to picsBeanList, the adapter's own backing list.
            imageAdapter.addData(pics);
            imageAdapter.notifyDataSetChanged();
        } else {
            rvData.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // Posted so the player's layout params exist; a cover taller than wide gets 480 dp,
            // else 204 dp. Example: a 1080x1920 cover gives 480 dp.
            videoView.post(() -> {
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                if (literatureBaseBean.getCoverHeight() > literatureBaseBean.getCoverWidth()) {
                    layoutParams.height = DensityTools.dp2px(this, 480);
                } else {
                    layoutParams.height = DensityTools.dp2px(this, 204);
                }
                videoView.setLayoutParams(layoutParams);
            });

            // The cover is the poster while the first picture's URL is the video source; playback
            // starts at once.
            String img = literatureBaseBean.getLiteratureCover();
            LiteratureZPInfo.LiteratureBaseBean.LiteraturePicsBean pics = literatureBaseBean.getLiteraturePics().get(0);
            Glide.with(this).load(img).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    videoView.posterImageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
            videoView.setUp(pics.getLiteratureReUrl(), "");
            videoView.startVideo();
        }
        tvCopyright.setText(literatureBaseBean.getCopyrightInterpretation());
        // Counts go through Utils.formatNum after being turned into strings.
        tvTime.setText(MyTimeUtils.getTimeRange(literatureBaseBean.getUpdateTime()));
        tvLookNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getBrowseCount()), null));
        tvLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
        if (!TextUtils.isEmpty(literatureBaseBean.getLiteratureName())) {
            tvDescribe.setText(literatureBaseBean.getLiteratureName());
            tvDescribe.setVisibility(View.VISIBLE);
        } else {
            tvDescribe.setVisibility(View.GONE);
        }
        // Follow, like and collect states come as strings, and only "1" counts as set.
        ivFollowType.setSelected(literatureBaseBean.getIsFollowed().equals("1"));
        ivFollowTypeTop.setSelected(literatureBaseBean.getIsFollowed().equals("1"));
        // coverIsDown "0" both hides the download label and leaves tvReward unselected, which
        // blocks the reward click.
        tvDownload.setVisibility(literatureBaseBean.getCoverIsDown().equals("0") ? View.GONE : View.VISIBLE);
        tvReward.setSelected(!TextUtils.equals(literatureBaseBean.getCoverIsDown(), "0"));
        // A reward total of zero leaves the layout's own text on the button; any other value shows
        // the formatted total.
        if (Integer.parseInt(literatureBaseBean.getRewardFbMoney()) != 0) {
            tvReward.setText(Utils.formatNum(literatureBaseBean.getRewardFbMoney(), null));
        }
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCollectNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCollectNum()), null));
        tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
        tvNewCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null) + "条");

        tvCommentLikeNum.setSelected(literatureBaseBean.getIsLike().equals("1"));
        tvCollectNum.setSelected(literatureBaseBean.getIsCollected().equals("1"));

        //标签列表
        List<LabelBean> tagList = literatureBaseBean.getTagList();
        // With no tags the label list is hidden; otherwise tags wrap across lines.
        if (tagList.size() > 0) {
            rvLabel.setVisibility(View.VISIBLE);
            AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
            manager.setAutoMeasureEnabled(true);
            rvLabel.setLayoutManager(manager);
            //自定义样式
            SystemLabelAdapter mLabelAdapter = new SystemLabelAdapter(R.layout.item_article_details_label, tagList);
            rvLabel.setAdapter(mLabelAdapter);
            mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LabelBean> data = mLabelAdapter.getData();
                    LabelBean item = data.get(position);
                    // Opens the tag's page with its type and id.
                    startActivity(new Intent(ArticleDetailsActivity.this, LabelDetailsActivity.class)
                            .putExtra("tagType", item.getTagType()).putExtra("tagId", item.getTagId()));
                }
            });
        } else {
            rvLabel.setVisibility(View.GONE);
        }

        List<LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> list = literatureBaseBean.getLiteratureClassifyRelations();
        // The first classification fills tvType and the rest are joined with two spaces. Example:
        // ["原创","插画","风景"] gives tvType "原创" and tvClassify "作品分类:  插画  风景".
        tvType.setText(list.get(0).getClassifyName());
        list.remove(0);
        StringBuilder gson = new StringBuilder();
        for (LiteratureZPInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean item : list) {
            gson.append("  ").append(item.getClassifyName());
        }
        tvClassify.setText("作品分类:" + gson.toString());


        LiteratureZPInfo.LiteratureBaseBean.UserBaseBean userBase = literatureBaseBean.getUserBase();
        // Both avatars load the same icon with a default color placeholder.
        Glide.with(this).load(userBase.getUserIcon()).placeholder(Utils.getDefaultColor()).into(ivPhoto);
        Glide.with(this).load(userBase.getUserIcon()).placeholder(Utils.getDefaultColor()).into(ivPhotoTop);
        tvName.setText(userBase.getUserNickname());
        tvNameTop.setText(userBase.getUserNickname());
        // An empty signature shows a fixed fallback text.
        if (TextUtils.isEmpty(userBase.getUserSign())) {
            tvSign.setText("这个人过于高冷什么都没有说");
        } else {
            tvSign.setText(userBase.getUserSign());
        }


        // First comment request, sent only after the detail has loaded; mPage is 1 here on first
        // load.
        presenter.getCommentList(literatureBaseBean.getId(), mPage);
    }

    /**
     * 评论列表
     */
    @Override
    public void onCommentList(CommentListInfo data) {
        // Clears the in-flight flag first so the scroll listener can ask for the next page.
        isLoadingComment = false;
        llNewComment.setVisibility(View.VISIBLE);
        CommentListInfo.RoutineCommentBean info = data.getRoutineComment();

        // Page 1 rebuilds both lists and their adapters; later pages only append to the newest
        // list.
        if (mPage == 1) {
            mHotCommentList.clear();
            mHotCommentList.addAll(data.getPopularComment());
            // The hot section and its adapter exist only when there are hot comments, so
            // mHotAdapter stays null otherwise.
            if (data.getPopularComment().size() > 0) {
                llHotComment.setVisibility(View.VISIBLE);
                rvHotComment.setLayoutManager(new LinearLayoutManager(this));
                mHotAdapter = new CommentAdapter(R.layout.item_comment, mHotCommentList);
                rvHotComment.setAdapter(mHotAdapter);
                // Each click first records the list type, positions and adapter, so the later like
                // or add-comment callback updates the right entry.
                mHotAdapter.setMyOnItemChildClickListener((adapter, view, childPosition, basePosition) -> {
                    mAdapterType = 0;
                    mBasePosition = basePosition;
                    mCommentPosition = childPosition;
                    mCommentAdapter = adapter;
                    // The item is taken from the adapter passed with the click at childPosition.
                    CommentInfo item = (CommentInfo) adapter.getItem(childPosition);
                    switch (view.getId()) {
                        case R.id.iv_photo:
                        case R.id.iv_item_photo:
                            startActivity(new Intent(this, OtherUserActivity.class)
                                    .putExtra("userId", item.getCommentUserId()));
                            break;
                        case R.id.tv_name:
                        case R.id.tv_comment:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            // Type 1 replies to the clicked comment itself.
                            mCommentType = 1;
                            showInputPop(item);
                            break;
                        case R.id.tv_comment_like_num:
                        case R.id.tv_item_comment_like_num:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            loading();
                            // The result arrives in onCommentLikeSuccess, which uses the positions
                            // recorded above.
                            presenter.commentLike(item.getCommentId());
                            break;
                        case R.id.tv_item_name:
                        case R.id.tv_item_comment:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            // Type 2 replies to a second-level reply: the base comment at
                            // mBasePosition is passed, and showInputPop picks the reply from its
                            // children at mCommentPosition.
                            mCommentType = 2;
                            CommentInfo item1 = (CommentInfo) mHotAdapter.getData().get(mBasePosition);
                            showInputPop(item1);
                            break;
                    }
                });
            }


            // The newest list is rebuilt from scratch with a fresh adapter and footer each time
            // page 1 loads.
            mNewCommentList.clear();
            mNewCommentList.addAll(info.getList());
            tvCommentEmpty.setVisibility(View.GONE);
            rvNewComment.setVisibility(View.VISIBLE);
            rvNewComment.setLayoutManager(new LinearLayoutManager(this));
            mNewCommentAdapter = new CommentAdapter(R.layout.item_comment, mNewCommentList);
            newCommentFooterView = View.inflate(this, R.layout.end_text, null);
            mNewCommentAdapter.addFooterView(newCommentFooterView);
            rvNewComment.setAdapter(mNewCommentAdapter);
            // Same handling as the hot list, but records mAdapterType 1 and reads base comments
            // from mNewCommentAdapter.
            mNewCommentAdapter.setMyOnItemChildClickListener((adapter, view, childPosition, basePosition) -> {
                mAdapterType = 1;
                mBasePosition = basePosition;
                mCommentPosition = childPosition;
                mCommentAdapter = adapter;
                CommentInfo item = (CommentInfo) adapter.getItem(childPosition);
                switch (view.getId()) {
                    case R.id.iv_photo:
                    case R.id.iv_item_photo:
                        startActivity(new Intent(this, OtherUserActivity.class)
                                .putExtra("userId", item.getCommentUserId()));
                        break;
                    case R.id.tv_name:
                    case R.id.tv_comment:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        mCommentType = 1;
                        showInputPop(item);
                        break;
                    case R.id.tv_comment_like_num:
                    case R.id.tv_item_comment_like_num:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        loading();
                        presenter.commentLike(item.getCommentId());
                        break;
                    case R.id.tv_item_name:
                    case R.id.tv_item_comment:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        mCommentType = 2;
                        CommentInfo item1 = (CommentInfo) mNewCommentAdapter.getData().get(mBasePosition);
                        showInputPop(item1);
                        break;
                }
            });
            // An empty first page swaps the list for the empty-state text.
            if (info.getList().size() == 0) {
                tvCommentEmpty.setVisibility(View.VISIBLE);
                rvNewComment.setVisibility(View.GONE);
            }
        } else {
            // Later pages append to the shared backing list and redraw the whole list.
            mNewCommentList.addAll(info.getList());
            mNewCommentAdapter.notifyDataSetChanged();
        }

        // More pages: advance mPage, allow loading and hide the end footer; last page: stop
        // loading and show the footer.
        if (info.getPages() > mPage) {
            mPage++;
            isLoadMore = true;
            mNewCommentAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            isLoadMore = false;
            mNewCommentAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        }
    }

    //发布评论
    private void showInputPop(CommentInfo item) {
        // Checked again here because the tv_input click reaches this method without a login check.
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(this);
            return;
        }
        View inputView = LayoutInflater.from(this).inflate(R.layout.input_popupwindow, null);
        mPopupWindow = new PopupWindow(inputView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Dims the screen while the popup is open; the dismiss listener restores full alpha and
        // hides the keyboard 50 ms later.
        utils.setBackgroundAlpha(this, 0.2f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        //自动弹出键盘部分
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to tvTime only to reach the window; it shows at the bottom, and the resize
        // input mode keeps it above the keyboard.
        mPopupWindow.showAtLocation(tvTime, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(this, 1f);
            new Handler().postDelayed(() -> AppTools.hideInput(this), 50);
        });
        EditText etComment = inputView.findViewById(R.id.et_comment);
        // Hint: plain for a top-level comment, the clicked comment's author for types 0 and 1, and
        // the child at mCommentPosition for type 2.
        if (item == null) {
            etComment.setHint("说点什么吧...");
        } else {
            switch (mCommentType) {
                case 0:
                case 1:
                    etComment.setHint("回复 " + item.getCommentUserNickName() + ":");
                    break;
                case 2:
                    etComment.setHint("回复 " + item.getChildren().get(mCommentPosition).getCommentUserNickName() + ":");
                    break;
            }
        }

        ImageView ivSend = inputView.findViewById(R.id.iv_send);
        // Opens the keyboard on the field 50 ms after the popup is shown.
        new Handler().postDelayed(() -> AppTools.showInput(this, etComment), 50);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String commentName = etComment.getText().toString();
                // The send icon's selected state doubles as its enabled flag: it is set only while
                // the field has text.
                ivSend.setSelected(commentName.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Types send: 0 a top-level comment on the work, 1 a reply with the clicked comment's id
        // as parent, 2 a reply under the base comment that also names the child's user.
        ivSend.setOnClickListener(v -> {
            if (ivSend.isSelected()) {
                String commentName = etComment.getText().toString();
                switch (mCommentType) {
                    case 0:
                        loading();
                        presenter.addComment(commentName, "", literatureBaseBean.getId(), "");
                        break;
                    case 1:
                        loading();
                        presenter.addComment(commentName, item.getCommentId(), literatureBaseBean.getId(), "");
                        break;
                    case 2:
                        loading();
                        // Type 2 prefixes the text with the replied user's name, adding "(作者)"
                        // when that name equals the work's author name. Example: "好看" to user A
                        // gives "回复@A： 好看".
                        String userName = item.getChildren().get(mCommentPosition).getCommentUserNickName();
                        if (TextUtils.equals(userName, literatureBaseBean.getLiteratureUserName())) {
                            commentName = "回复@" + userName + "(作者)： " + commentName;
                        } else {
                            commentName = "回复@" + userName + "： " + commentName;
                        }
                        presenter.addComment(commentName, item.getCommentId(), literatureBaseBean.getId(),
                                item.getChildren().get(mCommentPosition).getCommentUserId());
                        break;
                }
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void onSetLikeSuccess() {
        // Flips the like state from the icon's current selection and adjusts the cached count by
        // one. Example: 10 likes, unselected, becomes 11 and selected; both like counters show it.
        dismissLoad();

        int likeNum = literatureBaseBean.getLikeNum();

        if (tvCommentLikeNum.isSelected()) {
            tvCommentLikeNum.setSelected(false);
            literatureBaseBean.setLikeNum(likeNum - 1);
        } else {
            tvCommentLikeNum.setSelected(true);
            literatureBaseBean.setLikeNum(likeNum + 1);
        }
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));

    }

    /**
     * 收藏
     */
    @Override
    public void onSetCollectSuccess() {
        // Same toggle as likes, applied to the collect icon and cached collect count.
        dismissLoad();
        int collectNum = literatureBaseBean.getCollectNum();
        if (tvCollectNum.isSelected()) {
            tvCollectNum.setSelected(false);
            literatureBaseBean.setCollectNum(collectNum - 1);
        } else {
            tvCollectNum.setSelected(true);
            literatureBaseBean.setCollectNum(collectNum + 1);
        }
        tvCollectNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCollectNum()), null));
    }

    /**
     * 关注
     */
    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        // Flips both follow icons so the header and the top bar stay in step.
        ivFollowType.setSelected(!ivFollowType.isSelected());
        ivFollowTypeTop.setSelected(!ivFollowTypeTop.isSelected());
    }

    /**
     * 评论点赞
     */
    @Override
    public void onCommentLikeSuccess() {
        dismissLoad();
        // The comment's isLike is read as a boolean but set as 0 or 1; the count moves by one in
        // the matching direction, and only that row is redrawn.
        if (((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getIsLike()) {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(0);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(
                    ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() - 1
            );
        } else {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(1);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(
                    ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() + 1
            );
        }

        mCommentAdapter.notifyItemChanged(mCommentPosition);
    }

    /**
     * 新增评论
     */
    @Override
    public void onAddCommentSuccess(CommentInfo info) {
        dismissLoad();
        // Dismisses the input popup and adds one to the cached comment count before placing the
        // new comment by mCommentType.
        mPopupWindow.dismiss();
        literatureBaseBean.setCommentNum(literatureBaseBean.getCommentNum() + 1);
        switch (mCommentType) {
            case 0:
                tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
                // A top-level comment goes first in the newest list, and the empty-state text is
                // hidden; only tvCommentCommentNum shows the new count.
                mNewCommentAdapter.addData(0, info);
                rvNewComment.setVisibility(View.VISIBLE);
                tvCommentEmpty.setVisibility(View.GONE);
                break;
            case 1:
                switch (mAdapterType) {
                    case 0:
                        // Type 1 appends the reply to the children of the entry at
                        // mCommentPosition in the list chosen by mAdapterType.
                        mHotCommentList.get(mCommentPosition).getChildren().add(info);
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mNewCommentList.get(mCommentPosition).getChildren().add(info);
                        mNewCommentAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case 2:
                switch (mAdapterType) {
                    case 0:
                        // Type 2 appends to the base comment at mBasePosition, not to the child
                        // that was replied to.
                        mHotCommentList.get(mBasePosition).getChildren().add(info);
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mNewCommentList.get(mBasePosition).getChildren().add(info);
                        mNewCommentAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * 不感兴趣
     */
    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        // Closes the share menu, thanks the user and leaves the screen.
        mSharePopu.dismiss();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        finish();
    }

    /**
     * 删除作品
     */
    @Override
    public void onDelLitetature() {
        // After deletion the screen closes.
        toastShort("删除成功");
        dismissLoad();
        finish();
    }

    /**
     * 钱包数据
     */
    @Override
    public void onWalletData(MyWalletBean data) {
        dismissLoad();
        // The popup is built with the fresh balance from this reply.
        showRewardPopu(data);
    }

    /**
     * 打赏成功
     */
    @Override
    public void onAddReward(int rewardMoney) {
        dismissLoad();
        // Closes the reward popup only if it exists and is still showing.
        if (mRewardPopu != null)
            if (mRewardPopu.isShowing()) {
                mRewardPopu.dismiss();
            }

        literatureBaseBean.setIsReward("1");
        // Adds the reward to the string total by parsing and re-formatting. Example: "5" plus 2
        // gives "7".
        literatureBaseBean.setRewardFbMoney(String.valueOf(Integer.parseInt(literatureBaseBean.getRewardFbMoney()) + rewardMoney));

        tvReward.setText(Utils.formatNum(literatureBaseBean.getRewardFbMoney(), null));
        toastShort("打赏成功，你可以下载图片啦");
    }

    //请求失败
    @Override
    public void fail(String msg) {
        // Resets the page flag so a failed comment request can be retried by scrolling.
        isLoadingComment = false;
        dismissLoad();
        toastShort(msg);
    }

    /**
     * Builds the reward popup: shows the F coin balance, defaults to 1, lets the user pick 1 or 2,
     * and offers a recharge path.
     */
    private void showRewardPopu(MyWalletBean data) {
        View inputView = LayoutInflater.from(this).inflate(R.layout.reward_popupwindow_layout, null);
        mRewardPopu = new PopupWindow(inputView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(this, 0.2f);
        mRewardPopu.setBackgroundDrawable(new BitmapDrawable());
        mRewardPopu.setFocusable(true);
        mRewardPopu.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
        mRewardPopu.setOnDismissListener(() -> utils.setBackgroundAlpha(ArticleDetailsActivity.this, 1f));

        TextView tvPriceF = inputView.findViewById(R.id.tv_price_f);
        tvPriceF.setText(data.getUserFBTotal());

        TextView tvRewardNum = inputView.findViewById(R.id.tv_reward_num);
        // Each open resets the amount to 1 with the 1-coin option selected, whatever was picked
        // last time.
        mRewardMoney = 1;
        tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");

        ImageView iv1F = inputView.findViewById(R.id.iv_1f);
        iv1F.setSelected(true);
        ImageView iv2F = inputView.findViewById(R.id.iv_2f);
        iv1F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRewardMoney = 1;
                iv1F.setSelected(true);
                iv2F.setSelected(false);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        iv2F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRewardMoney = 2;
                iv1F.setSelected(false);
                iv2F.setSelected(true);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        tvRewardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance string is parsed at confirm time. Example: balance "1" with 2 picked
                // shows the top-up toast and sends nothing.
                if (mRewardMoney > Integer.valueOf(data.getUserFBTotal())) {
                    toastShort("F币不足,请先充值");
                    return;
                }
                loading();
                presenter.addReward(literatureBaseBean.getId(), mRewardMoney);
            }
        });

        inputView.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this popup and opens the recharge popup with the user's money balance.
                mRewardPopu.dismiss();
                new FPayPopu(ArticleDetailsActivity.this, data.getUserMoney().getUserBalance());
            }
        });
        inputView.findViewById(R.id.iv_close).setOnClickListener(v -> mRewardPopu.dismiss());
    }

    /**
     * Builds the more menu: on one's own work it shows delete and hides the bottom section,
     * otherwise the reverse; the share channels, not interested, report and in-app share are wired
     * below.
     */
    private void showSharePopu() {
        View inputView = LayoutInflater.from(this).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(inputView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(this, 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());
        mSharePopu.setFocusable(true);
        mSharePopu.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
        mSharePopu.setOnDismissListener(() -> utils.setBackgroundAlpha(ArticleDetailsActivity.this, 1f));

        //作品是自己时隐藏的布局
        if (TextUtils.equals(literatureBaseBean.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
            inputView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            inputView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            inputView.findViewById(R.id.ll_delete).setVisibility(View.GONE);
            inputView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

        TextView tvShield = inputView.findViewById(R.id.tv_shield);
        tvShield.setText("不感兴趣");

        //删除
        inputView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirm dialog; only confirm starts the request,
                // answered in onDelLitetature.
                AlertDialog.Builder builder = new AlertDialog.Builder(ArticleDetailsActivity.this);
                View view = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                final AlertDialog dialog = builder.setView(view).show();
                ((TextView) view.findViewById(R.id.tv_describe)).setText("确定要删除该作品?");
                view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
                view.findViewById(R.id.tv_confirm).setOnClickListener(v12 -> {
                    dialog.dismiss();
                    loading();
                    presenter.delLitetature(literatureBaseBean.getId());
                });
            }
        });


        //微信
        inputView.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every share channel requires publish status 2, which the toast calls passing
                // review.
                if (literatureBaseBean.getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platformWx = ShareSDK.getPlatform(Wechat.NAME);
                // Shares and closes the menu only when the channel's client is installed;
                // otherwise it shows a toast and the menu stays open.
                if (platformWx.isClientValid()) {
                    shareChannel(platformWx);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });

        //朋友圈
        inputView.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (literatureBaseBean.getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platformWx = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platformWx.isClientValid()) {
                    shareChannel(platformWx);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });

        //qq
        inputView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (literatureBaseBean.getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platformWx = ShareSDK.getPlatform(QQ.NAME);
                if (platformWx.isClientValid()) {
                    shareChannel(platformWx);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });

        //微博
        inputView.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (literatureBaseBean.getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platformWx = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platformWx.isClientValid()) {
                    shareChannel(platformWx);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });

        //不感兴趣
        tvShield.setOnClickListener(v -> {
            // Needs login; the reply arrives in onUninterestedLiterature, which closes the menu
            // and the screen.
            if (UserInfoHelper.getInstance().getUser() == null) {
                Utils.showLoginPopu(this);
                return;
            }
            presenter.uninterestedLiterature(literatureBaseBean.getId());
        });

        //举报
        inputView.findViewById(R.id.tv_report).setOnClickListener(v -> {
            // Opens the report screen with the author's id and name and the work's id and title.
            mSharePopu.dismiss();
            startActivity(new Intent(this, InformActivity.class)
                    .putExtra("tipoffedUserId", literatureBaseBean.getUserBase().getUserId())
                    .putExtra("tipoffedUserName", literatureBaseBean.getUserBase().getUserNickname())
                    .putExtra("tipoffedLiteratureId", literatureBaseBean.getId())
                    .putExtra("tipoffedLiteratureName", literatureBaseBean.getLiteratureName())
            );
        });

        //取消
        inputView.findViewById(R.id.iv_close).setOnClickListener(v -> mSharePopu.dismiss());

        //分享
        inputView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // In-app sharing sends the work's id, cover size and types to ShareUserListActivity
            // with type 1.
            if (literatureBaseBean.getPublishStatus() != 2) {
                toastShort("通过审核才能分享作品");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("shareIcon", image);
            intent.putExtra("shareArtId", id);
            intent.putExtra("shareArtTitle", literatureBaseBean.getLiteratureName());
            intent.putExtra("coverWidth", literatureBaseBean.getCoverWidth());
            intent.putExtra("coverHeight", literatureBaseBean.getCoverHeight());
            intent.putExtra("literatureCoverType", literatureBaseBean.getLiteratureCoverType());
            intent.putExtra("literatureType", literatureBaseBean.getLiteratureType());
            intent.setClass(this, ShareUserListActivity.class);
            startActivity(intent);
            mSharePopu.dismiss();
        });
    }

    /**
     * Builds a webpage share for the chosen channel: Weibo gets the cover as an image array and a
     * single text with a hashtag, author, title (or fallback) and the detail link; other channels
     * get title, text, URL and title URL. Every channel gets the cover as image URL.
     */
    private void shareChannel(Platform platform) {

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
            shareParams.setImageArray(new String[]{
                    literatureBaseBean.getLiteratureCover()});
            shareParams.setText("#Ifigure#" + literatureBaseBean.getLiteratureUserName() + "的作品\n" + "\t" +
                    (!TextUtils.isEmpty(literatureBaseBean.getLiteratureName())
                            ? literatureBaseBean.getLiteratureName() : "这里有一个好作品一定要分享给你看看！")
                    + "https://detail.artworks.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        } else {
            shareParams.setTitle(literatureBaseBean.getLiteratureUserName() + "的作品");
            shareParams.setText(!TextUtils.isEmpty(literatureBaseBean.getLiteratureName())
                    ? literatureBaseBean.getLiteratureName() : "这里有一个好作品一定要分享给你看看！");
            shareParams.setUrl("https://detail.artworks.example/literatureDetail.html?id=" + literatureBaseBean.getId());
            shareParams.setTitleUrl("https://detail.artworks.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        }
        shareParams.setImageUrl(literatureBaseBean.getLiteratureCover());
        platform.share(shareParams);
    }

    /**
     * 处理视频
     */
    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player so playback stops while the screen is not in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any keyboard left open, 100 ms after the screen returns.
        new Handler().postDelayed(() -> AppTools.hideInput(ArticleDetailsActivity.this), 100);
    }
}
