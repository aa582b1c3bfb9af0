/*
 * Shows three pages in a ViewPager under a row of three text tabs, and keeps the enlarged,
 * recolored tab in step with the visible page. Tapping a tab moves the pager and restyles the tabs
 * directly. Swiping reaches the same restyling through MyPagerChangeListener.onPageSelected. An
 * UpdateChangeAttentionInfo event received over EventBus jumps to the attention page, and the
 * search icon opens SearchActivity.
 */
package com.obvolia.ifigure.ui.change;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvanex.zorelib.mvp.view.BaseFragment;
import com.obvolia.ifigure.R;
import com.obvolia.ifigure.adapter.MyPagerAdapter;
import com.obvolia.ifigure.bean.UpdateChangeAttentionInfo;
import com.obvolia.ifigure.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TabChangeFragment extends BaseFragment {

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.vp)
    ViewPager myViewPager;

    @Override
    protected void logicBeforInitView() {
        //注册EventBus
        registerEventBus();
    }

    @Override
    protected View setView() {
        return View.inflate(getActivity(), R.layout.tab_change_fragment, null);
    }

    @Override
    protected void logicAfterInitView() {
        myViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        // The order of this list fixes the page indexes that onViewClicked, onPageSelected and
        // onMessageEvent hard-code: 0 recommend, 1 attention, 2 classify.
        List<Fragment> list = new ArrayList<>();
        list.add(new NewRecommendFragment());
        list.add(new NewAttentionFragment());
        list.add(new ClassifyFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(0);
        // With three pages, no page is ever more than two positions from the current one, so a
        // limit of 3 keeps all three pages alive instead of destroying them on swipes.
        myViewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.tv_recommend, R.id.tv_attention, R.id.tv_tab, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_attention:
                // When the page really changes, onPageSelected restyles the tabs as well. Running
                // initTopText twice gives the same result, because it always resets every tab
                // first.
                myViewPager.setCurrentItem(1);
                initTopText(tvAttention);
                break;
            case R.id.tv_recommend:
                myViewPager.setCurrentItem(0);
                initTopText(tvRecommend);
                break;
            case R.id.tv_tab:
                myViewPager.setCurrentItem(2);
                initTopText(tvTab);
                break;
            default:
                break;
        }
    }


    /**
     * Only onPageSelected acts. It maps page index 0, 1 or 2 to its tab, and any other index is
     * ignored.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    initTopText(tvRecommend);
                    break;
                case 1:
                    initTopText(tvAttention);
                    break;
                case 2:
                    initTopText(tvTab);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //修改tab的字号
    private void initTopText(TextView textView) {
        // All three tabs are first reset to 13sp and color_c5ccd5, and only then is the chosen one
        // set to 20sp and color_0e172d. Without the reset, the previously chosen tab would stay
        // large. For example, moving from page 0 to 2 shrinks tvRecommend back to 13sp and
        // enlarges tvTab.
        tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvRecommend.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        tvAttention.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        tvTab.setTextColor(getResources().getColor(R.color.color_c5ccd5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(getResources().getColor(R.color.color_0e172d));
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event. The
     * pager call therefore relies on the event being posted from the main thread.
     */
    @Subscribe
    public void onMessageEvent(UpdateChangeAttentionInfo attentionInfo) {
        myViewPager.setCurrentItem(1);
    }
}
