/*
 * Shows a recommendation feed in a single RecyclerView. Its adapter carries three inflated header
 * views above a paged list: a banner, which is either a gallery or a single image; up to two
 * featured items; and up to four articles in a horizontal strip. initData asks the presenter for
 * all four data sets. Each RecommendView callback fills its backing list in place and notifies its
 * adapter, and fail clears the spinners. A like tap records which list, position and label it came
 * from, so onSetLikeSuccess can update the matching item and its label. Pull-to-refresh and
 * OutLoginInfo events reload everything.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.solvanex.zorelib.utils.view.MyGalleryView;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ArticleAdapter;
import com.obvolia.ifigure.adapter.QueryRecommendAdapter;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.bean.BannerInfo;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.RecommendPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.ui.WebViewActivity;
import com.obvolia.ifigure.ui.tabfind.ActivityListActivity;
import com.obvolia.ifigure.view.RecommendView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

//推荐
public class RecommendFragment extends BaseFragment implements RecommendView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * false while loading fresh data, so onRecommendList replaces the list. The load-more listener
     * sets it to true so the next result is appended. Only initData sets it back to false.
     */
    private boolean isLoadMore = false;
    private RecommendPresenter presenter;
    /**
     * These lists are handed to their adapters by reference and are only changed in place with
     * clear, addAll or addData, so the adapters see every change.
     */
    private List<ArticleInfo> mArticleInfos = new ArrayList<>();
    private List<QueryRecommendInfo> mQueryRecommendInfos = new ArrayList<>();
    private List<QueryRecommendInfo> mRecommendInfos = new ArrayList<>();
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    private QueryRecommendAdapter mQueryRecommendAdapter;//推荐展播
    private QueryRecommendAdapter mRecommendAdapter;//为你推荐

    private ArticleAdapter mArticleAdapter;
    private MyGalleryView myGalleryView;
    private ImageView ivBannerImage;
    private RecyclerView rlRecommendPlay;
    private RecyclerView rvArticle;
    private LinearLayout llJxwz;
    /**
     * 0 means the last like tap came from the featured adapter (mQueryRecommendInfos), and 1 means
     * it came from the main list (mRecommendInfos). onSetLikeSuccess uses it to pick the list.
     */
    private int likeType = 0;
    /**
     * The tapped like label, updated directly on success instead of rebinding its row.
     */
    private TextView mTvLike;
    /**
     * Index into whichever list likeType selects. A later tap overwrites it before an earlier
     * request has answered.
     */
    private int mLikePosition;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;

    /**
     * Registers on the event bus so onMessageEvent receives OutLoginInfo posts. Creates the
     * presenter with this fragment as the view that receives its results.
     */
    @Override
    protected void logicBeforInitView() {
        registerEventBus();
        presenter = new RecommendPresenter(this);
    }

    /**
     * Inflated without a parent. The returned view becomes the root whose views the binding fields
     * refer to.
     */
    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.recommend_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // initRecommendData must run first, because the three builders after it call addHeaderView
        // on mRecommendAdapter. Headers stack in call order: banner on top, then featured, then
        // articles.
        initRecommendData();
        initBannerData();
        initRecommendPlay();//推荐展播
        initArticle();
        // A pull-to-refresh reloads all four sections, not just the list.
        mRefresh.setOnRefreshListener(() -> initData());
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sums every dy to estimate the absolute scroll offset of the list.
            int mmRvScrollY = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;
                Point outSize = new Point();
                // Reads the full physical display size on every scroll callback.
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(outSize);
                // The icon shows only while scrolling upward and more than three screen heights
                // down. For example, on a 2000 px display, an upward scroll at offset 6500 shows
                // it; an upward scroll at 5000, or any downward scroll, hides it.
                if (dy < 0 &&(mmRvScrollY > (outSize.y * 3))) {
                    ivGoTop.setVisibility(View.VISIBLE);
                } else {
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(OutLoginInfo info) {
        // Any OutLoginInfo event on the bus triggers the same full reload as pull-to-refresh.
        initData();
    }
    private void initRecommendData() {
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecommendAdapter = new QueryRecommendAdapter(R.layout.item_query_recommend_new, mRecommendInfos);
        mRecommendAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mRecommendAdapter);
        // Records likeType 1, the position and the tapped TextView before the request, so that
        // onSetLikeSuccess knows what to update.
        mRecommendAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_like) {
                likeType = 1;
                mLikePosition = i;
                mTvLike = (TextView) view;
                QueryRecommendInfo info = mRecommendInfos.get(i);
                presenter.setLike(info.getId());
            }
        });
        mRecommendAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Only items whose literature type is "ZP" open the detail screen, with their cover
            // and id as extras. Taps on other items do nothing.
            if (TextUtils.equals(mRecommendInfos.get(i).getLiteratureType(), "ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mRecommendInfos.get(i).getLiteratureCover())
                        .putExtra("id", mRecommendInfos.get(i).getId()));
            }
        });
    }

    private void initArticle() {
        View view = View.inflate(getActivity(), R.layout.recommend_top_3, null);
        view.findViewById(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArticleListActivity is in this same package, which is why it needs no import.
                startActivity(new Intent(getActivity(), ArticleListActivity.class));
            }
        });
        rvArticle = view.findViewById(R.id.rv_article);
        // ll_jxwz wraps the whole article block so onArticleList can hide it when there are no
        // articles.
        llJxwz = view.findViewById(R.id.ll_jxwz);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal, so the articles scroll sideways inside the vertical feed.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvArticle.setLayoutManager(manager);
        mArticleAdapter = new ArticleAdapter(R.layout.item_article, mArticleInfos);
        rvArticle.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Article taps always open LiteratureWZDetailsActivity and apply no type check,
                // unlike the two recommendation lists.
                startActivity(new Intent(getActivity(), LiteratureWZDetailsActivity.class)
                        .putExtra("image", mArticleInfos.get(position).getLiteratureCover())
                        .putExtra("id", mArticleInfos.get(position).getId()));
            }
        });
        // Added as the third header, below the featured block.
        mRecommendAdapter.addHeaderView(view);
    }
    //推荐展播
    private void initRecommendPlay() {
        View view = View.inflate(getActivity(), R.layout.recommend_top_2, null);
        rlRecommendPlay = view.findViewById(R.id.rl_recommend_play);
        rlRecommendPlay.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQueryRecommendAdapter = new QueryRecommendAdapter(R.layout.item_query_recommend, mQueryRecommendInfos);
        rlRecommendPlay.setAdapter(mQueryRecommendAdapter);
        // The lambda parameter mLikePosition shadows the field, so this.mLikePosition is needed to
        // store it. likeType 0 routes the success update to mQueryRecommendInfos.
        mQueryRecommendAdapter.setOnItemChildClickListener((adapter, view1, mLikePosition) -> {
            if (view1.getId() == R.id.tv_like) {
                likeType = 0;
                this.mLikePosition = mLikePosition;
                mTvLike = (TextView) view1;
                presenter.setLike(mQueryRecommendInfos.get(mLikePosition).getId());
            }
        });
        mQueryRecommendAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // Same "ZP" rule as the main list.
            if (TextUtils.equals(mQueryRecommendInfos.get(i).getLiteratureType(), "ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mQueryRecommendInfos.get(i).getLiteratureCover())
                        .putExtra("id", mQueryRecommendInfos.get(i).getId()));
            }
        });
        // Added as the second header, between the banner and the articles.
        mRecommendAdapter.addHeaderView(view);
    }

    /**
     * The gallery and the single image share one header; onBannerData decides which of them is
     * visible.
     */
    private void initBannerData() {
        View view = View.inflate(getActivity(), R.layout.recommend_top_1, null);
        ivBannerImage = view.findViewById(R.id.iv_banner_image);
        myGalleryView = view.findViewById(R.id.my_gallery_view);
        myGalleryView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads bannerInfoList live, so the page count follows whatever onBannerData last
                // copied in. The pager only picks that up after notifyDataSetChanged.
                return bannerInfoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated fresh, added to the container and returned as its own key.
                // isViewFromObject matches keys by identity and destroyItem removes them.
                View view = View.inflate(getActivity(), R.layout.item_week_theme, null);
                ImageView ivImage = view.findViewById(R.id.iv_image);
                BannerInfo bannerInfo = bannerInfoList.get(position);
                Glide.with(RecommendFragment.this)
                        .load(bannerInfo.getAdvertisingCover())
                        .placeholder(Utils.getDefaultColor())
                        .into(ivImage);
                container.addView(view);
                ivImage.setOnClickListener(v -> {
                    // Type "1" opens the web view with the banner's title and link URL, and type
                    // "2" opens the activity list. Any other value leaves the tap without effect.
                    switch (bannerInfo.getAdvertisingTypeId()) {
                        case "1":
                            //跳web
                            startActivity(new Intent(getActivity(), WebViewActivity.class)
                                    .putExtra("title", bannerInfo.getAdvertisingTitle())
                                    .putExtra("url", bannerInfo.getAdvertisingLinkUrl()));
                            break;
                        case "2":
                            startActivity(new Intent(getActivity(), ActivityListActivity.class));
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
        mRecommendAdapter.addHeaderView(view);
    }

    @Override
    protected void initData() {
        // Resets the append flag so the first page replaces the current list. Each of the four
        // requests answers through its own callback.
        isLoadMore = false;
        presenter.getBannerData();
        presenter.queryRecommend();
        presenter.getArticleList();
        presenter.getRecommendList();
    }

    //推荐展播
    @Override
    public void onQueryRecommend(List<QueryRecommendInfo> list) {
        // An empty result hides the featured list. Otherwise at most the first two are kept: 5
        // items give 2, and 1 item gives 1.
        if (list.size() > 0) {
            mQueryRecommendInfos.clear();
            mQueryRecommendInfos.addAll(list.subList(0, Math.min(2, list.size())));
            mQueryRecommendAdapter.notifyDataSetChanged();
            rlRecommendPlay.setVisibility(View.VISIBLE);
        } else {
            rlRecommendPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onArticleList(List<ArticleInfo> list) {
        if (list.size() > 0) {
            mArticleInfos.clear();
            // At most four articles are kept: 7 give 4, and 3 give 3. An empty result hides the
            // entire block.
            mArticleInfos.addAll(list.subList(0, Math.min(4, list.size())));
            mArticleAdapter.notifyDataSetChanged();
            llJxwz.setVisibility(View.VISIBLE);
        } else {
            llJxwz.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendList(List<QueryRecommendInfo> list) {
        // Stops the pull-to-refresh spinner and the load-more footer before applying the data.
        rvData.setVisibility(View.VISIBLE);
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mRecommendAdapter.isLoading()) {
            mRecommendAdapter.loadMoreComplete();
        }
        // A load-more result is appended through the adapter. A fresh load clears the backing
        // list, refills it and redraws.
        if (isLoadMore) {
            mRecommendAdapter.addData(list);
        } else {
            mRecommendInfos.clear();
            mRecommendInfos.addAll(list);
            mRecommendAdapter.notifyDataSetChanged();
        }
        // Reinstalled on every response. Each trigger marks the next result for appending and asks
        // the presenter again; no page number is passed from here.
        mRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                presenter.getRecommendList();
            }
        }, rvData);
        // An empty page ends load-more, so the footer shows its end state and stops asking for
        // more.
        if (list.size() == 0) {
            mRecommendAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        // Toggles the like locally instead of reloading. isLike flips and the count moves by one:
        // a liked item with 12 likes becomes unliked with 11. The setter takes "1" or "0", while
        // getIsLike yields a boolean.
        switch (likeType) {
            case 0:
                QueryRecommendInfo info = mQueryRecommendInfos.get(mLikePosition);
                if (info.getIsLike()) {
                    info.setIsLike("0");
                    info.setLikeNum(info.getLikeNum() - 1);
                } else {
                    info.setIsLike("1");
                    info.setLikeNum(info.getLikeNum() + 1);
                }
                // Writes the formatted count straight into the tapped label and sets its selected
                // state to match the new like state.
                mTvLike.setText(Utils.formatNum(String.valueOf(info.getLikeNum()), null));
                mTvLike.setSelected(info.getIsLike());
                break;
            case 1:
                QueryRecommendInfo info2 = mRecommendInfos.get(mLikePosition);
                if (info2.getIsLike()) {
                    info2.setIsLike("0");
                    info2.setLikeNum(info2.getLikeNum() - 1);
                } else {
                    info2.setIsLike("1");
                    info2.setLikeNum(info2.getLikeNum() + 1);
                }
                mTvLike.setText(Utils.formatNum(String.valueOf(info2.getLikeNum()), null));
                mTvLike.setSelected(info2.getIsLike());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBannerData(List<BannerInfo> list) {
        // The data is copied first so the gallery adapter's getCount sees the new items.
        bannerInfoList.clear();
        bannerInfoList.addAll(list);
        // No banners hides both views, one banner shows the static image, and two or more show the
        // gallery.
        if (list.size() == 0) {
            myGalleryView.setVisibility(View.GONE);
            ivBannerImage.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            myGalleryView.setVisibility(View.GONE);
            ivBannerImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(list.get(0).getAdvertisingCover())
                    .placeholder(Utils.getDefaultColor())
                    .into(ivBannerImage);
            ivBannerImage.setOnClickListener(v -> {
                // Uses the same type rule as the gallery pages, reading the first item of the list
                // passed to this call.
                switch (list.get(0).getAdvertisingTypeId()) {
                    case "1":
                        //跳web
                        startActivity(new Intent(getActivity(), WebViewActivity.class)
                                .putExtra("title", list.get(0).getAdvertisingTitle())
                                .putExtra("url", list.get(0).getAdvertisingLinkUrl()));
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), ActivityListActivity.class));
                        break;
                }
            });
        } else {
            myGalleryView.setVisibility(View.VISIBLE);
            ivBannerImage.setVisibility(View.GONE);
            // Tells the gallery's inner pager to recount its pages from bannerInfoList.
            myGalleryView.getViewPage().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String str) {
        // Clears the loading dialog, the refresh spinner and the load-more state so none of them
        // stays on after an error, then shows the message.
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mRecommendAdapter.isLoading()) {
            mRecommendAdapter.loadMoreComplete();
        }
        toastShort(str);
    }

    @OnClick({R.id.iv_go_top})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_go_top) {
            rvData.smoothScrollToPosition(0);
        }
    }
}
