/*
 * Builds the follow tab as one vertical list whose adapter holds recommended works. A header shows
 * up to nine people to follow in a horizontal list, and a footer appears when the first page of
 * works is empty. The presenter loads both parts and answers through onInterestingPerson,
 * onAttentionListInfo, the like and follow success callbacks, or fail. currentPage drives paging
 * of the works and is reset to 1 by pull refresh, by each EventBus event and after a follow
 * change, each of which reloads both parts. Like and follow taps remember the tapped position so
 * the success callback knows which entry to flip.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.AttentionTopAdapter;
import com.obvolia.ifigure.adapter.QueryRecommendAdapter;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.bean.UpdateChangeAttentionInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.AttentionPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.AttentionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关注页面
 */
public class AttentionFragment extends BaseFragment implements AttentionView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;

    private AttentionPresenter mPresenter;

    /**
     * Backing list for the header adapter; onInterestingPerson refills it in place so the adapter
     * keeps the same list.
     */
    private List<InterestingPersonInfo> mInterestingPersonInfos = new ArrayList<>();
    private AttentionTopAdapter mArticleAdapter;

    private QueryRecommendAdapter mBottomAdapter;
    /**
     * Backing list for the works adapter; page 1 clears it and later pages are appended through
     * addData.
     */
    private List<QueryRecommendInfo> mQueryRecommendInfos = new ArrayList<>();

    /**
     * Page of works last requested, starting at 1; incremented before a load-more request and
     * stepped back in fail.
     */
    private int currentPage = 1;
    private View viewEmpty;
    /**
     * Index of the entry whose like or follow request is pending; read by onSetLikeSuccess and
     * onSetAttentionSuccess.
     */
    private int mLikePosition, mAttentionPosition;
    /**
     * The tapped like view, updated directly on success rather than by rebinding the row.
     */
    private TextView mTvLike;

    @Override
    protected void logicBeforInitView() {
        registerEventBus();
        mPresenter = new AttentionPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.attention_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // The bottom part must be built first, because initTopView adds its header and empty
        // footer to mBottomAdapter, which is null until initBottomView runs.
        initBottomView();
        initTopView();
        // A refresh starts again from page 1, so onAttentionListInfo clears the works before
        // adding the new page.
        mRefresh.setOnRefreshListener(() -> {
            currentPage = 1;
            mPresenter.getInterestingPerson();
            mPresenter.getAttentionLiteratures(currentPage);
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy, i.e. how far the list has moved from its top in pixels.
            int mmRvScrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mmRvScrollY += dy;
                Point size = new Point();
                // getRealSize gives the full display size, so three screens is three times the
                // display height, e.g. 3 × 2340 = 7020 pixels.
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
                // 向上滚动且已滚过三屏时显示回到顶部按钮
                if (dy < 0 && mmRvScrollY > size.y * 3)
                    ivGoTop.setVisibility(View.VISIBLE);
                else
                    ivGoTop.setVisibility(View.GONE);
            }
        });
        ivGoTop.setOnClickListener(view -> rvData.smoothScrollToPosition(0));
    }

    /**
     * Logout, user update and follow-change events all reset paging and reload both lists the same
     * way.
     */
    @Subscribe
    public void onMessageEvent(OutLoginInfo mOutLoginInfo) {
        currentPage = 1;
        mPresenter.getInterestingPerson();
        mPresenter.getAttentionLiteratures(currentPage);
    }

    @Subscribe
    public void onMessageEvent(UpdateUserInfo mOutLoginInfo) {
        currentPage = 1;
        mPresenter.getInterestingPerson();
        mPresenter.getAttentionLiteratures(currentPage);
    }

    @Subscribe
    public void onMessageEvent(UpdateChangeAttentionInfo mOutLoginInfo) {
        currentPage = 1;
        mPresenter.getInterestingPerson();
        mPresenter.getAttentionLiteratures(currentPage);
    }

    /**
     * 初始化上面部分
     */
    private void initTopView() {
        View view = View.inflate(getActivity(), R.layout.attention_fragment_top, null);
        RecyclerView rvAttention = view.findViewById(R.id.rv_attention);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAttention.setLayoutManager(linearLayoutManager);
        mArticleAdapter = new AttentionTopAdapter(R.layout.item_top_attention, mInterestingPersonInfos);
        rvAttention.setAdapter(mArticleAdapter);
        rvAttention.getParent().requestDisallowInterceptTouchEvent(false);
        mArticleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_follow_type:
                    // Following requires a logged-in user; otherwise the login screen opens and no
                    // request is sent.
                    if (UserInfoHelper.getInstance().getUser() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    mAttentionPosition = position;
                    InterestingPersonInfo mInterestingPersonInfo
                            = mInterestingPersonInfos.get(position);
                    loading();
                    mPresenter.setAttention(mInterestingPersonInfo.getUserId());
                    break;
                default:
                    break;
            }
        });
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), OtherUserActivity.class)
                        .putExtra("userId", mInterestingPersonInfos.get(position).getUserId()));
            }
        });
        // The people list becomes the header of the works list, so both scroll as one.
        mBottomAdapter.addHeaderView(view);

        // The empty view sits in the footer, so it shows below the header when page 1 returns no
        // works.
        viewEmpty = View.inflate(getActivity(), R.layout.attention_fragment_empty, null);
        mBottomAdapter.addFooterView(viewEmpty);

        mPresenter.getInterestingPerson();
    }

    /**
     * 初始化下面部分
     */
    private void initBottomView() {
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBottomAdapter = new QueryRecommendAdapter(R.layout.item_attention_fragment_bottom, mQueryRecommendInfos);
        mBottomAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only items whose type is "ZP" open the detail screen; taps on other types do
            // nothing.
            if (TextUtils.equals(mQueryRecommendInfos.get(position).getLiteratureType(), "ZP"))
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mQueryRecommendInfos.get(position).getLiteratureCover())
                        .putExtra("id", mQueryRecommendInfos.get(position).getId()));
        });

        mBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_like:
                    mLikePosition = position;
                    mTvLike = (TextView) view;
                    loading();
                    mPresenter.setLike(mQueryRecommendInfos.get(position).getId());
                    break;
                default:
                    break;
            }
        });
        mPresenter.getAttentionLiteratures(currentPage);
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        // Only a failed load-more steps the page back, so the next load-more asks for the same
        // page again, e.g. a failed page 3 request leaves currentPage at 2 and the retry sends
        // ++currentPage = 3.
        if (mBottomAdapter.isLoading()) {
            mBottomAdapter.loadMoreComplete();
            if (currentPage > 1) {
                currentPage--;
            }
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        toastShort(message);
    }

    /**
     * 获取有趣的人
     */
    @Override
    public void onInterestingPerson(List<InterestingPersonInfo> mInterestingPersonInfos) {
        this.mInterestingPersonInfos.clear();
        // Caps the header at nine people: with 12 returned, subList(0, 9) keeps indices 0 to 8.
        if (mInterestingPersonInfos.size() > 9) {
            this.mInterestingPersonInfos.addAll(mInterestingPersonInfos.subList(0, 9));
        } else {
            this.mInterestingPersonInfos.addAll(mInterestingPersonInfos);
        }
        mArticleAdapter.notifyDataSetChanged();
    }

    /**
     * 获取关注页推荐的作品
     */
    @Override
    public void onAttentionListInfo(final AttentionListInfo mAttentionListInfo) {
        if (mBottomAdapter.isLoading()) {
            mBottomAdapter.loadMoreComplete();
        }
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        // On page 1 the old works are cleared and the adapter is told at once, so stale rows are
        // not shown beside the new page.
        if (currentPage == 1) {
            mQueryRecommendInfos.clear();
            mBottomAdapter.notifyDataSetChanged();
        }

        // The empty footer shows only when the first page is empty; an empty later page still goes
        // through addData and hides it.
        if (currentPage == 1 && mAttentionListInfo.getList().size() == 0) {
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            mBottomAdapter.addData(mAttentionListInfo.getList());
            viewEmpty.setVisibility(View.GONE);

            // Rebound on every non-empty response so the closure holds the latest total: with a
            // total of 25, having 20 loaded requests the next page, while having 25 loaded calls
            // loadMoreEnd.
            mBottomAdapter.setOnLoadMoreListener(() -> {
                if (mQueryRecommendInfos.size() < mAttentionListInfo.getTotal()) {
                    mPresenter.getAttentionLiteratures(++currentPage);
                } else {
                    mBottomAdapter.loadMoreEnd();
                }
            }, rvData);
        }
    }

    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        QueryRecommendInfo mRecommendInfo = mQueryRecommendInfos.get(mLikePosition);
        // Flips the liked state and moves the count by one, e.g. liked with 12 becomes unliked
        // with 11; getIsLike is read as a boolean while the setter takes "0" or "1".
        if (mRecommendInfo.getIsLike()) {
            mRecommendInfo.setIsLike("0");
            mRecommendInfo.setLikeNum(mRecommendInfo.getLikeNum() - 1);
        } else {
            mRecommendInfo.setIsLike("1");
            mRecommendInfo.setLikeNum(mRecommendInfo.getLikeNum() + 1);
        }
        // Updates the remembered view only; no adapter notify follows, so the row changes through
        // mTvLike alone.
        mTvLike.setText(Utils.formatNum(String.valueOf(mRecommendInfo.getLikeNum()), null));
        mTvLike.setSelected(mRecommendInfo.getIsLike());
    }

    @Override
    public void onSetAttentionSuccess() {
        dismissLoad();
        // Inverts the follow flag, storing 1 when it was not followed and 0 when it was, then
        // redraws that item.
        mInterestingPersonInfos.get(mAttentionPosition).setFollowed(!mInterestingPersonInfos.get(mAttentionPosition).getFollowed() ? 1 : 0);
        mArticleAdapter.notifyItemChanged(mAttentionPosition);

        // Both lists are then reloaded from page 1, as on a pull refresh.
        currentPage = 1;
        mPresenter.getInterestingPerson();
        mPresenter.getAttentionLiteratures(currentPage);
    }
}
