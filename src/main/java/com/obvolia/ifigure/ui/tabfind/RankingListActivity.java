/*
 * Shows two ranking pages in a ViewPager under two tab labels: tv_rqph for page 0 and tv_hzph for
 * page 1. The labels' style always follows the visible page. A swipe restyles the labels through
 * the page-change listener. A tap on a label restyles it directly and then moves the pager. The
 * Intent's "type" extra goes to the second page's fragment and also decides which page opens
 * first.
 */
package com.obvolia.ifigure.ui.tabfind;

import android.annotation.SuppressLint;
import android.util.TypedValue;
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

public class RankingListActivity extends BaseActivity {
    @BindView(R.id.tv_rqph)
    TextView tvRqph;
    @BindView(R.id.tv_hzph)
    TextView tvHzph;
    @BindView(R.id.vp)
    ViewPager viewPager;

    @Override
    protected void logicBeforeInitView() {
        StatusBarUtil.setImmersionColor(this,R.color.white);
    }

    @Override
    protected void logicAfterInitView() {
        // Defaults to 3 when the extra is absent. The same value decides below whether to open on
        // page 1.
        int type = getIntent().getIntExtra("type",3);
        // A fragment's index in this list is its page position, so it must match the 0 and 1 cases
        // in onPageSelected and onViewClicked.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PopularityRankFragment());
        fragments.add(new LiteratureRankFragment(type));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        initTopText(tvRqph);
                        break;
                    case 1:
                        initTopText(tvHzph);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Any type other than 3, e.g. 1, opens on page 1. The listener is registered first so that
        // this selection change restyles tv_hzph.
        if (type != 3){
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_rqph, R.id.tv_hzph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rqph:
                // The label is styled here as well as in onPageSelected because calling
                // setCurrentItem for the page already shown reports no new selection.
                initTopText(tvRqph);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_hzph:
                initTopText(tvHzph);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initTopText(TextView textView){
        tvRqph.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tvHzph.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tvRqph.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        tvHzph.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setTextColor(getResources().getColor(R.color.color_0e172d));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }
}
