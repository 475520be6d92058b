/*
 * Lays a row of four bordered boxes under an invisible, cursorless number field of the same
 * height, so taps and keyboard input go to the field while the boxes show its digits. A
 * TextWatcher redraws every box from the field's text after each change and, when a listener is
 * set, reports a deletion whenever the text got shorter or completion when it holds four digits.
 * getEditContent reads the field itself, so it returns the same digits the boxes show.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four-digit code input: the digits typed into a hidden field show one per box. Filling the last
 * box reports inputComplete(); deleting a digit reports deleteContent(true).
 */
public class SecurityCodeView extends FrameLayout {

    /**
     * Sets together the number of boxes, the field's length filter and the completion check.
     */
    private static final int CODE_LENGTH = 4;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER);
        int boxSize = (int) (48 * density);
        int margin = (int) (8 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setTextSize(22);
            GradientDrawable border = new GradientDrawable();
            // The border is one dp wide, cast to int; at density 2.75 it becomes 2 px.
            border.setStroke((int) density, Color.GRAY);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.leftMargin = margin;
            params.rightMargin = margin;
            boxRow.addView(box, params);
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at four characters, so the field never holds more digits
        // than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        // Alpha 0 hides the field but it stays laid out over the boxes, so it still takes taps and
        // focus.
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));
        editText.addTextChangedListener(new TextWatcher() {
            // Text length before each change, compared afterwards to tell a deletion from an
            // insertion.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change; with text 27, boxes 0 and 1 show 2
                    // and 7 and boxes 2 and 3 are emptied.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are updated even without a listener; only the callbacks are skipped.
                if (inputCompleteListener == null) {
                    return;
                }
                // Any change that leaves the text shorter counts as a delete, and it is checked
                // first, so a shrinking edit never reports completion.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent(true);
                } else if (s.length() == CODE_LENGTH) {
                    // Fires on every lengthening change that ends at four digits, for example
                    // retyping the last digit after deleting it.
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
