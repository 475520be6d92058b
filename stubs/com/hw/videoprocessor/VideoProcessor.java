// Stand-in for VideoProcessor (com.hw.videoprocessor): no transcoding here; process() copies the input file to the
// output file unchanged (the bitrate is not applied) and reports progress by bytes copied, on the calling thread.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int bitrate;
        private VideoProgressListener listener;

        Processor() {
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws IOException {
            File in = new File(input);
            long total = in.length();
            long done = 0;
            InputStream is = new FileInputStream(in);
            try {
                OutputStream os = new FileOutputStream(output);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                        done += n;
                        if (listener != null && total > 0) {
                            listener.onProgress(Math.min(1f, (float) done / total));
                        }
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
