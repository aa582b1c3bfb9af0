/*
 * Shows a ranked list of literature entries for a chosen period (week, month or all time), split
 * into a short top list and a two-column grid below it. Tapping a period tab marks it as the only
 * selected tab, shows the loading indicator and asks the presenter for that period. The presenter
 * answers through onLiteratureRank or fail. A like tap records which list, row and view it came
 * from, then calls the presenter. onSetLikeSuccess reads that record to flip the entry's like
 * state and count in place.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.LiteratureRankBottomAdapter;
import com.obvolia.ifigure.adapter.LiteratureRankTopAdapter;
import com.obvolia.ifigure.bean.LiteatureRankInfo;
import com.obvolia.ifigure.bean.LiteatureRankListInfo;
import com.obvolia.ifigure.common.util.MyStaggeredGridLayoutManager;
import com.obvolia.ifigure.common.util.Utils;
import com.obvolia.ifigure.presenter.LiteratureRankPresenter;
import com.obvolia.ifigure.ui.ArticleDetailsActivity;
import com.obvolia.ifigure.view.LiteratureRankView;

import java.util.ArrayList;
import java.util.List;

public class LiteratureRankFragment extends BaseFragment implements LiteratureRankView {

    /**
     * Only hides the loading indicator and shows the message; the tab selection and the current
     * lists stay as they were.
     */
    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
    }

    @BindView(R.id.rv_data)
    RecyclerView rvBottomData;
    @BindView(R.id.rv_top_data)
    RecyclerView rvTopData;
    @BindView(R.id.tv_week_rank)
    TextView tvWeekRank;
    @BindView(R.id.tv_month_rank)
    TextView tvMonthRank;
    @BindView(R.id.tv_all_rank)
    TextView tvAllRank;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private LiteratureRankPresenter mPresenter;
    private LiteratureRankTopAdapter mTopAdapter;
    private LiteratureRankBottomAdapter mBottomAdapter;
    /**
     * Both lists are handed to their adapters in logicAfterInitView and afterwards only cleared
     * and refilled, never reassigned, so the adapters keep showing these same list objects.
     */
    private List<LiteatureRankInfo> mTopLiteatureRankInfos = new ArrayList<>();
    private List<LiteatureRankInfo> mBottomLiteatureRankInfos = new ArrayList<>();
    /**
     * mTvLike, mLikePosition and likeType describe the most recent like tap and are read back in
     * onSetLikeSuccess.
     */
    private TextView mTvLike;
    private int mLikePosition;
    private int mType;

    public LiteratureRankFragment() {
    }

    /**
     * The type is also stored in the arguments bundle, because logicBeforInitView reads mType back
     * from there and overwrites the value set here.
     */
    public LiteratureRankFragment(int type) {
        mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    protected void logicBeforInitView() {
        mType = getArguments().getInt("type");
        mPresenter = new LiteratureRankPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.literature_rank_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        rvTopData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTopAdapter = new LiteratureRankTopAdapter(R.layout.item_literature_rank_top, mTopLiteatureRankInfos);
        rvTopData.setAdapter(mTopAdapter);
        // Records list 0 (top), the row and the tapped view before the request, so the success
        // callback can find the entry and update the view.
        mTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_like) {
                likeType = 0;
                mLikePosition = position;
                mTvLike = (TextView) view;
                mPresenter.setLike(mTopLiteatureRankInfos.get(mLikePosition).getId());
            }
        });
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only entries whose literature type is exactly "ZP" open the details screen; taps on
            // any other entry do nothing.
            if (TextUtils.equals(mTopLiteatureRankInfos.get(position).getLiteratureType(),"ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class).putExtra("image", mTopLiteatureRankInfos.get(position).getLiteratureCover())
                        .putExtra("id", mTopLiteatureRankInfos.get(position).getId()));
            }

        });

        // Two columns laid out vertically in a staggered grid.
        MyStaggeredGridLayoutManager myStaggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvBottomData.setLayoutManager(myStaggeredGridLayoutManager);
        mBottomAdapter = new LiteratureRankBottomAdapter(R.layout.item_literature_rank_bottom, mBottomLiteatureRankInfos);
        rvBottomData.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals(mBottomLiteatureRankInfos.get(position).getLiteratureType(),"ZP")) {
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class).putExtra("image", mBottomLiteatureRankInfos.get(position).getLiteratureCover())
                        .putExtra("id", mBottomLiteatureRankInfos.get(position).getId()));
            }
        });
        // Same as the top list's like handler, but records list 1 (bottom).
        mBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_like) {
                likeType = 1;
                mLikePosition = position;
                mTvLike = (TextView) view;
                mPresenter.setLike(mBottomLiteatureRankInfos.get(mLikePosition).getId());
            }
        });
        // Picks the first tab by calling the click handler directly, which also starts the first
        // request: mType 0 gives all time, 2 gives month, and any other value, such as 1, gives
        // week.
        switch (mType) {
            case 0:
                onViewClicked(tvAllRank);
                break;
            case 2:
                onViewClicked(tvMonthRank);
                break;
            default:
                onViewClicked(tvWeekRank);
                break;
        }
    }

    /**
     * Splits the response into the first three entries and the rest. With 10 entries, topCount is
     * 3, the top list gets indexes 0 to 2 and the grid gets the other 7. With 2 entries, topCount
     * is 2 and the grid is empty. With none, both lists are empty.
     */
    @Override
    public void onLiteratureRank(LiteatureRankListInfo data) {
        dismissLoad();
        List<LiteatureRankInfo> infos = data.getList();
        // The first three entries go to the top list, the rest to the grid below
        int topCount = Math.min(3, infos.size());
        mTopLiteatureRankInfos.clear();
        mTopLiteatureRankInfos.addAll(infos.subList(0, topCount));
        mTopAdapter.notifyDataSetChanged();
        mBottomLiteatureRankInfos.clear();
        mBottomLiteatureRankInfos.addAll(infos.subList(topCount, infos.size()));
        mBottomAdapter.notifyDataSetChanged();
        // Posted so the scroll to the top runs after the views have laid out the new data, rather
        // than before.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

    }

    /**
     * 0 means the last like tap came from the top list, 1 from the bottom grid.
     */
    private int likeType;
    /**
     * Toggles the stored entry locally without fetching again. An entry liked with a count of 5
     * becomes not liked with 4, and an unliked entry with 5 becomes liked with 6.
     */
    @Override
    public void onSetLikeSuccess() {
        dismissLoad();
        LiteatureRankInfo likeInfo = null;

        switch (likeType) {
            case 0:
                likeInfo = mTopLiteatureRankInfos.get(mLikePosition);
                break;
            case 1:
                likeInfo = mBottomLiteatureRankInfos.get(mLikePosition);
                break;
        }
            if (likeInfo.getIsLike()) {
                likeInfo.setIsLike(0);
                likeInfo.setLikeNum(likeInfo.getLikeNum() - 1);
            } else {
                likeInfo.setIsLike(1);
                likeInfo.setLikeNum(likeInfo.getLikeNum() + 1);
            }
             // Updates only the tapped TextView instead of notifying the adapter; its selected
             // state mirrors the new like flag.
             mTvLike.setText(Utils.formatNum(String.valueOf(likeInfo.getLikeNum()), null));
             mTvLike.setSelected(likeInfo.getIsLike());
    }

    /**
     * The rank code sent to the presenter differs from mType for week: week sends "1", month "2"
     * and all time "0". Each branch selects exactly one of the three tabs.
     */
    @OnClick({R.id.tv_week_rank, R.id.tv_month_rank, R.id.tv_all_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_week_rank:
                loading();
                tvWeekRank.setSelected(true);
                tvMonthRank.setSelected(false);
                tvAllRank.setSelected(false);
                mPresenter.getLiteratureRank("1");
                break;
            case R.id.tv_month_rank:
                loading();
                tvWeekRank.setSelected(false);
                tvMonthRank.setSelected(true);
                tvAllRank.setSelected(false);
                mPresenter.getLiteratureRank("2");
                break;
            case R.id.tv_all_rank:
                loading();
                tvWeekRank.setSelected(false);
                tvMonthRank.setSelected(false);
                tvAllRank.setSelected(true);
                mPresenter.getLiteratureRank("0");
                break;
        }
    }
}
