package com.peldevel.liveapplication.Activity.chat;

import android.os.Bundle;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.R;

/**
 * 聊天页: hosts ChatFragment for the ChatInfo passed under "chatInfo"
 * (type 1 private chat, group type for a group chat).
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        ChatFragment mChatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", getIntent().getSerializableExtra("chatInfo"));
        mChatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.chatContainer, mChatFragment).commitAllowingStateLoss();
    }
}
