package com.peldevel.liveapplication.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the lazily loaded pages. A pager calls setUserVisibleHint before the page has a view,
 * so the change is held back until the view exists: onFragmentVisibleChange(true) comes once the
 * view is created and the page is the shown one, and again each time it becomes the shown page;
 * onFragmentVisibleChange(false) comes when a shown page is left. Subclasses load their data there.
 */
public abstract class LazyBaseFragment extends Fragment {

    /**
     * The view of the current view lifecycle; null before onViewCreated and after onDestroyView.
     */
    private View mRootView;
    /**
     * What was last reported to onFragmentVisibleChange.
     */
    private boolean mFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view the subclass has nothing built yet; onViewCreated reports it later.
        if (mRootView == null) {
            return;
        }
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page whose view is rebuilt later loads again when it is shown.
        mRootView = null;
        mFragmentVisible = false;
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible == mFragmentVisible) {
            return;
        }
        mFragmentVisible = isVisible;
        onFragmentVisibleChange(isVisible);
    }

    /**
     * Called when the page becomes the shown one (true) or stops being it (false), only while its
     * view exists.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
