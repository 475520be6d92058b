/*
 * Runnable that destroys only the fragment's myPopWindow, unlike the Runnable that closes both
 * windows.
 */
package com.peldevel.liveapplication.widget;

class ThreePeopleControlFragment$8 implements Runnable {
    final ThreePeopleControlFragment fragment;

    ThreePeopleControlFragment$8(ThreePeopleControlFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.myPopWindow.destoryWindow();
    }
}
