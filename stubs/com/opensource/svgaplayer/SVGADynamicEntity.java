// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer): pictures and texts that replace the sprites of the given keys.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.StaticLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Bitmap> images = new HashMap<>();
    final Map<String, StaticLayout> texts = new HashMap<>();

    /** Draws the picture at url (fetched in the background) in place of the sprite forKey. */
    public void setDynamicImage(final String url, final String forKey) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    synchronized (images) {
                        images.put(forKey, bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Draws the text centred in the box of the sprite forKey. */
    public void setDynamicText(StaticLayout layoutText, String forKey) {
        texts.put(forKey, layoutText);
    }

    Bitmap image(String key) {
        synchronized (images) {
            return images.get(key);
        }
    }
}
