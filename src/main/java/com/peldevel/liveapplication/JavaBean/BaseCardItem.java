/*
 * Abstract base for card items: each subclass builds its own view in getView, while the base holds
 * the context, swipe, dismiss and rotation settings, and an optional user id.
 */
package com.peldevel.liveapplication.JavaBean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCardItem {

    public Context mContext;
    public boolean fastDismissAllowed = true;

    /**
     * Starts at 15, like dismissDir, until a subclass or caller overwrites the public field.
     */
    public int swipeDir = 15;

    public int dismissDir = 15;

    public int maxRotation = 8;

    public String userId;

    /**
     * The context is kept as given and is reachable by subclasses through the public mContext.
     */
    public BaseCardItem(Context context) {
        mContext = context;
    }

    public abstract View getView(View contentView, ViewGroup parent);

    /**
     * @return the user id, or an empty string when none is set
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
