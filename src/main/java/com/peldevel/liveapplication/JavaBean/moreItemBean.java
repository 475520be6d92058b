package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * One entry of the live room's "more" menu: icon, label, and its position, which selects the
 * action.
 */
public class moreItemBean implements Serializable {

    private int mipmap;
    private String name;
    private int number;

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
