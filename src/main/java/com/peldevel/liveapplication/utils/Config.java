package com.peldevel.liveapplication.utils;

/**
 * RTC capture presets, indexed by quality level 0..3: resolution {width, height} as the camera
 * captures (landscape; a portrait stream of the top level reads 720x1280), frame rate, bit rate.
 */
public class Config {

    public static final int[][] DEFAULT_RESOLUTION = {{640, 352}, {640, 480}, {960, 544}, {1280, 720}};

    public static final int[] DEFAULT_FPS = {15, 15, 20, 20};

    public static final int[] DEFAULT_BITRATE = {800 * 1000, 1000 * 1000, 1200 * 1000, 2000 * 1000};
}
