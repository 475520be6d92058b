/*
 * Feeds a view pager its pages from two caller-supplied lists, pairing each fragment with the
 * title at the same index.
 */
package com.peldevel.liveapplication.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The caller's fragment list replaces the empty list created at the field. The title list
     * needs at least as many entries as there are fragments, or getPageTitle throws for the extra
     * positions.
     */
    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so extra titles are ignored.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
