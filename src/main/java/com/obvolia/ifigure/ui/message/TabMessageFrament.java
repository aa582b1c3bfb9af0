package com.obvolia.ifigure.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.SystemMsgAdapter;
import com.obvolia.ifigure.bean.MessageNumInfo;
import com.obvolia.ifigure.bean.SystemMsgInfo;
import com.obvolia.ifigure.bean.TabMessageInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.presenter.SystemMsgPresenter;
import com.obvolia.ifigure.presenter.TabMessagePresenter;
import com.obvolia.ifigure.ui.user.FansListActivity;
import com.obvolia.ifigure.view.SystemMsgView;
import com.obvolia.ifigure.view.TabMessageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：评论、点赞收藏打赏、系统消息的未读数（合计发给 MainActivity 的角标），
 * 入口到评论与回复、点赞收藏与打赏、粉丝；系统消息列表就在本页，显示即标为已读。
 */
public class TabMessageFrament extends BaseFragment implements TabMessageView, SystemMsgView {
    private TextView tvCommentNum;
    private TextView tvLikeNum;
    private TextView tvSystemNum;
    private TextView tvMsgEmpty;
    private SwipeRefreshLayout refresh;
    private RecyclerView rvData;
    private List<SystemMsgInfo.ListBean> mList = new ArrayList<>();
    private SystemMsgAdapter mAdapter;
    private int mPage = 1;
    private TabMessagePresenter presenter;
    private SystemMsgPresenter systemMsgPresenter;
    private View mRootView;

    @Override
    protected void logicBeforInitView() {
        presenter = new TabMessagePresenter(this);
        systemMsgPresenter = new SystemMsgPresenter(this);
    }

    @Override
    protected View setView() {
        mRootView = View.inflate(getActivity(), R.layout.tab_message_fragment, null);
        return mRootView;
    }

    @Override
    protected void logicAfterInitView() {
        tvCommentNum = mRootView.findViewById(R.id.tv_comment_num);
        tvLikeNum = mRootView.findViewById(R.id.tv_like_num);
        tvSystemNum = mRootView.findViewById(R.id.tv_system_num);
        tvMsgEmpty = mRootView.findViewById(R.id.tv_msg_empty);
        refresh = mRootView.findViewById(R.id.refresh);
        rvData = mRootView.findViewById(R.id.rv_data);
        mRootView.findViewById(R.id.ll_comment).setOnClickListener(v -> startActivity(new Intent(getActivity(), CommentMsgActivity.class)));
        mRootView.findViewById(R.id.ll_like).setOnClickListener(v -> startActivity(new Intent(getActivity(), LikeCollectActivity.class)));
        mRootView.findViewById(R.id.ll_fans).setOnClickListener(v -> startActivity(new Intent(getActivity(), FansListActivity.class)));
        refresh.setOnRefreshListener(() -> {
            presenter.getMessageNum();
            mPage = 1;
            systemMsgPresenter.getSystmeMsg(mPage);
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SystemMsgAdapter(R.layout.item_system_msg, mList);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);
    }

    /**
     * 系统消息只在本页可见时加载（加载后即标为已读）。MainActivity 登录后会先把本页隐藏着加进来，
     * 那时只取未读数。
     */
    @Override
    protected void initData() {
        if (!isHidden()) {
            systemMsgPresenter.getSystmeMsg(mPage);
        }
    }

    // 从各列表回来、或应用回到前台时刷新未读数
    @Override
    public void onResume() {
        super.onResume();
        presenter.getMessageNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.getMessageNum();
            mPage = 1;
            systemMsgPresenter.getSystmeMsg(mPage);
        }
    }

    @Override
    public void onMessageNum(TabMessageInfo info) {
        showNum(tvCommentNum, info.getUserCommentCount());
        showNum(tvLikeNum, info.getUserCollectCount());
        showNum(tvSystemNum, info.getUserSystemCount());
        EventBus.getDefault().post(new MessageNumInfo(info.getUserCommentCount() + info.getUserCollectCount() + info.getUserSystemCount()));
    }

    private void showNum(TextView textView, int num) {
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    @Override
    public void onSystemMsg(SystemMsgInfo info) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mPage == 1) {
            mList.clear();
            mList.addAll(info.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addData(info.getList());
        }
        mAdapter.setOnLoadMoreListener(() -> {
            if (mList.size() < info.getTotal()) {
                mPage++;
                systemMsgPresenter.getSystmeMsg(mPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rvData);
        tvMsgEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        systemMsgPresenter.updateSysMessageStatus();
    }

    @Override
    public void fail(String msg) {
        toastShort(msg);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }
}
