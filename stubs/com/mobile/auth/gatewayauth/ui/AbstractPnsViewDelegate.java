// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth.ui): the app's hook into its custom
// login-page layout; findViewById looks inside the view handed to onViewCreated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View mView;

    public abstract void onViewCreated(View view);

    public void attach(View view) {
        mView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }
}
