/*
 * Drives the user's own profile tab: a shared header with profile data and tab buttons sits above
 * one of four staggered two-column lists (published works, drafts, liked items, collected items),
 * and only one list is visible at a time. User actions call the presenter, which answers through
 * the TabUserView callbacks below; those callbacks fill the adapters, page them and update the
 * header. The header and the empty-message footer are single views moved between adapters on each
 * tab switch, while mType, the page counters and the remembered like position are shared state
 * that later callbacks rely on. The flow starts with logicBeforInitView, then logicAfterInitView,
 * which builds the lists and makes the first user-info request. EventBus events and activity
 * results re-trigger that request, and a publish flow reports upload progress back into the
 * header.
 */
package com.obvolia.ifigure.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.solvanex.zorelib.utils.CustomRoundAngleImageView;
import com.solvanex.zorelib.utils.MyCircleImageView;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.CollectListAdapter;
import com.obvolia.ifigure.adapter.TabUserDraftAdapter;
import com.obvolia.ifigure.adapter.TabUserLiteratureAdapter;
import com.obvolia.ifigure.bean.CollectInfo;
import com.obvolia.ifigure.bean.CollectListInfo;
import com.obvolia.ifigure.bean.FansNewNumInfo;
import com.obvolia.ifigure.bean.LiteratureZPInfo;
import com.obvolia.ifigure.bean.PostFileInfo;
import com.obvolia.ifigure.bean.UpdateCollectList;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.bean.UserArticleInfo;
import com.obvolia.ifigure.bean.UserInfo;
import com.obvolia.ifigure.bean.UserLiteratureInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.TabUserPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureJCDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.ui.issuearticle.IssueArticleActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.user.editdata.EditUserDataActivity;
import com.obvolia.ifigure.ui.user.setting.SettingActivity;
import com.obvolia.ifigure.ui.user.wallet.MyWalletActivity;
import com.obvolia.ifigure.view.TabUserView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * @描述 Tab 我的
 **/
public class TabUserFragment extends BaseFragment implements TabUserView, View.OnClickListener {

    /**
     * Serves as both the request code for EditUserDataActivity and the result code
     * onActivityResult expects back before it reloads the profile.
     */
    public static final int SIGN_EDITUSERDATA = 1201;

    /**
     * Pull-to-refresh container. It is stopped in onUserInfoSuccess, onLikeList, onCollectList and
     * fail, so a refresh spinner ends on either outcome.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private MyCircleImageView ivPhoto;
    private TextView tvName;
    private TextView tvFansNum;
    private TextView tvAttentionNum;
    private LinearLayout llEditData;
    private TextView tvSign;
    private TextView tvLiteratrue,tvDraft;
    private CustomRoundAngleImageView ivCover;
    private TextView tvProgress;
    private ProgressBar progress;
    private RelativeLayout rlProgress;
    private TextView tvEmpty;

    private TextView tv_article;
    private View iv_article_line;
    private TextView tv_like;
    private View iv_like_line;
    private TextView tv_collect;
    private View iv_collect_line;
    /**
     * A single header and a single footer instance are shared by all four adapters;
     * removeTopFooterView must detach them before another adapter takes them.
     */
    private View topView,footerView;
    private HorizontalScrollView h_scrollview;

    /**
     * Badge showing the new-fans count, capped at "99+" in initUserData and hidden once the fans
     * list is opened.
     */
    private TextView tv_new_fans_num;

    private TabUserPresenter presenter;

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    private CollectListAdapter collectListAdapter;

    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    private CollectListAdapter likeListAdapter;

    @BindView(R.id.rv_literatrue)
    RecyclerView rvAllLiteratrueList;
    private TabUserLiteratureAdapter allLiteratureAdapter;

    @BindView(R.id.rv_draft)
    RecyclerView rvDraft;
    private TabUserDraftAdapter tabUserDraftAdapter;

    /**
     * Current page per list. Each is reset to 1 in onClick before its first request, incremented
     * by its load-more listener, and stepped back by fail when a load-more request fails.
     */
    private int mCurrentPageCollect;
    private int mCurrentPageLike = 1;
    private int mCurrentPage1;
    private int mCurrentPage2;

    /**
     * Sub-tab under the article tab: 1 means all works, 2 means drafts. It decides which sub-list
     * tv_article restores and which list onSetLikeSuccess updates when neither like nor collect is
     * selected.
     */
    private int mType = 1;
    /**
     * mTvLike and mLikePosition record the tapped like button and its row when presenter.setLike
     * is sent, so onSetLikeSuccess can update that row and view afterwards; a second tap before
     * the answer overwrites them.
     */
    private TextView mTvLike;
    private int mLikePosition;
    private UserInfo mUserInfo;
    /**
     * Media files returned by the publish screen; the first entry becomes the cover thumbnail and
     * the whole list is passed to presenter.postOssFile.
     */
    List<PostFileInfo> mediaList;


