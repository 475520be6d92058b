package com.peldevel.liveapplication.MainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come from listfragment and titles come from TITLE. Both lists must be the same length and
 * in the same order, because getCount uses only TITLE.
 */
public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    private List<String> TITLE;
    private List<Fragment> listfragment ;
    public TabPageIndicatorAdapter(FragmentManager fm,List<String> list,List<Fragment> listfragment){
        super(fm);
        TITLE = list;
        this.listfragment = listfragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Each page receives its own title under the key "arg".
        bundle.putString("arg", TITLE.get(position));
        listfragment.get(position).setArguments(bundle);
        return (Fragment) listfragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE.get(position % TITLE.size());
    }

    @Override
    public int getCount() {
        return TITLE.size();
    }

}
