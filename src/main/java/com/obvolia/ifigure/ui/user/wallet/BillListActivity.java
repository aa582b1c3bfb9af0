/*
 * Hosts three BillListFragment pages, for types 0, 1 and 2, in a ViewPager with three tab labels
 * above it. Tapping a label moves the pager, and every page change updates which label is
 * selected, so the labels and pages stay in step from either side. The back view finishes the
 * activity.
 */
package com.obvolia.ifigure.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseActivity;
import com.solvanex.zorelib.utils.StatusBarUtil;
import com.obvolia.ifigure.R;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_f)
    TextView tvF;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this, R.color.white);
    }

    @Override
    protected void logicAfterInitView() {
        tvTitle.setText("明细账单");
        // Selected by hand because the pager starts on page 0 and the listener below reacts only
        // to page changes.
        tvAll.setSelected(true);

        // The position in this list is the page index and also the fragment's type argument, so
        // page i shows bills of type i.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new BillListFragment(0));
        mFragments.add(new BillListFragment(1));
        mFragments.add(new BillListFragment(2));

        // With this behaviour only the visible page is resumed; the other pages stay at most
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each of the three positions selects exactly one label and clears the other two.
                switch (i) {
                    case 0:
                        tvAll.setSelected(true);
                        tvF.setSelected(false);
                        tvMoney.setSelected(false);
                        break;
                    case 1:
                        tvAll.setSelected(false);
                        tvF.setSelected(true);
                        tvMoney.setSelected(false);
                        break;
                    case 2:
                        tvAll.setSelected(false);
                        tvF.setSelected(false);
                        tvMoney.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs keeps each fragment's loaded list instead of rebuilding it.
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_f, R.id.tv_money})
    public void onViewClicked(View view) {
        // The ids handled here are the same four ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_f:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_money:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
