/*
 * Runnable that always closes myPopWindow, then closes mLookPeoplePopWindow only when that window
 * reports it is showing.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

class DismissPopsRunnable implements Runnable {
    final ChatFragment chatFragment;

    DismissPopsRunnable(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    public void run() {
        chatFragment.myPopWindow.destoryWindow();
        if (chatFragment.mLookPeoplePopWindow.isShow()) {
            chatFragment.mLookPeoplePopWindow.destoryWindow();
        }
    }
}
