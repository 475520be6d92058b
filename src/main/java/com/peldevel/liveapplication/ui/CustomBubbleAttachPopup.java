/*
 * Builds the popup's content in code: onCreate empties the library's content container and adds a
 * scroll view holding a vertical column with one black text row per member nickname. Each row's
 * click handler captures its own index and, at click time, calls the listener given to
 * setGiftListener with the list and that index. The list is kept by reference, so changing it
 * after the popup is built can make a reported position point to a different member.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.peldevel.liveapplication.GetDataBean.getFriendListBean;

import java.util.List;

/**
 * Bubble popup listing the online members of a group chat by name; picking one reports the list
 * and its position to the onSelectMemberListener (who receives the gift).
 */
public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    private final List<getFriendListBean.DataBean> mList;
    private onSelectMemberListener mListener;

    public CustomBubbleAttachPopup(Context context, List<getFriendListBean.DataBean> list) {
        super(context);
        mList = list;
    }

    public void setGiftListener(onSelectMemberListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Removes the container's existing children so only this scroll view is shown inside the
        // bubble.
        getContentContainer().removeAllViews();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        // Paddings are dp values scaled by screen density; at density 3, 16 dp gives 48 px and 10
        // dp gives 30 px.
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(mList.get(i).getNickName());
            item.setTextColor(Color.BLACK);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(v -> {
                // The listener is read when the row is tapped, so it may be set after the popup is
                // created; without one a tap does nothing.
                if (mListener != null) {
                    mListener.OnSelectMemberClick(mList, position);
                }
            });
            listLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        scrollView.addView(listLayout);
        int maxHeight = (int) (240 * density);
        // Up to five rows the scroll view wraps its content; from six rows its height is capped at
        // 240 dp (720 px at density 3) and the rows scroll.
        int height = mList.size() > 5 ? maxHeight : LayoutParams.WRAP_CONTENT;
        getContentContainer().addView(scrollView, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public interface onSelectMemberListener {
        void OnSelectMemberClick(List<getFriendListBean.DataBean> mList, int position);
    }
}
