// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): base.ITitleBarLayout, a title bar with left, middle and right parts.
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.ImageView;

public interface ITitleBarLayout {

    void setTitle(String title, POSITION position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    ImageView getRightIcon();

    void setRightIcon(int resId);

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
