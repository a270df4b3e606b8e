/*
 * Backs a ViewPager with a fixed list of fragments, page i being fragment i.
 */
package com.dorronor.waimaibiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One pager page per fragment of the list, in its order.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the shown page is resumed; the other pages stay at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held as given, so its size must not change without notifying the adapter.
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
