/*
 * Shows one literature work in an activity: its cover, its web-page body, its counters, its labels
 * and its two comment lists, with like, collect, comment, reply and share actions. A presenter
 * does the network work, and each request ends in one of the view callbacks here (onLiteratureWZ,
 * onCommentList, the success methods or fail). Those callbacks update the screen and the cached
 * work bean. Comment clicks store the adapter, the type and the positions in fields, because the
 * later input popup and callbacks read them back. Comments load page by page: a scroll to the
 * bottom requests the next page only while more pages remain and no request is running.
 */
package com.obvolia.ifigure.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.MyTimeUtils;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.CommentAdapter;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureWZInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.LiteartureWZPresenter;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.view.LiteratureWZView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class LiteratureWZDetailsActivity extends BaseActivity implements LiteratureWZView {

    /**
     * ButterKnife binds each annotated field to the view with the matching id in the inflated
     * layout.
     */
    @BindView(R.id.iv_top_image)
    ImageView ivTopImage;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_show_hint)
    TextView tvShowHint;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_wangleType)
    TextView tvWangleType;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_comment_like_num)
    TextView tvCommentLikeNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_comment_comment_num)
    TextView tvCommentCommentNum;
    @BindView(R.id.rv_hot_comment)
    RecyclerView rvHotComment;
    @BindView(R.id.rv_new_comment)
    RecyclerView rvNewComment;
    @BindView(R.id.tv_new_comment_num)
    TextView tvNewCommentNum;
    @BindView(R.id.ll_hot_comment)
    LinearLayout llHotComment;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;

    /**
     * Next comment page to request, starting at 1. onCommentList moves it forward only while the
     * server reports more pages, so a failed request retries the same page.
     */
    private int mPage = 1;
    /**
     * Backing list of the newest-comments adapter. Page 1 replaces its contents and later pages
     * append to it.
     */
    private List<CommentInfo> mNewCommentList = new ArrayList<>();
    /**
     * Backing list of the hot-comments adapter, filled only from the page-1 response.
     */
    private List<CommentInfo> mHotCommentList = new ArrayList<>();
    private CommentAdapter mHotAdapter;
    private CommentAdapter mNewCommentAdapter;
    /**
     * True while the last response reported more pages than have been loaded. The scroll listener
     * requests nothing while it is false, including before the first response arrives.
     */
    private boolean isLoadMore = false;//加载更多
    /**
     * Set when a scroll-triggered page request starts and cleared by onCommentList or fail, so one
     * bottom scroll can't start duplicate requests.
     */
    private boolean isLoadingPage = false;
    private LiteartureWZPresenter presenter;
    /**
     * Null until onLiteratureWZ runs, which is why the collect and like clicks check it before
     * sending.
     */
    private LiteratureWZInfo.LiteratureBaseBean literatureBaseBean;
    private PopupWindow mPopupWindow;
    /**
     * 0 = comment on the work, 1 = reply to a top-level comment, 2 = reply to a child comment. It
     * must be set before showInputPop, because it picks the hint, the request arguments and how
     * onAddCommentSuccess inserts the result.
     */
    private int mCommentType = 0;
    /**
     * Adapter whose row was clicked last. onCommentLikeSuccess uses it together with
     * mCommentPosition.
     */
    private BaseQuickAdapter mCommentAdapter;
    private PopupWindow mSharePopu;
    private int mAdapterType;//0:mHotAdapter    1:mNewCommentAdapter
    /**
     * Index of the top-level comment that owns a clicked child. onAddCommentSuccess uses it for
     * type-2 replies.
     */
    private int mBasePosition;//列表的位置
    /**
     * For a top-level click this is the row index. For a child click it is the child's index
     * inside the parent's children list, as showInputPop reads it.
     */
    private int mCommentPosition;//点击的评论位置

    @Override
    protected void logicBeforeInitView() {
        // Status bar and navigation bar setup runs before views are initialised. The presenter
        // created below serves every later request and callback.
        StatusBarUtil.setImmersionColor(this, R.color.transparent);
        StatusBarUtil.hideNavigationBar(this);
        presenter = new LiteartureWZPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {

        // The "id" extra identifies the work for every request. The "image" extra is optional, and
        // when it is empty the top image is not loaded.
        String id = getIntent().getStringExtra("id");
        String image = getIntent().getStringExtra("image");
        if (!TextUtils.isEmpty(image)) {
            // A value containing "http" is used as a full address. Any other value is treated as a
            // file name and appended to a fixed image base address.
            Glide.with(this)
                    .load(image.contains("http") ? image : "http://pic.artshare.example/data/ezpic/images/" + image)
                    .placeholder(Utils.getDefaultColor())
                    .into(ivTopImage);
        }

        // The work details and comment page 1 are requested together. Both callbacks run
        // independently, and the loading dialog is dismissed by onLiteratureWZ or fail.
        loading();
        presenter.getLiterature(id);
        presenter.getCommentList(id, mPage);

        // Paging is driven by scrolling: reaching the bottom of the content requests mPage, which
        // onCommentList has already advanced.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            View view = v.getChildAt(0);
            if (Utils.isScrollOver(v)) {
                // The content is at the bottom when the child height equals scrollY plus the
                // viewport height. For example, content of 3000 px with a 1200 px viewport reaches
                // the bottom at scrollY 1800.
                if (view.getMeasuredHeight() == v.getScrollY() + v.getHeight()) {//滑动到底部
                    //请求
                    if (isLoadMore && !isLoadingPage) {
                        isLoadingPage = true;
                        presenter.getCommentList(id, mPage);
                    }
                }
            }
        });
    }

    @Override
    public void onLiteratureWZ(LiteratureWZInfo info) {

        // The bean is cached because the like, collect, comment and share actions read its id and
        // counters and update it.
        literatureBaseBean = info.getLiteratureBase();
        dismissLoad();
        webView.getSettings().setJavaScriptEnabled(true);
        // The body is rendered from a content path appended to a fixed base address, with
        // JavaScript enabled for that page.
        webView.loadUrl("http://www.artshare.example/ezpic/image/" + info.getLiteratureBase().getLiteratureContentUrl());

        tvShowHint.setText(literatureBaseBean.getLiteratureName());
        tvCopyright.setText(literatureBaseBean.getCopyrightInterpretation());
        tvTime.setText(MyTimeUtils.getTimeRange(literatureBaseBean.getUpdateTime()));
        // Every counter goes through Utils.formatNum. The like and comment counts appear twice, in
        // the header and in the bottom action bar, and the success callbacks keep both in step.
        tvLookNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getBrowseCount()), null));
        tvLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));

        // The abstract is shown only when it is non-empty. Its visibility is checked again below
        // to decide whether the divider line is hidden.
        if (!TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract())) {
            tvDescribe.setText(literatureBaseBean.getLiteratureAbstract());
            tvDescribe.setVisibility(View.VISIBLE);
        }
        // A cover flag of "0" hides the download button, and any other value shows it.
        tvDownload.setVisibility(literatureBaseBean.getCoverIsDown().equals("0") ? View.GONE : View.VISIBLE);
        tvCommentLikeNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getLikeNum()), null));
        tvCollectNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCollectNum()), null));
        tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
        tvNewCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null) + "条");

        // The selected state of the like and collect buttons reflects "1" flags from the server.
        // onSetLikeSuccess and onSetCollectSuccess later flip this state locally.
        tvCommentLikeNum.setSelected(literatureBaseBean.getIsLike().equals("1"));
        tvCollectNum.setSelected(literatureBaseBean.getIsCollected().equals("1"));

        //获取活动标籤数据
        LiteratureWZInfo.LiteratureBaseBean.ActimapBean actimap = literatureBaseBean.getActimap();
        // The activity label is shown only when its name is non-empty.
        if (!TextUtils.isEmpty(actimap.getWangleName())) {
            tvWangleType.setVisibility(View.VISIBLE);
            tvWangleType.setText(actimap.getWangleName());
        }

        //作品描述和活动标籤都看不到时隐藏分类线
        if (tvDescribe.getVisibility() == View.GONE && tvWangleType.getVisibility() == View.GONE)
            viewLine.setVisibility(View.GONE);

        //获取作品分类
        List<LiteratureWZInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean> literatureClassifyRelations = info.getLiteratureBase().getLiteratureClassifyRelations();
        //作品类型
        tvType.setText(literatureClassifyRelations.get(0).getClassifyName());
        //作品分类
        literatureClassifyRelations.remove(0);
        // The first classify relation becomes the work type and is removed. The rest are joined
        // with two leading spaces each, so [Poem, Modern, Love] gives type "Poem" and "作品分类:
        // Modern  Love". At least one relation is expected.
        StringBuilder mStringBuilder = new StringBuilder();
        for (LiteratureWZInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean item : literatureClassifyRelations) {
            mStringBuilder.append("  ").append(item.getClassifyName());
        }
        tvClassify.setText("作品分类:" + mStringBuilder.toString());
    }

    @Override
    public void onCommentList(CommentListInfo info) {
        // Cleared first so that any response, even a later page, lets the next bottom scroll
        // request again.
        isLoadingPage = false;

        // The hot list is filled from page 1 only. Its adapter is only created on page 1, and only
        // when the hot list is non-empty.
        CommentListInfo.RoutineCommentBean routineComment = info.getRoutineComment();

        // Page 1 rebuilds both adapters and their click listeners. Later pages only append to the
        // newest list and refresh its existing adapter.
        if (mPage == 1) {
            mHotCommentList.clear();
            mHotCommentList.addAll(info.getPopularComment());

            if (info.getPopularComment().size() > 0) {
                llHotComment.setVisibility(View.VISIBLE);
                rvHotComment.setLayoutManager(new LinearLayoutManager(this));
                mHotAdapter = new CommentAdapter(R.layout.item_comment, mHotCommentList);
                rvHotComment.setAdapter(mHotAdapter);
                // Click handler for the hot list. It records adapter type 0 and both positions
                // before acting, because showInputPop, onCommentLikeSuccess and
                // onAddCommentSuccess read these fields later.
                mHotAdapter.setMyOnItemChildClickListener((adapter, childView, commentPosition, basePosition) -> {

                    mAdapterType = 0;
                    mBasePosition = basePosition;
                    mCommentPosition = commentPosition;
                    mCommentAdapter = adapter;

                    // The item at commentPosition in the adapter that reported the click is the
                    // comment being replied to or liked.
                    CommentInfo commentInfo = (CommentInfo) adapter.getItem(commentPosition);
                    switch (childView.getId()) {
                        case R.id.tv_comment:
                        case R.id.tv_name:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }

                            // A reply to a top-level comment passes that comment itself to
                            // showInputPop.
                            mCommentType = 1;
                            showInputPop(commentInfo);
                            break;
                        case R.id.tv_comment_like_num://热门评论的评论点赞
                        case R.id.tv_item_comment_like_num://二级评论的评论点赞
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            loading();
                            // The like toggles on the server. The local row is flipped only in
                            // onCommentLikeSuccess, using the adapter and position stored above.
                            presenter.commentLike(commentInfo.getCommentId());
                            break;
                        case R.id.tv_item_comment:
                        case R.id.tv_item_name:
                            if (UserInfoHelper.getInstance().getUser() == null) {
                                Utils.showLoginPopu(this);
                                return;
                            }
                            // For a child reply the parent at basePosition is passed in, and
                            // showInputPop picks the child from its children using
                            // mCommentPosition.
                            mCommentType = 2;
                            showInputPop(mHotAdapter.getData().get(basePosition));
                            break;
                    }
                });
            }


            mNewCommentList.clear();
            mNewCommentList.addAll(routineComment.getList());

            // Visibility is reset to show the list before the emptiness check below, so a reload
            // that now has comments brings the list back.
            tvCommentEmpty.setVisibility(View.GONE);
            rvNewComment.setVisibility(View.VISIBLE);
            rvNewComment.setLayoutManager(new LinearLayoutManager(this));
            mNewCommentAdapter = new CommentAdapter(R.layout.item_comment, mNewCommentList);
            rvNewComment.setAdapter(mNewCommentAdapter);
            // Same handling as the hot list, but it records adapter type 1 so that replies are
            // inserted into mNewCommentList.
            mNewCommentAdapter.setMyOnItemChildClickListener((adapter, childView, commentPosition, basePosition) -> {

                mAdapterType = 1;
                mBasePosition = basePosition;
                mCommentPosition = commentPosition;
                mCommentAdapter = adapter;

                CommentInfo commentInfo = (CommentInfo) adapter.getItem(commentPosition);
                switch (childView.getId()) {
                    case R.id.tv_comment:
                    case R.id.tv_name:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        mCommentType = 1;
                        showInputPop(commentInfo);
                        break;
                    case R.id.tv_comment_like_num://一级评论点赞
                    case R.id.tv_item_comment_like_num://二级评论的评论点赞
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }
                        loading();
                        presenter.commentLike(commentInfo.getCommentId());
                        break;
                    case R.id.tv_item_comment:
                    case R.id.tv_item_name:
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(this);
                            return;
                        }

                        mCommentType = 2;
                        showInputPop(mNewCommentAdapter.getData().get(basePosition));
                        break;
                }
            });

            // With no routine comments on page 1, the empty hint replaces the list.
            if (routineComment.getList().size() == 0) {
                tvCommentEmpty.setVisibility(View.VISIBLE);
                rvNewComment.setVisibility(View.GONE);
            }

        } else {
            mNewCommentList.addAll(routineComment.getList());
            mNewCommentAdapter.notifyDataSetChanged();
        }

        // With 3 pages in total, page 1 sets mPage to 2 and allows more loading. The page-3
        // response finds 3 not greater than 3 and stops paging.
        if (routineComment.getPages() > mPage) {
            ++mPage;
            isLoadMore = true;
        } else isLoadMore = false;
    }

    //显示弹框
    private void showInputPop(CommentInfo commentInfo) {

        // The login check is repeated here because the tv_input click reaches this method without
        // checking first.
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(this);
            return;
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.input_popupwindow, null);
        mPopupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Dims the window behind the popup to 20% alpha. The dismiss listener below restores full
        // alpha and hides the keyboard.
        utils.setBackgroundAlpha(this, 0.2f);
        // A background drawable is set together with focusable so that the popup can take input
        // and close on an outside touch.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(tvTime, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(LiteratureWZDetailsActivity.this, 1.0f);
            com.solvanex.zorelib.utils.AppTools.hideInput(LiteratureWZDetailsActivity.this);
        });

        EditText etComment = popView.findViewById(R.id.et_comment);

        // A null comment means a comment on the work itself. Otherwise the hint names the user
        // being replied to, and for type 2 that user is the selected child of the passed parent.
        if (commentInfo == null) {//一级评论
            etComment.setHint("说点什么吧...");
        } else {

            switch (mCommentType) {
                case 0://评论
                case 1://回复一级评论
                    etComment.setHint("回复 " + commentInfo.getCommentUserNickName() + ":");
                    break;
                case 2://回复二级评论
                    etComment.setHint("回复 " + commentInfo.getChildren().get(mCommentPosition).getCommentUserNickName() + ":");
                    break;
            }

        }

        ImageView ivSend = popView.findViewById(R.id.iv_send);

        //获取焦点后弹出软键盘
        new Handler().postDelayed(() -> {
            com.solvanex.zorelib.utils.AppTools.showInput(LiteratureWZDetailsActivity.this, etComment);
        }, 50);

        // The selected state of the send icon doubles as its enabled flag: it is selected only
        // while the text is non-empty.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String comment = etComment.getText().toString();
                ivSend.setSelected(comment.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A tap does nothing unless text is present. The popup stays open until
        // onAddCommentSuccess dismisses it.
        ivSend.setOnClickListener(v -> {

            if (ivSend.isSelected()) {
                String comment = etComment.getText().toString();
                switch (mCommentType) {
                    case 0://一级评论
                        loading();
                        // A work comment sends empty parent and target-user ids, along with the
                        // work id.
                        presenter.addComment(comment, "", literatureBaseBean.getId(), "");
                        break;
                    case 1://回复一级评论
                        loading();
                        // A reply to a top-level comment sends that comment's id as the parent.
                        presenter.addComment(comment, commentInfo.getCommentId(), literatureBaseBean.getId(), "");
                        break;
                    case 2://回复二级评论
                        loading();
                        String commentUserName = commentInfo.getChildren().get(mCommentPosition).getCommentUserNickName();
                        // Child replies go under the same parent id, with the child's user id as
                        // the target. The text gets a reply prefix naming that user, plus an
                        // author tag when the user's nickname equals the work's author name.
                        comment = TextUtils.equals(commentUserName, literatureBaseBean.getLiteratureUserName()) ? "回复@" + commentUserName + "(作者)： " + comment : "回复@" + commentUserName + "： " + comment;
                        presenter.addComment(comment, commentInfo.getCommentId(), literatureBaseBean.getId(), commentInfo.getChildren().get(mCommentPosition).getCommentUserId());

                        break;
                }
            }
        });

    }


    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        // The like state is flipped locally rather than read from the server. A selected button
        // with 10 likes becomes unselected with 9, and both like labels are refreshed.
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

    @Override
    public void onSetCollectSuccess() {
        dismissLoad();
        // Same local toggle as the like counter, applied to the collect count and its button.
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

    @Override
    public void onCommentLikeSuccess() {
        dismissLoad();
        // Flips the like flag of the stored row and moves its count by one, so a liked row with 5
        // likes becomes unliked with 4. Only that row is redrawn.
        if (((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getIsLike()) {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(0);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(
                    ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() - 1);
        } else {
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setIsLike(1);
            ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).setLikeNum(
                    ((CommentInfo) mCommentAdapter.getData().get(mCommentPosition)).getLikeNum() + 1);
        }

        mCommentAdapter.notifyItemChanged(mCommentPosition);
    }

    @Override
    public void onAddCommentSuccess(CommentInfo data) {
        dismissLoad();
        // The input popup closes only after the server accepts the comment, and every accepted
        // comment raises the cached comment count by one.
        mPopupWindow.dismiss();
        literatureBaseBean.setCommentNum(literatureBaseBean.getCommentNum() + 1);
        switch (mCommentType) {
            case 0://一级评论
                // A work comment updates only the bottom-bar count label, goes to the top of the
                // newest list, and clears the empty state.
                tvCommentCommentNum.setText(Utils.formatNum(String.valueOf(literatureBaseBean.getCommentNum()), null));
                mNewCommentAdapter.addData(0, data);
                rvNewComment.setVisibility(View.VISIBLE);
                tvCommentEmpty.setVisibility(View.GONE);
                break;
            case 1://回复一级评论
                switch (mAdapterType) {
                    case 0://mHotAdapter
                        // A reply to a top-level comment is appended to that comment's children in
                        // the list recorded by mAdapterType, at mCommentPosition.
                        mHotCommentList.get(mCommentPosition).getChildren().add(data);
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    case 1://mNewCommentAdapter
                        mNewCommentList.get(mCommentPosition).getChildren().add(data);
                        mNewCommentAdapter.notifyDataSetChanged();
                        break;
                }

                break;
            case 2://回复二级评论
                switch (mAdapterType) {
                    case 0://mHotAdapter
                        // A reply to a child is appended to the parent's children at
                        // mBasePosition, so it appears beside the comment it answers.
                        mHotCommentList.get(mBasePosition).getChildren().add(data);
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    case 1://mNewCommentAdapter
                        mNewCommentList.get(mBasePosition).getChildren().add(data);
                        mNewCommentAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }


    }

    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        // After the "not interested" request succeeds, the share popup closes, a thank-you message
        // shows and the activity finishes.
        mSharePopu.dismiss();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        finish();
    }

    @Override
    public void fail(String msg) {
        // Any failed request clears the page guard and the loading dialog and shows the server
        // message. mPage is left unchanged, so the next bottom scroll retries the same page.
        isLoadingPage = false;
        dismissLoad();
        toastShort(msg);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_collect_num,
            R.id.tv_input, R.id.iv_top_more, R.id.tv_comment_comment_num,
            R.id.tv_comment_like_num, R.id.tv_show_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
            case R.id.iv_top_more:
                showSharePopu();
                break;
            case R.id.tv_collect_num:
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }
                // The collect and like actions need the work id, so they do nothing until the
                // details have loaded.
                if (literatureBaseBean == null) {
                    return;
                }
                loading();
                presenter.setColllect(literatureBaseBean.getId());
                break;
            case R.id.tv_input:
                // The bottom input box always starts a comment on the work, so the type is reset
                // to 0 and no comment is passed.
                mCommentType = 0;
                showInputPop(null);
                break;
            case R.id.tv_comment_comment_num:
                // The section's offset within the scrolled content is used as the scroll target.
                int[] position = new int[2];
                llNewComment.getLocationOnScreen(position);
                int[] scrollPosition = new int[2];
                scrollView.getLocationOnScreen(scrollPosition);
                // The section's screen offset from the scroll view's top, plus the current scroll,
                // gives its content position. With the section at y 900, the scroll view at y 100
                // and scrollY 400, the target is 1200.
                int y = position[1] - scrollPosition[1] + scrollView.getScrollY();
                //移动到 x y 位置
                scrollView.smoothScrollTo(0, y);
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
                presenter.setLike(literatureBaseBean.getId());
                break;
            case R.id.tv_show_hint:
                // Tapping the title toggles the introduction block. The title is selected while
                // the block is hidden.
                if (llIntroduce.getVisibility() == View.VISIBLE) {
                    llIntroduce.setVisibility(View.GONE);
                    tvShowHint.setSelected(true);
                } else {
                    llIntroduce.setVisibility(View.VISIBLE);
                    tvShowHint.setSelected(false);
                }
                break;
        }
    }

    //分享弹框
    private void showSharePopu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same dimming as the input popup, restored to full alpha on dismiss.
        utils.setBackgroundAlpha(this, 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mSharePopu.setFocusable(true);
        mSharePopu.showAtLocation(ivTopImage, Gravity.BOTTOM, 0, 0);

        mSharePopu.setOnDismissListener(() -> utils.setBackgroundAlpha(LiteratureWZDetailsActivity.this, 1.0f));

        // The bottom row of the shared popup layout is made visible, and the shield label is
        // renamed to "不感兴趣" for works.
        popView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        TextView tvShield = popView.findViewById(R.id.tv_shield);
        tvShield.setText("不感兴趣");

        popView.findViewById(R.id.tv_weixin).setOnClickListener(v -> {
            // Each platform button shares only when the platform's client is installed. Otherwise
            // it shows a hint and leaves the popup open.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            //判断客户端是否已安装
            if (platform.isClientValid()) {
                shareChannel(platform);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        popView.findViewById(R.id.tv_pengyouquan).setOnClickListener(v -> {
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            //判断客户端是否已安装
            if (platform.isClientValid()) {
                shareChannel(platform);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        popView.findViewById(R.id.tv_qq).setOnClickListener(v -> {
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            //判断客户端是否已安装
            if (platform.isClientValid()) {
                shareChannel(platform);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        popView.findViewById(R.id.tv_weibo).setOnClickListener(v -> {

            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            //判断客户端是否已安装
            if (platform.isClientValid()) {
                shareChannel(platform);
                mSharePopu.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        tvShield.setOnClickListener(v -> {
            //不感兴趣
            presenter.uninterestedLiterature(literatureBaseBean.getId());
        });

        popView.findViewById(R.id.tv_report).setOnClickListener(v -> {
            //举报
            mSharePopu.dismiss();
            // The report screen gets an empty user id and the work's author name, id and title.
            Intent intent = new Intent(this, InformActivity.class);
            intent.putExtra("tipoffedUserId", "");
            intent.putExtra("tipoffedUserName", literatureBaseBean.getLiteratureUserName());
            intent.putExtra("tipoffedLiteratureId", literatureBaseBean.getId());
            intent.putExtra("tipoffedLiteratureName", literatureBaseBean.getLiteratureName());
            startActivity(intent);
        });

        popView.findViewById(R.id.iv_close).setOnClickListener(v -> mSharePopu.dismiss());

        popView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            //分享给绘友
            Intent intent = new Intent();
            intent.putExtra("type", 1);//作品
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

    private void shareChannel(Platform platform) {
        // Every platform gets a web-page share with the cover image, and the detail link is built
        // from the work id. Weibo puts the title, the abstract or a default sentence, and the link
        // into one text with an image array. The others get the title, text and link as separate
        // fields.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
            sp.setImageArray(new String[]{literatureBaseBean.getLiteratureCover()});
            sp.setText("#Ifigure#" + literatureBaseBean.getLiteratureName() + "\n\t"
                    + (TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract()) ? "这里有一个好作品一定要分享给你看看！" : literatureBaseBean.getLiteratureAbstract())
                    + "https://detail.artshare.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        } else {
            sp.setTitle(literatureBaseBean.getLiteratureName());
            sp.setText(TextUtils.isEmpty(literatureBaseBean.getLiteratureAbstract()) ? "这里有一个好作品一定要分享给你看看！" : literatureBaseBean.getLiteratureAbstract());
            sp.setUrl("https://detail.artshare.example/literatureDetail.html?id=" + literatureBaseBean.getId());
            sp.setTitleUrl("https://detail.artshare.example/literatureDetail.html?id=" + literatureBaseBean.getId());
        }
        sp.setImageUrl(literatureBaseBean.getLiteratureCover());
        platform.share(sp);
    }

    @Override
    public int getLayoutId() {
        // The layout whose views the BindView fields above refer to.
        return R.layout.activity_literature_w_z_details;
    }
}
