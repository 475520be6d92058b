/*
 * Serializable carrier for a layout-change code, a pk id and a stream URL, all set together by the
 * constructor and then readable or replaceable one by one.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

//更改chat布局
public class changeChatLayout implements Serializable {

    /**
     * Kept as an int rather than a boolean, so more than two codes can be passed.
     */
    private int isChangeLayout;
    private int pkId;
    private String streamUrl;

    public changeChatLayout(int isChangeLayout ,int pkId ,String streamUrl){
        this.isChangeLayout = isChangeLayout;
        this.pkId = pkId;
        this.streamUrl = streamUrl;
    }

    public int getIsChangeLayout() {
        return isChangeLayout;
    }

    public void setIsChangeLayout(int isChangeLayout) {
        this.isChangeLayout = isChangeLayout;
    }

    public int getPkId() {
        return pkId;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public String getStreamUrl() {
        // A null URL reads back as an empty string, so callers can test isEmpty instead of null.
        return streamUrl == null ? "" : streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
