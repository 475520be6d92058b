/*
 * Builds share payloads for the Umeng social SDK and sends each through a ShareAction on the given
 * Activity to the chosen platform. The payload is a plain image, a web link card or a mini-program
 * card. All three senders attach the listener from setUMShareListener, which logs start, result
 * and error, and shows a short Toast on failure or cancel. For the link and mini-program cards,
 * the thumbnail comes from the shareImage string when it is non-empty, and otherwise from the
 * drawable id shareImageInt.
 */
package com.peldevel.liveapplication.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.peldevel.liveapplication.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * 分享图片
     */
    public void sharePic(Activity activity, String picPath, SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(activity, picPath);//网络图片
        // The thumbnail is always the bundled share image resource, whatever picPath points to.
        image.setThumb(new UMImage(activity, R.mipmap.sharepicimg));
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .setCallback(setUMShareListener(activity))
                .withMedia(image)
                .share();
    }

    /**
     * bitmap转UmImage
     */
    UMImage getUMImage(Activity activity, Bitmap bitmap, String shareImage) {
        UMImage umImage = null;
        // A non-null bitmap takes priority over shareImage. The log reports its pixel memory as
        // row bytes times height: 400 bytes per row and 300 rows log 120000.
        if (bitmap != null) {
            Log.e("throw", "getUMImage: " + bitmap.getRowBytes() * bitmap.getHeight());
            umImage = new UMImage(activity, bitmap);
        } else {
            umImage = new UMImage(activity, shareImage);//网络图片
        }
        return umImage;
    }

    /**
     * 分享网页链接
     */
    public void shareWeb(final Activity context,
                         String shareRealUrl,
                         String shareTitle,
                         String shareSummary,
                         String shareImage,
                         int shareImageInt,
                         SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(shareRealUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareSummary);//描述
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the resource
        // id shareImageInt.
        if (TextUtils.isEmpty(shareImage)) {
            web.setThumb(new UMImage(context, shareImageInt));  //缩略图
        } else {
            UMImage umImage = new UMImage(context, shareImage);
            web.setThumb(umImage);  //缩略图
        }
        new ShareAction(context)
                .setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(setUMShareListener(context))
                .share();

    }

    /**
     * 微信小程序分享
     */
    public void shareUmMin(final Activity context,
                           String path,
                           String shareRealUrl,
                           String shareTitle,
                           String shareSummary,
                           String shareImage,
                           int shareImageInt,
                           SHARE_MEDIA shareMedia) {
        // shareRealUrl goes to the UMMin constructor. The thumbnail fallback works the same way as
        // in shareWeb.
        UMMin umMin = new UMMin(shareRealUrl);
        if (TextUtils.isEmpty(shareImage)) {
            umMin.setThumb(new UMImage(context, shareImageInt));  //缩略图
        } else {
            umMin.setThumb(new UMImage(context, shareImage));  //缩略图
        }
        umMin.setTitle(shareTitle);
        umMin.setDescription(shareSummary);
        //小程序页面路径
        umMin.setPath(path);
        //小程序原始id,在微信平台查询
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(context)
                .withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(setUMShareListener(context))
                .share();
    }

    /**
     * Each call creates a new listener that captures activity, so its callbacks can post Toasts on
     * that Activity.
     */
    public UMShareListener setUMShareListener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Start and result only log. A successful share gives the user no visible feedback
                // here.
                Log.e("throw", "throwshare_media:" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e("throw", "throwshare_media1:" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // A null throwable skips only the log line; the failure Toast is still shown.
                if (throwable != null) {
                    Log.e("throw", "throw:" + throwable.getMessage());
                }
                // runOnUiThread creates the Toast on the Activity's UI thread, whichever thread
                // delivers this callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        };
    }
}
