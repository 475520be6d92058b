/*
 * Makes an image view that, once it holds a drawable, takes the width offered by its parent and
 * derives its height from the drawable's proportions. With no drawable it measures like a normal
 * image view.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/*
  自适应粘贴的图片大小
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // keep the drawable's aspect ratio at the available width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is rounded up so the image is never clipped: a 1080 width with a 400×300
            // drawable gives ceil(1080×300/400) = 810.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
