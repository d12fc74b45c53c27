/*
 * Gives a ViewPager one HomeFragment per entry of the tab list; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed while the others stay
 * started.
 */
package com.seldatix.eilearn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seldatix.eilearn.fragment.HomeFragment;

import java.util.List;

/**
 * One page for each tab of the list.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private final List<Integer> tabList;

    public MainTabAdapter(FragmentManager fragmentManager, List<Integer> tabList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        // The entry's value, not the position, picks the title: a list [0, 1, 3] gives three
        // pages, and the third shows HomeFragment's TITLES[3].
        return HomeFragment.newInstance(tabList.get(position));
    }

    @Override
    public int getCount() {
        return tabList.size();
    }
}
