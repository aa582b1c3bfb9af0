/*
 * Supplies a ViewPager with one page per classify relation and takes each page's Fragment from the
 * bean itself.
 */
package com.obvolia.ifigure.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvolia.ifigure.bean.ClassifyListInfo;

import java.util.List;

public class ClassifyListPageAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, so a change to the caller's list changes getCount(). The
     * pager must then be notified.
     */
    private List<ClassifyListInfo.UserClassifyRelationsBean> mlist;

    public ClassifyListPageAdapter(FragmentManager fm, List<ClassifyListInfo.UserClassifyRelationsBean> list) {
        super(fm);
        this.mlist = list;

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for this
        // position yet.
        return mlist.get(position).getFrament();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }


}
