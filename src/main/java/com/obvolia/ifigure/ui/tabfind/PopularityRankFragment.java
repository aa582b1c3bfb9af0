/*
 * Shows a paged popularity ranking of users, with pull-to-refresh and load-more on scroll. Tapping
 * a row opens OtherUserActivity for that row's user id. The first page of each response can also
 * show the current user's own rank in a text line above the list.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.PopularityAdapter;
import com.obvolia.ifigure.bean.PopullarityInfo;
import com.obvolia.ifigure.presenter.PopularityPresenter;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.PopularityView;

import java.util.ArrayList;

public class PopularityRankFragment extends BaseFragment implements PopularityView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private PopularityPresenter mPresenter;
    private PopularityAdapter mAdapter;
    /**
     * The last page requested; pull-to-refresh resets it to 1 and load-more increases it before
     * each request.
     */
    private int mPage = 1;


    @Override
    protected void logicBeforInitView() {
        mPresenter = new PopularityPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.popularity_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // Resetting to page 1 makes onPopularityRank replace the list instead of appending to it.
        mRefresh.setOnRefreshListener(() -> {
            mPage = 1;
            mPresenter.getPopularityRank(mPage);
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PopularityAdapter(R.layout.item_popullarity, new ArrayList<>());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), OtherUserActivity.class).putExtra("userId", mAdapter.getData().get(position).getUserId()));
        });
        loading();
        mPresenter.getPopularityRank(mPage);
    }

    @Override
    public void fail(String msg) {
        // Stops the refresh spinner, and if the failed request was a load-more, rolls the page
        // back so the same page is requested again next time.
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        dismissLoad();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
            mPage--;
        }
        toastShort(msg);

    }

    @Override
    public void onPopularityRank(PopullarityInfo data) {
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // On the first page only: a rank above 20 hides the text, and a rank of 20 or less, such
        // as 5, shows it.
        if (mPage == 1) {
            if (data.getRanknum() > 20) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setText("你目前位于第" + data.getRanknum() + "名");
                tvNum.setVisibility(View.VISIBLE);
            }
            // The response wraps a page object that holds both the rows and the total used by the
            // load-more check.
            mAdapter.setNewData(data.getList().getList());
        } else {
            mAdapter.addData(data.getList().getList());
        }
        // Set again after each response so the total comparison uses the latest data. Loading more
        // stops once the adapter holds that total.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.getData().size() < data.getList().getTotal()) {
                mPresenter.getPopularityRank(++mPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);

    }
}
