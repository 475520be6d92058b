/*
 * Serializable wrapper around one boolean PK flag, set by the constructor and changeable later
 * through its setter.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class changePKImg implements Serializable{
    private boolean pkFlag;

    public changePKImg(boolean pkFlag) {
        this.pkFlag = pkFlag;
    }

    public boolean isPkFlag() {
        return pkFlag;
    }

    public void setPkFlag(boolean pkFlag) {
        this.pkFlag = pkFlag;
    }
}
