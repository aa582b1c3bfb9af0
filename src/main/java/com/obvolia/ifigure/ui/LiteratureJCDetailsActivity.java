/*
 * Shows one video work with its player, metadata, like and collect toggles, a share sheet and a
 * two-level comment thread, acting as the view that LiteartureJCPresenter calls back. The work's
 * id arrives in the launching Intent and is used to request the work and the first comment page;
 * on* callbacks then fill the screen and keep local counters in step with each successful action.
 * Click handlers record which comment list, outer position and child position were touched in
 * shared fields, and onCommentLikeSuccess and onAddCommentSuccess read those fields back to patch
 * the right item. Comment pages beyond the first are fetched when the scroll view reaches its
 * bottom.
 */
package com.obvolia.ifigure.ui;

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
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.CommentAdapter;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureJCInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.LiteartureJCPresenter;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.view.LiteratureJCView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频作品详情页
 **/
public class LiteratureJCDetailsActivity extends BaseActivity implements LiteratureJCView {

    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.tv_show_hint)
    TextView tvShowHint;
    @BindView(R.id.tv_wangleType)
    TextView tvWangleType;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_comment_like_num)
    TextView tvCommentLikeNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_comment_comment_num)
    TextView tvCommentCommentNum;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;
    @BindView(R.id.ll_hot_comment)
    LinearLayout llHotComment;
    @BindView(R.id.tv_new_comment_num)
    TextView tvNewCommentNum;
    @BindView(R.id.rv_hot_comment)
    RecyclerView rvHotComment;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.rv_new_comment)
    RecyclerView rvNewComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Page number of the next comment page to request; onCommentList advances it only while the
     * server reports more pages.
     */
    private int mPage = 1;
    // 0：发表评论 1：回复一级评论 2：回复二级评论
    private int mCommentType = 0;
    /**
     * Built in logicBeforeInitView and used for every request and action on this screen.
     */
    private LiteartureJCPresenter presenter;
    /**
     * Comment input popup and share sheet; each is rebuilt on every open, and the callbacks
     * dismiss whichever one was built last.
     */
    private PopupWindow mPopupWindow, mSharePopu;
    private int mCommentPosition, mAdapterType, mBasePosition;// 0：热门评论 1：最新评论
    /**
     * Null until onLiteratureJC runs; the collect and like handlers return early while it is null,
     * and the like and collect counters are adjusted on this bean after each toggle.
     */
    private LiteratureJCInfo.LiteratureBaseBean literatureBaseBean;
    private CommentAdapter mHotAdapter, mNewCommentAdapter;
    /**
     * Backing lists handed to the comment adapters, so later edits here followed by a notify call
     * show up on screen.
     */
    private List<CommentInfo> mNewCommentList = new ArrayList<>();
    private List<CommentInfo> mHotCommentList = new ArrayList<>();
    /**
     * isLoadMore is true while more comment pages remain; isLoadingComment stops the scroll
     * listener from sending a second request before onCommentList or fail clears it.
     */
    private boolean isLoadMore = false;
    private boolean isLoadingComment = false;
    /**
     * The adapter that raised the latest comment click, kept so onCommentLikeSuccess can patch the
     * liked item without knowing which list it came from.
     */
    private BaseQuickAdapter mCommentAdapter;

    @Override
    protected void logicBeforeInitView() {
        // Black immersive status bar over the video; the second call switches its dark-theme mode
        // off.
        StatusBarUtil.setImmersionColor(this, R.color.black);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // Created here, before any request, because logicAfterInitView calls it straight away.
        presenter = new LiteartureJCPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // Id of the work to show, passed in by the caller as the "id" extra.
        String id = getIntent().getStringExtra("id");
        loading();
        // The work and page 1 of its comments are requested together; each result arrives in its
        // own callback, onLiteratureJC or onCommentList.
        presenter.getLiterature(id);
        presenter.getCommentList(id, mPage);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            View contentView = view.getChildAt(0);
            // Fires only when the content's measured height equals scroll offset plus viewport
            // height, meaning the view sits exactly at the bottom.
            if (Utils.isScrollOver(view) && contentView.getMeasuredHeight() == view.getScrollY() + view.getHeight()) {
                // Example with 3 pages: after page 1 mPage is 2 and isLoadMore true, after page 2
                // mPage is 3, after page 3 isLoadMore turns false and scrolling no longer loads.
                if (isLoadMore && !isLoadingComment) {
                    isLoadingComment = true;
                    presenter.getCommentList(id, mPage);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_show_hint, R.id.tv_input, R.id.tv_collect_num, R.id.tv_comment_like_num, R.id.tv_comment_comment_num, R.id.iv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
            case R.id.iv_top_more:
                showSharePopu();
                break;
            case R.id.tv_show_hint:
                // The hint's selected state tracks the collapsed intro: selected while hidden,
                // unselected while shown.
                if (llIntroduce.getVisibility() == View.VISIBLE) {
                    llIntroduce.setVisibility(View.GONE);
                    tvShowHint.setSelected(true);
                } else {
                    llIntroduce.setVisibility(View.VISIBLE);
                    tvShowHint.setSelected(false);
                }
                break;
            case R.id.tv_input:
                // A new top-level comment has no target, so the popup gets null and shows the
                // default hint.
                mCommentType = 0;
                showInputPop(null);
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
                // The collect counter is not changed here; onSetCollectSuccess flips it once the
                // server accepts.
                presenter.setColllect(literatureBaseBean.getId());
                break;
            case R.id.tv_comment_comment_num:
                int[] location = new int[2];
                llNewComment.getLocationOnScreen(location);
                int[] scrollLocation = new int[2];
                scrollView.getLocationOnScreen(scrollLocation);
                // Converts the comment block's screen position into a scroll offset. Example:
                // block at screen y 900, scroll view top at 100, already scrolled 300, so the
                // target is 900 - 100 + 300 = 1100.
                int y = location[1] - scrollLocation[1] + scrollView.getScrollY();
                scrollView.smoothScrollTo(0, y);
                break;
            case R.id.tv_comment_like_num:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                if (literatureBaseBean == null) {
                    return;
                }
                loading();
                // As with collect, the like state and count change only in onSetLikeSuccess.
                presenter.setLike(literatureBaseBean.getId());
                break;
        }
    }

    @Override
    public void onLiteratureJC(LiteratureJCInfo data) {
        this.literatureBaseBean = data.getLiteratureBase();
        dismissLoad();
        // Only the first file entry is used; the code expects the list to hold at least one.
        LiteratureJCInfo.LiteratureBaseBean.LiteratureFileJCBean literatureFileJC = this.literatureBaseBean.getLiteratureFileJC().get(0);
        String literatureFileCover = literatureFileJC.getLiteratureFileCover();
        String literatureFileUrl = literatureFileJC.getLiteratureFileUrl();
        // Posted so the layout params are read and changed after the player has been laid out.
        videoView.post(() -> {
            //获取视频控件当前高度
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            //长图
            if (literatureFileJC.getCoverHeight() > literatureFileJC.getCoverWidth()) {
                layoutParams.height = DensityTools.dp2px(this, 480);
            } else {
                layoutParams.height = DensityTools.dp2px(this, 210);
            }
            videoView.setLayoutParams(layoutParams);
        });
        // The cover is loaded into the player's poster image, which shows until playback draws
        // frames.
        Glide.with(this).load(literatureFileCover).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                videoView.posterImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        // Playback starts as soon as the data arrives, with an empty title.
        videoView.setUp(literatureFileUrl, "");
        videoView.startVideo();
        tvShowHint.setText(literatureBaseBean.getLiteratureName());
        tvCopyright.setText(literatureBaseBean.getCopyrightInterpretation());
        tvTime.setText(MyTimeUtils.getTimeRange(literatureBaseBean.getUpdateTime()));
        tvLookNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getBrowseCount()), null));
        tvLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
        if (!TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract())) {
            tvDescribe.setText(literatureBaseBean.getLiteratureAbstract());
            tvDescribe.setVisibility(View.VISIBLE);
        }
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCollectNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCollectNum()), null));
        tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
        // The comment total appears in four places (header, bottom bar, new-comment heading with
        // the 条 unit), but later callbacks refresh only some of them.
        tvNewCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null) + "条");
        // Flags come as strings; only "1" counts as liked or collected.
        tvCommentLikeNum.setSelected(literatureBaseBean.getIsLike().equals("1"));
        tvCollectNum.setSelected(literatureBaseBean.getIsCollected().equals("1"));
        LiteratureJCInfo.LiteratureBaseBean.ActimapBean aCTIMAP = literatureBaseBean.getActimap();
        if (!TextUtils.isEmpty(aCTIMAP.getWangleName())) {
            tvWangleType.setVisibility(View.VISIBLE);
            tvWangleType.setText(aCTIMAP.getWangleName());
        }
        // The divider goes only when neither the description nor the wangle label was made visible
        // above.
        if ((tvDescribe.getVisibility() == View.GONE) && tvWangleType.getVisibility() == View.GONE) {
            viewLine.setVisibility(View.GONE);
        }
        List<LiteratureJCInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> literatureClassifyRelations = data.getLiteratureBase().getLiteratureClassifyRelations();
        // The first classification goes to tvType and is then removed from the bean's own list, so
        // the loop lists only the rest. Example: [A, B, C] gives tvType "A" and tvClassify "作品分类:
        // B  C".
        tvType.setText(literatureClassifyRelations.get(0).getClassifyName());
        literatureClassifyRelations.remove(0);
        StringBuilder classifyName = new StringBuilder();
        for (LiteratureJCInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean relationsBean : literatureClassifyRelations) {
            classifyName.append("  " + relationsBean.getClassifyName());
        }
        tvClassify.setText("作品分类:" + classifyName.toString());

    }

    @Override
    public void onCommentList(CommentListInfo data) {
        // The hot list is filled from page 1 only, and its adapter is only created when that page
        // has hot comments.
        isLoadingComment = false;
        // Pagination and the routine comments come from this part; popular comments sit beside it
        // in data.
        CommentListInfo.RoutineCommentBean routineComment = data.getRoutineComment();
        //第一页加载热门评论和最新评论
        if (mPage == 1) {
            mHotCommentList.clear();
            mHotCommentList.addAll(data.getPopularComment());
            //当有热门评论时需加载热门评论，否则前端将不展示
            if (data.getPopularComment().size() > 0) {
                llHotComment.setVisibility(View.VISIBLE);
                rvHotComment.setLayoutManager(new LinearLayoutManager(this));
                mHotAdapter = new CommentAdapter(R.layout.item_comment, mHotCommentList);
                rvHotComment.setAdapter(mHotAdapter);
                // For a click inside a nested reply, position indexes the first-level comment's
                // children and basePosition the first-level comment itself, as the reply and
                // add-comment code uses them.
                mHotAdapter.setMyOnItemChildClickListener((baseQuickAdapter, view, position, basePosition) -> {
                    mAdapterType = 0;
                    mBasePosition = basePosition;
                    mCommentPosition = position;
                    mCommentAdapter = baseQuickAdapter;
                    // Taken from the adapter that raised the click, at position; the like branch
                    // below uses this item's id.
                    CommentInfo commentInfo = (CommentInfo) baseQuickAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_comment:
                        case R.id.tv_name:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            mCommentType = 1;
                            showInputPop(commentInfo);
                            break;
                        case R.id.tv_item_comment:// 二级评论的评论
                        case R.id.tv_item_name:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            mCommentType = 2;
                            //外层一级评论
                            commentInfo = (CommentInfo) mHotAdapter.getData().get(mBasePosition);
                            showInputPop(commentInfo);
                            break;
                        case R.id.tv_comment_like_num:// 一级评论点赞
                        case R.id.tv_item_comment_like_num:// 二级评论点赞
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            loading();
                            // The liked item is patched later in onCommentLikeSuccess through
                            // mCommentAdapter and mCommentPosition.
                            presenter.commentLike(commentInfo.getCommentId());
                            break;
                    }
                });
            }
            mNewCommentList.clear();
            mNewCommentList.addAll(routineComment.getList());
            // The list starts shown and is swapped for the empty hint below only when page 1 has
            // no routine comments.
            tvCommentEmpty.setVisibility(View.GONE);
            rvNewComment.setVisibility(View.VISIBLE);
            rvNewComment.setLayoutManager(new LinearLayoutManager(this));
            // A fresh adapter per first page; later pages reuse it and only notify.
            mNewCommentAdapter = new CommentAdapter(R.layout.item_comment, mNewCommentList);
            rvNewComment.setAdapter(mNewCommentAdapter);
            // Same handling as the hot list, but tagged with mAdapterType 1 so onAddCommentSuccess
            // writes into mNewCommentList.
            mNewCommentAdapter.setMyOnItemChildClickListener((baseQuickAdapter, view, position, basePosition) -> {
                mAdapterType = 1;
                mBasePosition = basePosition;
                mCommentPosition = position;
                mCommentAdapter = baseQuickAdapter;
                CommentInfo commentInfo = (CommentInfo) baseQuickAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_comment:
                    case R.id.tv_name:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        mCommentType = 1;
                        showInputPop(commentInfo);
                        break;
                    case R.id.tv_item_comment:// 二级评论的评论
                    case R.id.tv_item_name:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        mCommentType = 2;
                        //外层一级评论
                        commentInfo = (CommentInfo) mNewCommentAdapter.getData().get(mBasePosition);
                        showInputPop(commentInfo);
                        break;
                    case R.id.tv_comment_like_num:// 一级评论点赞
                    case R.id.tv_item_comment_like_num:// 二级评论点赞
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        loading();
                        presenter.commentLike(commentInfo.getCommentId());
                        break;
                }
            });
            if (routineComment.getList().size() == 0) {
                tvCommentEmpty.setVisibility(View.VISIBLE);
                rvNewComment.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended to the existing list; the hot list is left as loaded with
            // page 1.
            mNewCommentList.addAll(routineComment.getList());
            mNewCommentAdapter.notifyDataSetChanged();
        }
        // When more pages exist mPage moves to the next one, so the next scroll-triggered request
        // fetches it.
        if (routineComment.getPages() > mPage) {
            mPage++;
            isLoadMore = true;
        } else {
            isLoadMore = false;
        }
    }

    /**
     * Opens the comment box for mCommentType as set by the caller: 0 needs no target, 1 and 2 need
     * the first-level comment, and 2 also needs mCommentPosition pointing at the child being
     * answered.
     */
    private void showInputPop(CommentInfo commentInfo) {
        // Checked again here because tv_input reaches this method without a login check of its
        // own.
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(this);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.input_popupwindow, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity to 0.2 alpha while the popup is open; the dismiss listener restores
        // full alpha and hides the keyboard.
        utils.setBackgroundAlpha(this, 0.2f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the EditText inside the popup can take keyboard input.
        mPopupWindow.setFocusable(true);
        //输入法弹出时调整布局
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to tvTime only to reach the window; Gravity.BOTTOM places it at the bottom of
        // the screen.
        mPopupWindow.showAtLocation(tvTime, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(this, 1);
            AppTools.hideInput(this);
        });
        EditText etComment = view.findViewById(R.id.et_comment);
        if (commentInfo == null) {
            etComment.setHint("说点什么吧...");
        } else {
            switch (mCommentType) {
                case 0:
                case 1:
                    etComment.setHint("回复 " + commentInfo.getCommentUserNickName() + ":");
                    break;
                case 2:
                    // For a reply to a nested reply, the hint names the child's author rather than
                    // the first-level comment's.
                    etComment.setHint("回复 " + commentInfo.getChildren().get(mCommentPosition).getCommentUserNickName() + ":");
                    break;
            }
        }
        ImageView ivSend = view.findViewById(R.id.iv_send);
        // 显示键盘
        new Handler().postDelayed(() -> AppTools.showInput(this, etComment), 50);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str_comment = etComment.getText().toString();
                // The send icon's selected state doubles as a non-empty flag, which the send click
                // reads.
                ivSend.setSelected(str_comment.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSend.setOnClickListener(v -> {
            // Empty input is ignored without any message.
            if (!ivSend.isSelected()) {
                return;
            }
            String str_comment = etComment.getText().toString();
            switch (mCommentType) {
                case 0:
                    loading();
                    // Arguments are text, parent comment id, work id and replied-to user id;
                    // top-level comments leave both ids empty.
                    presenter.addComment(str_comment, "", literatureBaseBean.getId(), "");
                    break;
                case 1:
                    loading();
                    presenter.addComment(str_comment, commentInfo.getCommentId(), literatureBaseBean.getId(), "");
                    break;
                case 2:
                    loading();
                    String name1 = commentInfo.getChildren().get(mCommentPosition).getCommentUserNickName();
                    // The mention prefix marks the target as 作者 when their nickname equals the
                    // work's author name.
                    if (TextUtils.equals(name1, literatureBaseBean.getLiteratureUserName())) {
                        str_comment = "回复@" + name1 + "(作者)： " + str_comment;
                    } else {
                        str_comment = "回复@" + name1 + "： " + str_comment;
                    }
                    // Stored under the first-level comment's id, with the child author's user id
                    // as the reply target.
                    presenter.addComment(str_comment, commentInfo.getCommentId(), literatureBaseBean.getId(), commentInfo.getChildren().get(mCommentPosition).getCommentUserId());
                    break;
            }
        });
    }

    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        // Flips from the button's current state rather than a server value. Example: selected with
        // 10 likes becomes unselected with 9; unselected with 10 becomes selected with 11.
        int num = literatureBaseBean.getLikeNum();
        if (tvCommentLikeNum.isSelected()) {
            tvCommentLikeNum.setSelected(false);
            literatureBaseBean.setLikeNum(num - 1);
        } else {
            tvCommentLikeNum.setSelected(true);
            literatureBaseBean.setLikeNum(num + 1);
        }
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        // Both the header count and the bottom-bar count show the same number.
        tvLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
    }

    @Override
    public void onSetCollectSuccess() {
        dismissLoad();
        // Same toggle as likes, applied to the collect count, e.g. 4 becomes 5 when collecting.
        int num = literatureBaseBean.getCollectNum();
        if (tvCollectNum.isSelected()) {
            tvCollectNum.setSelected(false);
            literatureBaseBean.setCollectNum(num - 1);
        } else {
            tvCollectNum.setSelected(true);
            literatureBaseBean.setCollectNum(num + 1);
        }
        tvCollectNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCollectNum()), null));
    }

    @Override
    public void onCommentLikeSuccess() {
        dismissLoad();
        // Works on whichever adapter and position the last comment click stored, so a nested like
        // patches the item at that position in the adapter that raised it.
        if (((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getIsLike()) {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(0);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() - 1);
        } else {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(1);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() + 1);
        }
        // Only the changed row is redrawn.
        mCommentAdapter.notifyItemChanged(mCommentPosition);
    }

    @Override
    public void onAddCommentSuccess(CommentInfo commentInfo) {
        dismissLoad();
        // The input popup is closed first; the new comment is then placed according to
        // mCommentType and mAdapterType from the click that opened it.
        mPopupWindow.dismiss();
        // The local total rises by one for every kind of reply, but only the bottom-bar count is
        // redrawn, and only for top-level comments.
        literatureBaseBean.setCommentNum(literatureBaseBean.getCommentNum() + 1);
        switch (mCommentType) {
            case 0:
                tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
                // New top-level comments go to the top of the newest list, which is then shown
                // even if it had been empty.
                mNewCommentAdapter.addData(0, commentInfo);
                rvNewComment.setVisibility(View.VISIBLE);
                tvCommentEmpty.setVisibility(View.GONE);
                break;
            case 1:
                if (mAdapterType == 0) {
                    // Direct replies are appended to the children of the clicked first-level
                    // comment at mCommentPosition.
                    mHotCommentList.get(mCommentPosition).getChildren().add(commentInfo);
                    mHotAdapter.notifyDataSetChanged();
                } else if (mAdapterType == 1) {
                    mNewCommentList.get(mCommentPosition).getChildren().add(commentInfo);
                    mNewCommentAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (mAdapterType == 0) {
                    // Replies to a nested reply go under the outer comment at mBasePosition,
                    // alongside the child they answer.
                    mHotCommentList.get(mBasePosition).getChildren().add(commentInfo);
                    mHotAdapter.notifyDataSetChanged();
                } else if (mAdapterType == 1) {
                    mNewCommentList.get(mBasePosition).getChildren().add(commentInfo);
                    mNewCommentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        // The share sheet is still open because the not-interested button does not close it; the
        // page then closes after the toast.
        mSharePopu.dismiss();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        // Clearing the flag lets the scroll listener retry a failed comment page.
        isLoadingComment = false;
        toastShort(msg);
    }

    private void showSharePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same dimming as the input popup, restored when the sheet is dismissed.
        utils.setBackgroundAlpha(this, 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());
        mSharePopu.setFocusable(true);
        mSharePopu.showAtLocation(tvCollectNum, Gravity.BOTTOM, 0, 0);
        mSharePopu.setOnDismissListener(() -> utils.setBackgroundAlpha(this, 1));
        // Reveals the sheet's bottom row and relabels its shield button as 不感兴趣 for this screen.
        view.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        TextView tvShield = view.findViewById(R.id.tv_shield);
        tvShield.setText("不感兴趣");
        view.findViewById(R.id.tv_weixin).setOnClickListener(v -> {
            Platform weixinPlat = ShareSDK.getPlatform(Wechat.NAME);
            // Each channel shares only when its client app is installed; otherwise a toast asks
            // for it and the sheet stays open.
            if (weixinPlat.isClientValid()) {
                shareChannel(weixinPlat);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });
        view.findViewById(R.id.tv_pengyouquan).setOnClickListener(v -> {
            Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
            if (moments.isClientValid()) {
                shareChannel(moments);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(v -> {
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (qq.isClientValid()) {
                shareChannel(qq);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });
        view.findViewById(R.id.tv_weibo).setOnClickListener(v -> {
            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            if (sinaWeibo.isClientValid()) {
                shareChannel(sinaWeibo);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });
        tvShield.setOnClickListener(v -> {
            // Reported to the server; onUninterestedLiterature closes the sheet and finishes this
            // page on success.
            presenter.uninterestedLiterature(literatureBaseBean.getId());
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            mSharePopu.dismiss();
            // Opens the report page for this work; the user id extra is left empty and only the
            // author's name is passed.
            startActivity(new Intent(this, InformActivity.class)
                    .putExtra("tipoffedUserId", "")
                    .putExtra("tipoffedUserName", literatureBaseBean.getLiteratureUserName())
                    .putExtra("tipoffedLiteratureId", literatureBaseBean.getId())
                    .putExtra("tipoffedLiteratureName", literatureBaseBean.getLiteratureName())
            );
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            mSharePopu.dismiss();
        });
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Intent intent = new Intent();
            // Type 1 plus cover size and type let ShareUserListActivity show this work as an
            // in-app share.
            intent.putExtra("type", 1);
            intent.putExtra("shareIcon", literatureBaseBean.getLiteratureCover());
            intent.putExtra("shareArtId", literatureBaseBean.getId());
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
     * Shares the work as a web page on the given platform, with the cover image, the name and the
     * abstract or a fallback line.
     */
    private void shareChannel(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Weibo receives everything in one text body (tag, name, abstract or fallback, then the
        // page link) and the cover as an image array; other platforms get title, text and the link
        // as separate fields.
        if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
            sp.setImageArray(new String[]{literatureBaseBean.getLiteratureCover()});//网络图片url
            sp.setText("#Ifigure#" + literatureBaseBean.getLiteratureName() + "\n" +
                    "\t" + (TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract()) ? "这里有一个好作品一定要分享给你看看！" : literatureBaseBean.getLiteratureAbstract()) +
                    "https://detail.artwork.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        } else {
            sp.setTitle(literatureBaseBean.getLiteratureName());
            sp.setText(TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract()) ? "这里有一个好作品一定要分享给你看看！" : literatureBaseBean.getLiteratureAbstract());
            sp.setUrl("https://detail.artwork.example/literatureDetail.html?id=" + literatureBaseBean.getId());
            sp.setTitleUrl("https://detail.artwork.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        }
        // Cover URL is set for every platform, Weibo included.
        sp.setImageUrl(literatureBaseBean.getLiteratureCover());
        platform.share(sp);  //执行图文分享
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literature_j_c_details;
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player did not
        // handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
