/*
 * Shows a feed of recommended works in a paged list with pull-to-refresh and load-more, and
 * handles per-row actions: follow, like, comment, reward, share, delete, report and "not
 * interested". Each row tap stores its index in mItemPosition before a NewRecommendPresenter
 * request is sent, and the presenter's callbacks (onSetLikeSuccess, onAddReward, onDelLitetature
 * and the others) read that same index to update or remove the row. The reward flow runs in a
 * fixed order: row tap, wallet request, onWalletData opens the reward popup, addReward, then
 * onAddReward. EventBus events for logout and like changes made elsewhere also reload the list or
 * patch the row.
 */
package com.obvolia.ifigure.ui.change;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.solvanex.zorelib.utils.AppTools;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.NewRecommendAdapter;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.util.FPayPopu;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.NewRecommendPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.NewRecommendView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述  新版推荐
 */
public class NewRecommendFragment extends BaseFragment implements NewRecommendView {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Shown only while the user scrolls down after more than two screen heights of list scrolling;
     * tapping it scrolls the list back to the top.
     */
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;


    /**
     * Tells onRecommendList whether the page that arrives should be appended (true, set by the
     * load-more listener) or should replace the whole list (false, set by initData).
     */
    private boolean isLoadMore = false;


    private NewRecommendPresenter presenter;

    private NewRecommendAdapter mRecommendAdapter;
    /**
     * Backing list handed to the adapter; the code reads rows both from here and from
     * mRecommendAdapter.getData(), so the two must stay the same list.
     */
    private List<QueryRecommendInfo> mRecommendInfos = new ArrayList<>();

    private PopupWindow mPopupWindow;//评论框
    private PopupWindow mRewardPopu;//打赏弹框
    private PopupWindow mSharePopu;//分享弹框

    /**
     * Index of the last tapped row; presenter callbacks and popup buttons use it to find the row
     * to update, so it must be set before any request that ends in one of those callbacks.
     */
    private int mItemPosition;//点击的位置
    /**
     * Kept from the like tap so onSetLikeSuccess can update that TextView directly instead of
     * rebinding the row.
     */
    private TextView mItemTvLike;//点击点赞的 view
    private TextView mItemTvReward;//打赏的 view
    /**
     * Amount chosen in the reward popup, either 1 or 2, reset to 1 each time the popup opens.
     */
    private int mRewardMoney;//打赏 F币的个数


