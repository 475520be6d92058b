// Stand-in for VideoProcessor (com.hw.videoprocessor.util): told the share of the work done, from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
