/*
 * Serves a fixed list of fragments to a ViewPager, pairing each with the title at the same index
 * in a parallel list. Before returning a page, it writes into that fragment's argument bundle the
 * title, the user id and name, and, when a ranking name was given, that name and a 1-based type.
 * The two longer constructors run the basic one first and then set only their extra fields. The
 * page count comes from the title list, so the fragment list must hold at least as many entries.
 */
package com.peldevel.liveapplication.MainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * Titles by page index; its size decides how many pages exist.
     */
    private List<String> TITLE;
    private List<Fragment> listfragment ;
    private String userId, nameString, titleName;
    public TabPageIndicatorAdapter(FragmentManager fm,List<String> list,List<Fragment> listfragment){
        super(fm);
        TITLE = list;
        this.listfragment = listfragment;
    }

    // Profile pages also get the user's id ("mParam1") and name ("nameString").
    public TabPageIndicatorAdapter(FragmentManager fm,List<String> list,List<Fragment> listfragment,String userId,String nameString){
        this(fm, list, listfragment);
        this.userId = userId;
        this.nameString = nameString;
    }

    // Ranking pages also get the ranking's name ("titleName") and their type, 1 to 4 by position.
    public TabPageIndicatorAdapter(FragmentManager fm,String titleName,List<String> list,List<Fragment> listfragment){
        this(fm, list, listfragment);
        this.titleName = titleName;
    }

    @Override
    public Fragment getItem(int position) {
        // A page built by its newInstance keeps the arguments it was given (its "type").
        Bundle bundle = listfragment.get(position).getArguments() != null ? listfragment.get(position).getArguments() : new Bundle();
        bundle.putString("arg", TITLE.get(position));
        // Both keys are written even when null, so with the basic constructor they hold null
        // values.
        bundle.putString("mParam1", userId);
        bundle.putString("nameString", nameString);
        // Only the ranking constructor sets titleName; for example, position 0 gets type "1" and
        // position 3 gets type "4".
        if (titleName != null) {
            bundle.putString("titleName", titleName);
            bundle.putString("type", String.valueOf(position + 1));
        }
        listfragment.get(position).setArguments(bundle);
        // The instance from the list itself is returned, so each position always maps to the same
        // fragment object.
        return (Fragment) listfragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the list; with two titles, position 3 gives the title
        // at index 1.
        return TITLE.get(position % TITLE.size());
    }

    @Override
    public int getCount() {
        return TITLE.size();
    }

}
