/*
 * Shows like, collect and reward messages in a paged list with pull-to-refresh and load-more. Page
 * 1 is requested once setup ends. onLikeCollect or fail then stops the spinners and either adds
 * the page's rows or shows the error. mPage is the only paging state: a pull sets it to 1, a
 * load-more adds one, and a failed load-more takes one back. A row tap opens the work for that
 * row's type, and an avatar tap opens the user's profile.
 */
package com.obvolia.ifigure.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.LikeCollectAdapter;
import com.obvolia.ifigure.bean.LikeCollectInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.LikeCollectPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureJCDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.LikeCollectMsgView;

import java.util.ArrayList;
import java.util.List;

public class LikeCollectActivity extends BaseActivity implements LikeCollectMsgView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_msg_empty)
    TextView tvMsgEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Passed to the adapter at construction; its size is what the load-more check compares against
     * the server total.
     */
    private List<LikeCollectInfo.ListBean> listBeans = new ArrayList<>();
    private LikeCollectAdapter mAdapter;
    /**
     * Page of the latest request; 1 means the next response replaces the rows.
     */
    private int mPage = 1;
    private LikeCollectPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter must exist before logicAfterInitView, because the first load and the
        // refresh listener call it.
        presenter=new LikeCollectPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("点赞收藏与打赏");
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onLikeCollect clear the list before adding the fresh page.
                mPage=1;
                presenter.getLikeCollect(mPage);
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LikeCollectAdapter(R.layout.like_collect_item, listBeans);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LikeCollectInfo.ListBean bean=mAdapter.getData().get(position);
            // Unlike comment messages, rows here are not checked for deletion. A type outside ZP,
            // WZ and JC opens nothing.
            switch (bean.getLiteratureType()){
                case "ZP":
                    startActivity(new Intent(this, ArticleDetailsActivity.class).putExtra("image",bean.getCommentCover()).putExtra("id",bean.getLiteratureId()));
                    break;
                case "WZ":
                    startActivity(new Intent(this, LiteratureWZDetailsActivity.class).putExtra("image",bean.getCommentCover()).putExtra("id",bean.getLiteratureId()));
                    break;
                case "JC":
                    // JC details are started with the id only.
                    startActivity(new Intent(this, LiteratureJCDetailsActivity.class).putExtra("id",bean.getLiteratureId()));
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the avatar child view reacts; other child clicks are ignored.
            switch (view.getId()){
                case R.id.iv_photo:
                    LikeCollectInfo.ListBean bean=mAdapter.getData().get(position);
                    startActivity(new Intent(this, OtherUserActivity.class).putExtra("userId",bean.getCommentUserId()));
                    break;
            }
        });
        // The loading dialog is shown only for this first request.
        loading();
        presenter.getLikeCollect(mPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_msg;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLikeCollect(LikeCollectInfo info) {
        dismissLoad();
        if (refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
        if (mAdapter!=null&&mAdapter.isLoading()){
            mAdapter.loadMoreComplete();
        }
        // Page 1 clears the held rows so a refresh replaces them.
        if (mPage==1){
            listBeans.clear();
        }
        mAdapter.addData(info.getList());
        // The listener is replaced on each response and keeps that response's total. For example,
        // with a total of 12, 10 rows held and mPage at 1: mPage becomes 2 and page 2 is fetched.
        // Once 12 rows are held, loadMoreEnd ends paging.
        mAdapter.setOnLoadMoreListener(() -> {
            if (listBeans.size()<info.getTotal()){
                mPage++;
                presenter.getLikeCollect(mPage);
            }else {
                mAdapter.loadMoreEnd();
            }
        },rvData);

        // The empty text appears only when the adapter holds no rows after the add.
        tvMsgEmpty.setVisibility(mAdapter.getData().size()==0? View.VISIBLE: View.GONE);
        // This is called after every successful page, not only the first.
        presenter.updateCollectStatus();
    }

    /**
     * The list is left unchanged; the indicators stop, a toast shows and a failed load-more
     * steps mPage back.
     */
    @Override
    public void fail(String s) {
        dismissLoad();
        toastShort(s);
        if (refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
        // A failed refresh skips this branch, leaving mPage at 1.
        if (mAdapter!=null&&mAdapter.isLoading()){
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }
}