    @Override
    protected void logicBeforInitView() {
        registerEventBus();
        presenter = new TabUserPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.tab_user_fragment, null);
    }

    /**
     * Builds the four lists, their click and scroll listeners, then the header and footer, then
     * asks for the user info. All adapters must exist before initTopView and initFooterView,
     * because those methods attach views to the adapters and switch to the all-works tab.
     */
    @Override
    protected void logicAfterInitView() {
        StaggeredGridLayoutManager collecteLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE turns off automatic gap fixing, so the scroll listener below
        // re-assigns spans by hand when needed.
        collecteLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvCollect.setLayoutManager(collecteLayoutManager);
        collectListAdapter = new CollectListAdapter(R.layout.item_collect_like, new ArrayList<CollectInfo>());
        collectListAdapter.setLoadMoreView(new MyLoadMoreView());
        rvCollect.setAdapter(collectListAdapter);
        rvCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The array size matches the span count of 2, one slot per column.
                int[] firstVisiblePositions = new int[2];
                collecteLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
                //当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Position 0 is the header, so position 1 completely visible in either column
                    // means the list is back at the top; invalidating span assignments there
                    // closes gaps left in the staggered columns.
                    if (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1) {
                        collecteLayoutManager.invalidateSpanAssignments();
                    }
                }

            }
        });
        // Opens the detail screen for the collected item by its type code. Article and work
        // screens get the cover and id, tutorial screens only the id, and any other code does
        // nothing.
        collectListAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CollectInfo collectInfo = collectListAdapter.getData().get(position);
            switch (collectInfo.getLiteratureType()){
                case "WZ":  //文章
                    startActivity(new Intent(getActivity(), LiteratureWZDetailsActivity.class).putExtra("image",collectInfo.getLiteratureCover()).putExtra("id",collectInfo.getId()));
                    break;
                case "ZP":  //作品
                    startActivity(new Intent(getActivity(), ArticleDetailsActivity.class).putExtra("image",collectInfo.getLiteratureCover()).putExtra("id",collectInfo.getId()));
                    break;
                case "JC":  //教程
                    startActivity(new Intent(getActivity(), LiteratureJCDetailsActivity.class).putExtra("id",collectInfo.getId()));
                    break;
            }
        });
        // Only taps on the like button are handled; the row and the view are stored for
        // onSetLikeSuccess before the request goes out.
        collectListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_like) {
                mLikePosition = position;
                mTvLike = (TextView) view;
                presenter.setLike(collectListAdapter.getData().get(position).getId());
            }
        });

        StaggeredGridLayoutManager llLike = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        llLike.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvLike.setLayoutManager(llLike);
        likeListAdapter = new CollectListAdapter(R.layout.item_collect_like, new ArrayList<CollectInfo>());
        likeListAdapter.setLoadMoreView(new MyLoadMoreView());
        rvLike.setAdapter(likeListAdapter);

        rvLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] firstVisiblePositions = new int[2];
                llLike.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
                //当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1) {
                        llLike.invalidateSpanAssignments();
                    }
                }

            }
        });

        // Same routing as the collect list, but the cover passed on comes from
        // getLiteratureCoverPre.
        likeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CollectInfo collectInfo = likeListAdapter.getData().get(position);
            switch (collectInfo.getLiteratureType()){
                case "WZ":  //文章
                    startActivity(new Intent(getActivity(), LiteratureWZDetailsActivity.class).putExtra("image",collectInfo.getLiteratureCoverPre()).putExtra("id",collectInfo.getId()));
                    break;
                case "ZP":  //作品
                    startActivity(new Intent(getActivity(), ArticleDetailsActivity.class).putExtra("image",collectInfo.getLiteratureCoverPre()).putExtra("id",collectInfo.getId()));
                    break;
                case "JC":  //教程
                    startActivity(new Intent(getActivity(), LiteratureJCDetailsActivity.class).putExtra("id",collectInfo.getId()));
                    break;
            }
        });
        likeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_like) {
                mLikePosition = position;
                mTvLike = (TextView) view;
                presenter.setLike(likeListAdapter.getData().get(position).getId());
            }
        });

        StaggeredGridLayoutManager allLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        allLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvAllLiteratrueList.setLayoutManager(allLayoutManager);
        allLiteratureAdapter = new TabUserLiteratureAdapter(R.layout.item_collect_like, new ArrayList<UserArticleInfo>());
        allLiteratureAdapter.setLoadMoreView(new MyLoadMoreView());
        rvAllLiteratrueList.setAdapter(allLiteratureAdapter);

        rvAllLiteratrueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] firstVisiblePositions = new int[2];
                allLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
                //当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1) {
                        allLayoutManager.invalidateSpanAssignments();
                    }
                }

            }
        });

        StaggeredGridLayoutManager draftLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        draftLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvDraft.setLayoutManager(draftLayoutManager);
        tabUserDraftAdapter = new TabUserDraftAdapter(R.layout.item_user_draft, new ArrayList<UserArticleInfo>());
        tabUserDraftAdapter.setLoadMoreView(new MyLoadMoreView());
        rvDraft.setAdapter(tabUserDraftAdapter);

        rvDraft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] firstVisiblePositions = new int[2];
                draftLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
                //当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisiblePositions[0] == 1 || firstVisiblePositions[1] == 1) {
                        draftLayoutManager.invalidateSpanAssignments();
                    }
                }

            }
        });

        // Deleting a draft asks for confirmation in a custom dialog. The loading indicator shown
        // on confirm is cleared by dismissLoad in onUserInfoSuccess or in fail.
        tabUserDraftAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_delete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view1 = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                final AlertDialog dialog = builder.setView(view1).show();
                TextView tvDescribe = view1.findViewById(R.id.tv_describe);
                tvDescribe.setText("确定要删除该草稿?");
                view1.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                view1.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    loading();
                    // The adapter position i is captured when the delete icon is tapped and read
                    // again after confirmation, so the list must not change in between.
                    presenter.delLitetature(tabUserDraftAdapter.getData().get(i).getId());
                });
            }
        });

        tabUserDraftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reopens the draft in the editor. The code 12142 is also the result code
                // onActivityResult checks to start a publish or save upload.
                startActivityForResult(new Intent(getActivity(), IssueArticleActivity.class).putExtra("id",tabUserDraftAdapter.getData().get(position).getId()), 12142);
            }
        });

        // A like in the all-works list is matched back to this adapter in onSetLikeSuccess through
        // mType == 1.
        allLiteratureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_like) {
                List<UserArticleInfo> data = allLiteratureAdapter.getData();
                mLikePosition = position;
                mTvLike = (TextView) view;
                presenter.setLike(data.get(position).getId());
            }
        });

        allLiteratureAdapter.setOnItemClickListener((adapter, view, i) -> {
            List<UserArticleInfo> data = allLiteratureAdapter.getData();
            // Every row of the all-works list opens ArticleDetailsActivity with its cover and id,
            // whatever its type.
            startActivity(new Intent(getActivity(), ArticleDetailsActivity.class).putExtra("image",data.get(i).getLiteratureCover()).putExtra("id",data.get(i).getId()));
        });

        // The header must be built before the footer, because initFooterView calls
        // onClick(tvLiteratrue), which uses tvLiteratrue and re-adds topView.
        initTopView();
        initFooterView();

        // Both a pull-to-refresh and the initial load go through getUserInfo; onUserInfoSuccess
        // then re-clicks the selected tab, so the visible list is reloaded as well.
        mRefresh.setOnRefreshListener(() -> presenter.getUserInfo());
        presenter.getUserInfo();

    }

    /**
     * Profile changes made elsewhere are published as UpdateUserInfo; the handler only refetches
     * the user info.
     */
    @Subscribe
    public void onMessageEvent(UpdateUserInfo updateUserInfo) {
        presenter.getUserInfo();
    }

    /**
     * After a collect change, refetches the profile and reloads page 1 of the like or collect list
     * if either is shown; the all-works list is refreshed only through initUserData.
     */
    @Subscribe
    public void onMessageEvent(UpdateCollectList list) {
        presenter.getUserInfo();
        if (tv_like.isSelected()) {
            onClick(tv_like);
        } else if (tv_collect.isSelected()) {
            onClick(tv_collect);
        }
    }

    /**
     * Same handling as for UpdateCollectList, triggered by like changes made elsewhere.
     */
    @Subscribe
    public void onMessageEvent(UpdateLikeList list) {
        presenter.getUserInfo();
        if (tv_like.isSelected()) {
            onClick(tv_like);
        } else if (tv_collect.isSelected()) {
            onClick(tv_collect);
        }
    }

    /**
     * Inflates the shared header, looks up its views, marks the article tab as selected and routes
     * every header tap to onClick.
     */
    private void initTopView() {
        topView = View.inflate(getActivity(), R.layout.tab_user_fragment_top, null);

        h_scrollview = topView.findViewById(R.id.h_scrollview);
        ivPhoto = topView.findViewById(R.id.iv_photo);
        tvName = topView.findViewById(R.id.tv_name);
        tvFansNum = topView.findViewById(R.id.tv_fans_num);
        tvAttentionNum = topView.findViewById(R.id.tv_attention_num);
        llEditData = topView.findViewById(R.id.ll_edit_data);
        tvSign = topView.findViewById(R.id.tv_sign);
        tvLiteratrue = topView.findViewById(R.id.tv_literatrue);
        tvDraft = topView.findViewById(R.id.tv_draft);
        ivCover = topView.findViewById(R.id.iv_cover);
        tvProgress = topView.findViewById(R.id.tv_progress);
        progress = topView.findViewById(R.id.progress);
        rlProgress = topView.findViewById(R.id.rl_progress);
        LinearLayout llAttention = topView.findViewById(R.id.ll_attention);
        LinearLayout llFans = topView.findViewById(R.id.ll_fans);
        tv_article = topView.findViewById(R.id.tv_article);
        iv_article_line = topView.findViewById(R.id.iv_article_line);
        tv_like = topView.findViewById(R.id.tv_like);
        iv_like_line = topView.findViewById(R.id.iv_like_line);
        tv_collect = topView.findViewById(R.id.tv_collect);
        iv_collect_line = topView.findViewById(R.id.iv_collect_line);
        tv_new_fans_num = topView.findViewById(R.id.tv_new_fans_num);

        // The article tab starts selected, so the first initUserData re-click lands on tv_article
        // and from there on the mType sub-tab.
        tv_article.setSelected(true);
        iv_article_line.setSelected(true);

        // The header starts on the all-works adapter, matching the list shown first.
        allLiteratureAdapter.addHeaderView(topView);

        tv_article.setOnClickListener(this);
        tv_like.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llAttention.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        llEditData.setOnClickListener(this);
        tvLiteratrue.setOnClickListener(this);
        tvDraft.setOnClickListener(this);

    }

    /**
     * Creates the shared empty-state footer, then opens the all-works sub-tab, which re-attaches
     * header and footer and requests page 1 of the works.
     */
    private void initFooterView() {
        footerView = View.inflate(getActivity(), R.layout.tab_user_fragment_empter, null);
        tvEmpty = footerView.findViewById(R.id.tv_empty);
        allLiteratureAdapter.addFooterView(footerView);
        onClick(tvLiteratrue);
    }

    /**
     * Bound through ButterKnife to the fragment's own toolbar icons, separate from the header
     * buttons handled by onClick.
     */
    @OnClick({R.id.iv_setting,R.id.iv_share,R.id.iv_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // The request code 369 has no matching branch in onActivityResult.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 369);
                break;
            case R.id.iv_share:
                showSharePopu();
                break;
            case R.id.iv_wallet:
                // The wallet opens only when a stored user exists; otherwise the tap is ignored.
                if (UserInfoHelper.getInstance().getUser() != null) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                }
                break;
        }
    }

    /**
     * Copies the stored user from UserInfoHelper into the header and reloads the selected tab;
     * with no stored user nothing changes.
     */
    private void initUserData() {
        mUserInfo = UserInfoHelper.getInstance().getUser();
        if (mUserInfo != null) {

            // A fans count above 99 shows "99+", so 150 shows "99+" and 7 shows "7"; with 0 the
            // badge is hidden. FansNewNumInfo is posted in both branches so subscribers also learn
            // a count of zero.
            if (mUserInfo.getUserFansCount() > 0) {
                tv_new_fans_num.setVisibility(View.VISIBLE);
                if (mUserInfo.getUserFansCount() > 99) {
                    tv_new_fans_num.setText("99+");
                } else {
                    tv_new_fans_num.setText(String.valueOf(mUserInfo.getUserFansCount()));
                }
                EventBus.getDefault().post(new FansNewNumInfo(mUserInfo.getUserFansCount()));
            } else {
                tv_new_fans_num.setVisibility(View.GONE);
                EventBus.getDefault().post(new FansNewNumInfo(mUserInfo.getUserFansCount()));
            }

            Glide.with(this)
                    .load(mUserInfo.getUserIcon())
                    .placeholder(Utils.getDefaultColor())
                    .into(ivPhoto);
            tvName.setText(mUserInfo.getUserNickname());
            tvFansNum.setText(String.valueOf(mUserInfo.getFans()));
            tvAttentionNum.setText(String.valueOf(mUserInfo.getAttentions()));
            // Sub-tab labels carry counts in brackets, for example a draft count of 3 gives "草稿
            // (3)".
            tvLiteratrue.setText("所有作品 ("+mUserInfo.getLiteratrueNum()+")");
            tvDraft.setText("草稿 ("+mUserInfo.getDraftNum()+")");
            // With no drafts, both the draft sub-tab and the strip holding the sub-tabs are
            // hidden.
            tvDraft.setVisibility(mUserInfo.getDraftNum()==0?View.GONE:View.VISIBLE);
            h_scrollview.setVisibility(mUserInfo.getDraftNum()==0? View.GONE:View.VISIBLE);
            String userSign = mUserInfo.getUserSign();
            // An empty or null signature shows the edit-profile prompt instead of the signature
            // text.
            if (TextUtils.isEmpty(userSign)) {
                llEditData.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
            } else {
                llEditData.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText(userSign);
            }


            // Re-clicking the selected top tab reloads its first page; the article branch goes on
            // to the sub-tab picked by mType.
            if (tv_like.isSelected()) {
                onClick(tv_like);
            } else if (tv_collect.isSelected()) {
                onClick(tv_collect);
            }else if(tv_article.isSelected()){
                onClick(tv_article);
            }
        }
    }

    /**
     * Marks one of the two sub-tabs as selected and bold and resets the other one; tabs outside
     * this pair are left untouched.
     */
    private void initTextView(TextView tv) {
        tvLiteratrue.setSelected(false);
        tvDraft.setSelected(false);
        tvLiteratrue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvDraft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv.setSelected(true);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    /**
     * Ends any loading indicator and refresh spinner before redrawing the header from the stored
     * user.
     */
    @Override
    public void onUserInfoSuccess() {
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        initUserData();
    }

    @Override
    public void onUserLiteratureSuccess(UserLiteratureInfo userLiteratureInfo,int type) {
        List<UserArticleInfo> mUserArticleInfo = userLiteratureInfo.getList();
        switch (type){
            case 1:  //所有作品
                // Ends a pending load-more before the data changes so the adapter can start the
                // next one.
                if (allLiteratureAdapter.isLoading()) allLiteratureAdapter.loadMoreComplete();
                if (mCurrentPage1 == 1) {
                    allLiteratureAdapter.getData().clear();
                    allLiteratureAdapter.addData(mUserArticleInfo);
                    allLiteratureAdapter.loadMoreComplete();
                } else {
                    allLiteratureAdapter.addData(mUserArticleInfo);
                }

                // The footer is the empty message here: it is shown with the no-works text only
                // when the list holds no items after this page.
                if(allLiteratureAdapter.getData().size()==0){
                    footerView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("你还没有发布任何作品~");
                }else {
                    footerView.setVisibility(View.GONE);
                }

                // The listener is set again on every response so it reads this response's total.
                // With a total of 25 and 20 rows loaded, it requests the next page; once 25 rows
                // are loaded it calls loadMoreEnd.
                allLiteratureAdapter.setOnLoadMoreListener(() -> {
                    if (allLiteratureAdapter.getData().size() < userLiteratureInfo.getTotal()) {
                        mCurrentPage1++;
                        presenter.getUserLiterature(mCurrentPage1,mType);
                    } else {
                        allLiteratureAdapter.loadMoreEnd();
                    }
                }, rvAllLiteratrueList);

                break;
            case 2:  //草稿
                // Same page handling as the all-works case, applied to the draft adapter and
                // mCurrentPage2.
                if (tabUserDraftAdapter.isLoading()) tabUserDraftAdapter.loadMoreComplete();
                if (mCurrentPage2 == 1) {
                    tabUserDraftAdapter.getData().clear();
                    tabUserDraftAdapter.addData(mUserArticleInfo);
                    tabUserDraftAdapter.loadMoreComplete();
                } else {
                    tabUserDraftAdapter.addData(mUserArticleInfo);
                }

                tabUserDraftAdapter.setOnLoadMoreListener(() -> {
                    if (tabUserDraftAdapter.getData().size() < userLiteratureInfo.getTotal()) {
                        mCurrentPage2++;
                        presenter.getUserLiterature(mCurrentPage2,mType);
                    } else {
                        tabUserDraftAdapter.loadMoreEnd();
                    }
                }, rvAllLiteratrueList);

                // When there are no drafts, the footer shows the no-drafts text and the view
                // switches back to all works; onClick(tvLiteratrue) sets mType to 1 and requests
                // page 1.
                if(tabUserDraftAdapter.getData().size()==0){
                    footerView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("你还没有保存任何草稿~");
                    onClick(tvLiteratrue);
                }else {
                    footerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The list is chosen by the selected top tab, not by the list that was tapped; the remembered
     * row's like flag and count are flipped and the remembered button is updated.
     */
    @Override
    public void onSetLikeSuccess() {
        if (tv_like.isSelected()) {
            CollectInfo collectInfo = likeListAdapter.getData().get(mLikePosition);
            if (collectInfo.getIsLike()) {
                collectInfo.setIsLike(0);
                // In the like tab, an item that is no longer liked leaves the list: for example a
                // count of 10 becomes 9 and the row is removed.
                collectInfo.setLikeNum(collectInfo.getLikeNum() - 1);
                likeListAdapter.remove(mLikePosition);
            } else {
                collectInfo.setIsLike(1);
                collectInfo.setLikeNum(collectInfo.getLikeNum() + 1);
            }
            // The count is passed as a string to Utils.formatNum before being shown.
            mTvLike.setText(Utils.formatNum(String.valueOf(collectInfo.getLikeNum()),null));
            mTvLike.setSelected(collectInfo.getIsLike());
        } else if (tv_collect.isSelected()) {
            CollectInfo collectInfo = collectListAdapter.getData().get(mLikePosition);
            if (collectInfo.getIsLike()) {
                collectInfo.setIsLike(0);
                collectInfo.setLikeNum(collectInfo.getLikeNum() - 1);
            } else {
                collectInfo.setIsLike(1);
                collectInfo.setLikeNum(collectInfo.getLikeNum() + 1);
            }
            mTvLike.setText(Utils.formatNum(String.valueOf(collectInfo.getLikeNum()),null));
            mTvLike.setSelected(collectInfo.getIsLike());
        } else {
            // Only the all-works sub-tab is matched here; with mType 2 the entry stays null and
            // nothing is updated.
            UserArticleInfo userArticleInfo = null;
            switch (mType) {
                case 1: //所有作品
                    userArticleInfo = allLiteratureAdapter.getData().get(mLikePosition);
                    break;
            }
            if (userArticleInfo != null) {
                if (userArticleInfo.isIsLike()) {
                    userArticleInfo.setIsLike(false);
                    userArticleInfo.setLikeNum(userArticleInfo.getLikeNum() - 1);
                } else {
                    userArticleInfo.setIsLike(true);
                    userArticleInfo.setLikeNum(userArticleInfo.getLikeNum() + 1);
                }
                mTvLike.setText(Utils.formatNum(String.valueOf(userArticleInfo.getLikeNum()),null));
                mTvLike.setSelected(userArticleInfo.isIsLike());
            }
        }
    }

    /**
     * Hides the upload progress, then rolls back the page counter of any adapter that was mid
     * load-more so a retry asks for the same page. For example, a failed page 3 goes back to 2 and
     * the next load-more asks for 3 again.
     */
    @Override
    public void fail(String msg) {
        rlProgress.setVisibility(View.GONE);
        if(collectListAdapter!=null&&collectListAdapter.isLoading()){mCurrentPageCollect--;collectListAdapter.loadMoreComplete();}
        if(likeListAdapter!=null&&likeListAdapter.isLoading()){mCurrentPageLike--;likeListAdapter.loadMoreComplete();}
        if(allLiteratureAdapter!=null&&allLiteratureAdapter.isLoading()){mCurrentPage1--;allLiteratureAdapter.loadMoreComplete();}
        if(tabUserDraftAdapter!=null&&tabUserDraftAdapter.isLoading()){mCurrentPage2--;tabUserDraftAdapter.loadMoreComplete();}
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        dismissLoad();
        toastShort(msg);
    }

    /**
     * Handles two results: a profile edit, which reloads the user info, and a publish or save from
     * the editor, which starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded only when both the request code and the result code equal
        // SIGN_EDITUSERDATA.
        if (requestCode == SIGN_EDITUSERDATA && resultCode == SIGN_EDITUSERDATA) { //编辑个人信息成功
            presenter.getUserInfo();
        }

        // The result code must be 12142 and data must be present; the extras carry the article
        // base data, the media list and a "type" string.
        if(resultCode==12142&&data!=null){  //发布／保存 成功

            LiteratureZPInfo.LiteratureBaseBean literatureBaseBean = (LiteratureZPInfo.LiteratureBaseBean) data.getSerializableExtra("literatureBaseBean");
            mediaList = (List<PostFileInfo>) data.getSerializableExtra("mediaList");
            if(mediaList!=null){
                // Shows the first media file as the cover of the upload progress row; with a null
                // list the previous cover stays.
                Glide.with(this)
                        .load(mediaList.get(0).getFileUrl())
                        .placeholder(Utils.getDefaultColor())
                        .into(ivCover);
            }

            // The progress row starts at 0%. onRequestProgress advances it, and onPublishSuccess
            // or fail hides it.
            rlProgress.setVisibility(View.VISIBLE);
            tvProgress.setText("0%");
            progress.setProgress(0);

            String type = data.getStringExtra("type");
            // The "type" extra must be present, since switching on a null string throws
            // NullPointerException; values other than "save" and "push" leave mType unchanged.
            switch (type){
                case "save":
                    // mType is set before onClick(tv_article) so that the article tab opens drafts
                    // after a save and all works after a push.
                    mType = 2;
                    onClick(tv_article);
                    break;
                case "push":
                    mType = 1;
                    onClick(tv_article);
                    break;
            }
            // The upload receives the same type string, and progress and completion come back
            // through onRequestProgress and onPublishSuccess.
            presenter.postOssFile(mediaList, literatureBaseBean,type);
        }
    }

    /**
     * Shows a bottom share panel and dims the window to 0.2 alpha while it is open; the dismiss
     * listener restores full alpha on every way of closing it.
     */
    private void showSharePopu() {
        View popuview = LayoutInflater.from(getActivity()).inflate(R.layout.share_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(popuview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        // An empty background drawable combined with focusable lets outside touches and the back
        // key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(ivPhoto, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> utils.setBackgroundAlpha(getActivity(), 1.0f));

        popuview.findViewById(R.id.ll_bottom).setVisibility(View.GONE);

        //取消
        popuview.findViewById(R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());

        //微信
        popuview.findViewById(R.id.tv_weixin).setOnClickListener(v -> {
            // Each platform button shares only when its client app is valid on the device;
            // otherwise a toast asks the user to install it and the panel stays open.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            if (platform.isClientValid()) {
                shareChannel(platform);
                popupWindow.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        //朋友圈
        popuview.findViewById(R.id.tv_pengyouquan).setOnClickListener(v -> {
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            if (platform.isClientValid()) {
                shareChannel(platform);
                popupWindow.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        //QQ
        popuview.findViewById(R.id.tv_qq).setOnClickListener(v -> {
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            if (platform.isClientValid()) {
                shareChannel(platform);
                popupWindow.dismiss();
            } else {
                toastShort("请安装客户端");
            }

        });

        //微博
        popuview.findViewById(R.id.tv_weibo).setOnClickListener(v -> {
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            if (platform.isClientValid()) {
                shareChannel(platform);
                popupWindow.dismiss();
            } else {
                toastShort("请安装客户端");
            }
        });

        // Shares the profile inside the app: ShareUserListActivity receives share type 2 and the
        // current user's icon, id and nickname.
        popuview.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // A stored user must exist here, because its fields are read without a null check.
            UserInfo userInfo = UserInfoHelper.getInstance().getUser();
            Intent intent=new Intent();
            intent.putExtra("type",2);
            intent.putExtra("shareIcon",userInfo.getUserIcon());
            intent.putExtra("shareUserId",userInfo.getUserId());
            intent.putExtra("shareUserName",userInfo.getUserNickname());
            intent.setClass(getActivity(),ShareUserListActivity.class);
            startActivity(intent);
            popupWindow.dismiss();

        });
    }

    /**
     * Builds a web-page share: the title is the nickname with a fixed suffix, the text is a fixed
     * slogan, the image is the avatar, and both URLs end with the user's id.
     */
    private void shareChannel(Platform platform) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUser();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(userInfo.getUserNickname() + "的窝");
        shareParams.setText("IFigure——分享你的艺术日常");
        shareParams.setImageUrl(userInfo.getUserIcon());
        shareParams.setUrl("https://detail.gallery.example/userLiterature.html?userId=" + userInfo.getUserId());
        shareParams.setTitleUrl("https://detail.gallery.example/userLiterature.html?userId=" + userInfo.getUserId());
        platform.share(shareParams);
    }

    /**
     * The callback hands its work to the UI thread through post, so it may be called from any
     * thread.
     */
    @Override
    public void onRequestProgress(long done, long total) {
        tvProgress.post(() -> {
            NumberFormat numberFormat = NumberFormat.getInstance();
            // 设置精确到小数点后0位
            numberFormat.setMaximumFractionDigits(0);
            // The ratio is turned into a whole-number percentage by formatting with no decimals
            // and parsing back. For example, done 512 of total 2048 gives 25.0, which becomes "25"
            // and then 25. total must be above zero, or the formatted text cannot be parsed.
            int value = Integer.parseInt(numberFormat.format((float) done / (float) total * 100));
            // 100 is never shown here; only onPublishSuccess sets 100%.
            if (value < 100) {
                tvProgress.setText(value + "%");
                progress.setProgress(value);
            }
        });
    }

    /**
     * Completes the progress row, hides it, and refetches the user info so counts and the selected
     * list reload.
     */
    @Override
    public void onPublishSuccess(String msg) {
        tvProgress.setText("100%");
        progress.setProgress(100);
        rlProgress.setVisibility(View.GONE);
        presenter.getUserInfo();
    }

    /**
     * Handles a page of the like list with the same page-1-replace and load-more rules as
     * onUserLiteratureSuccess, and uses the footer as the empty message.
     */
    @Override
    public void onLikeList(CollectListInfo collectListInfo) {
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (likeListAdapter == null) return;
        if (likeListAdapter.isLoading()) likeListAdapter.loadMoreComplete();
        if (mCurrentPageLike == 1) {
            likeListAdapter.getData().clear();
            likeListAdapter.addData(collectListInfo.getList());
            likeListAdapter.loadMoreComplete();
        } else {
            likeListAdapter.addData(collectListInfo.getList());
        }

        // Captures this response's total. For example, with a total of 12 and 10 loaded rows it
        // asks for mCurrentPageLike + 1; at 12 rows it ends paging.
        likeListAdapter.setOnLoadMoreListener(() -> {
            if (likeListAdapter.getData().size() < collectListInfo.getTotal()) {
                mCurrentPageLike++;
                presenter.getLikeList(mCurrentPageLike);
            } else {
                likeListAdapter.loadMoreEnd();
            }
        }, rvLike);

        if (likeListAdapter.getData().size() == 0) {
            tvEmpty.setText("你还没有点赞过任何作品~");
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as onLikeList, for the collect adapter, with mCurrentPageCollect and the
     * no-collections text.
     */
    @Override
    public void onCollectList(CollectListInfo collectListInfo) {

        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (collectListAdapter == null) return;
        if (collectListAdapter.isLoading()) collectListAdapter.loadMoreComplete();
        if (mCurrentPageCollect == 1) {
            collectListAdapter.getData().clear();
            collectListAdapter.addData(collectListInfo.getList());
            collectListAdapter.loadMoreComplete();
        } else {
            collectListAdapter.addData(collectListInfo.getList());
        }

        collectListAdapter.setOnLoadMoreListener(() -> {
            if (collectListAdapter.getData().size() < collectListInfo.getTotal()) {
                mCurrentPageCollect++;
                presenter.getCollectList(mCurrentPageCollect);
            } else {
                collectListAdapter.loadMoreEnd();
            }
        }, rvCollect);

        if (collectListAdapter.getData().size() == 0) {
            tvEmpty.setText("你还没有收藏过任何作品~");
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches every header tap. Switching a top tab or sub-tab moves the shared header and
     * footer to the target adapter, shows only that list and requests its page 1; the profile
     * entries open other screens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_article: //文章
                tv_article.setSelected(true);
                iv_article_line.setSelected(true);
                tv_like.setSelected(false);
                iv_like_line.setSelected(false);
                tv_collect.setSelected(false);
                iv_collect_line.setSelected(false);
                // The sub-tab strip returns only when the user has drafts; before the first user
                // info arrives it is left as it is.
                if(mUserInfo!=null)h_scrollview.setVisibility(mUserInfo.getDraftNum()==0? View.GONE:View.VISIBLE);
                // The article tab does not load anything itself; it delegates to the sub-tab
                // stored in mType, and any other mType value loads nothing.
                switch (mType) {
                    case 1:  //对应 所有作品
                        onClick(tvLiteratrue);
                        break;
                    case 2: //对应 草稿
                        onClick(tvDraft);
                        break;
                }
                break;
            case R.id.tv_like: //点赞
                tv_article.setSelected(false);
                iv_article_line.setSelected(false);
                tv_like.setSelected(true);
                iv_like_line.setSelected(true);
                tv_collect.setSelected(false);
                iv_collect_line.setSelected(false);
                h_scrollview.setVisibility(View.GONE);
                rvLike.setVisibility(View.VISIBLE);
                rvCollect.setVisibility(View.GONE);
                rvAllLiteratrueList.setVisibility(View.GONE);
                rvDraft.setVisibility(View.GONE);
                // A view that already has a parent cannot be added to another layout, so the
                // header and footer are detached from every adapter before being added here.
                removeTopFooterView();
                likeListAdapter.addHeaderView(topView);
                likeListAdapter.addFooterView(footerView);
                // Rebinds the list so the moved header and footer appear before the new page
                // arrives.
                likeListAdapter.notifyDataSetChanged();
                mCurrentPageLike = 1;
                presenter.getLikeList(mCurrentPageLike);
                break;
            case R.id.tv_collect: //收藏
                tv_article.setSelected(false);
                iv_article_line.setSelected(false);
                tv_like.setSelected(false);
                iv_like_line.setSelected(false);
                tv_collect.setSelected(true);
                iv_collect_line.setSelected(true);
                h_scrollview.setVisibility(View.GONE);
                rvLike.setVisibility(View.GONE);
                rvCollect.setVisibility(View.VISIBLE);
                rvAllLiteratrueList.setVisibility(View.GONE);
                rvDraft.setVisibility(View.GONE);
                removeTopFooterView();
                collectListAdapter.addHeaderView(topView);
                collectListAdapter.addFooterView(footerView);
                collectListAdapter.notifyDataSetChanged();
                mCurrentPageCollect = 1;
                presenter.getCollectList(mCurrentPageCollect);
                break;
            case R.id.ll_edit_data://编辑资料
            case R.id.iv_photo: //头像
                // The edit-data prompt and the avatar open the same editor, and its result is
                // checked against SIGN_EDITUSERDATA.
                startActivityForResult(new Intent(getActivity(), EditUserDataActivity.class), SIGN_EDITUSERDATA);
                break;
            case R.id.ll_fans: //粉丝
                startActivity(new Intent(getActivity(), FansListActivity.class));
                // Opening the fans list clears the badge and posts a count of 0 so subscribers
                // clear theirs too.
                tv_new_fans_num.setVisibility(View.GONE);
                EventBus.getDefault().post(new FansNewNumInfo(0));
                break;
            case R.id.ll_attention: //关注
                startActivity(new Intent(getActivity(), AttentionActivity.class));
                break;
            case R.id.tv_literatrue: //所有作品
                initTextView(tvLiteratrue);
                removeTopFooterView();
                allLiteratureAdapter.addHeaderView(topView);
                allLiteratureAdapter.addFooterView(footerView);
                allLiteratureAdapter.notifyDataSetChanged();
                // mType must be set before the request, because onUserLiteratureSuccess and later
                // load-more requests read it.
                mType = 1;
                mCurrentPage1 = 1;
                presenter.getUserLiterature(mCurrentPage1,mType);
                rvAllLiteratrueList.setVisibility(View.VISIBLE);
                rvDraft.setVisibility(View.GONE);
                rvLike.setVisibility(View.GONE);
                rvCollect.setVisibility(View.GONE);
                break;
            case R.id.tv_draft: //草稿
                // The draft branch moves the header first and then sets mType 2 and page 1 before
                // requesting, so the response is routed to the draft case.
                removeTopFooterView();
                tabUserDraftAdapter.addHeaderView(topView);
                tabUserDraftAdapter.addFooterView(footerView);
                tabUserDraftAdapter.notifyDataSetChanged();
                mCurrentPage2 = 1;
                mType = 2;
                presenter.getUserLiterature(mCurrentPage2,mType);
                initTextView(tvDraft);
                rvLike.setVisibility(View.GONE);
                rvCollect.setVisibility(View.GONE);
                rvAllLiteratrueList.setVisibility(View.GONE);
                rvDraft.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Detaches the shared header and footer from all four adapters. The null checks allow the call
     * before every adapter exists.
     */
    private void removeTopFooterView(){
        if(tabUserDraftAdapter!=null){
            tabUserDraftAdapter.removeAllHeaderView();
            tabUserDraftAdapter.removeAllFooterView();
        }
        if(allLiteratureAdapter!=null){
            allLiteratureAdapter.removeAllHeaderView();
            allLiteratureAdapter.removeAllFooterView();
        }
        if(collectListAdapter!=null){
            collectListAdapter.removeAllHeaderView();
            collectListAdapter.removeAllFooterView();
        }
        if(likeListAdapter!=null){
            likeListAdapter.removeAllHeaderView();
            likeListAdapter.removeAllFooterView();
        }
    }
}
