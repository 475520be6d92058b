package com.peldevel.liveapplication.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the pages that report when the user starts or stops seeing them (page statistics). A
 * page is seen while it is resumed and is its pager's shown page (user visible hint).
 * onVisibleToUserChanged is called once per change: from onResume/onPause with
 * invokeInResumeOrPause true, from setUserVisibleHint (a pager switching pages) with false.
 */
public abstract class MyFragment extends Fragment {

    /**
     * What was last reported to onVisibleToUserChanged.
     */
    private boolean mVisibleToUser;
    private boolean mResumed;

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        if (getUserVisibleHint()) {
            changeVisibleToUser(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        changeVisibleToUser(false, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume (a pager setting up its pages) nothing is shown yet; onResume reports it.
        if (mResumed) {
            changeVisibleToUser(isVisibleToUser, false);
        }
    }

    private void changeVisibleToUser(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser == mVisibleToUser) {
            return;
        }
        mVisibleToUser = isVisibleToUser;
        onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
    }

    /**
     * @param isVisibleToUser       true when the user starts seeing the page, false when they stop
     * @param invokeInResumeOrPause true when the change comes from onResume or onPause, false when
     *                              it comes from the pager's setUserVisibleHint
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }
}
