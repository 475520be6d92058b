/*
 * Signs and sends one PUT of a local file to OSS, and tells the AliyunUploadView the outcome.
 * UploadFile builds an HMAC-SHA1 signature over the request's verb, content type, GMT date,
 * security-token header and /bucket/object resource, then sends the file through okhttp with the
 * matching headers. A signing error is reported at once on the caller's thread. The HTTP success
 * or failure is reported later from okhttp's worker thread, so a view that touches widgets must
 * post to the UI thread itself.
 */
package com.peldevel.liveapplication.utils;

import android.app.Activity;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local file to an Aliyun OSS bucket with temporary STS credentials (a signed PUT of
 * the object) and reports the object's URL, or the failure, to an AliyunUploadView.
 */
public class AliyunUploadFile {

    private AliyunUploadView mAliyunUploadView;

    public AliyunUploadFile(AliyunUploadView aliyunUploadView) {
        this.mAliyunUploadView = aliyunUploadView;
    }

    /**
     * Puts the file at filePath into bucketName at endpoint under objectName. The result arrives
     * on okhttp's thread.
     */
    public void UploadFile(Activity activity, String accessKeyId, String accessKeySecret, String securityToken,
                           String endpoint, String bucketName, String objectName, String filePath) {
        String contentType = "application/octet-stream";
        // The same date string goes into both the signature and the Date header, so the two always
        // agree; Locale.US and the GMT zone keep English day and month names and the zone suffix
        // correct.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        // Lines are the verb, an empty Content-MD5, the content type, the date, the x-oss header
        // as name:value, then the resource; any header sent below that changes must change here
        // too, or the server's signature check fails.
        String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n"
                + "x-oss-security-token:" + securityToken + "\n"
                + "/" + bucketName + "/" + objectName;
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps a trailing newline out of the Authorization header.
            signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            mAliyunUploadView.Uploaddefeated(e.toString());
            return;
        }
        final String url = System.getProperty("oss.url", "https://" + bucketName + "." + endpoint) + "/" + objectName;
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse(contentType), new File(filePath)))
                .header("Date", date)
                .header("Content-Type", contentType)
                .header("x-oss-security-token", securityToken)
                .header("Authorization", "OSS " + accessKeyId + ":" + signature)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAliyunUploadView.Uploaddefeated(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    mAliyunUploadView.UploadSuccess(url);
                } else {
                    // A non-2xx status is reported as the code followed by the response body text.
                    mAliyunUploadView.Uploaddefeated(response.code() + " " + response.body().string());
                }
                // Closing the response releases its connection back to okhttp.
                response.close();
            }
        });
    }

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String error);
    }
}
