/*
 * Plays SVGA animations loaded either from a network URL or from the app's assets. Both paths
 * share one SVGAParser created from the constructor's Context. Parsing reports back through a
 * ParseCompletion callback, which binds the parsed entity to the given view and starts it, so the
 * view changes in that callback rather than when the method returns.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

public class SVGAParserLooper {

    SVGAParser parser;

    public SVGAParserLooper(Context context) {
        parser = new SVGAParser(context);
    }

    public void playLooperSvga(String url, SVGAImageView imageView) {

        try {
            // A malformed string is caught below and only printed, so no parse starts and the view
            // keeps its current content.
            URL url1 = new URL(url);
            parser.parse(url1, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity activitySvgaVideoEntity) {
                    imageView.setVideoItem(activitySvgaVideoEntity);
                    imageView.startAnimation();
                }
    
                // On a parse failure nothing is done, so the view keeps whatever it showed before.
                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as playLooperSvga, but name is resolved as an asset path instead of a URL.
     */
    public void playLocalLooperSvga(String name, SVGAImageView imageView) {
            parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    imageView.setVideoItem(videoItem);
                    imageView.startAnimation();
                }
    
                @Override
                public void onError() {
                }
            }, null);
    }
}
