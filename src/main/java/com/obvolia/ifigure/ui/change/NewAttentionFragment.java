/*
 * Shows a scrolling feed of works from followed users, topped by a header of followed tags, and
 * lets the user like, follow, comment on, reward, share, delete or report each work in place. The
 * presenter first reports a follow state through onAttentionState, which picks a paged or an
 * initial list loader and, for two of the states, a tag loader; onAttentionListInfo and
 * onAttentionTag then fill the feed and the header. Every row action first stores the row's data
 * index in mItemPosition, and often the tapped view, so the later presenter callback or popup acts
 * on that same row. Refresh, logout, user and follow events all restart loading from the follow
 * state.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.obvolia.ifigure.adapter.SystemLabelAdapter;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionLabelInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.util.FPayPopu;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.NewAttentionPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.tabfind.LabelDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.NewAttentionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements NewAttentionView so the presenter created in logicBeforInitView can deliver list,
 * tag, state and action results back here.
 */
public class NewAttentionFragment extends BaseFragment implements NewAttentionView {

    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Backing list for the feed, also filled through mBottomAdapter; indexes in it are data
     * positions, one less than adapter positions because of the single header row.
     */
    private List<QueryRecommendInfo> mQueryRecommendInfos = new ArrayList<>();
    private NewRecommendAdapter mBottomAdapter;
    /**
     * Page last requested; reset to 1 on every state reload, raised by load-more and lowered again
     * by fail.
     */
    private int currentPage = 1;

    private RecyclerView rvLabel1;
    private RecyclerView rvLabel2;
    private PopupWindow mPopupWindow;
    private PopupWindow mRewardPopu;
    private PopupWindow mSharePopu;
    /**
     * Data index of the last tapped row; the popups, share handlers and presenter callbacks below
     * all read it, so it must be set before any action that uses it.
     */
    private int mItemPosition;
    /**
     * Tapped views kept so the success callbacks can update that exact row's follow icon, like
     * text and reward text without rebinding the row.
     */
    private View mTtemIvFollowType;
    private TextView mItemTvLike;
    private TextView mItemTvReward;
    private TextView tvUserEmpty;
    private View viewEmpty;
    private LinearLayout llLabel;
    private NewAttentionPresenter presenter;
    /**
     * Reward amount chosen in the reward popup, 1 or 2; reset to 1 each time the popup opens.
     */
    private int mRewardMoney;


    @Override
    protected void logicBeforInitView() {
        // Registration enables the @Subscribe handlers below; the presenter is created here
        // because initBottomView, run from logicAfterInitView, already calls it.
        registerEventBus();
        presenter = new NewAttentionPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.attention_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // initBottomView must run first: it creates mBottomAdapter, which initTopView then
        // attaches the header and footer to, and it fires the first getAttentionState load.
        initBottomView();

        initTopView();

        // Pull-to-refresh restarts from the follow state rather than reloading the current page,
        // so the loader and currentPage are chosen afresh.
        mRefresh.setOnRefreshListener(() -> {
            presenter.getAttentionState();
        });

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll in pixels since this listener was added; it goes up
            // and down with dy.
            int mmRvScrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView mRecyclerView, int newState) {
                super.onScrollStateChanged(mRecyclerView, newState);
                Log.e("visibleItem", "newState = " + newState);
                // Visible positions are read only once scrolling settles, giving one record per
                // scroll instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取可见条目的开始位置
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取可见条目的结束位置
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    Log.e("visibleItem", "firstVisibleItem = " + firstVisibleItem + "    lastVisibleItem = " + lastVisibleItem);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;
                Point size = new Point();
                // The threshold is three full display heights. With a 2000 px display the button
                // appears only after more than 6000 px of net downward scroll and only while the
                // current step still moves down; any upward or zero step hides it again.
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
                if (dy > 0 && mmRvScrollY > size.y * 3) {
                    ivGoTop.setVisibility(View.VISIBLE);
                } else {
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });

