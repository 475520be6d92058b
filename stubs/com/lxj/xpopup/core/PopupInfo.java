// Stand-in for the XPopup library (com.lxj.xpopup): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class PopupInfo {
    public Context context;
    public View atView;
    public boolean hasShadowBg = true;
    public boolean destroyOnDismiss;
}
