/*
 * Runs the discovery tab: a swipe-to-refresh list of recommended works, topped by a header that
 * holds a banner gallery, a strip of recommended tags, a horizontal list of suggested users and a
 * ranking strip with week, month and all-time tabs. The fragment asks TabFindPresenter for each
 * feed and gets the results back through the TabFindView callbacks, which either rebuild a header
 * list or append a page to the main list. Row actions such as like, follow, comment, reward,
 * share, delete and not-interested first store the tapped row in mItemPosition, and often the
 * tapped view too, before they call the presenter. The matching success callback later reads that
 * shared state to update the same row in place. Every popup dims the activity while it is shown
 * and restores full opacity when it is dismissed.
 */
package com.obvolia.ifigure.ui.tabfind;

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
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.solvanex.zorelib.utils.AppTools;
import com.solvanex.zorelib.utils.view.MyGalleryView;
import com.lljjcoder.utils.utils;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.NewRecommendAdapter;
import com.obvolia.ifigure.adapter.TabFindLabelAdapter;
import com.obvolia.ifigure.adapter.TabFindRankAdapter;
import com.obvolia.ifigure.adapter.TabFindUserAdapter;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.LiteatureRankInfo;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;
import com.obvolia.ifigure.bean.MyWalletBean;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.TabFindBannerInfo;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;
import com.obvolia.ifigure.bean.UpdateLikeList;
import com.obvolia.ifigure.common.util.FPayPopu;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.TabFindPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.InformActivity;
import com.obvolia.ifigure.ui.SearchActivity;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.message.ShareUserListActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.TabFindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves both as the presenter's view and as the click listener for the search, go-to-top, "more"
 * and ranking-tab views; onClick is also called directly to select the weekly tab and request its
 * ranking.
 */
public class TabFindFragment extends BaseFragment implements TabFindView, View.OnClickListener {
    private TabFindPresenter presenter;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    private NewRecommendAdapter mBaseAdapter;
    /**
     * Passed to mBaseAdapter as its data; the code clears this same list on page 1 and indexes it
     * with click positions, so both must stay aligned with the adapter's rows.
     */
    private List<QueryRecommendInfo> mQueryRecommendInfos = new ArrayList<>();
    /**
     * Page number of the most recent list request: reset to 1 on refresh, incremented by
     * load-more, and stepped back in fail so that a failed load-more retries the same page.
     */
    private int mCurrentPage = 1;
    private PopupWindow mPopupWindow;
    /**
     * Vertical scroll offset of rvData, summed from the onScrolled deltas; reset to 0 when the
     * go-to-top button jumps back.
     */
    private int mmRvScrollY = 0;
    private MyGalleryView myGalleryView;
    private RecyclerView rvLabel;
    private RecyclerView rvUser;
    private RecyclerView rvRank;
    private TextView tvWeekRank;
    private TextView tvMonthRank;
    private TextView tvAllRank;
    /**
     * Data index of the row last acted on. Every success callback and every popup handler reads
     * it, so it has to still name the intended row when the response arrives.
     */
    private int mItemPosition;
    /**
     * Like label of the tapped row, captured at tap time so onSetLikeSuccess can update it without
     * looking the view up again.
     */
    private TextView mItemTvLike;
    /**
     * Follow control of the tapped row, shown or hidden by onSetAttentionSuccess.
     */
    private View mTtemIvFollowType;
    /**
     * Read on every call by the gallery adapter from initBannerData; onBannerData refills it in
     * place rather than swapping the reference, so that adapter keeps seeing the current banners.
     */
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    private PopupWindow mSharePopu;
    /**
     * Reward label of the tapped row, rewritten by onAddReward with the new total.
     */
    private TextView mItemTvReward;
    private PopupWindow mRewardPopu;
    /**
     * Amount chosen in the reward popup, either 1 or 2; it is reset to 1 each time the popup
     * opens.
     */
    private int mRewardMoney;

    @Override
    protected void logicBeforInitView() {
        // Registering for EventBus before the views exist lets onMessageEvent receive like
        // updates; the presenter created here is used by every later request.
        registerEventBus();
        presenter = new TabFindPresenter(this);
    }

