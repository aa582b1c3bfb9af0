/*
 * Shows a paged list of large activities with pull-to-refresh and load-more. Tapping a row opens
 * LabelDetailsActivity for that row's id with tag type "1". mPage is the page last requested:
 * refresh resets it to 1, load-more raises it, and a failed load-more lowers it again.
 * onGetLargeActivity replaces the rows for page 1 and appends them otherwise, then decides on
 * further paging by comparing the row count with the server total.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ActivityListAdapter;
import com.obvolia.ifigure.bean.ActivityListInfo;
import com.obvolia.ifigure.bean.MyActivityInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.ActivityListPresenter;
import com.obvolia.ifigure.view.ActivityListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大型活动列表（分页）；点一项打开该活动标签（tagType "1"）
 */
public class ActivityListActivity extends BaseActivity implements ActivityListView {
    private SwipeRefreshLayout refresh;
    private RecyclerView rvData;
    private List<MyActivityInfo> mList = new ArrayList<>();
    private ActivityListAdapter mAdapter;
    /**
     * Pages are 1-based, and page 1 means the rows are replaced rather than appended.
     */
    private int mPage = 1;
    private ActivityListPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new ActivityListPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("活动");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refresh = findViewById(R.id.refresh);
        rvData = findViewById(R.id.rv_data);
        // A refresh only resets the page number; the old rows stay until page 1 arrives.
        refresh.setOnRefreshListener(() -> {
            mPage = 1;
            presenter.getLargeActivity(mPage);
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActivityListAdapter(R.layout.item_activity_list, mList);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        // The row's wang id is passed on as the tag id.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, LabelDetailsActivity.class)
                        .putExtra("tagType", "1")
                        .putExtra("tagId", mList.get(position).getWangId())));
        loading();
        presenter.getLargeActivity(mPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_list;
    }

    @Override
    public void onGetLargeActivity(ActivityListInfo info) {
        dismissLoad();
        // Stops whichever indicator started this request, pull-to-refresh or load-more.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Page 1 comes from the first load or from a refresh, so it replaces every row.
        if (mPage == 1) {
            mList.clear();
            mList.addAll(info.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addData(info.getList());
        }
        // The listener is set again after every response so that it captures that response's
        // total. Example with 10-row pages and a total of 25: after page 3 there are 25 rows, 25 <
        // 25 is false, so loadMoreEnd stops further requests.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mList.size() < info.getTotal()) {
                mPage++;
                presenter.getLargeActivity(mPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Only a failed load-more steps the page back, so the next scroll retries the same page. A
        // failed refresh or first load leaves mPage at 1.
        if (mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }
}
