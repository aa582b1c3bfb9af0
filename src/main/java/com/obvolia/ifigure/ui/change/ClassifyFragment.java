/*
 * Shows the user's chosen classifications as ViewPager pages under a MagicIndicator title strip,
 * plus an edit panel whose top grid removes chosen classifications and whose bottom grid adds the
 * rest. Loading is chained: getClassifyList answers in onClassifyList, which rebuilds the top
 * list, titles and pager and then calls getClassifyListAll. Its answer, onClassifyListAll, fills
 * the bottom grid with every classification not already on top. Grid taps act only while tvCompile
 * shows the label that the tv_compile click sets on entering edit mode. The tapped index waits in
 * mSetPosotion until onSettingHobby or onsettingHobbydelClassify reads it back, so neither list
 * may change before the presenter replies.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.solvanex.zorelib.utils.DensityTools;
import com.solvanex.zorelib.utils.magic_indicator_utils.MyPageTitleView;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.ClassifyListPageAdapter;
import com.obvolia.ifigure.adapter.ClassityBottomItemAdapter;
import com.obvolia.ifigure.adapter.ClassityTopItemAdapter;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ClassifyListInfo;
import com.obvolia.ifigure.bean.CloseComplie;
import com.obvolia.ifigure.bean.OutLoginInfo;
import com.obvolia.ifigure.bean.UpdateUserInfo;
import com.obvolia.ifigure.common.util.UserInfoHelper;
import com.obvolia.ifigure.presenter.ClassifyPresenter;
import com.obvolia.ifigure.ui.user.LoginActivity;
import com.obvolia.ifigure.view.ClassifyView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;

public class ClassifyFragment extends BaseFragment implements ClassifyView{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    /**
     * Tab titles, rebuilt on each load in the same order as mTopList; the navigator adapter reads
     * them by index.
     */
    private List<String> listTitle = new ArrayList<>();
    private ClassifyPresenter mPresenter;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.ll_compile)
    LinearLayout llCompile;
    /**
     * Backing list of topAdapter; the adapter keeps this same reference, so it is only cleared and
     * refilled, never reassigned.
     */
    private List<ClassifyListInfo.UserClassifyRelationsBean> mTopList = new ArrayList<>();
    /**
     * Backing list of bottomAdapter: classifications from the full list that the user has not
     * chosen.
     */
    private List<ClassifyListAllInfo> outInfos = new ArrayList<>();
    //缓存被点击的点
    private int mSetPosotion;
    private ClassityTopItemAdapter topAdapter;
    private ClassityBottomItemAdapter bottomAdapter;

    @Override
    protected void logicBeforInitView() {
        registerEventBus();
        // The presenter gets this fragment as its ClassifyView, so every result comes back through
        // the overridden callbacks below.
        mPresenter = new ClassifyPresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.class_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        // Starts the load chain; the bottom grid is filled only after this reply triggers the
        // second request.
        mPresenter.getClassifyList();
        // Forwards swipe events to the title strip so it tracks the pager; title clicks drive the
        // pager the other way.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        //初始化Adapter
        initAdapter();
    }
    /**
     * Both grids use four columns and bind directly to mTopList and outInfos, so later edits to
     * those lists only need notifyDataSetChanged.
     */
    private void initAdapter() {
        topAdapter = new ClassityTopItemAdapter(R.layout.item_top_classity, mTopList);
        rvTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside edit mode a tap does nothing.
            if (TextUtils.equals(tvCompile.getText().toString(), "完成")) {
                // Refuses to remove the last chosen classification, so this path never empties the
                // top grid.
                if(mTopList.size()==1){
                    toastShort("至少留下一个吧");
                    return;
                }
                // The reply callback gets no position, so the index is cached here and used later
                // to move the item between lists.
                mSetPosotion = position;
                loading();
                // Sends the relation's own id, not its classifyId.
                mPresenter.settingHobbydelClassify(mTopList.get(position).getId());
            }
        });
        bottomAdapter = new ClassityBottomItemAdapter(R.layout.item_bottom_classity, outInfos);
        rvBottom.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvBottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals(tvCompile.getText().toString(), "完成")) {
                mSetPosotion = position;
                loading();
                // Sends the classification id from the full list; the reply supplies the new
                // relation id.
                mPresenter.settingHobby(outInfos.get(position).getId());
            }
        });
    }

    /**
     * 退出登陆后修改界面
     *
     * @param info
     */
    @Subscribe
    public void onMessageEvent(OutLoginInfo info) {
        mPresenter.getClassifyList();
    }

    /**
     * 更新UI
     */
    @Subscribe
    public void onMessageEvent(UpdateUserInfo info) {
        mPresenter.getClassifyList();
    }

    @Override
    public void fail(String s) {
        // Hides the loading started by a grid tap or the share click.
        dismissLoad();
        toastShort(s);
    }

    @Override
    public void onClassifyList(ClassifyListInfo info) {
        //去除没id的
        List<ClassifyListInfo.UserClassifyRelationsBean> list = new ArrayList<>();
        // Keeps only entries with both a classifyId and a name; an entry with a name but an empty
        // classifyId becomes neither a tab nor a top item.
        for (ClassifyListInfo.UserClassifyRelationsBean bean : info.getUserClassifyRelations()) {
            if ((!TextUtils.isEmpty(bean.getClassifyId())) && (!TextUtils.isEmpty(bean.getClassifyName())))
                list.add(bean);
        }
        // The bottom list is emptied here and refilled only by onClassifyListAll, which also
        // notifies both grids.
        mTopList.clear();
        outInfos.clear();
        mTopList.addAll(list);
        listTitle.clear();
        for (ClassifyListInfo.UserClassifyRelationsBean bean : list) {
            listTitle.add(bean.getClassifyName());
        }
        // The pages come from this filtered copy, so adds and removes made later in edit mode
        // change the grids but not the pages until the next reload.
        ClassifyListPageAdapter adapter = new ClassifyListPageAdapter(getChildFragmentManager(),list);
        vpFragment.setAdapter(adapter);

        // A new navigator is built on every load so the title count matches the new pages.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads listTitle live, so the count follows the list rebuilt above.
                return listTitle == null ? 0 : listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPageTitleView pageTitleView= new MyPageTitleView(context);
                pageTitleView.setText(listTitle.get(index));
                pageTitleView.setNormalColor(Color.parseColor("#4E525A"));
                pageTitleView.setNormalSize(11);
                pageTitleView.setSelectedColor(Color.parseColor("#34373C"));
                pageTitleView.setSelectedSize(15);
                pageTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager also updates the strip through the page-change listener
                        // set up earlier.
                        vpFragment.setCurrentItem(index);
                    }
                });

                return pageTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getActivity());
                indicator.setColors(Color.parseColor("#FF6DE2E2"));
                // Lengths are converted from dp so the indicator keeps the same size across screen
                // densities.
                indicator.setRoundRadius(DensityTools.dp2px(getActivity(), 96));
                indicator.setLineHeight(DensityTools.dp2px(getActivity(), 6));
                indicator.setMode(1);

                indicator.setYOffset(DensityTools.dp2px(getActivity(), 3));
                indicator.setXOffset(-DensityTools.dp2px(getActivity(), 3));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Requested only after mTopList is refilled, because the bottom list is computed by
        // excluding it.
        mPresenter.getClassifyListAll();
    }

    @Override
    public void onClassifyListAll(List<ClassifyListAllInfo> list) {
        dismissLoad();
        outInfos.clear();
        // For each classification, checks whether any top entry has the same classifyId; e.g. all
        // {A, B, C} with top {B} gives outInfos {A, C}.
        for (ClassifyListAllInfo allInfo : list) {
            boolean have = false;
            String id = allInfo.getId();
            for (ClassifyListInfo.UserClassifyRelationsBean bean : mTopList) {
                if (TextUtils.equals(id, bean.getClassifyId()))
                    have = true;
            }
            if (!have)
                outInfos.add(allInfo);
        }
        // This refreshes the top grid as well, because onClassifyList did not notify it.
        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * 添加
     *
     * @param dataInfo
     */
    @Override
    public void onSettingHobby(String dataInfo) {
        dismissLoad();
        // Builds the top entry locally, with the returned dataInfo as its relation id, so deleting
        // it later sends that id.
        ClassifyListInfo.UserClassifyRelationsBean bean = new ClassifyListInfo.UserClassifyRelationsBean();
        ClassifyListAllInfo bottomBean = outInfos.get(mSetPosotion);
        bean.setClassifyId(bottomBean.getId());
        bean.setId(dataInfo);
        bean.setClassifyName(bottomBean.getClassifyName());
        mTopList.add(bean);
        // Removed by index only after its fields were copied above.
        outInfos.remove(mSetPosotion);

        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     *
     */
    @Override
    public void onsettingHobbydelClassify() {
        dismissLoad();
        // The reverse move: the top entry becomes a bottom item appended at the end, not at its
        // old place.
        ClassifyListInfo.UserClassifyRelationsBean topBean = mTopList.get(mSetPosotion);
        ClassifyListAllInfo bottomBean = new ClassifyListAllInfo();
        bottomBean.setId(topBean.getClassifyId());
        bottomBean.setClassifyName(topBean.getClassifyName());
        outInfos.add(bottomBean);
        mTopList.remove(mSetPosotion);

        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_close, R.id.iv_share, R.id.tv_compile, R.id.ll_compile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves edit mode, hides the panel and reloads so the pages match the current
            // choices.
            case R.id.iv_close:
                tvCompile.setText("编辑");
                tvCompile.setTextColor(getResources().getColor(R.color.color_34373C));
                llCompile.setVisibility(View.GONE);
                mPresenter.getClassifyList();
                break;
            case R.id.iv_share:
                // Without a logged-in user the login screen opens instead of the edit panel.
                if (UserInfoHelper.getInstance().getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    loading();
                    mPresenter.getClassifyList();
                    tvCompile.setText("编辑");
                    tvCompile.setTextColor(getResources().getColor(R.color.color_34373C));
                    llCompile.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_compile:
                // Toggles edit mode; the text itself is the mode flag that the grid listeners
                // check.
                if (TextUtils.equals(tvCompile.getText().toString(), "编辑")) {
                    tvCompile.setText("完成");
                    tvCompile.setTextColor(getResources().getColor(R.color.color_6DE2E2));
                    topAdapter.setShowClose(true);
                    topAdapter.notifyDataSetChanged();
                } else {
                    tvCompile.setText("编辑");
                    tvCompile.setTextColor(getResources().getColor(R.color.color_34373C));
                    topAdapter.setShowClose(false);
                    topAdapter.notifyDataSetChanged();

                    llCompile.setVisibility(View.GONE);
                    // Reloading on leaving edit mode rebuilds the pages from the server's list.
                    mPresenter.getClassifyList();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound, when llCompile is still null.
        if(llCompile!=null)
            llCompile.setVisibility(View.GONE);
    }

    @Subscribe
    public void onMessageEvent(CloseComplie closeComplie) {
        // Hides the edit panel when a CloseComplie event arrives; the null check covers a fragment
        // whose views are not bound.
        if(llCompile!=null)
            llCompile.setVisibility(View.GONE);
    }
}
