/*
 * Shows a classification's items in a two-column staggered list, loaded page by page from
 * ClassifyInfoPresenter. The first page is requested at view setup and again on each swipe
 * refresh. Load-more asks for later pages until the list reaches the reported total. Tapping an
 * item of type "ZP" opens ArticleDetailsActivity. A like tap sends setLike, and onSetLikeSuccess
 * flips that item's state using the cached position and TextView.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.QueryRecommendAdapter;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.QueryRecommendInfo;
import com.obvolia.ifigure.common.util.MyLoadMoreView;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.ClassifyInfoPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.view.ClassifyInfoView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyInfoFragment extends BaseFragment implements ClassifyInfoView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    //当前页数
    private int mCurrentPage = 1;
    private List<QueryRecommendInfo> mQueryRecommendInfos = new ArrayList<>();
    private QueryRecommendAdapter mAdapter;
    private ClassifyInfoPresenter mPresenter;
    //缓存喜欢被点击的条目
    private int mLikePosition;
    //喜欢被点击的TextView
    private TextView mTvLike;
    private String classifyId;

    /**
     * The framework uses this constructor when it recreates the fragment, so classifyId then
     * comes from the arguments.
     */
    public ClassifyInfoFragment(){

    }

    /**
     * Stores the id in the arguments as well, so logicBeforInitView reads it the same way for new
     * and recreated instances.
     */
    public ClassifyInfoFragment(String classifyId){
        this.classifyId = classifyId;
        Bundle args = new Bundle();
        args.putString("classifyId", classifyId);
        setArguments(args);
    }

    @Override
    protected void logicBeforInitView() {
        // Requires arguments; an instance made with the no-argument constructor and no
        // setArguments call has none.
        classifyId = getArguments().getString("classifyId");
        mPresenter = new ClassifyInfoPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.classify_info_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // 创建瀑布流布局
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns on its own.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvData.setLayoutManager(layoutManager);
        // 创建并设置Adapter
        mAdapter = new QueryRecommendAdapter(R.layout.item_classify_info, mQueryRecommendInfos);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rvData.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only items of type "ZP" open details; taps on other types are ignored.
            if(TextUtils.equals(mQueryRecommendInfos.get(position).getLiteratureType(),"ZP")){
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("image", mQueryRecommendInfos.get(position).getLiteratureCover())
                        .putExtra("id", mQueryRecommendInfos.get(position).getId()));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_like:
                    // The success callback has no arguments, so the position and view are cached
                    // for onSetLikeSuccess.
                    mLikePosition = position;
                    mTvLike = (TextView) view;
                    mPresenter.setLike(mQueryRecommendInfos.get(position).getId());
                    break;
            }
        });
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll since the listener was added; it is not reset on
            // refresh.
            int mmRvScrollY=0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //这句就是获取第一个可见的itemPosition
                int[] into = new int[2];
                // One entry per column, so the array has length 2 for the two spans.
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with item 1 the first fully visible item in either
                    // column, span assignments are recomputed.
                    if (into[0] == 1 || into[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              mmRvScrollY += dy;
                Point point = new Point();
                // The real screen height is read on every scroll event.
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
                // Shown only while scrolling up beyond three screen heights; e.g. on a 2000 px
                // screen the total must exceed 6000. Scrolling down hides it.
                if (dy < 0&&mmRvScrollY>point.y*3) {
                    ivGoTop.setVisibility(View.VISIBLE);
                    //显示
                } else {
                    ivGoTop.setVisibility(View.GONE);
                    //隐藏
                }
            }
        });
        mRefresh.setOnRefreshListener(() -> {
            // Back to page 1 so the reply replaces the list instead of appending.
            mCurrentPage = 1;
            mPresenter.getLiteraturebyClassifyid(classifyId,mCurrentPage);
        });


//        一开始先请求一次消息
        mPresenter.getLiteraturebyClassifyid(classifyId,mCurrentPage);

    }

    /**
     * 喜欢
     */
    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        QueryRecommendInfo info = mQueryRecommendInfos.get(mLikePosition);
        // getIsLike is read as a boolean while the setter takes "1" or "0".
        if(info.getIsLike()){
            info.setIsLike("0");
            info.setLikeNum(info.getLikeNum()-1);
        }else{
            info.setIsLike("1");
            info.setLikeNum(info.getLikeNum()+1);
        }
        // Updates the cached TextView directly instead of notifying the adapter.
        mTvLike.setText(Utils.formatNum(String.valueOf(info.getLikeNum()),null));
        mTvLike.setSelected(info.getIsLike());
    }

    @Override
    public void onLiteraturebyClassify(AttentionListInfo info) {
        dismissLoad();
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        if(mAdapter!=null&&mAdapter.isLoading()){
            mAdapter.loadMoreComplete();
        }
        // Page 1 replaces the list; later pages append.
        if (mCurrentPage == 1) {
            mQueryRecommendInfos.clear();
        }
        rvData.setVisibility(View.VISIBLE);
        mQueryRecommendInfos.addAll(info.getList());
        mAdapter.notifyDataSetChanged();
        // Set again on each reply so the check uses the latest total; e.g. total 25 with 20 loaded
        // asks for the next page, and 25 loaded ends loading.
        mAdapter.setOnLoadMoreListener(() ->
        {
            if (mQueryRecommendInfos.size()<info.getTotal()){
                mCurrentPage++;
                mPresenter.getLiteraturebyClassifyid(classifyId,mCurrentPage);
            }else{
                mAdapter.loadMoreEnd();
            }
        }, rvData);

    }

    @Override
    public void fail(String s) {
        dismissLoad();
        toastShort(s);
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
        // A failed load-more rolls the page back so the next attempt asks for the same page.
        if (mAdapter.isLoading()) {
            mCurrentPage--;
            mAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_go_top})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_go_top:
                rvData.smoothScrollToPosition(0);
                break;
        }
    }
}
