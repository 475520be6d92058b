/*
 * Serializable wrapper around one boolean streaming flag, fixed at construction and changeable
 * through setStreamingFlag.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class closeStreamingBean implements Serializable {

    private boolean isStreamingFlag;

    public closeStreamingBean(boolean isStreamingFlag){
        this.isStreamingFlag = isStreamingFlag;
    }

    public boolean isStreamingFlag() {
        return isStreamingFlag;
    }

    public void setStreamingFlag(boolean streamingFlag) {
        isStreamingFlag = streamingFlag;
    }
}
