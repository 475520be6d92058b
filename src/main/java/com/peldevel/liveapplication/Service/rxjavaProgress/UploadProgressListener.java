/*
 * Callback reporting upload progress as bytes sent so far against total length.
 */
package com.peldevel.liveapplication.Service.rxjavaProgress;

public interface UploadProgressListener {
    void onProgress(long currentBytes,long contentLength);
}
