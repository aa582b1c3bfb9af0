/*
 * Shows another user's profile page: a header with avatar, name, follower counts, signature and a
 * follow-state button, above a paged list of that user's works. The user id comes from the
 * launching intent. A profile response fills the header, resets to page 1 and requests the works
 * list. Each works response fills the adapter and installs a load-more listener that asks for
 * further pages until the loaded count reaches the reported total. Follow, unblock and block
 * actions reload the profile on success, which refreshes both header and list; likes are applied
 * in place to the remembered row.
 */
package com.obvolia.ifigure.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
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

import com.bumptech.glide.Glide;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.TabUsreLiteratureAdapter;
import com.obvolia.ifigure.bean.UserArticleInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.OtherUserPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.LookZoomImageActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.message.im.SessionHelper;
import com.obvolia.ifigure.view.OtherUserView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**个人空间页面
 */
public class OtherUserActivity extends BaseActivity implements OtherUserView {

    /**
     * Bound by the companion ViewBinding class; it holds the header, the works rows and the
     * empty-state footer.
     */
    @BindView(R.id.rv_literatrue)
    RecyclerView rvDataList;

    /**
     * Pull-to-refresh reloads only the profile; the list follows because initUserData requests
     * page 1 again.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * These header views live in the separately inflated header layout, not the activity layout,
     * so initTopView looks them up instead of ButterKnife.
     */
    private MyCircleImageView ivPhoto;
    private ImageView ivFollowType;

    private TextView tvName, tvFansNum, tvAttentionNum, tvSign;

    private TabUsreLiteratureAdapter allWorkAdapter;

    private OtherUserPresenter presenter;
    private String mUserId;
    /**
     * Null until the first profile response; the avatar and follow handlers and the more button
     * check it before acting.
     */
    private UserInfo mUserInfo;
    /**
     * Page of works last requested: it starts at 1, is reset to 1 on every profile load, is
     * incremented before each load-more request, and is decremented by fail when a load-more
     * request fails.
     */
    private int mCurrentPage = 1;

    /**
     * Empty-state footer, visible only while the adapter holds no works.
     */
    private View footerView;

    /**
     * Row index and like view of the last tapped like button, saved before the request so
     * onSetLikeSuccess knows which item and view to update; a second tap before the first reply
     * overwrites them.
     */
    private int mLikePosition;
    private TextView mTvLike;


    @Override
    protected void logicBeforeInitView() {
        presenter = new OtherUserPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        // Passed unchanged to every presenter request and compared with the signed-in user's id.
        mUserId = getIntent().getStringExtra("userId");

        rvDataList.setLayoutManager(new LinearLayoutManager(this));

        // Starts empty; rows arrive in onUserLiteratureSuccess.
        allWorkAdapter = new TabUsreLiteratureAdapter(R.layout.item_other_user, new ArrayList<>());
        allWorkAdapter.setLoadMoreView(new MyLoadMoreView());
        rvDataList.setAdapter(allWorkAdapter);

        // Both helpers attach views to the adapter, so they must run after it is created; the
        // header goes above the rows and the footer below them.
        initTopView();
        initFooterView();


        // The lambda's third parameter shadows the field of the same name and is copied into it,
        // because the like reply needs the position later.
        allWorkAdapter.setOnItemChildClickListener((adapter, view, mLikePosition) -> {
            switch (view.getId()) {
                case R.id.tv_like://点赞
                    // Signed-out users get the login popup and no like request is sent.
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(OtherUserActivity.this);
                        return;
                    }
                    this.mLikePosition = mLikePosition;
                    mTvLike = (TextView) view;
                    String articleId = allWorkAdapter.getData().get(mLikePosition).getId();
                    presenter.setLike(articleId);
                    break;
            }
        });

        // Only works whose type is "ZP" open a detail page; taps on other types do nothing.
        allWorkAdapter.setOnItemClickListener((adapter, view, i) -> {
            String literatureType = allWorkAdapter.getData().get(i).getLiteratureType();
            if (TextUtils.equals(literatureType, "ZP")) {
                startActivity(new Intent(OtherUserActivity.this, ArticleDetailsActivity.class)
                        .putExtra("image", allWorkAdapter.getData().get(i).getLiteratureCover())
                        .putExtra("id", allWorkAdapter.getData().get(i).getId()));
            }
        });

