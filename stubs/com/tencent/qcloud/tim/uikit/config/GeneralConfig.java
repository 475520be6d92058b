// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): config.GeneralConfig; showRead shows read/unread under one's own
// one-to-one messages.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;

    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }
}
