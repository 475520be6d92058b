// Stand-in for the XPopup library (com.lxj.xpopup): a builder that hands its options to a custom popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    public static class Builder {
        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
            mInfo.context = context;
        }

        /** True releases the popup's content on dismiss, so the next show builds it afresh. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            mInfo.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        /** The view the popup is shown next to. */
        public Builder atView(View atView) {
            mInfo.atView = atView;
            return this;
        }

        /** True dims the screen behind the popup. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            mInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }
    }
}
