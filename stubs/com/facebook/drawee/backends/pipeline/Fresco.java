// Stand-in for Fresco's entry point (served as com.facebook.fresco:fresco, but initialize runs
// SoLoader.init, which fails under Robolectric: no native library dir). Images go through Glide.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
