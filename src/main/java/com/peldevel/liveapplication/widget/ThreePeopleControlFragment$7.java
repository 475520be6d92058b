/*
 * Runnable that closes the fragment's pop windows when run.
 */
package com.peldevel.liveapplication.widget;

class ThreePeopleControlFragment$7 implements Runnable {
    final ThreePeopleControlFragment fragment;

    ThreePeopleControlFragment$7(ThreePeopleControlFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.myPopWindow.destoryWindow();
        // myPopWindow is destroyed every time, but mLookPeoplePopWindow only when isShow() reports
        // it showing.
        if (this.fragment.mLookPeoplePopWindow.isShow()) {
            this.fragment.mLookPeoplePopWindow.destoryWindow();
        }
    }
}
