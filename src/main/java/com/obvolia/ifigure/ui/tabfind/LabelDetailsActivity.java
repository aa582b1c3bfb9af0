/*
 * Shows the detail page for one tag, picked by the tagId and tagType intent extras: a header, then
 * a two-column staggered grid of paged works. initData lays out the header for the tag type and
 * fires three presenter requests: tag detail, the first page of works, and a browse record.
 * Results come back through the LabelDetailsView callbacks, which fill the header or append to
 * mAllList, the list the adapter draws from. Taps set shared fields (like position and view, order
 * type, page), and the matching success or fail callback reads them. Share and sort actions open
 * popup windows.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.CustomRoundAngleImageView;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.solvanex.zorelib.utils.view.ExpandableTextView;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.CreativePlazaAdapter;
import com.obvolia.ifigure.bean.CreativePlazaInfo;
import com.obvolia.ifigure.bean.LabelDetails0Info;
import com.obvolia.ifigure.bean.LabelDetails1Info;
import com.obvolia.ifigure.bean.LabelDetails2Info;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.MyStaggeredGridLayoutManager1;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.LabelDetailsPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.issuearticle.IssueArticleActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.view.LabelDetailsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelDetailsActivity extends BaseActivity implements LabelDetailsView, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Both come straight from the intent; they go into most presenter requests and the share link,
     * and mTagType picks the header layout in initData.
     */
    private String mTagId, mTagType;
    @BindView(R.id.iv_push_all)
    ImageView ivPushAll;
    private CustomRoundAngleImageView ivBannerImage;
    private LinearLayout llRank;
    private LabelDetailsPresenter mPresenter;
    private MyCircleImageView iv1;
    private MyCircleImageView iv2;
    private MyCircleImageView iv3;
    private RelativeLayout rlPhoto;
    private CreativePlazaAdapter mAdapter;
    private TextView tvName, mTvLike;
    private TextView tvTopDes;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    private String mDetailsUrl;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * mCurrentPage is the 1-based page of works last requested; mLikePosition is the list index
     * saved at a like tap and read back in onSetLikeSuccess.
     */
    private int mCurrentPage = 1, mLikePosition;
    /**
     * Sort order sent with each works request: "1", "2" or "3" from the sort popup;
     * pull-to-refresh resets it to "1".
     */
    private String mOrderType = "1";
    private MyStaggeredGridLayoutManager1 layoutManager;
    /**
     * mAllList is the adapter's own backing list, so it is cleared and appended in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<CreativePlazaInfo.ListBean> mAllList = new ArrayList<>(), mLikeNumList = new ArrayList<>();
    @BindView(R.id.tv_look_details)
    TextView tvLookDetails;
    @BindView(R.id.iv_top_more)
    ImageView ivTopMore;
    private ImageView ivFollowType, ivMore;
    /**
     * mImageUrl is set only by the type-2 callback and opened by iv_image; mTagRewardUrl is set
     * only by the type-1 callback and opened by ll_rank; mShareLogo is set by every detail
     * callback and used as the share image and icon.
     */
    private String mImageUrl, mTagRewardUrl, mShareLogo;
    private CustomRoundAngleImageView ivImage;
    private TextView tvShowImage;
    private ExpandableTextView tvDescribe;
    private TextView tvEmpty;

    /**
     * Creates the presenter with this activity as its view, so every request result comes back
     * through the callbacks below.
     */
    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        mPresenter = new LabelDetailsPresenter(this);
    }

    /**
     * Reads the tag extras, builds the grid over mAllList, and wires the like button, item taps
     * and pull-to-refresh.
     */
    @Override
    protected void logicAfterInitView() {
        mTagId = getIntent().getStringExtra("tagId");
        //标签的类型   0 普通标签 1 活动标签 2 大咖标签
        mTagType = getIntent().getStringExtra("tagType");

        mAdapter = new CreativePlazaAdapter(R.layout.item_creative_plaza, mAllList);
        // Two vertical spans; the gap strategy and the span invalidation in scrollListener
        // together keep items from jumping between columns.
        layoutManager = new MyStaggeredGridLayoutManager1(2, StaggeredGridLayoutManager.VERTICAL);
//        在对adapter添加数据时可能会出现间隙重叠的现象，这时只要在setAdapter前加上：
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rvData.setLayoutManager(layoutManager);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        // A like tap needs a logged-in user, otherwise the login popup opens; the index and the
        // tapped TextView are kept so onSetLikeSuccess can update that one cell in place.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_like:
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(LabelDetailsActivity.this);
                        return;
                    }
                    mLikePosition = position;
                    mTvLike = (TextView) view;
                    mPresenter.setLike(mAllList.get(position).getId());
                    break;
                default:
                    break;
            }
        });
        // Only works whose literature type equals "ZP" open ArticleDetailsActivity, passing the
        // cover and id; taps on any other type do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals(mAllList.get(position).getLiteratureType(), "ZP")) {
                startActivity(new Intent(LabelDetailsActivity.this, ArticleDetailsActivity.class).putExtra("image", mAllList.get(position).getLiteratureCover()).putExtra("id", mAllList.get(position).getId()));
            }
        });
        rvData.addOnScrollListener(scrollListener);
        // Resetting page to 1 makes onCreativePlaza clear the list before adding, and the header
        // detail is requested again as well, so the whole page reloads.
        mRefresh.setOnRefreshListener(() -> {
            mOrderType = "1";
            mCurrentPage = 1;
            mPresenter.getLabelDetail(mTagId, mTagType);
            mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
        });
    }

    /**
     * Inflates the header, binds its views, routes all header and toolbar clicks to onClick, sets
     * visibility by tag type, then starts the first requests.
     */
    @Override
    protected void initData() {
        View topView = View.inflate(this, R.layout.activity_label_details_top, null);
        ivBannerImage = topView.findViewById(R.id.iv_banner_image);
        llRank = topView.findViewById(R.id.ll_rank);
        tvName = topView.findViewById(R.id.tv_name);
        iv1 = topView.findViewById(R.id.iv_1);
        iv2 = topView.findViewById(R.id.iv_2);
        iv3 = topView.findViewById(R.id.iv_3);
        rlPhoto = topView.findViewById(R.id.rl_photo);
        tvTopDes = topView.findViewById(R.id.tv_top_des);
        ivFollowType = topView.findViewById(R.id.iv_follow_type);
        tvDescribe = topView.findViewById(R.id.tv_describe);
        tvShowImage = topView.findViewById(R.id.tv_show_image);
        ivImage = topView.findViewById(R.id.iv_image);
        LinearLayout llType2 = topView.findViewById(R.id.ll_type_2);
        ivMore = topView.findViewById(R.id.iv_more);
        tvEmpty = topView.findViewById(R.id.tv_empty);
        ivFollowType.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvShowImage.setOnClickListener(this);
        llRank.setOnClickListener(this);
        ivImage.setOnClickListener(this);

        // The header becomes the adapter's header item, so it scrolls with the grid and position 0
        // is the header.
        mAdapter.setHeaderView(topView);

        ivBack.setOnClickListener(this);
        ivPushAll.setOnClickListener(this);
        ivGoTop.setOnClickListener(this);
        tvLookDetails.setOnClickListener(this);
        ivTopMore.setOnClickListener(this);
        ivBannerImage.setOnClickListener(this);
        //标签的类型   0 普通标签 1 活动标签 2 大咖标签
        switch (mTagType) {
            case "0":
                ivBannerImage.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                tvLookDetails.setVisibility(View.GONE);
                ivTopMore.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.GONE);
                break;
            case "1":
                ivBannerImage.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                tvLookDetails.setVisibility(View.VISIBLE);
                ivTopMore.setVisibility(View.GONE);
                llRank.setVisibility(View.VISIBLE);
                break;
            case "2":
                ivBannerImage.setVisibility(View.GONE);
                llType2.setVisibility(View.VISIBLE);
                tvLookDetails.setVisibility(View.GONE);
                ivTopMore.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The loading indicator shown here is dismissed by whichever detail callback or fail
        // arrives first.
        loading();
        mPresenter.getLabelDetail(mTagId, mTagType);
        mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
        //增加浏览记录(标签)
        mPresenter.addTalkBrowse(mTagId, mTagType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label_details;
    }

    @Override
    public void onLabelDeails0(LabelDetails0Info labelDetails0Info) {
        dismissLoad();
        mShareLogo = labelDetails0Info.getTagLogo();
        tvName.setText(labelDetails0Info.getTagName());
        tvTopDes.setText(Utils.formatNum(String.valueOf(labelDetails0Info.getTagJoinNum()), null) + "人参与 | " + Utils.formatNum(String.valueOf(labelDetails0Info.getTagBrowseNum()), null) + "次浏览");
        ivFollowType.setSelected(TextUtils.equals(labelDetails0Info.getIsAttention(), "1"));
        List<String> headImageList = labelDetails0Info.getTagUserIcons();
        //头像列表
        if (headImageList.size() >= 3) {
            rlPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(headImageList.get(0)).into(iv1);
            Glide.with(this).load(headImageList.get(1)).into(iv2);
            Glide.with(this).load(headImageList.get(2)).into(iv3);
        } else {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLabelDeails1(LabelDetails1Info labelDetails1Info) {
        dismissLoad();
        mShareLogo = labelDetails1Info.getTagLogo();
        mDetailsUrl = labelDetails1Info.getTagContent();
        mTagRewardUrl = labelDetails1Info.getTagRewardUrl();
        //标签封面
        Glide.with(this).load(labelDetails1Info.getTagCover()).into(ivBannerImage);
        tvName.setText(labelDetails1Info.getTagName());
        tvTopDes.setText(Utils.formatNum(String.valueOf(labelDetails1Info.getTagJoinNum()), null) + "人参与 | " + Utils.formatNum(String.valueOf(labelDetails1Info.getTagBrowseNum()), null) + "次浏览");
        ivFollowType.setSelected(TextUtils.equals(labelDetails1Info.getIsAttention(), "1"));
        // Tag state "2" selects tvLookDetails, and onCreativePlaza and the iv_push_all tap read
        // that flag to hide or block posting (the "activity ended" toast); the ranking row is
        // hidden in the same case.
        tvLookDetails.setSelected(TextUtils.equals(labelDetails1Info.getTagState(), "2"));
        llRank.setVisibility(TextUtils.equals(labelDetails1Info.getTagState(), "2") ? View.GONE : View.VISIBLE);
        List<String> headImageList = labelDetails1Info.getTagUserIcons();
        //头像列表
        if (headImageList.size() >= 3) {
            rlPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(headImageList.get(0)).into(iv1);
            Glide.with(this).load(headImageList.get(1)).into(iv2);
            Glide.with(this).load(headImageList.get(2)).into(iv3);
        } else {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLabelDeails2(LabelDetails2Info labelDetails2Info) {
        dismissLoad();
        mShareLogo = labelDetails2Info.getTagLogo();
        tvName.setText(labelDetails2Info.getTagName());
        mImageUrl = labelDetails2Info.getTagXd();
        tvTopDes.setText(Utils.formatNum(String.valueOf(labelDetails2Info.getTagJoinNum()), null) + "人参与 | " + Utils.formatNum(String.valueOf(labelDetails2Info.getTagBrowseNum()), null) + "次浏览");
        ivFollowType.setSelected(TextUtils.equals(labelDetails2Info.getIsAttention(), "1"));
        tvDescribe.setText(labelDetails2Info.getTagContent(), TextView.BufferType.NORMAL);
        Glide.with(this).load(labelDetails2Info.getTagXd()).into(ivImage);
        List<String> headImageList = labelDetails2Info.getTagUserIcons();
        //头像列表
        if (headImageList.size() >= 3) {
            rlPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(headImageList.get(0)).into(iv1);
            Glide.with(this).load(headImageList.get(1)).into(iv2);
            Glide.with(this).load(headImageList.get(2)).into(iv3);
        } else {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreativePlaza(CreativePlazaInfo creativePlazaInfo) {
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mCurrentPage == 1) {
            mAllList.clear();
        }
        mAllList.addAll(creativePlazaInfo.getList());
        mAdapter.notifyDataSetChanged();

        // Set again on each response so the check uses the latest total; e.g. total 45 with 40
        // loaded requests the next page, while 45 of 45 ends load-more.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAllList.size() < creativePlazaInfo.getTotal()) {
                mCurrentPage++;
                mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
        // An empty list shows the empty hint; otherwise the post button shows unless the activity
        // is marked ended.
        if (mAllList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            ivPushAll.setVisibility(View.VISIBLE);
            if (tvLookDetails.isSelected()) {
                ivPushAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        CreativePlazaInfo.ListBean bean = mAllList.get(mLikePosition);
        if (bean.getIsLike()) {
            bean.setIsLike(0);
            bean.setLikeNum(bean.getLikeNum() - 1);
        } else {
            bean.setIsLike(1);
            bean.setLikeNum(bean.getLikeNum() + 1);
        }
        mTvLike.setText(Utils.formatNum(String.valueOf(bean.getLikeNum()), null));
        mTvLike.setSelected(bean.getIsLike());
    }

    @Override
    public void onAttentionTag() {
        dismissLoad();
        ivFollowType.setSelected(true);
    }

    @Override
    public void onCancelAttentionTag() {
        dismissLoad();
        ivFollowType.setSelected(false);
    }

    @Override
    public void fail(String error) {
        dismissLoad();
        toastShort(error);
        if (mAdapter != null && mAdapter.isLoading()) {
            mCurrentPage--;
            mAdapter.loadMoreComplete();
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_go_top:
                rvData.scrollToPosition(0);
                break;
            case R.id.tv_look_details:
            // Both open the tag's detail URL in WebViewActivity with the tag name as title;
            // nothing happens while no URL has been set, which is the case for types 0 and 2.
            case R.id.iv_banner_image:
                if (TextUtils.isEmpty(mDetailsUrl)) {
                    return;
                }
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", tvName.getText().toString()).putExtra("url", mDetailsUrl));
                break;
            case R.id.iv_top_more:
                showSharePopu();
                break;
            // Follow needs login; the current selected state decides whether to cancel or set
            // attention, and the icon updates in onAttentionTag or onCancelAttentionTag.
            case R.id.iv_follow_type:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(LabelDetailsActivity.this);
                    return;
                }
                if (ivFollowType.isSelected()) {
                    loading();
                    mPresenter.cancelAttentionTag(mTagId);
                } else {
                    loading();
                    mPresenter.setAttentionTag(mTagId, mTagType);
                }
                break;
            // Posting needs login and is refused with a toast for an ended activity; otherwise the
            // tag id, name and type go to IssueArticleActivity.
            case R.id.iv_push_all:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(LabelDetailsActivity.this);
                    return;
                }
                if (tvLookDetails.isSelected()) {
                    toastShort("活动已结束");
                    return;
                }
                startActivity(new Intent(LabelDetailsActivity.this, IssueArticleActivity.class).putExtra("labelId", mTagId).putExtra("labelName", tvName.getText().toString()).putExtra("labelType", mTagType));
                break;
            // Sort popup: the window is dimmed to 0.2 alpha and restored to 1.0 on dismiss, and
            // the popup hangs under ivMore shifted 70dp left.
            case R.id.iv_more:
                // 用于PopupWindow的View
                View contentView = LayoutInflater.from(this).inflate(R.layout.rank_popupwindow, null, false);
                // 创建PopupWindow对象，指定宽度和高度
                PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                utils.setBackgroundAlpha(LabelDetailsActivity.this, 0.2f);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                //设置可以获取焦点
                mPopupWindow.setFocusable(true);
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopupWindow.showAsDropDown(ivMore, -DensityTools.dp2px(this, 70), 0, 0);

                //监听弹框关闭时
                mPopupWindow.setOnDismissListener(() -> utils.setBackgroundAlpha(LabelDetailsActivity.this, 1.0f));

                // Each sort option sets its order code and reloads works from page 1; unlike
                // pull-to-refresh, the header detail is not requested again.
                contentView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();

                        mOrderType = "1";
                        mCurrentPage = 1;
                        mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
                    }
                });
                contentView.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();

                        mOrderType = "2";
                        mCurrentPage = 1;
                        mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
                    }
                });
                contentView.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();

                        mOrderType = "3";
                        mCurrentPage = 1;
                        mPresenter.getCreativePlaza(mTagId, mTagType, mCurrentPage, mOrderType);
                    }
                });
                break;
            case R.id.ll_rank:
                if (TextUtils.isEmpty(mTagRewardUrl)) {
                    return;
                }
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", tvName.getText().toString()).putExtra("url", mTagRewardUrl));
                break;
            // Opens the zoom viewer with a one-item list holding the image kept by the type-2
            // callback.
            case R.id.iv_image:
                List<String> imageList = new ArrayList<>();
                imageList.add(mImageUrl);
                startActivity(new Intent(this, LookZoomImageActivity.class).putExtra("imageList", (Serializable) imageList));
                break;
            // A selected tvShowImage means the image is hidden; each tap flips both.
            case R.id.tv_show_image:
                if (tvShowImage.isSelected()) {
                    tvShowImage.setSelected(false);
                    ivImage.setVisibility(View.VISIBLE);
                } else {
                    tvShowImage.setSelected(true);
                    ivImage.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    //分享
    private void showSharePopu() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.share_popupwindow, null, false);
        // 创建PopupWindow对象，指定宽度和高度
        PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(LabelDetailsActivity.this, 0.2f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ivTopMore, Gravity.BOTTOM, 0, 0);

        //监听弹框关闭时
        popupWindow.setOnDismissListener(() -> utils.setBackgroundAlpha(LabelDetailsActivity.this, 1.0f));

        popuView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);

        popuView.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        popuView.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        popuView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        popuView.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        popuView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            intent.putExtra("shareTagId", mTagId);
            intent.putExtra("shareTagType", mTagType);
            intent.putExtra("shareTagName", tvName.getText().toString());
            intent.putExtra("shareIcon", mShareLogo);
            intent.setClass(LabelDetailsActivity.this, ShareUserListActivity.class);
            startActivity(intent);
            popupWindow.dismiss();
        });
        popuView.findViewById(R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
    }

    //RecyclerView的滑动监听
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        //        累计RecyclerView的滑动距离
        private int mmRvScrollY = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //还是防止item布局错乱,解决item乱跳问题
            layoutManager.invalidateSpanAssignments();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // This is the current vertical scroll offset of the list. dy is positive when the
            // content moves up and negative when it moves back toward the top.
            mmRvScrollY = recyclerView.computeVerticalScrollOffset();
            //dy<0表示上滑，>0表示下滑
            Point size = new Point();
            // Real size includes system bars, so the threshold below uses the full screen height.
            getWindowManager().getDefaultDisplay().getRealSize(size);

            //移动一段距离,内容盖在了fab上了,出现fab
            if (dy < 0 && mmRvScrollY > size.y * 3) {
                ivGoTop.setVisibility(View.VISIBLE);
            } else {
                ivGoTop.setVisibility(View.GONE);
            }
        }
    };

    //分享
    private void shareChannel(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(tvName.getText().toString());
        sp.setText("Artly——分享你的艺术日常");
        sp.setImageUrl(mShareLogo);
        sp.setUrl("https://detail.app.example/tagName.html" + "?tagId=" + mTagId + "&tagType=" + mTagType);
        sp.setTitleUrl("https://detail.app.example/tagName.html" + "?tagId=" + mTagId + "&tagType=" + mTagType);
        platform.share(sp);
    }
}
