package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event: the live room is over, so the player should stop (flag true).
 */
public class isFinish implements Serializable {

    private boolean flag;

    public isFinish(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
