/*
 * Lets a user apply to host by recording a verification video. The screen shows the profile passed
 * in the launching intent, asks for camera, microphone and storage permissions, and opens the
 * camera. It then re-encodes the recording at half its bitrate on a worker thread while a progress
 * bar tracks it. The compressed path is kept in videoPath. Confirming fetches temporary storage
 * credentials over HTTP, uploads the file, and sends the result string through MyHandler as what
 * 999 to the request that files the application. Worker threads post UI changes to the main
 * looper, and MyHandler holds the activity only weakly.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.peldevel.liveapplication.GetDataBean.getCertificationBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.WaitDialog;
import com.peldevel.liveapplication.ui.Cameral;
import com.peldevel.liveapplication.utils.AliyunUploadFile;
import com.peldevel.liveapplication.utils.EmptyUtils;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the launching intent to carry a serializable getCertificationBean.DataBean under the key
 * userMessage, because onCreate dereferences it directly.
 */
public class HostAuthenticationActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.idText)
    TextView idText;
    @BindView(R.id.getVideImg)
    ImageView getVideImg;
    @BindView(R.id.showVideoImg)
    ImageView showVideoImg;
    @BindView(R.id.houstSureImg)
    ImageView houstSureImg;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cleanVideoImg)
    ImageView cleanVideoImg;

    NetworkRequest mNetworkRequest;
    WaitDialog mWaitDialog;
    /**
     * Absolute path of the compressed video, set by the compressVideo2 callback. Confirmation
     * starts an upload only when it is non-empty.
     */
    String videoPath;

    /**
     * Created in onCreate, so its messages are handled on the main thread; it carries the upload
     * result to mNetworkRequest.
     */
    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_authentication);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this, R.style.CustomDialog);
        mMyHandler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(HostAuthenticationActivity.this);
        // The profile bean fills the header: avatar as a circular image, nickname, and the user id
        // prefixed with "ID ".
        getCertificationBean.DataBean mDataBean = (getCertificationBean.DataBean) getIntent().getSerializableExtra("userMessage");
        new GlideUtil().setCircleStrickImg(mDataBean.getAvatarUrl(), headImg, R.color.white);
        nameText.setText(mDataBean.getNickName());
        idText.setText("ID " + mDataBean.getUserId());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.finidText, R.id.getVideImg, R.id.houstSureImg, R.id.cleanVideoImg})
    public void onClick(View view) {
        // Handles the four views that the binding class wires to this method.
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.getVideImg:
                // Requests all three permissions together. The camera opens only when the callback
                // reports that every one was granted (all is true).
                XXPermissions.with(this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    Log.e("onGranted", "onGranted: 获取权限成功！");
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The recording comes back through onActivityResult
                                            // under Cameral.REQUEST_VIDEO.
                                            Cameral.openCameraForVideo(HostAuthenticationActivity.this);
                                        }
                                    }).start();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the user denied permanently. The toast is
                                // then followed by opening the app's system permission settings,
                                // where they can still be granted.
                                if (never) {
                                    new ToastUtil(HostAuthenticationActivity.this, "请手动打开相机、麦克风和存储权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(HostAuthenticationActivity.this, permissions);
                                } else {
                                    new ToastUtil(HostAuthenticationActivity.this, "权限获取失败");
                                }
                            }
                        });
                break;
            case R.id.houstSureImg:
                // Without a compressed video path, only a toast asking the user to record the
                // verification video is shown.
                if (EmptyUtils.isNotEmpty(videoPath)) {
                    // A fresh dialog stays visible through the credential fetch and upload.
                    // Failure paths dismiss it, and on success it is passed to the application
                    // request.
                    mWaitDialog = new WaitDialog(HostAuthenticationActivity.this, R.style.CustomDialog);
                    mWaitDialog.show();
                    // The token endpoint comes from the system property sts.url, with a built-in
                    // default; a plain GET is expected to return JSON.
                    Request request = new Request.Builder().url(System.getProperty("sts.url", "https://sts-server.example:7080/")).get().build();
                    OkHttpClient OkHttpClient = new OkHttpClient();
                    // OkHttp runs these callbacks on its own background thread, not on the main
                    // thread.
                    OkHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("okhttp3", "onFailure: ");
                            mWaitDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Reads AccessKeyId, AccessKeySecret and SecurityToken from a JSON
                            // object. If parsing throws, any of them not yet read stays null and
                            // is still handed to the uploader.
                            String a = response.body().string();
                            String AccessKeyId = null;
                            String AccessKeySecret = null;
                            String SecurityToken = null;
                            try {
                                JSONObject jObj = new JSONObject(a);
                                AccessKeyId = jObj.get("AccessKeyId").toString();
                                AccessKeySecret = jObj.get("AccessKeySecret").toString();
                                SecurityToken = jObj.get("SecurityToken").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On success the returned string is sent to MyHandler as what 999, so
                            // the application request starts on the main thread. On failure the
                            // dialog closes and a toast reports it.
                            AliyunUploadFile mAliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String s) {
                                    Message msg = new Message();
                                    msg.what = 999;
                                    msg.obj = s;
                                    mMyHandler.sendMessage(msg);
                                }

                                @Override
                                public void Uploaddefeated(String s) {
                                    mWaitDialog.dismiss();
                                    new ToastUtil(HostAuthenticationActivity.this, "视频上传失败");
                                    Log.e("aaa", "UploadSuccess: " + s);
                                }
                            });
                            // The object key is the file's own name, e.g. /sdcard/VID_123.mp4 is
                            // stored as VID_123.mp4.
                            mAliyunUploadFile.UploadFile(HostAuthenticationActivity.this
                                    , AccessKeyId
                                    , AccessKeySecret
                                    , SecurityToken
                                    , "oss-cn-hangzhou.aliyuncs.com"
                                    , "example-bucket"
                                    , new File(videoPath).getName()
                                    , videoPath);
                        }
                    });
                } else {
                    new ToastUtil(HostAuthenticationActivity.this, "请拍摄认证视频");
                }
                break;
            case R.id.cleanVideoImg:
                // Returns the layout to its pre-recording state: preview emptied and hidden,
                // record button shown, clear button hidden.
                showVideoImg.setImageBitmap(null);
                showVideoImg.setVisibility(View.GONE);
                getVideImg.setVisibility(View.VISIBLE);
                cleanVideoImg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled capture leaves the screen unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case Cameral.REQUEST_VIDEO:
                        String realPath;
                        if (!new File(data.getData().getPath()).exists()) {
                            realPath = getRealPathFromUri(HostAuthenticationActivity.this, data.getData());
                        } else {
                            realPath = data.getData().getPath();
                        }
                        // If neither route yields an existing file, a toast reports the failure
                        // and nothing is compressed.
                        if (!new File(realPath).exists()) {
                            new ToastUtil(HostAuthenticationActivity.this, "获取录制视频失败");
                            return;
                        }
                        // The callback runs on the compression thread, so videoPath is set there
                        // and the view changes are posted to the main looper. compressVideo2
                        // ignores its return value.
                        compressVideo2(HostAuthenticationActivity.this, realPath, msg -> {
                            String s = (String) msg.obj;
                            videoPath = s;
                            Log.e("aaa", "视频" + new File(s).length());
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showVideoImg.setVisibility(View.VISIBLE);
                                    getVideImg.setVisibility(View.GONE);
                                    cleanVideoImg.setVisibility(View.VISIBLE);
                                    // The thumbnail is a frame decoded from the compressed file,
                                    // not from the original recording.
                                    new GlideUtil().setLocalPahtImg(
                                            getVideoThumb(s),
                                            showVideoImg,
                                            16);
                                }
                            });
                            return false;
                        });
                        break;
                    case 0:
                        Cameral.getImagePathFromSystem(HostAuthenticationActivity.this, data);
                        break;
                }
                break;
        }
    }

    /**
     * Queries the MediaStore DATA column for the Uri and returns the value in the first row. The
     * finally block closes the cursor even when a step throws. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is absent.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * MediaMetadataRetriever picks a representative frame. setDataSource throws
     * IllegalArgumentException for a path it cannot open.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    /**
     * Shows the progress bar at zero, then on a new thread re-encodes oldPath into a timestamped
     * MP4 under /sdcard at half the source bitrate, e.g. 16,000,000 bps becomes 8,000,000. On
     * success the new path reaches callback in Message.obj, on that same thread. On any exception
     * the bar is hidden and callback is never called.
     */
    public void compressVideo2(Context context, String oldPath, Handler.Callback callback) {
        String newPath = "/sdcard/VID_" + System.currentTimeMillis() + ".mp4";
        progress.setProgress(0);
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            boolean success = false;
            long start = 0;
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(oldPath);
                // The metadata values are strings parsed as ints. A missing key makes parseInt
                // throw, which the catch treats as a failed compression.
                int oldWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int oldHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int oldBitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                int newWidth = oldWidth / 2;
                int newHeight = oldHeight / 2;
                int newBitrate = oldBitrate / 2;
                start = System.currentTimeMillis();
                // process() blocks until encoding ends. Progress arrives as a fraction from 0 to 1
                // and is scaled to the bar's 0–100 range.
                VideoProcessor
                        .processor(context)
                        .input(oldPath)
                        .output(newPath)
                        .bitrate(newBitrate)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float v) {
                                progress.setProgress((int) (v * 100));
                                Log.e("aaa", "onProgress: " + v + "    " + progress.getProgress());
                            }
                        })
                        .process();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success) {
                long end = System.currentTimeMillis();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
                // Integer division truncates: 2500 ms logs as 2 seconds, and a 1.9 MB file logs as
                // 1 MB.
                Log.e("aaa", "压缩耗时：" + (end - start) / 1000 + "秒");
                Log.e("aaa", "视频压缩后大小：" + new File(newPath).length() / 1024 / 1024 + "MB");
                Log.e("aaa", "视频大小：" + new File(oldPath).length() / 1024 / 1024 + "MB");
                // The path is delivered by calling the callback directly, not through a message
                // queue.
                Message msg = Message.obtain();
                msg.obj = newPath;
                callback.handleMessage(msg);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * Static and holding the activity through a WeakReference, so queued messages do not keep a
     * finished activity alive. Messages that arrive after the activity is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<HostAuthenticationActivity> mWeakReference;

        public MyHandler(HostAuthenticationActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HostAuthenticationActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 143:
                    String saa = (String) msg.obj;
                    break;
                case 144:
                    activity.finish();
                    break;
                case 999:
                    String videoUrl = (String) msg.obj;
                    // The uploaded file's string is passed as the application's video URL,
                    // together with this same handler and the still-open wait dialog.
                    activity.mNetworkRequest.applyForLiving(activity.mMyHandler, videoUrl, activity.mWaitDialog);
                    break;
                default:
                    break;
            }
        }

    }
}
