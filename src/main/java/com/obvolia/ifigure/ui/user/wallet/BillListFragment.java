/*
 * Shows one paged, pull-to-refresh list of bills for the type given as a fragment argument.
 * Requests go through getBillList(type, page). onWalletHistory receives the results: it replaces
 * the rows when the page is 1 and appends them otherwise. fail receives errors and undoes a page
 * step taken by load-more. mPage is shared by refresh, load-more and both callbacks. Tapping a row
 * opens BillDetailsActivity with the extras that activity reads.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.BillListAdapter;
import com.obvolia.ifigure.bean.BillListBean;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.BillListPresenter;
import com.obvolia.ifigure.view.BillListView;

import java.util.ArrayList;
import java.util.List;

public class BillListFragment extends BaseFragment implements BillListView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private BillListPresenter presenter;
    private int type;
    private int mPage = 1;
    private List<BillListBean.ListBean> listBeans = new ArrayList<>();
    private BillListAdapter mAdapter;

    /**
     * A no-argument constructor lets the framework recreate the fragment; the type is then taken
     * from the saved arguments.
     */
    public BillListFragment() {
    }

    public BillListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected void logicBeforInitView() {
        // The type is read from the arguments rather than the field so that it survives
        // recreation. getArguments() must not be null here.
        type = getArguments().getInt("type");
        presenter = new BillListPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.bill_list_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        mRefresh.setOnRefreshListener(() -> {
            // Resetting to page 1 makes onWalletHistory clear the old rows before adding the new
            // ones.
            mPage = 1;
            presenter.getBillList(type, mPage);
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BillListAdapter(R.layout.item_bill_list, listBeans);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data. The "moneyType", "billId" and "type" extras
            // are the ones BillDetailsActivity reads.
            BillListBean.ListBean item = mAdapter.getData().get(position);
            startActivity(new Intent(getActivity(), BillDetailsActivity.class)
            .putExtra("moneyType", item.getMoneyType())
            .putExtra("billId", item.getBillId())
            .putExtra("type", item.getActType())
            .putExtra("money", item.getCurrentMoney()));
        });
        loading();
        presenter.getBillList(type, mPage);
    }

    @Override
    public void fail(String errorMsg) {
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        // Only a failed load-more has raised mPage, so the decrement undoes it and a retry asks
        // for the same page. For example, a failed request for page 2 sets mPage back to 1.
        if (mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
        dismissLoad();
        toastShort(errorMsg);
    }

    @Override
    public void onWalletHistory(BillListBean data) {
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mPage == 1) {
            // listBeans is the list the adapter was built with, so clearing it empties the adapter
            // before the first page is added.
            listBeans.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(data.getList());
        // The empty label appears only when no rows remain after the merge.
        tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // The listener is registered again on each response so that it compares against the latest
        // total. For example, with a total of 25 and 20 rows loaded it requests page mPage+1; with
        // 25 rows loaded it calls loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.getData().size() < data.getTotal()){
                presenter.getBillList(type, ++mPage);
            }else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
    }
}
