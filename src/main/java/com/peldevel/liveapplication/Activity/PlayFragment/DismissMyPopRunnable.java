/*
 * Runnable that, when run, closes the chat fragment's myPopWindow by calling its destoryWindow
 * method.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

class DismissMyPopRunnable implements Runnable {
    final ChatFragment chatFragment;

    DismissMyPopRunnable(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    public void run() {
        chatFragment.myPopWindow.destoryWindow();
    }
}
