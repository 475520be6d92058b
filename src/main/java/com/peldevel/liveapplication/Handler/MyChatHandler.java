/*
 * Lets queued messages reach a ChatFragment through a weak reference, so a pending message does
 * not keep the fragment reachable.
 */
package com.peldevel.liveapplication.Handler;

import android.os.Handler;
import android.os.Message;

import com.peldevel.liveapplication.Activity.PlayFragment.ChatFragment;

import java.lang.ref.WeakReference;

public class MyChatHandler extends Handler {

    WeakReference<ChatFragment> mWeakReference;

    public MyChatHandler(ChatFragment activity){
        mWeakReference = new WeakReference<>(activity);
    }
    @Override
    public void handleMessage(final Message msg) {
        // If the fragment was already collected, get returns null and the message is dropped.
        ChatFragment mMyLiveFragment = mWeakReference.get();
        if (mMyLiveFragment != null) {
            int type = msg.what;
            switch (type) {

            }
        }
    }



}
