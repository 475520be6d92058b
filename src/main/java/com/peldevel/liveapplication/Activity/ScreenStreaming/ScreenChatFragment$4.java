/*
 * Runnable that, when run, calls destoryWindow on the fragment's myPopWindow, which must still be
 * set at that moment.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

class ScreenChatFragment$4 implements Runnable {
    final ScreenChatFragment fragment;

    ScreenChatFragment$4(ScreenChatFragment screenChatFragment) {
        this.fragment = screenChatFragment;
    }

    @Override
    public void run() {
        this.fragment.myPopWindow.destoryWindow();
    }
}
