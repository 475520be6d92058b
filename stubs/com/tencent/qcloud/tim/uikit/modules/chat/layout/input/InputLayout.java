// Stand-in for the app maker's modified TUIKit (com.tencent.qcloud.tim.uikit): modules.chat.layout.input.InputLayout,
// the chat's input (built in code): a row of quick-reply texts, then the call icon (getOnetooneImgview), the text
// box, the send button, the photo icon and the gift icon (an SVGAImageView, as the app casts it). Send, a quick
// reply, the photo icon and the call icon go to the app's onSendTextListener, which sends through the
// MessageHandler it is given; with no listener, send sends the typed text itself. There is no voice recording and
// no "more" panel (camera, file, video), so recordComplete and the disable flags change nothing that is shown.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout {
    private final RecyclerView quickReplies;
    private final List<String> quickReplyData = new ArrayList<>();
    private final ImageView onetooneImgview;
    private final EditText textInput;
    private final Button sendButton;
    private final ImageView photoImgview;
    private final SVGAImageView giftImgview;
    private MessageHandler messageHandler;
    private onSendTextListener onSendTextListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#242A37"));

        quickReplies = new RecyclerView(context);
        quickReplies.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        quickReplies.setAdapter(new QuickReplyAdapter());
        quickReplies.setVisibility(GONE);
        addView(quickReplies, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(6), dp(6), dp(6), dp(6));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        onetooneImgview = new ImageView(context);
        onetooneImgview.setImageResource(android.R.drawable.sym_action_call);
        onetooneImgview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendTextListener != null) onSendTextListener.OnCallIphoneListener();
            }
        });
        bar.addView(onetooneImgview, new LayoutParams(dp(36), dp(36)));

        textInput = new EditText(context);
        textInput.setTextColor(Color.WHITE);
        textInput.setSingleLine(false);
        textInput.setMaxLines(4);
        bar.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textInput.getText().toString().trim().isEmpty()) return;
                if (onSendTextListener != null) {
                    onSendTextListener.OnSendExitTextListener(messageHandler, textInput);
                } else if (messageHandler != null) {
                    messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(textInput.getText().toString().trim()));
                    textInput.setText("");
                }
            }
        });
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        photoImgview = new ImageView(context);
        photoImgview.setImageResource(android.R.drawable.ic_menu_gallery);
        photoImgview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendTextListener != null) onSendTextListener.OnSendPhotoListener(messageHandler);
            }
        });
        bar.addView(photoImgview, new LayoutParams(dp(36), dp(36)));

        giftImgview = new SVGAImageView(context, null);
        bar.addView(giftImgview, new LayoutParams(dp(36), dp(36)));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Set by ChatLayout: sends into the open chat. */
    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
        if (onSendTextListener != null) onSendTextListener.getMessageHandler(handler);
    }

    public void setOnSendTextListener(onSendTextListener listener) {
        onSendTextListener = listener;
        if (listener != null) listener.getMessageHandler(messageHandler);
    }

    public ImageView getOnetooneImgview() {
        return onetooneImgview;
    }

    public SVGAImageView getGiftImgview() {
        return giftImgview;
    }

    public void setInputText(String text) {
        textInput.setText(text);
        textInput.setSelection(textInput.getText().length());
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        textInput.clearFocus();
    }

    /** Quick-reply texts; tapping one hands it to OnSendChatTextListener. An empty list hides the row. */
    public void setRecyclerData(Context context, List<String> data) {
        quickReplyData.clear();
        if (data != null) quickReplyData.addAll(data);
        quickReplies.getAdapter().notifyDataSetChanged();
        quickReplies.setVisibility(quickReplyData.isEmpty() ? GONE : VISIBLE);
    }

    /** Would send (true) or drop the finished voice recording; there is none here. */
    public void recordComplete(boolean send) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    private static class QuickReplyHolder extends RecyclerView.ViewHolder {
        final TextView text;

        QuickReplyHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyHolder> {
        @Override
        public QuickReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#3A4050"));
            bg.setCornerRadius(dp(14));
            text.setBackground(bg);
            text.setTextColor(Color.WHITE);
            text.setPadding(dp(10), dp(5), dp(10), dp(5));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            text.setLayoutParams(params);
            return new QuickReplyHolder(text);
        }

        @Override
        public void onBindViewHolder(QuickReplyHolder holder, int position) {
            final String reply = quickReplyData.get(position);
            holder.text.setText(reply);
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSendTextListener != null) onSendTextListener.OnSendChatTextListener(messageHandler, reply);
                }
            });
        }

        @Override
        public int getItemCount() {
            return quickReplyData.size();
        }
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface onSendTextListener {
        void getMessageHandler(MessageHandler messageHandler);

        void OnSendChatTextListener(MessageHandler messageHandler, String messageText);

        void OnSendExitTextListener(MessageHandler messageHandler, EditText messageEditText);

        void OnSendPhotoListener(MessageHandler messageHandler);

        void OnCallIphoneListener();
    }

    public interface OnRequireSendAudioListener {
        void OnRequire(boolean isSendAudioNow);
    }
}
