package com.peldevel.liveapplication.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture from a URL and saves a bitmap into the gallery.
 */
public class ImageUtils {

    /**
     * Downloads the image at the URL; null when it cannot be loaded. Blocks, so call it off the
     * main thread.
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Adds the bitmap to the media store's images under the given title, so it shows in the
     * gallery.
     */
    public static void saveBmp2Gallery(Activity activity, Bitmap bmp, String picName) {
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bmp, picName, null);
    }
}