    @Override
    protected View setView() {
        // Inflated with a null parent, so the root layout's own layout params are not applied from
        // a container.
        return View.inflate(getActivity(), R.layout.tab_find_fragment, null);
    }


    /**
     * Keeps a row's like state in step when the like on the same work is toggled elsewhere. It
     * acts only on the row at mItemPosition, and only when that row's id equals the event's id, so
     * events for other works are ignored. A liked row with 10 likes becomes unliked with 9.
     */
    @Subscribe
    public void onMessageEvent(UpdateLikeList event) {
        // The bounds check covers the list having shrunk after a refresh or a removal since the
        // row was tapped.
        if (!TextUtils.isEmpty(event.getLiteratureId()) && mItemPosition < mQueryRecommendInfos.size()) {
            QueryRecommendInfo queryRecommendInfo = mQueryRecommendInfos.get(mItemPosition);
            if (TextUtils.equals(queryRecommendInfo.getId(),event.getLiteratureId())){
                if (queryRecommendInfo.getIsLike()) {
                    queryRecommendInfo.setIsLike("0");
                    queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() - 1);
                } else {
                    queryRecommendInfo.setIsLike("1");
                    queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() + 1);
                }
                // The click listener's position indexes the data list, so 1 is added to skip the
                // header view attached in initData. A null result, for a row that is not currently
                // bound, leaves only the data changed.
                TextView itemTvLike = (TextView) mBaseAdapter.getViewByPosition(mItemPosition + 1, R.id.tv_like);
                if (itemTvLike!=null){
                    itemTvLike.setText(Utils.formatNum(String.valueOf(queryRecommendInfo.getLikeNum()), null));
                    itemTvLike.setSelected(queryRecommendInfo.getIsLike());
                }

            }
        }
    }

    @Override
    protected void logicAfterInitView() {
        ivSearch.setOnClickListener(this);
        // The go-to-top button shows only while scrolling down after the total offset passes three
        // real display heights; any upward scroll, or a smaller offset, hides it. On a display
        // 2000 px tall it appears once the summed offset exceeds 6000 px and dy is positive.
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY = mmRvScrollY + dy;
                Point point = new Point();
                // getRealSize gives the full display size, system bars included, and it is queried
                // again on every scroll event.
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
                if (dy > 0 && mmRvScrollY > 3 * point.y) {
                    ivGoTop.setVisibility(View.VISIBLE);
                } else {
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBaseAdapter = new NewRecommendAdapter(R.layout.item_new_recommend, mQueryRecommendInfos);
        mBaseAdapter.hintFollow();
        // Replaces the adapter's default footer shown while the next page loads.
        mBaseAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mBaseAdapter);
        // The position indexes mQueryRecommendInfos directly and is saved to mItemPosition before
        // any branch runs, so the popups opened below and the later callbacks all act on this row.
        mBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mItemPosition = position;
            QueryRecommendInfo queryRecommendInfo = mQueryRecommendInfos.get(mItemPosition);
            switch (view.getId()) {
                case R.id.iv_more:
                    showSharePopu();
                    break;
                case R.id.tv_input:
                    showInputPop();
                    break;
                // Liking requires a logged-in user. The tapped view is kept so onSetLikeSuccess
                // can update it after the presenter replies.
                case R.id.tv_like:
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    mItemTvLike = (TextView)view;
                    presenter.setLike(queryRecommendInfo.getId() );
                    break;
                // The checks run in order: a cover download flag of "0" blocks the reward, then a
                // login is required, then rewarding your own work is refused. Only after that is
                // the wallet fetched, and its result opens the reward popup through onWalletData.
                case R.id.tv_reward:
                    if (TextUtils.equals(queryRecommendInfo.getCoverIsDown() , "0") ){
                        toastShort("作者未开通打赏，你不能下载他的作品");
                        return;
                    }
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    String userId = queryRecommendInfo.getUserBase().getUserId();
                    if (TextUtils.equals(userId, UserInfoHelper.getInstance().getUserId())){
                        toastShort("不可以对自己的作品打赏");
                        return;
                    }
                    mItemTvReward = (TextView)view;
                    loading();
                    presenter.getWalletData();
                    break;
                // The description and the image pager open the details page only for works of type
                // "ZP"; taps on other types do nothing.
                case R.id.tv_des:
                case R.id.viewPager:
                    if (TextUtils.equals(queryRecommendInfo.getLiteratureType(), "ZP")) {
                        startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                                .putExtra("image", queryRecommendInfo.getLiteratureCover())
                                .putExtra("id", queryRecommendInfo.getId()));
                    }

                    break;
                case R.id.iv_photo_top:
                    startActivity(new Intent(getActivity(), OtherUserActivity.class)
                            .putExtra("userId", queryRecommendInfo.getUserBase().getUserId()));
                    break;
                // Following requires a login. The loading indicator shown here is dismissed by
                // onSetAttentionSuccess, or by fail.
                case R.id.iv_follow_type:
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        Utils.showLoginPopu(getActivity());
                        return;
                    }
                    mTtemIvFollowType = view;
                    loading();
                    presenter.setAttention(queryRecommendInfo.getUserBase().getUserId());
                    break;
                default:
                    break;
            }
        });
        // Taps on the whole row follow the same "ZP" rule as the description and pager taps.
        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryRecommendInfo itemData = mQueryRecommendInfos.get(position);
            if (TextUtils.equals(itemData.getLiteratureType(), "ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", itemData.getLiteratureCover())
                        .putExtra("id", itemData.getId()));
            }
        });
        // A refresh resets to page 1 and reloads every feed. Calling onClick(tvWeekRank) also
        // moves the ranking strip back to the weekly tab and requests that ranking.
        refresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            presenter.getNewLiteratureList(mCurrentPage);
            presenter.getBannerData();
            presenter.getRecommendTagList();
            presenter.getInterestingPerson();
            onClick(tvWeekRank);
        });
    }

    /**
     * Builds the header from its own layout, wires its buttons and attaches it to mBaseAdapter, so
     * logicAfterInitView must already have created that adapter. It then requests the first page
     * and every header feed; the results arrive through the view callbacks.
     */
    @Override
    protected void initData() {
        ivGoTop.setOnClickListener(this);
        View headView = View.inflate(getActivity(), R.layout.tab_find_fragment_top, null);
        myGalleryView = (MyGalleryView) headView.findViewById(R.id.my_gallery_view);
        rvLabel = (RecyclerView) headView.findViewById(R.id.rv_label);
        rvUser = (RecyclerView) headView.findViewById(R.id.rv_user);
        rvRank = (RecyclerView) headView.findViewById(R.id.rv_rank);
        tvWeekRank = (TextView) headView.findViewById(R.id.tv_week_rank);
        tvMonthRank = (TextView) headView.findViewById(R.id.tv_month_rank);
        tvAllRank = (TextView) headView.findViewById(R.id.tv_all_rank);
        TextView tvMoreLabel = (TextView) headView.findViewById(R.id.tv_more_label);
        TextView tvMoreUser = (TextView) headView.findViewById(R.id.tv_more_user);
        TextView tvMoreRank = (TextView) headView.findViewById(R.id.tv_more_rank);
        tvMoreLabel.setOnClickListener(this);
        tvMoreUser.setOnClickListener(this);
        tvWeekRank.setOnClickListener(this);
        tvMonthRank.setOnClickListener(this);
        tvAllRank.setOnClickListener(this);
        tvMoreRank.setOnClickListener(this);
        // Selecting the weekly tab here also sends the first ranking request.
        onClick(tvWeekRank);
        // The gallery's adapter has to be installed before the banner data arrives, because
        // onBannerData only notifies whatever adapter is already there.
        initBannerData();
        mBaseAdapter.setHeaderView(headView);
        presenter.getNewLiteratureList(mCurrentPage);
        presenter.getRecommendTagList();
        presenter.getInterestingPerson();
        presenter.getBannerData();
    }


    @Override
    public void onClick(View view) {
        // The three ranking tabs keep exactly one selected and request the ranking with that tab's
        // type string: "1" for week, "2" for month, "0" for all. tv_more_rank reads the selection
        // back to pass the same type as an int.
        switch (view.getId()) {
            case R.id.iv_go_top:
                mmRvScrollY = 0;
                // Scrolling to position 0 brings the header back into view too.
                rvData.scrollToPosition(0);
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_more_label:
                startActivity(new Intent(getActivity(), MoreLabelActivity.class));
                break;
            case R.id.tv_week_rank:
                tvWeekRank.setSelected(true);
                tvMonthRank.setSelected(false);
                tvAllRank.setSelected(false);
                presenter.getLiteratureRank("1");
                break;
            case R.id.tv_month_rank:
                tvWeekRank.setSelected(false);
                tvMonthRank.setSelected(true);
                tvAllRank.setSelected(false);
                presenter.getLiteratureRank("2");
                break;
            case R.id.tv_all_rank:
                tvWeekRank.setSelected(false);
                tvMonthRank.setSelected(false);
                tvAllRank.setSelected(true);
                presenter.getLiteratureRank("0");
                break;
            case R.id.tv_more_rank:
                // weekly ranking by default; the all-time tab takes precedence over the monthly one
                int type = 1;
                if (tvMonthRank.isSelected()) {
                    type = 2;
                }
                if (tvAllRank.isSelected()) {
                    type = 0;
                }
                startActivity(new Intent(getActivity(), RankingListActivity.class).putExtra("type", type));
                break;
            case R.id.tv_more_user:
                // The suggested-users "more" link opens the same ranking activity with type 3.
                startActivity(new Intent(getActivity(), RankingListActivity.class).putExtra("type", 3));
                break;
            default:
                break;
        }
    }

    @Override
    public void onInterestingPerson(List<InterestingPersonInfo> infoList) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUser.setLayoutManager(linearLayoutManager);
        TabFindUserAdapter tabFindUserAdapter = new TabFindUserAdapter(R.layout.item_find_user, infoList);
        rvUser.setAdapter(tabFindUserAdapter);
        tabFindUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), OtherUserActivity.class)
                    .putExtra("userId", tabFindUserAdapter.getData().get(position).getUserId()));
        });
    }

    @Override
    public void onLiteratureRank(LiteatureRankListInfo bean) {
        List<LiteatureRankInfo> list = bean.getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRank.setLayoutManager(linearLayoutManager);
        TabFindRankAdapter tabFindRankAdapter = new TabFindRankAdapter(R.layout.item_find_rank, list);
        rvRank.setAdapter(tabFindRankAdapter);
        tabFindRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiteatureRankInfo liteatureRankInfo = tabFindRankAdapter.getData().get(position);
            if (TextUtils.equals(liteatureRankInfo.getLiteratureType(), "ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", liteatureRankInfo.getLiteratureCover())
                        .putExtra("id", liteatureRankInfo.getId()));
            }
        });
    }

    private void initBannerData() {
        // The pager adapter reads bannerInfoList live, so refilling that list and calling
        // notifyDataSetChanged is enough to update the gallery. Each page's View is itself the key
        // object, which is why isViewFromObject compares identity and destroyItem removes that
        // same view.
        myGalleryView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerInfoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = View.inflate(getActivity(), R.layout.item_week_theme, null);
                ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                BannerInfo bannerInfo = bannerInfoList.get(position);
                // Glide is tied to this fragment, so image loads follow the fragment's lifecycle.
                Glide.with(TabFindFragment.this).load(bannerInfo.getAdvertisingCover())
                        .placeholder(Utils.getDefaultColor())
                        .into(ivImage);
                container.addView(view);
                ivImage.setOnClickListener(v -> {
                    // A banner tap is dispatched on its type id. "1" opens a web page with the
                    // banner's title and link; "8" opens the details page using the link value as
                    // the work id; "4" opens a user page using the link value as the user id. Any
                    // other type opens label details, with the tag type taken from getType and the
                    // link value as the tag id.
                    String advertisingTypeId = bannerInfo.getAdvertisingTypeId();
                    switch (advertisingTypeId) {
                        case "1":
                            startActivity(new Intent(getActivity(), WebViewActivity.class)
                                    .putExtra("title", bannerInfo.getAdvertisingTitle())
                                    .putExtra("url", bannerInfo.getAdvertisingLinkUrl()));
                            break;
                        case "8":
                            startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                                    .putExtra("image", bannerInfo.getLiteratureCover())
                                    .putExtra("id", bannerInfo.getAdvertisingLinkUrl()));
                            break;
                        case "4":
                            startActivity(new Intent(getActivity(), OtherUserActivity.class)
                                    .putExtra("userId", bannerInfo.getAdvertisingLinkUrl()));
                            break;
                        default:
                            String type = getType(bannerInfo.getAdvertisingTypeId());
                            startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                                    .putExtra("tagType", type)
                                    .putExtra("tagId", bannerInfo.getAdvertisingLinkUrl()));
                            break;
                    }

                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
    }

    /**
     * Maps banner type ids to the tag types passed to label details: "7" to "0", "3" to "1", "2"
     * to "2", and any other id to "0". A banner of type "5" therefore reaches the default branch
     * above and opens tag type "0".
     */
    private String getType(String advertisingTypeId) {
        if (advertisingTypeId.equals("7")) {
            return "0";
        } else if (advertisingTypeId.equals("3")) {
            return "1";
        } else if (advertisingTypeId.equals("2")) {
            return "2";
        }

        return "0";
    }

    @Override
    public void onBannerData(List<BannerInfo> bannerInfos) {
        // The list is copied into rather than replaced, because the gallery adapter holds this
        // exact list.
        bannerInfoList.clear();
        bannerInfoList.addAll(bannerInfos);
        // An empty result hides the whole gallery and skips the notify.
        if (bannerInfos.size() == 0) {
            myGalleryView.setVisibility(View.GONE);
            return;
        }
        myGalleryView.setVisibility(View.VISIBLE);
        myGalleryView.getViewPage().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFindBanner(List<TabFindBannerInfo> labelBeanList) {
        if (labelBeanList.size() == 0) {
            myGalleryView.setVisibility(View.GONE);
            return;
        }
        myGalleryView.setVisibility(View.VISIBLE);
        myGalleryView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return labelBeanList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = View.inflate(getActivity(), R.layout.item_find_week_theme, null);
                ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                TabFindBannerInfo labelBean = labelBeanList.get(position);
                Glide.with(getActivity()).load(labelBean.getTagBanner())
                        .placeholder(Utils.getDefaultColor())
                        .into(ivImage);
                container.addView(view);
                ivImage.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                            .putExtra("tagType", labelBean.getTagType())
                            .putExtra("tagId", labelBean.getTagId()));
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
    }

    @Override
    public void onRecommendTag(TabFindRecommendLabelInfo bean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);
        TabFindLabelAdapter tabFindLabelAdapter = new TabFindLabelAdapter(R.layout.item_tab_find_label, bean.getList());
        rvLabel.setAdapter(tabFindLabelAdapter);
        tabFindLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<LabelBean> data = tabFindLabelAdapter.getData();
                LabelBean labelBean = null;
                switch (view.getId()) {
                    case R.id.ll_label:
                        switch (position) {
                            case 0:
                                labelBean = data.get(0);
                                break;
                            case 1:
                                labelBean = data.get(2);
                                break;
                            case 2:
                                labelBean = data.get(4);
                                break;
                            case 3:
                                labelBean = data.get(6);
                                break;
                            case 4:
                                labelBean = data.get(8);
                                break;
                            case 5:
                                labelBean = data.get(10);
                                break;
                        }
                        startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                                .putExtra("tagType", labelBean.getTagType())
                                .putExtra("tagId", labelBean.getTagId()));
                        break;
                    case R.id.ll_label1:
                        switch (position) {
                            case 0:
                                labelBean = data.get(1);
                                break;
                            case 1:
                                labelBean = data.get(3);
                                break;
                            case 2:
                                labelBean = data.get(5);
                                break;
                            case 3:
                                labelBean = data.get(7);
                                break;
                            case 4:
                                labelBean = data.get(9);
                                break;
                            case 5:
                                labelBean = data.get(11);
                                break;
                        }
                        startActivity(new Intent(getActivity(), LabelDetailsActivity.class)
                                .putExtra("tagType", labelBean.getTagType())
                                .putExtra("tagId", labelBean.getTagId()));
                        break;
                }

            }
        });
    }

    @Override
    public void onLiteraturerList(AttentionListInfo bean) {
        if (mBaseAdapter.isLoading()) {
            mBaseAdapter.loadMoreComplete();
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mCurrentPage == 1) {
            mQueryRecommendInfos.clear();
        }
        mBaseAdapter.addData(bean.getList());
        // The load-more listener is registered again on each response, so it compares against the
        // total from the latest page. With a total of 45 and 40 rows loaded it requests the next
        // page; at 45 it calls loadMoreEnd.
        mBaseAdapter.setOnLoadMoreListener(() -> {
            if (mQueryRecommendInfos.size() < bean.getTotal()) {
                mCurrentPage++;
                presenter.getNewLiteratureList(mCurrentPage);
            } else {
                mBaseAdapter.loadMoreEnd();
            }
        }, rvData);
    }


    @Override
    public void onSetLikeSuccess() {
        QueryRecommendInfo queryRecommendInfo = mQueryRecommendInfos.get(mItemPosition);
        if (queryRecommendInfo.getIsLike()) {
            queryRecommendInfo.setIsLike("0");
            queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() - 1);
        } else {
            queryRecommendInfo.setIsLike("1");
            queryRecommendInfo.setLikeNum(queryRecommendInfo.getLikeNum() + 1);
        }
        mItemTvLike.setText(Utils.formatNum(String.valueOf(queryRecommendInfo.getLikeNum()), null));
        mItemTvLike.setSelected(queryRecommendInfo.getIsLike());

    }

    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        QueryRecommendInfo queryRecommendInfo = mQueryRecommendInfos.get(mItemPosition);
        if (TextUtils.equals(queryRecommendInfo.getIsFollowed(), "1")
                || TextUtils.equals(queryRecommendInfo.getIsFollowed(), "2")) {
            queryRecommendInfo.setIsFollowed("0");
            mTtemIvFollowType.setVisibility(View.VISIBLE);
        } else {
            queryRecommendInfo.setIsFollowed("1");
            mTtemIvFollowType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddCommentSuccess(CommentInfo commentInfo) {
        dismissLoad();
        toastShort("评论成功");
        mPopupWindow.dismiss();
        if (mQueryRecommendInfos.get(mItemPosition).getPopularCommentList().size() < 3) {
            QueryRecommendInfo.CommentBean commentBean = new QueryRecommendInfo.CommentBean();
            commentBean.setCommentUserNickName(commentInfo.getCommentUserNickName());
            commentBean.setCommentContent(commentInfo.getCommentContent());
            mQueryRecommendInfos.get(mItemPosition).getPopularCommentList().add(commentBean);
            mBaseAdapter.notifyItemChanged(mItemPosition + 1);
        }
    }

    @Override
    public void onWalletData(MyWalletBean bean) {
        dismissLoad();
        showRewardPopu(bean);
    }


    @Override
    public void onAddReward(int couponMoney) {
        dismissLoad();
        mRewardPopu.dismiss();
        toastShort("打赏成功，你可以下载图片啦");
        QueryRecommendInfo queryRecommendInfo = mQueryRecommendInfos.get(mItemPosition);
        queryRecommendInfo.setRewardFbMoney(String.valueOf(Integer.parseInt(queryRecommendInfo.getRewardFbMoney()) + couponMoney));
        mItemTvReward.setText(Utils.formatNum(queryRecommendInfo.getRewardFbMoney(), null));
    }

    @Override
    public void onDelLitetature() {
        dismissLoad();
        toastShort("删除成功");
        mSharePopu.dismiss();
        mBaseAdapter.remove(mItemPosition);
    }

    @Override
    public void onUninterestedLiterature() {
        dismissLoad();
        toastShort("谢谢反馈,我们将减少此类作品的推荐");
        mSharePopu.dismiss();
        mBaseAdapter.remove(mItemPosition);
    }

    @Override
    public void fail(String text) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mBaseAdapter.isLoading()) {
            mCurrentPage--;
            mBaseAdapter.loadMoreComplete();
        }
        dismissLoad();
        toastShort(text);
    }


    /**
     * Commenting requires a login. The popup is anchored to the bottom at full width, and
     * SOFT_INPUT_ADJUST_RESIZE lets the keyboard push it up.
     */
    private void showInputPop() {
        if (UserInfoHelper.getInstance().getUser() == null) {
            Utils.showLoginPopu(getActivity());
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.input_popupwindow, null);
        mPopupWindow = new PopupWindow(view,
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//实例化背景色
        mPopupWindow.setFocusable(true);//获取焦点
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1);
            // The keyboard is hidden 50 ms after dismissal, and shown 50 ms after the popup opens,
            // so the popup's window exists before input focus changes.
            new Handler().postDelayed(() -> AppTools.hideInput(getActivity()), 50);
        });
        EditText etComment = (EditText) view.findViewById(R.id.et_comment);
        ImageView ivSend = (ImageView) view.findViewById(R.id.iv_send);
        new Handler().postDelayed(() -> AppTools.showInput(getActivity(), etComment), 50);
        // The send icon's selected state doubles as its enabled flag: it is set whenever the field
        // is non-empty. The text is not trimmed, so spaces alone enable it.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = etComment.getText().toString();
                ivSend.setSelected(trim.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivSend.setOnClickListener(v -> {
            if (ivSend.isSelected()) {
                String commentTxt = etComment.getText().toString();
                loading();
                // Sends the text and the row's work id, with empty strings in the second and
                // fourth arguments; onAddCommentSuccess closes the popup.
                presenter.addComment(
                        commentTxt
                        , ""
                        , mQueryRecommendInfos.get(mItemPosition).getId()
                        , ""
                );
            }
        });
    }

    /**
     * Shows the current balance and defaults to 1 with the first option selected; the two amount
     * options deselect each other and update the confirm label.
     */
    private void showRewardPopu(MyWalletBean walletBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.reward_popupwindow_layout, null);
        mRewardPopu = new PopupWindow(view,
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mRewardPopu.setBackgroundDrawable(new BitmapDrawable());//实例化背景色
        mRewardPopu.setFocusable(true);//获取焦点
        mRewardPopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mRewardPopu.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1);
        });
        TextView tvPriceF = (TextView) view.findViewById(R.id.tv_price_f);
        tvPriceF.setText(walletBean.getUserFBTotal());
        TextView tvRewardNum = (TextView) view.findViewById(R.id.tv_reward_num);
        mRewardMoney = 1;
        tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
        ImageView iv1f = (ImageView) view.findViewById(R.id.iv_1f);
        iv1f.setSelected(true);
        ImageView iv2F = (ImageView) view.findViewById(R.id.iv_2f);
        iv1f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRewardMoney = 1;
                iv1f.setSelected(true);
                iv2F.setSelected(false);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");

            }
        });
        iv2F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRewardMoney = 2;
                iv1f.setSelected(false);
                iv2F.setSelected(true);
                tvRewardNum.setText("打赏（" + mRewardMoney + " F币）");
            }
        });
        tvRewardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance string is parsed as an integer and compared with the chosen amount;
                // with a balance of "1" and an amount of 2 a toast is shown and no request is
                // sent.
                if (mRewardMoney > Integer.valueOf(walletBean.getUserFBTotal())) {
                    toastShort("F币不足,请先充值");
                    return;
                }
                loading();
                presenter.addReward(
                        mQueryRecommendInfos.get(mItemPosition).getId()
                        , mRewardMoney
                );
            }
        });
        view.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-up button closes this popup and only constructs FPayPopu with the
                // account balance; no further method is called on it here.
                mRewardPopu.dismiss();
                FPayPopu fPayPopu = new FPayPopu(getActivity(), walletBean.getUserMoney().getUserBalance());
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mRewardPopu.dismiss());
    }


    /**
     * The row author sees the delete row and not the bottom row; everyone else sees the reverse.
     */
    private void showSharePopu() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_popupwindow, null);
        mSharePopu = new PopupWindow(view,
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        utils.setBackgroundAlpha(getActivity(), 0.2f);
        mSharePopu.setBackgroundDrawable(new BitmapDrawable());//实例化背景色
        mSharePopu.setFocusable(true);//获取焦点
        mSharePopu.showAtLocation(ivGoTop, Gravity.BOTTOM, 0, 0);
        mSharePopu.setOnDismissListener(() -> {
            utils.setBackgroundAlpha(getActivity(), 1);
        });
        String userId = mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserId();
        if (TextUtils.equals(userId, UserInfoHelper.getInstance().getUserId())) {
            view.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_delete).setVisibility(View.GONE);
            view.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }
        TextView tvShield = (TextView) view.findViewById(R.id.tv_shield);
        tvShield.setText("不感兴趣");
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes through a confirm dialog, and only confirming sends the request,
                // whose success is handled by onDelLitetature.
                final AlertDialog.Builder outBuilder = new AlertDialog.Builder(getActivity());
                View outView = getLayoutInflater().inflate(R.layout.out_login_layout, null);
                final AlertDialog dialog = outBuilder.setView(outView).show();
                TextView tvContent = (TextView) outView.findViewById(R.id.tv_describe);
                tvContent.setText("确定要删除该作品?");
                outView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                outView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    dialog.dismiss();
                    loading();
                    presenter.delLitetature(mQueryRecommendInfos.get(mItemPosition).getId());
                });
            }
        });
        view.findViewById(R.id.tv_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each external share button needs a publishStatus of 2 and an installed client
                // app; when the client is missing the popup stays open.
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        view.findViewById(R.id.tv_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQueryRecommendInfos.get(mItemPosition).getPublishStatus() != 2) {
                    toastShort("通过审核才能分享作品");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isClientValid()) {
                    shareChannel(platform);
                    mSharePopu.dismiss();
                } else {
                    toastShort("请安装客户端");
                }
            }
        });
        // Marking a work as not interested requires a login; onUninterestedLiterature then closes
        // the popup and removes the row.
        tvShield.setOnClickListener((view1) -> {
            if (UserInfoHelper.getInstance().getUser() == null) {
                Utils.showLoginPopu(getActivity());
                return;
            }
            presenter.uninterestedLiterature(
                    mQueryRecommendInfos.get(mItemPosition).getId()
            );
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            mSharePopu.dismiss();
            // The report screen gets the row author's id and nickname, plus the work's id and
            // name.
            startActivity(new Intent(getActivity(), InformActivity.class)
                    .putExtra("tipoffedUserId", mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserId())
                    .putExtra("tipoffedUserName", mQueryRecommendInfos.get(mItemPosition).getUserBase().getUserNickname())
                    .putExtra("tipoffedLiteratureId", mQueryRecommendInfos.get(mItemPosition).getId())
                    .putExtra("tipoffedLiteratureName", mQueryRecommendInfos.get(mItemPosition).getLiteratureName())
            );
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mSharePopu.dismiss());
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // In-app sharing to a user list follows the same publishStatus 2 rule and passes the
            // cover, its size and type, the title and the work type.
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
     * Shares as a web page. The Weibo branch puts the cover in an image array and builds one text
     * from a hashtag, the author, the work name and the detail link. Every other platform gets a
     * title, the name as its text, and the detail link as both url and title url. An empty name is
     * replaced by a fixed fallback sentence, and the cover is set as the image url for all
     * platforms.
     */
    private void shareChannel(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
            sp.setImageArray(new String[]{mQueryRecommendInfos.get(mItemPosition).getLiteratureCover()});
            String literatureName = TextUtils.isEmpty(mQueryRecommendInfos.get(mItemPosition).getLiteratureName()) ? "这里有一个好作品一定要分享给你看看！" : mQueryRecommendInfos.get(mItemPosition).getLiteratureName();
            sp.setText("#Ifigure#" + mQueryRecommendInfos.get(mItemPosition).getLiteratureUserName() + "的作品\n\t"
                    + literatureName +
                    "https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
        } else {
            sp.setTitle(mQueryRecommendInfos.get(mItemPosition).getLiteratureUserName() + "的作品");
            String literatureName = TextUtils.isEmpty(mQueryRecommendInfos.get(mItemPosition).getLiteratureName()) ? "这里有一个好作品一定要分享给你看看！" : mQueryRecommendInfos.get(mItemPosition).getLiteratureName();
            sp.setText(literatureName);
            sp.setUrl("https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
            sp.setTitleUrl("https://detail.share.example/literatureDetail.html?id=" + mQueryRecommendInfos.get(mItemPosition).getId());
        }
        sp.setImageUrl(mQueryRecommendInfos.get(mItemPosition).getLiteratureCover());
        platform.share(sp);
    }

}
