/*
 * Holds the FURenderer passed to the constructor and returns that same instance from
 * getmFuRenderer until setmFuRenderer replaces it.
 */
package com.peldevel.liveapplication.JavaBean;

import com.faceunity.FURenderer;

import java.io.Serializable;

public class setFuRenderer implements Serializable {

    private FURenderer mFuRenderer;

    public setFuRenderer(FURenderer mFuRenderer){
        this.mFuRenderer = mFuRenderer;
    }

    public FURenderer getmFuRenderer() {
        return mFuRenderer;
    }

    public void setmFuRenderer(FURenderer mFuRenderer) {
        this.mFuRenderer = mFuRenderer;
    }
}
