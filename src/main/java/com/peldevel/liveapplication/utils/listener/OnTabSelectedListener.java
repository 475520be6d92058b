/*
 * Callback contract that receives a TabLayout tab when it is selected, unselected or reselected.
 */
package com.peldevel.liveapplication.utils.listener;

import android.support.design.widget.TabLayout;

public interface OnTabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
