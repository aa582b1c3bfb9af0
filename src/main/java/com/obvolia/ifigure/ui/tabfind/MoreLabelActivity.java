/*
 * Shows a paged list of recommended tags and loads more pages as the user scrolls, until the
 * adapter holds as many rows as the server's reported total. Tapping a row opens
 * LabelDetailsActivity with the tag's type and id. Tapping a row's type icon follows or unfollows
 * the tag through the presenter, passing the row position. The presenter then calls onAttentionTag
 * or onCancelAttentionTag, which update just that row.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.MoreLabelAdapter;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.MoreLabelPresenter;
import com.obvolia.ifigure.view.MoreLabelView;

import java.util.ArrayList;

public class MoreLabelActivity extends BaseActivity implements MoreLabelView {
    /**
     * If the failed request was a load-more, the adapter is released and mPage is rolled back. A
     * failed page 3 leaves mPage at 2, so the next scroll asks for page 3 again.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        if (mMoreLabelAdapter.isLoading()) {
            mMoreLabelAdapter.loadMoreComplete();
            mPage--;
        }
        toastShort(msg);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;

    private MoreLabelPresenter presenter;
    private MoreLabelAdapter mMoreLabelAdapter;
    /**
     * The last page requested, starting at 1; it is increased before each load-more request.
     */
    private int mPage = 1;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        presenter = new MoreLabelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_label;
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("更多标签");
        rvLabel.setLayoutManager(new LinearLayoutManager(this));
        mMoreLabelAdapter = new MoreLabelAdapter(R.layout.item_more_label, new ArrayList<>());
        mMoreLabelAdapter.setLoadMoreView(new MyLoadMoreView());
        rvLabel.setAdapter(mMoreLabelAdapter);
        mMoreLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int i) {
                LabelBean labelBean = mMoreLabelAdapter.getData().get(i);
                startActivity(new Intent(MoreLabelActivity.this, LabelDetailsActivity.class).putExtra("tagType", labelBean.getTagType())
                        .putExtra("tagId", labelBean.getTagId()));
            }
        });
        mMoreLabelAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_type) {
                // Users who are not logged in get the login popup and no request is sent.
                if (UserInfoHelper.getInstance().getUser() == null) {
                    Utils.showLoginPopu(this);
                    return;
                }

                LabelBean labelBean = mMoreLabelAdapter.getData().get(i);
                // An attention flag of "1" means the tag is already followed, so it is cancelled;
                // any other value leads to a follow request.
                if (TextUtils.equals(labelBean.getIsAttention(), "1")) {
                    loading();
                    presenter.cancelAttentionTag(labelBean.getTagId(), i);
                } else {
                    loading();
                    presenter.setAttentionTag(labelBean.getTagId(), labelBean.getTagType(), i);

                }
            }
        });
        loading();
        presenter.getRecommendTagList(mPage);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onRecommendTag(TabFindRecommendLabelInfo data) {
        dismissLoad();
        if (mMoreLabelAdapter.isLoading()) {
            mMoreLabelAdapter.loadMoreComplete();
        }
        // Page 1 replaces the adapter data, while later pages are appended.
        if (mPage == 1) {
            mMoreLabelAdapter.setNewData(data.getList());
        } else {
            mMoreLabelAdapter.addData(data.getList());
        }
        // The listener is set again after every response so that it sees that response's total.
        // For example, with 20 rows shown and a total of 25, the next page is requested; once 25
        // rows are shown, loading more is ended.
        mMoreLabelAdapter.setOnLoadMoreListener(() -> {
            if (mMoreLabelAdapter.getData().size() < data.getTotal()) {
                presenter.getRecommendTagList(++mPage);
            } else {
                mMoreLabelAdapter.loadMoreEnd();
            }
        }, rvLabel);

    }

    /**
     * Sets the flag to "1" and redraws only the row at the position captured when the icon was
     * tapped.
     */
    @Override
    public void onAttentionTag(int position) {
        dismissLoad();
        LabelBean labelBean = mMoreLabelAdapter.getData().get(position);
        labelBean.setIsAttention("1");
        mMoreLabelAdapter.notifyItemChanged(position);
    }

    /**
     * Sets the flag to "0" and redraws only the tapped row.
     */
    @Override
    public void onCancelAttentionTag(int position) {
        dismissLoad();
        LabelBean labelBean = mMoreLabelAdapter.getData().get(position);
        labelBean.setIsAttention("0");
        mMoreLabelAdapter.notifyItemChanged(position);
    }
}
