// Stand-in for afinal (net.tsz.afinal): download() fetches the URL over HTTP on a worker thread into the target
// file and reports start, progress (at most once a second, and at the end), then success or failure to the
// AjaxCallBack on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
    private static final int TIMEOUT_MS = 30 * 1000;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * afinal's download returns an HttpHandler that the caller can stop. This one returns nothing,
     * so a started transfer always runs to its end or its failure.
     */
    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, target, callBack);
            }
        }, "FinalHttp-download").start();
    }

    private void fetch(String url, String target, final AjaxCallBack<File> callBack) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            final int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                final String message = connection.getResponseMessage();
                failure(callBack, new Exception("HTTP " + status + " " + message), status, message);
                return;
            }
            final long total = connection.getContentLengthLong();
            final File file = new File(target);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long done = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            progress(callBack, total, done);
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            progress(callBack, total < 0 ? done : total, done);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            failure(callBack, e, 0, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(final AjaxCallBack<File> callBack, final long count, final long current) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private void failure(final AjaxCallBack<File> callBack, final Throwable t, final int errorNo, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, msg);
            }
        });
    }
}
