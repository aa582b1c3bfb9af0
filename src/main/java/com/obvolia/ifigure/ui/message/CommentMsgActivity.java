/*
 * Shows comment-and-reply messages in a paged list with pull-to-refresh and load-more. The
 * presenter is created before the views are set up. Page 1 is requested at the end of setup.
 * Results come back through onCommentMsg, which stops the spinners and adds the page's rows, or
 * through fail, which stops them and shows the error. mPage is the only paging state: a pull
 * resets it to 1, a load-more raises it, and a failed load-more lowers it again. Tapping a row
 * opens the work it refers to, chosen by its type, and tapping the avatar opens the commenter's
 * profile.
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
import com.obvolia.ifigure.adapter.CommentMsgAdapter;
import com.obvolia.ifigure.bean.CommentMsgInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.CommentMsgPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureJCDetailsActivity;
import com.obvolia.ifigure.ui.LiteratureWZDetailsActivity;
import com.obvolia.ifigure.ui.user.OtherUserActivity;
import com.obvolia.ifigure.view.CommectMsgView;

import java.util.ArrayList;
import java.util.List;

public class CommentMsgActivity extends BaseActivity implements CommectMsgView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_msg_empty)
    TextView tvMsgEmpty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * This list is handed to the adapter when the adapter is created, and the load-more check
     * compares its size with the server's total.
     */
    private List<CommentMsgInfo.ListBean> listBeans = new ArrayList<>();
    private CommentMsgAdapter mAdapter;
    /**
     * Page of the most recent request; it starts at 1 so the first response is treated like a
     * refresh.
     */
    private int mPage = 1;
    private CommentMsgPresenter presenter;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
        // The presenter is built here because the refresh listener and the first load in
        // logicAfterInitView both call it.
        presenter = new CommentMsgPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("评论与回复");
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always starts over at page 1, so the response clears the old rows instead
                // of appending to them.
                mPage = 1;
                presenter.getCommentMsg(mPage);
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentMsgAdapter(R.layout.comment_msg_item, listBeans);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentMsgInfo.ListBean bean = mAdapter.getData().get(position);
            // The deleted-work check runs first, so a row whose work and comment are both deleted
            // gets the work message. Types other than ZP, WZ and JC fall through the switch and
            // open nothing.
            if (bean.getCommentLiteratureDelete()) {
                toastShort("该作品已被删除");
                return;
            }
            if (bean.getCommentDelete()){
                toastShort("该评论已被删除");
                return;
            }
            switch (bean.getLiteratureType()) {
                case "ZP":
                    startActivity(new Intent(this, ArticleDetailsActivity.class).putExtra("image", bean.getCommentCover()).putExtra("id", bean.getLiteratureId()));
                    break;
                case "WZ":
                    startActivity(new Intent(this, LiteratureWZDetailsActivity.class).putExtra("image", bean.getCommentCover()).putExtra("id", bean.getLiteratureId()));
                    break;
                case "JC":
                    // JC details receive only the id, not the cover image.
                    startActivity(new Intent(this, LiteratureJCDetailsActivity.class).putExtra("id", bean.getLiteratureId()));
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the avatar child is handled; clicks on other child views do nothing.
            switch (view.getId()) {
                case R.id.iv_photo:
                    CommentMsgInfo.ListBean bean = mAdapter.getData().get(position);
                    startActivity(new Intent(this, OtherUserActivity.class).putExtra("userId", bean.getCommentUserId()));
                    break;
            }
        });
        // The loading dialog covers only this first request and is dismissed in onCommentMsg or
        // fail.
        loading();
        presenter.getCommentMsg(mPage);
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
    public void onCommentMsg(CommentMsgInfo info) {
        dismissLoad();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // On page 1 the old rows are dropped before the new ones are added, so a refresh replaces
        // the list.
        if (mPage == 1) {
            listBeans.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(info.getList());
        // The listener is set again on every response so that it holds the latest total. For
        // example, with a total of 25, 20 rows held and mPage at 2: 20 < 25, so mPage becomes 3
        // and page 3 is requested. Once 25 rows are held, loadMoreEnd marks the end.
        mAdapter.setOnLoadMoreListener(() -> {
            if (listBeans.size() < info.getTotal()) {
                mPage++;
                presenter.getCommentMsg(mPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
        // The empty message shows only when no rows remain after the add, such as when page 1
        // comes back empty.
        tvMsgEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // This runs after every successful response, load-more pages included, not only after the
        // first.
        presenter.updateCommentStatus();
    }

    /**
     * Only the spinners are stopped and the error shown. The rows stay as they were; a failed
     * load-more steps mPage back so the same page is asked for again.
     */
    @Override
    public void fail(String s) {
        dismissLoad();
        toastShort(s);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // A failed pull-to-refresh does not enter this branch, so mPage stays at 1.
        if (mAdapter != null && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }
}
