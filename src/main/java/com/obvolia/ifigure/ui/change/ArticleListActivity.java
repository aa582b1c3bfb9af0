/*
 * Shows a pull-to-refresh, load-more list of articles fetched through the presenter, which answers
 * through onArticleList or fail. The isLoadMore flag is set by the load-more listener and cleared
 * by a pull refresh. It tells onArticleList whether to replace or append to mArticleInfos, the
 * list the adapter shares. Tapping an item opens the detail screen with that article's cover and
 * id.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ArticleAdapter;
import com.obvolia.ifigure.bean.ArticleInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.ArticleListPresenter;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.view.ArticleListView;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity implements ArticleListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    private ArticleListPresenter mPresenter;

    /**
     * Shared by reference with the adapter, so edits here followed by notifyDataSetChanged are
     * what the list displays.
     */
    List<ArticleInfo> mArticleInfos = new ArrayList<>();
    private ArticleAdapter mArticleAdapter;
    /**
     * True only between a load-more request and its response; onArticleList reads it to decide
     * whether to clear the list, then resets it.
     */
    private boolean isLoadMore = false;

    @Override
    protected void logicBeforeInitView() {
        mPresenter = new ArticleListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("精选文章");
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        mArticleAdapter = new ArticleAdapter(R.layout.item_article_list, mArticleInfos);
        mArticleAdapter.setLoadMoreView(new MyLoadMoreView());
        rvArticle.setAdapter(mArticleAdapter);

        mArticleAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(ArticleListActivity.this, LiteratureWZDetailsActivity.class)
                    .putExtra("image", mArticleInfos.get(position).getLiteratureCover())
                    .putExtra("id", mArticleInfos.get(position).getId()));
        });
        refreshLayout.setOnRefreshListener(() -> {
            // A pull refresh is ignored while a load-more is pending, so isLoadMore is not reset
            // under that request, which would make its response replace the list instead of
            // appending.
            if (mArticleAdapter != null && !mArticleAdapter.isLoading()) {
                isLoadMore = false;
                mPresenter.getArticleList();
            }
        });

        // This first fetch is paired with dismissLoad, which both onArticleList and fail call.
        loading();
        mPresenter.getArticleList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void fail(String message) {
        dismissLoad();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Ends the load-more footer state so a later scroll can request again.
        if (mArticleAdapter.isLoading()) {
            mArticleAdapter.loadMoreComplete();
        }
        toastShort(message);
    }

    @Override
    public void onArticleList(List<ArticleInfo> list) {
        dismissLoad();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (mArticleAdapter.isLoading()) {
            mArticleAdapter.loadMoreComplete();
        }

        // A refresh or the first load replaces the list; a load-more appends, e.g. 10 shown plus
        // 10 returned gives 20.
        if (!isLoadMore) {
            mArticleInfos.clear();
        }
        isLoadMore = false;
        mArticleInfos.addAll(list);
        mArticleAdapter.notifyDataSetChanged();
        // The load-more listener is attached only after the first response, so no load-more can
        // start before the list has data.
        mArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                mPresenter.getArticleList();
            }
        }, rvArticle);
    }
}
