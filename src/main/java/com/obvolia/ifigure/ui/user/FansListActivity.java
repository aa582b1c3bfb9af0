/*
 * Shows fans page by page, with pull-to-refresh, load-more, an empty-state label and a follow
 * toggle on each row. Loading page 1 also calls updateAttention and posts FansNewNumInfo(0) on
 * EventBus, so subscribers receive a count of zero. When a follow change succeeds, the screen
 * posts UpdateUserInfo and reloads page 1, which repeats that page-1 marking.
 */
package com.obvolia.ifigure.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.FansListAdapter;
import com.obvolia.ifigure.bean.FansNewInfo;
import com.obvolia.ifigure.bean.FansNewNumInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.FansListPresenter;
import com.obvolia.ifigure.view.FansListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表（分页）：新粉丝带标记，看过即标为已读并清掉新粉丝角标；回关后重新加载第一页
 */
public class FansListActivity extends BaseActivity implements FansListView {
    private SwipeRefreshLayout refresh;
    private RecyclerView rvData;
    private TextView tvEmpty;
    private List<FansNewInfo.UserAttentionListBean.ListBean> mList = new ArrayList<>();
    private FansListAdapter mAdapter;
    /**
     * This is the 1-based page last requested. Load-more raises it, refresh and follow success
     * reset it, and a failed load-more lowers it.
     */
    private int mPage = 1;
    private FansListPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new FansListPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText("粉丝");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refresh = findViewById(R.id.refresh);
        rvData = findViewById(R.id.rv_data);
        tvEmpty = findViewById(R.id.tv_empty);
        // The old rows stay until page 1 arrives and replaces them.
        refresh.setOnRefreshListener(() -> {
            mPage = 1;
            presenter.getFansList(mPage);
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FansListAdapter(R.layout.item_fans_list, mList);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        // 作品封面的点击也转到这里
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, OtherUserActivity.class).putExtra("userId", mList.get(position).getUserId())));
        // 关注 / 取消关注
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the row's user id is sent. The indicator started here is not dismissed in
            // onSetAttentionSuccess; it is dismissed by the onFansList of the page-1 reload, or by
            // fail.
            if (view.getId() == R.id.iv_type) {
                loading();
                presenter.setAttention(mList.get(position).getUserId());
            }
        });
        loading();
        presenter.getFansList(mPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    @Override
    public void onFansList(FansNewInfo info) {
        dismissLoad();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        FansNewInfo.UserAttentionListBean listBean = info.getUserAttentionList();
        // Page 1 comes from the first load, a refresh, or the reload after a follow change.
        if (mPage == 1) {
            mList.clear();
            mList.addAll(listBean.getList());
            mAdapter.notifyDataSetChanged();
            // 新粉丝已看过
            presenter.updateAttention();
            EventBus.getDefault().post(new FansNewNumInfo(0));
        } else {
            mAdapter.addData(listBean.getList());
        }
        // The listener is set again after every response so that it reads that response's total.
        // Once the row count reaches the total, loadMoreEnd ends paging.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mList.size() < listBean.getTotal()) {
                mPage++;
                presenter.getFansList(mPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
        // Checked after both replace and append, so an empty first page shows the label and any
        // later rows hide it.
        tvEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSetAttentionSuccess() {
        // 关注数变了
        EventBus.getDefault().post(new UpdateUserInfo());
        // The whole list is reloaded from page 1 instead of patching one row, which also drops any
        // pages loaded beyond the first.
        mPage = 1;
        presenter.getFansList(mPage);
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Only a failed load-more steps the page back, so the next scroll retries the same page.
        if (mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }
}
