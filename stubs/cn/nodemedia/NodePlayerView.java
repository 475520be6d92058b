// Stand-in for the NodeMedia player (cn.nodemedia): the view a NodePlayer draws into; with no media it stays empty.
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {

    public enum UIViewContentMode {
        ScaleAspectFill
    }

    private UIViewContentMode mContentMode;

    public NodePlayerView(Context context) {
        super(context);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NodePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUIViewContentMode(UIViewContentMode mode) {
        mContentMode = mode;
    }
}
