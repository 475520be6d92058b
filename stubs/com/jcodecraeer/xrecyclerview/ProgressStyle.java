// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview): names of the loading animation styles.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int Pacman = 25;
}
