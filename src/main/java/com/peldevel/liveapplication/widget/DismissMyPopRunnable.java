/*
 * A Runnable that, when it runs, tears down the fragment's myPopWindow through destoryWindow.
 */
package com.peldevel.liveapplication.widget;

class DismissMyPopRunnable implements Runnable {
    final ThreeControlFragment fragment;

    DismissMyPopRunnable(ThreeControlFragment fragment) {
        this.fragment = fragment;
    }

    public void run(){
        fragment.myPopWindow.destoryWindow();
    }
}
