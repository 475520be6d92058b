// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer): told how playback of an SVGAImageView goes.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    /** All loops have played. */
    void onFinished();

    /** One loop has played and the next begins. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