    @Override
    protected void logicBeforInitView() {

        // Registered before anything else so the @Subscribe handlers below can receive logout and
        // like-update events for as long as the fragment is registered.
        registerEventBus();

        presenter = new NewRecommendPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.recommend_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // 初始化列表
        initRecommendData();

        // A pull-to-refresh goes through initData, which clears isLoadMore so the reply replaces
        // the list instead of appending to it.
        mRefresh.setOnRefreshListener(this::initData);

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll in pixels, kept across onScrolled calls because
            // RecyclerView reports only deltas.
            int mmRvScrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;
                Point point = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
                // The button shows only while moving down past twice the real screen height; with
                // a 2000 px tall display it appears after 4000 px of downward scroll, and any
                // upward scroll (dy < 0) hides it again.
                if (dy > 0 && mmRvScrollY > 2 * point.y) {
                    ivGoTop.setVisibility(View.VISIBLE);
                } else {
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });
    }


    @Subscribe
    public void onMessageEvent(OutLoginInfo outLoginInfo) {
        // A logout event reloads the first page so rows reflect the signed-out state.
        initData();
    }

    @Subscribe
    public void onMessageEvent(UpdateLikeList updateLikeInfo) {
        // An event without a work id cannot be matched to a row, so it is ignored.
        if (TextUtils.isEmpty(updateLikeInfo.getLiteratureId())) {
            return;
        }
        // The stored index can point past the end after rows are removed or the list is reloaded;
        // this check avoids an IndexOutOfBoundsException.
        if (mItemPosition >= mRecommendAdapter.getData().size()) {
            return;
        }
        QueryRecommendInfo queryRecommendInfo = mRecommendAdapter.getData().get(mItemPosition);
        // Only the row the user last opened is patched, and only if its id matches the event; the
        // like flag is flipped between "1" and "0" and the count moves by one in the same
        // direction.
        if (TextUtils.equals(queryRecommendInfo.getId(), updateLikeInfo.getLiteratureId())) {
            if (queryRecommendInfo.getIsLike()) {
                // 点赞数据减少
                queryRecommendInfo.setIsLike("0");
                queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() - 1);
            } else {
                // 点赞数据 +1
                queryRecommendInfo.setIsLike("1");
                queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() + 1);
            }
            // A null view means the row is not currently on screen; the model is still updated, so
            // the new count shows when the row is bound again.
            TextView tvLike = (TextView) mRecommendAdapter.getViewByPosition(mItemPosition, R.id.tv_like);
            if (tvLike != null) {
                tvLike.setText(Utils.formatNum(String.valueOf(queryRecommendInfo.getLikeNum()), null));
                tvLike.setSelected(queryRecommendInfo.getIsLike());
            }
        }
    }

    /**
     * 初始化 推荐 的 列表
     */
    private void initRecommendData() {

        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on mRecommendInfos itself, so clearing and refilling that list in
        // onRecommendList changes what the adapter shows.
        mRecommendAdapter = new NewRecommendAdapter(R.layout.item_new_recommend, mRecommendInfos);
        mRecommendAdapter.hintFollow();//默认隐藏关注入口
        mRecommendAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mRecommendAdapter);

        // The index is recorded before the switch so every branch, and any popup or callback it
        // leads to, works on the tapped row.
        mRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mItemPosition = position;
            QueryRecommendInfo recommenInfo = mRecommendInfos.get(position);
            switch (view.getId()) {
                case R.id.iv_follow_type:// 添加关注
                    if (UserInfoHelper.getInstance().getUser() == null) {// 登录弹窗
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    loading();
                    // The loading indicator stays up until onSetAttentionSuccess or fail dismisses
                    // it.
                    presenter.setAttention(recommenInfo.getUserBase().getUserId());
                    break;
                case R.id.iv_more:// 分享弹窗
                    showSharePopu();
                    break;
                case R.id.iv_photo_top:// 他人主页
                    startActivity(new Intent(getActivity(), OtherUserActivity.class)
                            .putExtra("userId", recommenInfo.getUserBase().getUserId()));
                    break;
                case R.id.tv_des:// 图片详情
                    // Only works of type "ZP" open the detail screen; this path passes the full
                    // cover, while the row tap below passes the preview cover.
                    if (TextUtils.equals(mRecommendInfos.get(position).getLiteratureType(), "ZP")) {
                        startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                                .putExtra("image", mRecommendInfos.get(position).getLiteratureCover())
                                .putExtra("id", mRecommendInfos.get(position).getId()));
                    }
                    break;
                case R.id.tv_input:// 添加评论
                    showInputPop();
                    break;
                case R.id.tv_like:// 添加点赞
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    // The tapped view is kept so onSetLikeSuccess can update it directly; the
                    // login check comes first, so a signed-out tap never sends a request.
                    mItemTvLike = (TextView) view;
                    presenter.setLike(recommenInfo.getId());
                    break;
                case R.id.tv_reward:// 添加打赏
                    // A coverIsDown value of "0" blocks rewarding with a toast; any other value,
                    // null included, goes on to the login and self-reward checks.
                    if (!TextUtils.equals(recommenInfo.getCoverIsDown(), "0")) {
                        if (UserInfoHelper.getInstance().getUser() == null) {// 登录弹窗
                            Utils.showLoginPopu(getActivity());
                            return;
                        }
                        // Users cannot reward their own works, so a work whose author id equals
                        // the signed-in user id is refused before any request.
                        if (TextUtils.equals(recommenInfo.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
                            toastShort("不可以对自己的作品打赏");
                            return;
                        }
                        mItemTvReward = (TextView) view;
                        loading();
                        // The wallet balance is fetched first; onWalletData then opens the reward
                        // popup with it.
                        presenter.getWalletData();
                    } else {
                        toastShort("作者未开通打赏，你不能下载他的作品");
                    }
                    break;
            }
        });

        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row body opens the detail screen only for "ZP" works, and only then
            // moves mItemPosition.
            if (TextUtils.equals(mRecommendInfos.get(position).getLiteratureType(), "ZP")) {// 图片类型的
                mItemPosition = position;
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mRecommendInfos.get(position).getLiteratureCoverPre())
                        .putExtra("id", mRecommendInfos.get(position).getId()));
            }
        });
    }


    @Override
    protected void initData() {
        // Resets paging to "replace" mode before asking for the first page; also used by
        // pull-to-refresh and the logout event.
        isLoadMore = false;
        presenter.getRecommendList();
    }

    @Override
    public void onRecommendList(List<QueryRecommendInfo> list) {
        // Both spinners are stopped first so neither stays visible whichever way the request was
        // started.
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mRecommendAdapter.isLoading()) {
            mRecommendAdapter.loadMoreComplete();
        }
        // In load-more mode the page is appended through the adapter; otherwise the backing list
        // is cleared and refilled and the whole list is redrawn.
        if (isLoadMore) {
            mRecommendAdapter.addData(list);
        } else {
            mRecommendInfos.clear();
            mRecommendInfos.addAll(list);
            mRecommendAdapter.notifyDataSetChanged();
        }
        // The load-more listener is set again on every reply; each trigger switches to append mode
        // and requests the next page.
        mRecommendAdapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            presenter.getRecommendList();
        }, rvData);


        // An empty page is taken as the end of the list, and the load-more footer shows its end
        // state.
        if (list.size() == 0) {
            mRecommendAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSetLikeSuccess() {
        // The model is toggled only after the server confirms: a liked row becomes "0" with one
        // fewer like, an unliked row becomes "1" with one more, e.g. 10 likes become 11.
        QueryRecommendInfo queryRecommendInfo = mRecommendInfos.get(mItemPosition);
        if (queryRecommendInfo.getIsLike()) {
            // 点赞数据减少
            queryRecommendInfo.setIsLike("0");
            queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() - 1);
        } else {
            // 点赞数据 +1
            queryRecommendInfo.setIsLike("1");
            queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() + 1);
        }
        // Writes straight to the view saved from the tap instead of calling notifyItemChanged.
        mItemTvLike.setText(Utils.formatNum(String.valueOf(queryRecommendInfo.getLikeNum()), null));
        mItemTvLike.setSelected(queryRecommendInfo.getIsLike());
    }

    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        QueryRecommendInfo queryRecommendInfo = mRecommendInfos.get(mItemPosition);
        // Follow states "1" and "2" both count as following and become "0"; any other value, null
        // included, becomes "1", and the row is then rebound to show the new state.
        if (TextUtils.equals(queryRecommendInfo.getIsFollowed(), "1") || TextUtils.equals(queryRecommendInfo.getIsFollowed(), "2")) {
            queryRecommendInfo.setIsFollowed("0");// 取消关注
        } else {
            queryRecommendInfo.setIsFollowed("1");// 添加关注
        }
        mRecommendAdapter.notifyItemChanged(mItemPosition);
    }

    @Override
    public void onAddCommentSuccess(CommentInfo commentInfo) {
        dismissLoad();
        toastShort("评论成功");
        mPopupWindow.dismiss();
        // The row shows at most three popular comments: below three the new comment is appended (1
        // becomes 2), and at three or more it overwrites the third entry.
        if (mRecommendAdapter.getData().get(mItemPosition).getPopularCommentList().size() < 3) {
            QueryRecommendInfo.CommentBean newCommentBean = new QueryRecommendInfo.CommentBean();
            newCommentBean.setCommentUserNickName(commentInfo.getCommentUserNickName());
            newCommentBean.setCommentContent(commentInfo.getCommentContent());
            mRecommendAdapter.getData().get(mItemPosition).getPopularCommentList().add(newCommentBean);
            mRecommendAdapter.notifyItemChanged(mItemPosition);
        } else {
            QueryRecommendInfo.CommentBean newCommentBean = new QueryRecommendInfo.CommentBean();
            newCommentBean.setCommentUserNickName(commentInfo.getCommentUserNickName());
            newCommentBean.setCommentContent(commentInfo.getCommentContent());
            mRecommendAdapter.getData().get(mItemPosition).getPopularCommentList().set(2, newCommentBean);
            mRecommendAdapter.notifyItemChanged(mItemPosition);
        }
    }

    @Override
    public void onWalletData(MyWalletBean walletBean) {
        dismissLoad();
        showRewardPopu(walletBean);
    }

    @Override
    public void onAddReward(int money) {
        dismissLoad();
        mRewardPopu.dismiss();
        toastShort("打赏成功，你可以下载图片啦");
        QueryRecommendInfo queryRecommendInfo = mRecommendInfos.get(mItemPosition);
        // The stored total must be a decimal integer string or parseInt throws; e.g. a stored "5"
        // plus a reward of 2 is saved back as "7" and shown on the view kept from the reward tap.
        int oldMoney = Integer.parseInt(queryRecommendInfo.getRewardFbMoney());// 原本的F币
        int newMoney = oldMoney + money;// 加上新打赏的
        queryRecommendInfo.setRewardFbMoney(String.valueOf(newMoney));
        mItemTvReward.setText(Utils.formatNum(queryRecommendInfo.getRewardFbMoney(), null));
    }

    @Override
    public void onDelLitetature() {
        dismissLoad();
        toastShort("删除成功");
        mSharePopu.dismiss();
        // The row at the stored index is removed after the server confirms the delete; the share
        // popup it came from is closed first.
        mRecommendAdapter.remove(mItemPosition);
    }

    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        mSharePopu.dismiss();
        // Same removal as after a delete, here after the server records the "not interested"
        // feedback.
        mRecommendAdapter.remove(mItemPosition);
    }

    @Override
    public void fail(String msg) {
        // Clears the loading dialog and both list spinners so a failed request does not leave the
        // list stuck in a loading state.
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mRecommendAdapter.isLoading()) {
            mRecommendAdapter.loadMoreComplete();
        }
        toastShort(msg);
    }

    @OnClick(R.id.iv_go_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_top:// 返回顶部
                // Smooth scroll back to the first row; the go-top button then hides on the upward
                // scroll events.
                rvData.smoothScrollToPosition(0);
                break;
        }
    }


    /**
     * 输入评论
     */
    private void showInputPop() {
        // A signed-out user sees the login prompt and no popup is created.
        if (UserInfoHelper.getInstance().getUser() == null) {// 登录弹窗
            Utils.showLoginPopu(getActivity());
            return;
        }
        View inputView = LayoutInflater.from(getActivity()).inflate(R.layout.input_popupwindow, null);
        mPopupWindow = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色变暗
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        // The popup gets a background and focus so the EditText can take keyboard input; the
        // screen behind it is dimmed to 0.2 alpha until dismiss.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        // Resize mode keeps the input bar above the soft keyboard instead of under it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> {
            // 设置背景颜色变亮
            utils.setBackgroundAlpha(getActivity(), 1f);

            // On dismiss the dimming is undone and the keyboard is hidden 50 ms later.
            new Handler().postDelayed(() -> AppTools.hideInput(getActivity()), 50);
        });


        EditText etComment = (EditText) inputView.findViewById(R.id.et_comment);
        ImageView ivSend = (ImageView) inputView.findViewById(R.id.iv_send);

        // The keyboard is requested 50 ms later so the popup and its EditText are already on
        // screen when it opens.
        new Handler().postDelayed(() -> AppTools.showInput(getActivity(), etComment), 50);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String commentStr = etComment.getText().toString();
                // The send button's selected state marks whether there is text; it is selected
                // only for a non-empty comment.
                ivSend.setSelected(commentStr.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSend.setOnClickListener(v -> {
            // Taps on an unselected (empty) send button are ignored; the popup closes only in
            // onAddCommentSuccess.
            if (ivSend.isSelected()) {
                // 发送评论
                String commentStr = etComment.getText().toString();
                loading();
                // The comment goes to the row at mItemPosition, with the second and fourth
                // arguments left empty.
                presenter.addComment(commentStr, "", mRecommendInfos.get(mItemPosition).getId(), "");
            }
        });
    }

    /**
     * 显示打赏 弹窗
     */
    private void showRewardPopu(MyWalletBean walletBean) {
        View rewardView = LayoutInflater.from(getActivity()).inflate(R.layout.reward_popupwindow_layout, null);
        mRewardPopu = new PopupWindow(rewardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色变暗
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mRewardPopu.setBackgroundDrawable(new BitmapDrawable());
        mRewardPopu.setFocusable(true);
        // Shown in the same way as the comment popup: dimmed to 0.2 alpha behind, focusable,
        // anchored to the bottom, with brightness restored on dismiss.
        mRewardPopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mRewardPopu.setOnDismissListener(() -> {
            // 设置背景颜色变亮
            utils.setBackgroundAlpha(getActivity(), 1f);
        });
        // 账户余额
        ((TextView) rewardView.findViewById(R.id.tv_price_f)).setText(walletBean.getUserFBTotal());
        // 打赏按钮
        TextView tvRewardNum = (TextView) rewardView.findViewById(R.id.tv_reward_num);
        // Each opening starts from the 1-unit option, matching iv1f being pre-selected below.
        mRewardMoney = 1;
        tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
        // 选择打赏的 F币
        ImageView iv1f = (ImageView) rewardView.findViewById(R.id.iv_1f);
        iv1f.setSelected(true);
        ImageView iv2f = (ImageView) rewardView.findViewById(R.id.iv_2f);
        // The two options are exclusive: choosing one selects its image, clears the other, and
        // relabels the reward button with the chosen amount.
        iv1f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRewardMoney = 1;
                iv1f.setSelected(true);
                iv2f.setSelected(false);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        iv2f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRewardMoney = 2;
                iv1f.setSelected(false);
                iv2f.setSelected(true);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        // 打赏
        tvRewardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance string is parsed on each tap and the request is sent only if the
                // amount fits; e.g. a balance of "1" with 2 chosen shows the top-up toast and
                // sends nothing.
                if (mRewardMoney > Integer.valueOf(walletBean.getUserFBTotal())) {
                    toastShort("F币不足,请先充值");
                    return;
                }
                loading();
                presenter.addReward(mRecommendInfos.get(mItemPosition).getId(), mRewardMoney);
            }
        });
        // 立即充值按钮
        rewardView.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRewardPopu.dismiss();
                // The reward popup is closed and an FPayPopu is created with the user's money
                // balance so the user can top up.
                FPayPopu payPopu = new FPayPopu(getActivity(), walletBean.getUserMoney().getUserBalance());
            }
        });
        // 关闭弹窗
        rewardView.findViewById(R.id.iv_close).setOnClickListener(v -> mRewardPopu.dismiss());
    }

    private void showSharePopu() {
        View sharePopuView = LayoutInflater.from(getActivity()).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(sharePopuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色变暗
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());
        mSharePopu.setFocusable(true);
        mSharePopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mSharePopu.setOnDismissListener(() -> {
            // 设置背景颜色变亮
            utils.setBackgroundAlpha(getActivity(), 1f);
        });


        // The user's own works show the delete entry and hide the row of actions for other
        // people's works; everyone else's works show the reverse.
        if (TextUtils.equals(mRecommendInfos.get(mItemPosition).getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {// 我的作品
            sharePopuView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);// 删除的入口
            sharePopuView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);// 他人作品的入口
        } else {
            sharePopuView.findViewById(R.id.ll_delete).setVisibility(View.GONE);// 删除的入口
            sharePopuView.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);// 他人作品的入口
        }
        TextView tvShield = (TextView) sharePopuView.findViewById(R.id.tv_shield);
        // This entry is relabelled "not interested" and, when tapped, asks the presenter to stop
        // recommending the work.
        tvShield.setText("不感兴趣");

        sharePopuView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除确认
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogView = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                // Deletion needs a second confirmation in a dialog; only the confirm button sends
                // the request, which ends in onDelLitetature or fail.
                AlertDialog alertDialog = builder.setView(dialogView).show();
                ((TextView) dialogView.findViewById(R.id.tv_describe)).setText("确定要删除该作品?");
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> alertDialog.dismiss());
                dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                    alertDialog.dismiss();
                    loading();
                    presenter.delLitetature(mRecommendInfos.get(mItemPosition).getId());
                });
            }
        });
        sharePopuView.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only works whose publish status is 2 can be shared; any other status shows a
                // toast and the popup stays open.
                if (mRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {// 没有过审 不让分享 可以查看
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                // The share runs only if ShareSDK reports the client app as usable; the popup
                // closes only after a share has been started.
                if (platform.isClientValid()) {// 是否安装微信
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        sharePopuView.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {// 没有过审 不让分享 可以查看
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platform.isClientValid()) {// 是否安装微信
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        sharePopuView.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {// 没有过审 不让分享 可以查看
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                if (platform.isClientValid()) {// 是否安装客户端
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        sharePopuView.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {// 没有过审 不让分享 可以查看
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isClientValid()) {// 是否安装客户端
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        // Needs a signed-in user; the share popup is left open here and closed in
        // onUninterestedLiterature after the server replies.
        tvShield.setOnClickListener(v -> {
            if (UserInfoHelper.getInstance().getUser() == null) {// 登录弹窗
                Utils.showLoginPopu(getActivity());
                return;
            }

            presenter.uninterestedLiterature(mRecommendInfos.get(mItemPosition).getId());
        });
        sharePopuView.findViewById(R.id.tv_report).setOnClickListener(v -> {
            mSharePopu.dismiss();
            // Opens the report screen with the author's id and nickname and the work's id and name
            // for the row at mItemPosition.
            startActivity(new Intent(getActivity(), InformActivity.class)
                    .putExtra("tipoffedUserId", mRecommendInfos.get(mItemPosition).getUserBase().getUserId())
                    .putExtra("tipoffedUserName", mRecommendInfos.get(mItemPosition).getUserBase().getUserNickname())
                    .putExtra("tipoffedLiteratureId", mRecommendInfos.get(mItemPosition).getId())// 举报作品ID
                    .putExtra("tipoffedLiteratureName", mRecommendInfos.get(mItemPosition).getLiteratureName()));// 作品名称
        });
        // 关闭弹窗
        sharePopuView.findViewById(R.id.iv_close).setOnClickListener(v -> mSharePopu.dismiss());

        // 分享到用户 列表
        sharePopuView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // In-app sharing has the same publish-status rule as the external platforms.
            if (mRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {// 没有过审 不让分享 可以查看
                toastShort("通过审核才能分享作品");
                return;
            }
            Intent intent = new Intent();
            // The share-to-user screen receives type 1 with the work's id, title, cover, cover
            // size and types so it can show the work without looking it up again.
            intent.putExtra("type", 1);
            intent.putExtra("shareIcon", mRecommendInfos.get(mItemPosition).getLiteratureCover());
            intent.putExtra("shareArtId", mRecommendInfos.get(mItemPosition).getId());
            intent.putExtra("shareArtTitle", mRecommendInfos.get(mItemPosition).getLiteratureName());
            intent.putExtra("coverWidth", mRecommendInfos.get(mItemPosition).getCoverWidth());
            intent.putExtra("coverHeight", mRecommendInfos.get(mItemPosition).getCoverHeight());
            intent.putExtra("literatureCoverType", mRecommendInfos.get(mItemPosition).getLiteratureCoverType());
            intent.putExtra("literatureType", mRecommendInfos.get(mItemPosition).getLiteratureType());
            intent.setClass(getActivity(), ShareUserListActivity.class);
            startActivity(intent);
            mSharePopu.dismiss();
        });
    }

    /**
     * 分享作品到第三方平台
     */
    private void shareChannel(Platform platform) {
        // Builds share parameters for the row at mItemPosition and hands them to the chosen
        // ShareSDK platform.
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(4);

        // Weibo takes a single text body, so the tag, author name, work name (or a default line
        // when the name is empty) and the detail link are joined into it, with the cover passed as
        // an image array.
        if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {// 微博分享
            sp.setImageArray(new String[]{mRecommendInfos.get(mItemPosition).getLiteratureCover()});
            sp.setText("#Artwall#" + mRecommendInfos.get(mItemPosition).getLiteratureUserName()
                    + "的作品\n\t"
                    + (TextUtils.isEmpty(mRecommendInfos.get(mItemPosition).getLiteratureName()) ?
                    "这里有一个好作品一定要分享给你看看！" : mRecommendInfos.get(mItemPosition).getLiteratureName())
                    + "https://detail.artwall.example/literatureDetail.html?id=" + mRecommendInfos.get(mItemPosition).getId());
        } else {// 其他平台
            // Other platforms get separate title, text and link fields, with the same default line
            // when the work has no name.
            sp.setTitle(mRecommendInfos.get(mItemPosition).getLiteratureUserName() + "的作品");
            sp.setText(TextUtils.isEmpty(mRecommendInfos.get(mItemPosition).getLiteratureName()) ?
                    "这里有一个好作品一定要分享给你看看！" : mRecommendInfos.get(mItemPosition).getLiteratureName());
            sp.setUrl("https://detail.artwall.example/literatureDetail.html?id=" + mRecommendInfos.get(mItemPosition).getId());
            sp.setTitleUrl("https://detail.artwall.example/literatureDetail.html?id=" + mRecommendInfos.get(mItemPosition).getId());
        }

        // Every platform, Weibo included, also gets the cover as the image URL.
        sp.setImageUrl(mRecommendInfos.get(mItemPosition).getLiteratureCover());

        platform.share(sp);
    }

}
