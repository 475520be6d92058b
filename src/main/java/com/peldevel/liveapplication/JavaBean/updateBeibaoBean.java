package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event posted after a gift is sent, so the backpack page reloads its items.
 */
public class updateBeibaoBean implements Serializable {

    private int type;

    public updateBeibaoBean(int type) {
        this.type = type;
    }
}
