package org.lanbenex.giftlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView whose text has an outline: a second, unattached TextView draws the same text with a
 * stroking paint under this one's text.
 */
public class StrokeTextView extends TextView {

    private static final int STROKE_COLOR = Color.WHITE;

    private final TextView borderText;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        borderText.setBackgroundDrawable(null);
        TextPaint borderPaint = borderText.getPaint();
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(STROKE_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline copy follows this view's text, size, face and box before each draw.
        CharSequence text = getText();
        if (!text.equals(borderText.getText())) {
            borderText.setText(text);
        }
        borderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        borderText.setTypeface(getTypeface());
        borderText.setGravity(getGravity());
        borderText.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        borderText.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        borderText.layout(0, 0, getWidth(), getHeight());
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
