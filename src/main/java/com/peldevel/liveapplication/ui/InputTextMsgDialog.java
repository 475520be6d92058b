/*
 * Builds a bottom-aligned dialog in code with an EditText and a send label; the label's click and
 * the keyboard's send action both go through send(), which hands the field's text to the listener
 * and then empties the field. show() focuses the field and asks the Activity's input method
 * service to open the keyboard. The window's soft-input mode resizes the window so the bar stays
 * above the keyboard.
 */
package com.peldevel.liveapplication.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Comment input at the bottom of the screen: a text field and a send button. Send hands the text
 * to the OnTextSendListener and clears the field. setSendEditText sets the field's hint (e.g. whom
 * the reply is to).
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * Kept so show() can reach the input method service.
     */
    private final Activity mActivity;
    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Activity activity, int width, int theme) {
        super(activity, theme);
        mActivity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        messageTextView = new EditText(activity);
        messageTextView.setTextSize(14);
        messageTextView.setMaxLines(4);
        messageTextView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Width 0 with weight 1 lets the field take all width the send label leaves.
        root.addView(messageTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView sendText = new TextView(activity);
        sendText.setText("发送");
        sendText.setTextSize(14);
        sendText.setTextColor(Color.parseColor("#CE57D0"));
        sendText.setPadding(pad * 2, pad, pad, pad);
        root.addView(sendText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        sendText.setOnClickListener(v -> send());
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the send action so the keyboard does not also run its
            // default handling; other actions fall through to it.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // STATE_VISIBLE asks for the keyboard when the window gains focus, and ADJUST_RESIZE
            // shrinks the window so the bottom bar sits above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // A tap outside the bar dismisses the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void send() {
        // The text is passed as typed, so an empty or blank string reaches the listener too.
        String msg = messageTextView.getText().toString();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // The field is cleared even when no listener is set, in which case the typed text is
        // dropped.
        messageTextView.setText("");
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * The hint shown in the empty field.
     */
    public void setSendEditText(String hint) {
        messageTextView.setHint(hint);
    }

    @Override
    public void show() {
        // The dialog is shown first so the field is in a visible window before focus and the
        // keyboard are requested.
        super.show();
        messageTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(messageTextView, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