        ivGoTop.setOnClickListener(v -> {
            rvData.smoothScrollToPosition(0);
        });
    }

    /**
     * Logout, user changes and follow or tag changes made elsewhere all reset the feed through the
     * same state query that refresh uses.
     */
    @Subscribe
    public void onMessageEvent(OutLoginInfo info) {
        presenter.getAttentionState();
    }

    @Subscribe
    public void onMessageEvent(UpdateUserInfo info) {
        presenter.getAttentionState();
    }

    @Subscribe
    public void onMessageEvent(UpdateChangeAttentionInfo info) {
        presenter.getAttentionState();
    }

    @Subscribe
    public void onMessageEvent(UpdateChangeAttentionLabelInfo info) {
        presenter.getAttentionState();
    }

    @Subscribe
    public void onMessageEvent(UpdateLikeList info) {
        // Returns early for an event with no work id, or when mItemPosition is past the end of the
        // list, for example after rows were removed.
        if (TextUtils.isEmpty(info.getLiteratureId()) || mItemPosition >= mQueryRecommendInfos.size()) {
            return;
        }
        QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(mItemPosition);
        // Only the row last tapped is checked, so a like change on any other work is ignored here.
        // The flag toggles rather than copying a value from the event: a liked row with 5 likes
        // becomes unliked with 4.
        if (TextUtils.equals(recommendInfo.getId(), info.getLiteratureId())) {
            if (recommendInfo.getIsLike()) {
                recommendInfo.setIsLike("0");
                recommendInfo.setLikeNum(recommendInfo.getLikeNum() - 1);
            } else {
                recommendInfo.setIsLike("1");
                recommendInfo.setLikeNum(recommendInfo.getLikeNum() + 1);
            }
            // Adding 1 converts the data index to the adapter position behind the single header;
            // when that row is not currently laid out no view comes back and only the data
            // changes.
            TextView tvLike = (TextView) mBottomAdapter.getViewByPosition(mItemPosition + 1, R.id.tv_like);
            if (tvLike != null) {
                tvLike.setText(Utils.formatNum(String.valueOf(recommendInfo.getLikeNum()), null));
                tvLike.setSelected(recommendInfo.getIsLike());
            }
        }
    }

    private void initTopView() {
        // The header holds the two tag rows and the notice shown for state "1"; the footer holds
        // the empty-feed view. Each is added once, so adapter positions stay offset by exactly one
        // header.
        View topView = View.inflate(getActivity(), R.layout.new_attention_fragment_top, null);
        rvLabel1 = topView.findViewById(R.id.rv_label_1);
        rvLabel2 = topView.findViewById(R.id.rv_label_2);
        llLabel = topView.findViewById(R.id.ll_label);
        tvUserEmpty = topView.findViewById(R.id.tv_user_empty);
        mBottomAdapter.addHeaderView(topView);

        viewEmpty = View.inflate(getActivity(), R.layout.attention_fragment_empty, null);
        mBottomAdapter.addFooterView(viewEmpty);

    }

    /**
     * Visible range of the feed, filled by the scroll listener when scrolling stops;
     * linearLayoutManager is kept in a field so that listener can query it.
     */
    int firstVisibleItem, lastVisibleItem;
    LinearLayoutManager linearLayoutManager;
    private void initBottomView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(linearLayoutManager);

        // The adapter is built over mQueryRecommendInfos, and the fragment later clears this same
        // list directly before calling addData on the adapter.
        mBottomAdapter = new NewRecommendAdapter(R.layout.item_new_recommend, mQueryRecommendInfos);
        mBottomAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mBottomAdapter);

        mBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Here position is a data index into mQueryRecommendInfos, not counting the header; it
            // is saved first so the popups and callbacks that follow act on this row.
            mItemPosition = position;
            QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(position);
            switch (view.getId()) {
                case R.id.iv_photo_top:  //关注用户头像
                    startActivity(new Intent(getActivity(), OtherUserActivity.class)
                            .putExtra("userId", recommendInfo.getUserBase().getUserId()));
                    break;
                case R.id.iv_follow_type:  //添加关注
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    // The icon is kept so onSetAttentionSuccess can flip its selected state; the
                    // loading indicator stays up until that callback or fail dismisses it.
                    mTtemIvFollowType = view;
                    loading();
                    presenter.setAttention(recommendInfo.getUserBase().getUserId());
                    break;

                case R.id.iv_more:  // 分享
                    showSharePopu();
                    break;

                case R.id.viewPager: // 跳转详情
                case R.id.tv_des:

                    // Only works of type "ZP" open the details screen; taps on other types do
                    // nothing.
                    if (TextUtils.equals(recommendInfo.getLiteratureType(), "ZP")) {
                        startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                                .putExtra("image", recommendInfo.getLiteratureCover())
                                .putExtra("id", recommendInfo.getId())
                        );
                    }
                    break;
                case R.id.tv_like:  //  点赞
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    // No loading indicator is shown here; onSetLikeSuccess updates the count on
                    // this saved view once the request succeeds.
                    mItemTvLike = (TextView) view;
                    presenter.setLike(recommendInfo.getId());
                    break;

                case R.id.tv_input:  //  评论
                    showInputPop();
                    break;

                case R.id.tv_reward:  //  打赏
                    // Any value other than "0", including null, counts as reward enabled. The
                    // chain then requires a login and a work owned by someone else before fetching
                    // the wallet, whose result opens the reward popup through onWalletData.
                    if (!TextUtils.equals(recommendInfo.getCoverIsDown(), "0")) { //可以下载
                        if (UserInfoHelper.getInstance().getUser() == null) {
                            Utils.showLoginPopu(getActivity());
                            return;
                        }
                        if (TextUtils.equals(recommendInfo.getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
                            toastShort("不可以对自己的作品打赏");
                            return;
                        }
                        mItemTvReward = (TextView) view;
                        loading();
                        presenter.getWalletData();
                    } else {
                        toastShort("作者未开通打赏，你不能下载他的作品");
                    }
                    break;
            }

        });
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 作品点击跳转
            QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(position);
            if (TextUtils.equals(recommendInfo.getLiteratureType(), "ZP")) {
                // Saving the position lets an UpdateLikeList event raised while the details screen
                // is open find and update this row.
                mItemPosition = position;
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mQueryRecommendInfos.get(position).getLiteratureCover())
                        .putExtra("id", mQueryRecommendInfos.get(position).getId())
                );
            }
        });
        // The first load is requested only after the adapter and its listeners exist, so results
        // always have a list to fill.
        presenter.getAttentionState();
    }

    @Override
    public void fail(String info) {
        dismissLoad();
        toastShort(info);
        // A failed load-more undoes its page increment: if page 3 fails, currentPage falls back to
        // 2 and the next load-more asks for page 3 again. Page 1 is never decremented.
        if (mBottomAdapter.isLoading()) {
            mBottomAdapter.loadMoreComplete();
            if (currentPage > 1) {
                currentPage--;
            }
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onAttentionListInfo(AttentionListInfo info) {
        // Both spinners stop whichever way the list was requested.
        if (mBottomAdapter.isLoading()) {
            mBottomAdapter.loadMoreComplete();
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        // Page 1 replaces the feed; later pages append to it.
        if (currentPage == 1) {
            mQueryRecommendInfos.clear();
        }
        // Only an empty first page shows the footer; an empty later page simply appends nothing.
        if (currentPage == 1 && info.getList().size() == 0) {
            //空页面
            viewEmpty.setVisibility(View.VISIBLE);
            mBottomAdapter.notifyDataSetChanged();
        } else {
            mBottomAdapter.addData(info.getList());
            viewEmpty.setVisibility(View.GONE);
            // The listener is registered again on each non-empty response and captures that
            // response's total. With a total of 25 and 20 rows held, the next load-more asks for
            // the following page; once 25 rows are held it calls loadMoreEnd instead. The request
            // always goes through getAttentionLiteratures, whichever loader filled page one.
            mBottomAdapter.setOnLoadMoreListener(() -> {
                if (mQueryRecommendInfos.size() < info.getTotal()) {
                    currentPage++;
                    presenter.getAttentionLiteratures(currentPage);
                } else {
                    mBottomAdapter.loadMoreEnd();
                }
            }, rvData);
        }
    }

    @Override
    public void onSetLikeSuccess() {
        // Toggles the like state of the row saved at tap time and writes the new count to the
        // saved text view; an unliked row with 9 likes becomes liked with 10.
        QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(mItemPosition);
        if (recommendInfo.getIsLike()) {
            recommendInfo.setIsLike("0");
            recommendInfo.setLikeNum(recommendInfo.getLikeNum() - 1);
        } else {
            recommendInfo.setIsLike("1");
            recommendInfo.setLikeNum(recommendInfo.getLikeNum() + 1);
        }
        mItemTvLike.setText(Utils.formatNum(String.valueOf(recommendInfo.getLikeNum()), null));
        mItemTvLike.setSelected(recommendInfo.getIsLike());
    }

    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(mItemPosition);
        // Both "1" and "2" count as followed and become "0"; any other value, including null,
        // becomes "1". The icon is selected only for "1", so a row that was "2" ends up
        // unselected.
        if (TextUtils.equals(recommendInfo.getIsFollowed(), "1") || TextUtils.equals(recommendInfo.getIsFollowed(), "2")) {
            // 已关注 取消关注
            recommendInfo.setIsFollowed("0");
        } else {
            recommendInfo.setIsFollowed("1");
        }
        mTtemIvFollowType.setSelected(TextUtils.equals(recommendInfo.getIsFollowed(), "1"));
    }

    @Override
    public void onAddCommentSuccess(CommentInfo info) {
        dismissLoad();
        toastShort("评论成功");
        mPopupWindow.dismiss();
        // The local copy is appended only while the row previews fewer than three popular
        // comments; with three already present the new comment is not shown until the next reload.
        // notifyItemChanged adds 1 for the header.
        if (mQueryRecommendInfos.get(mItemPosition).getPopularCommentList().size() < 3) {
            QueryRecommendInfo.CommentBean commentBean = new QueryRecommendInfo.CommentBean();
            commentBean.setCommentUserNickName(info.getCommentUserNickName());
            commentBean.setCommentContent(info.getCommentContent());
            mQueryRecommendInfos.get(mItemPosition).getPopularCommentList().add(commentBean);
            mBottomAdapter.notifyItemChanged(mItemPosition + 1);
        }
    }

    @Override
    public void onWalletData(MyWalletBean info) {
        dismissLoad();
        showRewardPopu(info);
    }

    @Override
    public void onAddReward(int money) {
        dismissLoad();
        mRewardPopu.dismiss();
        toastShort("打赏成功，你可以下载图片啦");
        QueryRecommendInfo recommendInfo = mQueryRecommendInfos.get(mItemPosition);
        // The running reward total is kept as a numeric string: "10" plus a 2-coin reward becomes
        // "12".
        recommendInfo.setRewardFbMoney(String.valueOf(Integer.parseInt(recommendInfo.getRewardFbMoney()) + money));
        mItemTvReward.setText(Utils.formatNum(recommendInfo.getRewardFbMoney(), null));
    }

    @Override
    public void onDelLitetature() {
        // Reached after the delete confirmation in the share popup; mItemPosition still points at
        // the row whose more button opened it.
        dismissLoad();
        toastShort("删除成功");
        mSharePopu.dismiss();
        // The adapter removes the row past the header and also drops its load-more row when the
        // list becomes empty.
        mBottomAdapter.remove(mItemPosition);
    }

    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        mSharePopu.dismiss();
        mBottomAdapter.remove(mItemPosition);
    }

    @Override
    public void onAttentionTag(List<LabelBean> bean) {
        // An empty tag list hides the whole tag block; the early return leaves the rows' earlier
        // adapters in place but hidden.
        if (bean.size() == 0) {
            llLabel.setVisibility(View.GONE);
            return;
        }
        llLabel.setVisibility(View.VISIBLE);
        List<LabelBean> mLabelList1 = new ArrayList<>();
        List<LabelBean> mLabelList2 = new ArrayList<>();
        // Twelve or more tags are split across two horizontal rows, the second taking the odd
        // extra one: 13 tags give 6 on row one and 7 on row two. Fewer than twelve all go on row
        // one and row two is hidden.
        if (bean.size() >= 12) {
            int num = bean.size() / 2;
            mLabelList1.addAll(bean.subList(0, num));
            mLabelList2.addAll(bean.subList(num, bean.size()));
        } else {
            mLabelList1.addAll(bean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel1.setLayoutManager(manager);
        SystemLabelAdapter adapter = new SystemLabelAdapter(R.layout.item_attention_label, mLabelList1);
        rvLabel1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The tag is read from the clicked adapter's own data, so each row maps clicks to its
            // own half of the list.
            LabelBean labelBean = (LabelBean) adapter1.getData().get(position);
            startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                    .putExtra("tagType", labelBean.getTagType())
                    .putExtra("tagId", labelBean.getTagId()));
        });

        if (mLabelList2.size() > 0) {
            rvLabel2.setVisibility(View.VISIBLE);
            // a layout manager can only be attached to one RecyclerView
            LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
            manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLabel2.setLayoutManager(manager2);
            SystemLabelAdapter adapter2 = new SystemLabelAdapter(R.layout.item_attention_label, mLabelList2);
            rvLabel2.setAdapter(adapter2);
            adapter2.setOnItemClickListener((adapter1, view, position) -> {
                LabelBean labelBean = (LabelBean) adapter2.getData().get(position);
                startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                        .putExtra("tagType", labelBean.getTagType())
                        .putExtra("tagId", labelBean.getTagId()));
            });
        } else {
            rvLabel2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttentionState(String data) {
        // A state string other than "0", "1" or "2" leaves type at -1, which matches no case, so
        // nothing is requested.
        int type = -1;
        switch (data) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 2;
                break;
        }
        // State "1" shows the notice and loads the initial list without tags, while "2" loads tags
        // with it and hides the notice; every branch resets currentPage to 1 first.
        switch (type) {
            case 0:
                // Only this branch uses the paged list. The other two load the initial list
                // instead.
                currentPage = 1;
                presenter.getAttentionLiteratures(currentPage);
                presenter.getAttentionTag();
                tvUserEmpty.setVisibility(View.GONE);
                break;
            case 1:
                tvUserEmpty.setVisibility(View.VISIBLE);
                currentPage = 1;
                presenter.getInitAttentionLiteratureList();
                break;
            case 2:
                presenter.getAttentionTag();
                currentPage = 1;
                presenter.getInitAttentionLiteratureList();
                tvUserEmpty.setVisibility(View.GONE);
                break;

        }
    }

    private void showInputPop() {
        // Commenting requires a login; without one the popup is never built.
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(getActivity());
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.input_popupwindow, null);
        // The sizes -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width popup as tall
        // as its content; the 0.2 dimming is undone by the dismiss listener.
        mPopupWindow = new PopupWindow(view, -1, -2);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mPopupWindow.setFocusable(true);
        // Resize mode keeps the input row above the soft keyboard while typing.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        // On dismiss the window alpha is restored and the keyboard is hidden 50 ms later.
        mPopupWindow.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1f);
            new Handler().postDelayed(() -> AppTools.hideInput(getActivity()), 50);
        });
        EditText etComment = view.findViewById(R.id.et_comment);
        ImageView ivSend = view.findViewById(R.id.iv_send);

        // The keyboard is opened 50 ms later so the popup is already showing when the edit text
        // asks for it.
        new Handler().postDelayed(() -> AppTools.showInput(getActivity(), etComment), 50);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String content = etComment.getText().toString();
                // The selected state doubles as the enabled flag read by the send click; any
                // non-empty text, even spaces only, enables it.
                ivSend.setSelected(content.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSend.setOnClickListener(v -> {
            if (ivSend.isSelected()) {
                String content = etComment.getText().toString();
                loading();
                // The comment targets the row saved at tap time; the popup stays open until
                // onAddCommentSuccess dismisses it.
                presenter.addComment(content, "", mQueryRecommendInfos.get(mItemPosition).getId(), "");
            }
        });

    }

    private void showRewardPopu(MyWalletBean bean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.reward_popupwindow_layout, null);
        mRewardPopu = new PopupWindow(view, -1, -2);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mRewardPopu.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mRewardPopu.setFocusable(true);
        mRewardPopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mRewardPopu.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1f);
        });

        // 余额F币
        TextView tvPriceF = view.findViewById(R.id.tv_price_f);
        // The balance string is shown exactly as the wallet returned it.
        tvPriceF.setText(bean.getUserFBTotal());
        // 打赏多少F币
        TextView tvRewardNum = view.findViewById(R.id.tv_reward_num);
        // Each opening starts at 1 coin with the first option selected, whatever was chosen last
        // time.
        mRewardMoney = 1;
        tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
        ImageView iv1f = view.findViewById(R.id.iv_1f);
        iv1f.setSelected(true);
        ImageView iv2f = view.findViewById(R.id.iv_2f);
        // The two options are exclusive; each click rewrites the shared mRewardMoney, both
        // selection states and the label.
        iv1f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRewardMoney = 1;
                iv1f.setSelected(true);
                iv2f.setSelected(false);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        iv2f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRewardMoney = 2;
                iv1f.setSelected(false);
                iv2f.setSelected(true);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });

        tvRewardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is parsed from its string at tap time; choosing 2 coins with a
                // balance of "1" shows the top-up toast and sends nothing.
                if (mRewardMoney > Integer.valueOf(bean.getUserFBTotal())) {
                    toastShort("F币不足,请先充值");
                    return;
                }
                loading();
                // On success onAddReward closes this popup and adds the amount to the row's reward
                // total.
                presenter.addReward(mQueryRecommendInfos.get(mItemPosition).getId(), mRewardMoney);
            }
        });

        view.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRewardPopu.dismiss();
                // Top-up closes the reward popup first, then opens the payment popup with the
                // user's money balance.
                new FPayPopu(getActivity(), bean.getUserMoney().getUserBalance());
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            mRewardPopu.dismiss();
        });
    }

    private void showSharePopu() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(view, -1, -2);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());
        //设置焦点
        mSharePopu.setFocusable(true);
        mSharePopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mSharePopu.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1f);
        });

        // The owner of the work sees the delete block and not the bottom action row; everyone else
        // sees the reverse.
        if (TextUtils.equals(mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserId(), UserInfoHelper.getInstance().getUserId())) {
            //自己的作品
            view.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_delete).setVisibility(View.GONE);
            view.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

        TextView tvShield = (TextView) view.findViewById(R.id.tv_shield);
        // The shield action's label is set here in code, overriding whatever the layout holds.
        tvShield.setText("不感兴趣");

        //删除
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs a second confirmation; only the confirm button sends the request,
                // and onDelLitetature later closes the share popup.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View loginView = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                AlertDialog loginDialog = builder.setView(loginView).show();
                TextView tvDes = loginView.findViewById(R.id.tv_describe);
                tvDes.setText("确定要删除该作品?");
                loginView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                    loginDialog.dismiss();
                });
                loginView.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                    loginDialog.dismiss();
                    loading();
                    presenter.delLitetature(mQueryRecommendInfos.get(mItemPosition).getId());
                });
            }
        });
        //微信
        view.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each external share needs publish status 2, which the toast ties to passing
                // review, and an installed client; the popup closes only when a share was started.
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isClientValid()) {
                    shareChannel(wechat);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        //朋友圈
        view.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform circle = ShareSDK.getPlatform(WechatMoments.NAME);
                if (circle.isClientValid()) {
                    shareChannel(circle);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        //qq
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq.isClientValid()) {
                    shareChannel(qq);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        //微博
        view.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (weibo.isClientValid()) {
                    shareChannel(weibo);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });


        // Marking a work as not interesting needs a login; no loading indicator is shown, and the
        // popup closes in onUninterestedLiterature on success.
        tvShield.setOnClickListener(v -> {
            if (UserInfoHelper.getInstance().getUser() == null) {
                Utils.showLoginPopu(getActivity());
                return;
            }
            presenter.uninterestedLiterature(mQueryRecommendInfos.get(mItemPosition).getId());
        });

        // The report screen receives the author's id and nickname and the work's id and name from
        // the row saved at tap time.
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            mSharePopu.dismiss();
            startActivity(new Intent(getActivity(), InformActivity.class)
                    .putExtra("tipoffedUserId", mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserId())
                    .putExtra("tipoffedUserName", mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserNickname())
                    .putExtra("tipoffedLiteratureId", mQueryRecommendInfos.get(mItemPosition).getId())
                    .putExtra("tipoffedLiteratureName", mQueryRecommendInfos.get(mItemPosition).getLiteratureName()));
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> mSharePopu.dismiss());

        // Sharing to in-app users has the same publish check and passes the row's cover, id,
        // title, cover size and types, with type 1.
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                toastShort("通过审核才能分享作品");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("shareIcon", mQueryRecommendInfos.get(mItemPosition).getLiteratureCover());
            intent.putExtra("shareArtId", mQueryRecommendInfos.get(mItemPosition).getId());
            intent.putExtra("shareArtTitle", mQueryRecommendInfos.get(mItemPosition).getLiteratureName());
            intent.putExtra("coverWidth", mQueryRecommendInfos.get(mItemPosition).getCoverWidth());
            intent.putExtra("coverHeight", mQueryRecommendInfos.get(mItemPosition).getCoverHeight());
            intent.putExtra("literatureCoverType", mQueryRecommendInfos.get(mItemPosition).getLiteratureCoverType());
            intent.putExtra("literatureType", mQueryRecommendInfos.get(mItemPosition).getLiteratureType());
            intent.setClass(getActivity(), ShareUserListActivity.class);
            startActivity(intent);
            mSharePopu.dismiss();
        });

    }

    /**
     * The platform argument decides the branch: Weibo gets one text holding a tag, the author, the
     * title or a default line, and the detail link, plus the cover as an image array; other
     * platforms get a title, the title or default text, and the link as both URL and title URL.
     * Every platform also gets the cover as image URL, and an empty work name falls back to the
     * fixed default line.
     */
    private void shareChannel(Platform weibo) {
        //分享对应平台
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        if (TextUtils.equals(weibo.getName(), SinaWeibo.NAME)) {
            shareParams.setImageArray(new String[]{mQueryRecommendInfos.get(mItemPosition).getLiteratureCover()});
            shareParams.setText("#Ifigure#" + mQueryRecommendInfos.get(mItemPosition).getLiteratureUserName() + "的作品\n\t" + (TextUtils.isEmpty(mQueryRecommendInfos.get(mItemPosition).getLiteratureName()) ? "这里有一个好作品一定要分享给你看看！" : mQueryRecommendInfos.get(mItemPosition).getLiteratureName()) + "https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
        } else {
            shareParams.setTitle(mQueryRecommendInfos.get(mItemPosition).getLiteratureUserName() + "的作品");
            shareParams.setText(TextUtils.isEmpty(mQueryRecommendInfos.get(mItemPosition).getLiteratureName()) ? "这里有一个好作品一定要分享给你看看！" : mQueryRecommendInfos.get(mItemPosition).getLiteratureName());
            shareParams.setUrl("https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
            shareParams.setTitleUrl("https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
        }

        shareParams.setImageUrl(mQueryRecommendInfos.get(mItemPosition).getLiteratureCover());
        weibo.share(shareParams);
    }
}
