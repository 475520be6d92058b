package com.peldevel.liveapplication.MyRecycView.Galle;

/**
 * One picture of the carousel: the address of its cover image.
 */
public class ItemBean {

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