        mRefresh.setOnRefreshListener(() -> {
            presenter.getUserInfo(mUserId);
        });

        ImageView ivGoTop = findViewById(R.id.iv_go_top);

        rvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical deltas, so it tracks how far the list has scrolled from the
            // top.
            int mmRvScrollY = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;

                Point point = new Point();
                // Real display height in pixels including system bars; with a 2340 px display, for
                // example, the button shows only while scrolling up after more than 7020 px.
                getWindowManager().getDefaultDisplay().getRealSize(point);

                // 向上滑动且已滚过三屏高度时显示回到顶部按钮
                if (dy < 0 && mmRvScrollY > point.y * 3) {
                    ivGoTop.setVisibility(View.VISIBLE);
                } else {
                    // Any downward scroll, or being within three screens of the top, hides the
                    // button again.
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });

        ImageView ivMessage = findViewById(R.id.iv_other_message);

        ImageView ivMore = findViewById(R.id.iv_other_more);
        ImageView ivBack = findViewById(R.id.iv_other_back);


        // Loading indicator for the first profile fetch; onUserInfoSuccess or fail dismisses it.
        loading();
        presenter.getUserInfo(mUserId);

        // Position 0 is the header, so this returns to the very top.
        ivGoTop.setOnClickListener(v -> rvDataList.smoothScrollToPosition(0));

        ivBack.setOnClickListener(v -> finish());

        // Signed-out users go to the login screen; otherwise a one-to-one chat opens with the
        // viewed user's id.
        ivMessage.setOnClickListener(v -> {
            if (UserInfoHelper.getInstance().getUser() == null) {
                startActivity(new Intent(OtherUserActivity.this, LoginActivity.class));
            } else {
                SessionHelper.startP2PSession(OtherUserActivity.this, mUserId);
            }
        });

        // The popup reads mUserInfo for sharing, blocking and reporting, so it is offered only
        // after the profile has loaded.
        ivMore.setOnClickListener(v -> {
            if (mUserInfo != null) {
                showSharePopu();
            }
        });
    }

    /**
     * Inflates the header and wires the avatar and follow-button taps; it compares mUserId, so it
     * must run after the intent extra is read.
     */
    private void initTopView() {


        View headView = View.inflate(this, R.layout.activity_other_user_top, null);
        ivPhoto = headView.findViewById(R.id.iv_photo);
        ivFollowType = headView.findViewById(R.id.iv_follow_type);
        tvName = headView.findViewById(R.id.tv_name);
        tvFansNum = headView.findViewById(R.id.tv_fans_num);
        tvAttentionNum = headView.findViewById(R.id.tv_attention_num);
        tvSign = headView.findViewById(R.id.tv_sign);

        // On your own profile the follow button is hidden.
        if (TextUtils.equals(mUserId, UserInfoHelper.getInstance().getUserId())) {
            ivFollowType.setVisibility(View.GONE);
        }
        ivPhoto.setOnClickListener(v -> {
            if (mUserInfo == null) {
                return;
            }
            List<String> imageList = new ArrayList<>();
            // The zoom viewer gets a one-element list holding the avatar URL, opened at index 0.
            imageList.add(mUserInfo.getUserIcon());
            startActivity(new Intent(this, LookZoomImageActivity.class).putExtra("imageList", (Serializable) imageList).putExtra("position", 0));
        });

        ivFollowType.setOnClickListener(view -> {
            if (mUserInfo == null) {
                return;
            }
            if (UserInfoHelper.getInstance().getUser() == null) {
                Utils.showLoginPopu(OtherUserActivity.this);
                return;
            }
            // Attention codes as listed in initUserData: 0 and 1 both call setAttention; -1
            // (blocked by this user) only shows a notice; -2 (viewer blocked this user) sends an
            // unblock. Any other value does nothing.
            switch (mUserInfo.getAttention()) {
                case 0:
                case 1:
                    loading();
                    presenter.setAttention(mUserInfo.getUserId());
                    break;
                case -1:
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherUserActivity.this);
                    View diaLayout = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                    // Reuses the shared confirm dialog layout; cancel is hidden so confirm only
                    // closes the notice.
                    AlertDialog show = alertDialogBuilder.setView(diaLayout).show();
                    TextView tvDescribe = diaLayout.findViewById(R.id.tv_describe);
                    tvDescribe.setText("对方已经将你拉黑");
                    diaLayout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                    diaLayout.findViewById(R.id.tv_confirm).setOnClickListener(confirm -> show.dismiss());
                    break;
                case -2:
                    loading();
                    presenter.cancelBlackUserbyUserId(mUserInfo.getUserId());
                    break;
            }
        });

        allWorkAdapter.addHeaderView(headView);
    }

    private void initFooterView() {
        footerView = View.inflate(this, R.layout.tab_user_fragment_empter, null);
        allWorkAdapter.addFooterView(footerView);
    }

    /**
     * Fills the header from a profile and restarts the works list at page 1; a null profile
     * changes nothing and requests no works.
     */
    private void initUserData(UserInfo userInfo) {
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getUserIcon()).placeholder(Utils.getDefaultColor()).into(ivPhoto);
            // Chooses the follow-button image by attention code; -1 leaves the current image as it
            // is, and codes outside 0, 1, -1 and -2 match nothing in the inner switch.
            switch (userInfo.getAttention()) {
//            0未关注，1已关注，-1被对方拉黑，-2拉黑对方
                case -1:
                    break;

                case -2:
                    ivFollowType.setImageResource(R.mipmap.btn_personal_jclh);
                    break;
                default:

                    switch (userInfo.getAttention()) {
                        case 0:
                            ivFollowType.setImageResource(R.mipmap.btn_detailpage_follownor);
                            break;
                        case 1:
                            ivFollowType.setImageResource(R.mipmap.icon_detailpage_agree);
                            break;
                    }
                    break;
            }
            tvName.setText(userInfo.getUserNickname());
            tvFansNum.setText(String.valueOf(userInfo.getFans()));
            tvAttentionNum.setText(String.valueOf(userInfo.getAttentions()));

            String userSign = userInfo.getUserSign();
            // Null or empty signatures fall back to a fixed placeholder line.
            if (TextUtils.isEmpty(userSign)) {
                tvSign.setText("这个人过于高冷什么都没有说");
            } else {
                tvSign.setText(userSign);
            }


            // Every profile load, including refresh and the reloads after follow or block changes,
            // restarts paging so the list matches the new state.
            mCurrentPage = 1;
            presenter.getUserLiterature(mUserId, mCurrentPage);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user;
    }


    /**
     * Stops both the loading dialog and the refresh spinner, stores the profile for the click
     * handlers, then renders it.
     */
    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        mUserInfo = userInfo;

        initUserData(userInfo);
    }

    /**
     * Handles every page of works: page 1 replaces the data, later pages append.
     */
    @Override
    public void onUserLiteratureSuccess(UserLiteratureInfo userLiteratureInfo) {
        // True only when this response answers a load-more request, so its spinner is ended here.
        if (allWorkAdapter.isLoading()) {
            allWorkAdapter.loadMoreComplete();
        }

        if (mCurrentPage == 1) {
            // Cleared in place before addData so a refresh does not show the same works twice.
            allWorkAdapter.getData().clear();
        }

        allWorkAdapter.addData(userLiteratureInfo.getList());

        if (allWorkAdapter.getData().size() == 0) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }

        // The listener is replaced on each response so it compares against the latest total. With
        // a total of 25 and 10 per page, reaching the end at 10 loaded requests page 2, at 20 page
        // 3, and at 25 loadMoreEnd stops further requests.
        allWorkAdapter.setOnLoadMoreListener(() -> {
            if (allWorkAdapter.getData().size() < userLiteratureInfo.getTotal()) {
                presenter.getUserLiterature(mUserId, ++mCurrentPage);
            } else {
                allWorkAdapter.loadMoreEnd();
            }
        }, rvDataList);
    }

    /**
     * Follow changes, blocks and unblocks all reload the profile, which redraws the follow button
     * and refetches page 1 of works.
     */
    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        presenter.getUserInfo(mUserId);
    }

    @Override
    public void onPullBlackSuccess() {
        dismissLoad();
        presenter.getUserInfo(mUserId);
    }

    @Override
    public void onCancelBlackSuccess() {
        dismissLoad();
        presenter.getUserInfo(mUserId);
    }

    /**
     * Flips the remembered row's like state locally instead of refetching: a liked item with 12
     * likes becomes unliked with 11, and the saved view shows the formatted count with its
     * selected state matching.
     */
    @Override
    public void onSetLikeSuccess() {
        UserArticleInfo item = allWorkAdapter.getData().get(mLikePosition);
        if (item != null) {
            if (item.isIsLike()) {
                item.setIsLike(false);
                item.setLikeNum(item.getLikeNum() - 1);
            } else {
                item.setIsLike(true);
                item.setLikeNum(item.getLikeNum() + 1);
            }
            mTvLike.setText(Utils.formatNum(String.valueOf(item.getLikeNum()), null));
            mTvLike.setSelected(item.isIsLike());
        }
    }

    /**
     * Shared failure path for every request: clears both spinners and, if a load-more request was
     * in flight, rolls mCurrentPage back so the next load-more asks for the same page again.
     */
    @Override
    public void fail(String message) {
        dismissLoad();
        mRefresh.setRefreshing(false);
        if (allWorkAdapter.isLoading()) {
            mCurrentPage--;
            allWorkAdapter.loadMoreComplete();
        }
        toastShort(message);
    }

    /**
     * Shows the bottom action sheet over a dimmed window; the dim is undone in the dismiss
     * listener, so every way of closing restores full opacity.
     */
    private void showSharePopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(this, 0.2f);
        // Together with focusable, a background lets taps outside and the back key dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> utils.setBackgroundAlpha(OtherUserActivity.this, 1f));

        // The bottom section is revealed only when the profile is not the signed-in user's own.
        if (!TextUtils.equals(mUserId, UserInfoHelper.getInstance().getUserId())) {
            view.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

        TextView tvShield = view.findViewById(R.id.tv_shield);
        tvShield.setText("拉黑");
        view.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform button shares only if its client app is installed; otherwise the
                // popup stays open and a toast asks to install it.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isClientValid()) {
                    shareChannel(wechat);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                if (wechatMoments.isClientValid()) {
                    shareChannel(wechatMoments);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq.isClientValid()) {
                    shareChannel(qq);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (weibo.isClientValid()) {
                    shareChannel(weibo);
                    popupWindow.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        // Closes the popup first; signed-out users get the login prompt instead of the
        // confirmation dialog.
        tvShield.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (UserInfoHelper.getInstance().getUser() == null) {
                Utils.showLoginPopu(OtherUserActivity.this);
                return;
            }

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherUserActivity.this);
            View diaLayout = getLayoutInflater().inflate(R.layout.out_login_layout, null);
            AlertDialog show = alertDialogBuilder.setView(diaLayout).show();
            TextView tvDescribe = diaLayout.findViewById(R.id.tv_describe);
            tvDescribe.setText("拉黑此用户后对方将无法关注你、查看你的作品、向你发私信等。对方不会收到被拉黑的通知。");
            diaLayout.findViewById(R.id.tv_cancel).setOnClickListener(confirm -> show.dismiss());
            diaLayout.findViewById(R.id.tv_confirm).setOnClickListener(confirm -> {
                show.dismiss();
                // No loading indicator is shown for this request; on success onPullBlackSuccess
                // reloads the profile.
                presenter.pullBlackUserbyUserId(mUserInfo.getUserId());
            });
        });

        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                startActivity(new Intent(OtherUserActivity.this, InformActivity.class)
                        .putExtra("tipoffedUserId", mUserInfo.getUserId())
                        .putExtra("tipoffedUserName", mUserInfo.getUserNickname()));
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Passes type 2 with the avatar, id and nickname to the in-app share list screen.
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("shareIcon", mUserInfo.getUserIcon());
            intent.putExtra("shareUserId", mUserId);
            intent.putExtra("shareUserName", mUserInfo.getUserNickname());

            intent.setClass(OtherUserActivity.this, ShareUserListActivity.class);
            startActivity(intent);
            popupWindow.dismiss();
        });
    }

    /**
     * Builds a webpage share whose title, image and both links come from the loaded profile, so
     * mUserInfo must be set; both links point at the same page keyed by the user id.
     */
    private void shareChannel(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();

        // 以网页形式分享
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(mUserInfo.getUserNickname() + "的窝");
        sp.setText("IFigure——分享你的艺术日常");
        sp.setImageUrl(mUserInfo.getUserIcon());
        sp.setUrl("https://detail.share.example/userLiterature.html?userId=" + mUserInfo.getUserId());
        sp.setTitleUrl("https://detail.share.example/userLiterature.html?userId=" + mUserInfo.getUserId());

        // 调用 ShareSDK 提供的 API 分享
        platform.share(sp);
    }
}
