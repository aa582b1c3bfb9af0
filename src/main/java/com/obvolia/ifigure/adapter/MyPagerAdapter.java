/*
 * Serves a list of fragments to a pager: page i is element i of the list, and the page count is
 * the list's size.
 */
package com.obvolia.ifigure.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, and must not be null, since getItem and getCount read it
     * directly.
     */
    private List<Fragment> mList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
