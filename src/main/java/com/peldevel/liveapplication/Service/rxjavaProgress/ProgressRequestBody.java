/*
 * Counts the bytes of an upload as OkHttp writes it: the wrapped body writes through a sink that
 * adds up each chunk and reports the running total.
 */
package com.peldevel.liveapplication.Service.rxjavaProgress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports each write to an UploadProgressListener
 * (bytes written so far, total length).
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UploadProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, UploadProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is whatever the wrapped body reports. It can be -1 when the length is unknown.
        final long total = contentLength();
        // A new counter is made for each writeTo call, so a repeated write starts again from 0.
        Sink counting = new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Reports on the thread doing the upload. For example, a 10,000-byte body written
                // as 8,192 and 1,808 bytes gives (8192, 10000), then (10000, 10000).
                progressListener.onProgress(written, total);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(counting);
        requestBody.writeTo(bufferedSink);
        // The buffer keeps bytes back until it is flushed. Without this, the last chunk would
        // never reach the sink or the listener.
        bufferedSink.flush();
    }
}
