/*
 * Plays SVGA animations from URLs one at a time, in a first-in-first-out queue, and puts a
 * title-plus-body text layout and an optional avatar image into each one. initAnimator must run
 * before startAnimator, because it creates the parser and the queue and installs the playback
 * callback. The URL being played stays at index 0 until onFinished or an error removes it, and
 * then the next URL is parsed. The title, body and avatar fields are shared state read only when
 * parsing completes, so the values set before that moment are the ones drawn.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;

/**
 * 功能：svga动画工具类
 * 内容概括："此类提供svga动画队列播放功能,可以加自定义文字和头像"
 * 注意：解析完成回调要求 Android 9.0 以上
 */
public class SvgaUtils {
    //等待播放的svga路径队列
    private ArrayList<String> stringList;
    //解析类
    private SVGAParser parser;
    //播放图像界面
    private SVGAImageView svgaImage;
    //容器界面
    private Context context;
    //自定义标题文字内容(当标题长度超过6个字符时,只保留前4个字符并拼接"...",见setTextMax()方法)
    private String textView;
    //自定义内容文字
    private String textDoView;
    //svga内用户自定义头像的URL路径
    private String imgText;

    /**
     * 构造方法,动画初始化时调用,
     * @param context 容器界面
     * @param svgaImage 播放图像界面
     */
    public SvgaUtils(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;
    }

    /**
     * 初始化svga动画
     */
    public void initAnimator() {
        //初始化解析动画svga类
        parser = new SVGAParser(context);
        //初始化等待队列
        stringList = new ArrayList<>();
        //设置播放完成监听
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                //播放暂停回调方法
            }
            @Override
            public void onFinished() {
                // The head of the queue is the animation that just ended, so it is removed before
                // checking whether more URLs are waiting.
                if (stringList != null && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList != null && stringList.size() > 0) {
                        try {
                            // Another URL is waiting, so the new head is parsed and played right
                            // away.
                            parseSVGA();
                        } catch (Exception e) {

                        }

                    } else {
                        stopSVGA();
                    }
                } else {
                    stopSVGA();
                }
            }
            @Override
            public void onRepeat() {
                //一次循环播放结束回调方法
                stopSVGA();
            }
            @Override
            public void onStep(int i, double v) {
                //播放帧进度回调方法
            }
        });
    }

    /**
     * svga动画播放保存路径到等待队列,播放当前队列
     * @param url svga资源路径
     */
    public void startAnimator(String url) {
        // Appending at size() adds to the end. A size of 1 means the queue was empty and nothing
        // was playing. Otherwise the URL waits for onFinished, so two quick calls play the first
        // now and the second after it.
        stringList.add(stringList.size(), url);
        if (stringList.size() == 1) {
            svgaImage.setVisibility(View.VISIBLE);
            parseSVGA();
        }
    }

    /**
     * 设置svga内的标题文字和内容文字
     * @param textView 标题文字(当标题长度超过6个字符时,只保留前4个字符并拼接"...",见setTextMax()方法)
     * @param textDoView 内容文字
     */
    public void setTextView(String textView, String textDoView) {
        this.textView = textView;
        this.textDoView = textDoView;
    }

    /**
     * 设置用户自定义头像的URL路径
     * @param imgText URL路径
     */
    public void setImageView(String imgText) {
        this.imgText = imgText;
    }

    /**
     * 停止svga播放
     */
    private void stopSVGA() {
        // A call made while URLs are still queued leaves the current animation running.
        if (svgaImage.isAnimating() && stringList.size() == 0) {
            svgaImage.stopAnimation();
        }
    }

    /**
     * svga解析,添加svga
     */
    private void parseSVGA() {
        if (stringList.size() > 0) {
            try {
                //设置动画播放次数
                svgaImage.setLoops(1);
                // The head is only read here, not removed; a URL that is not well-formed makes the
                // URL constructor throw, which the catch block below handles.
                URL url = new URL(stringList.get(0));
                parser.parse(url, new SVGAParser.ParseCompletion() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        TextPaint textPaint = new TextPaint();
                        textPaint.setTextSize(24);
                        textPaint.setColor(Color.parseColor("#ffffff"));
                        // With title "abcdefgh" and body "sent a gift", the drawn text is "abcd...
                        // sent a gift", in white at text size 24.
                        StaticLayout textLayout = new StaticLayout(setTextMax(textView)+" "+textDoView, textPaint, 0,
                                Layout.Alignment.ALIGN_LEFT, 1.0F, 0.0F, false);
                        // The avatar is bound under key "A" only when a URL was set, while the
                        // text is always bound under key "B".
                        if (imgText!=null){
                            dynamicEntity.setDynamicImage(imgText, "A");
                        }

                        dynamicEntity.setDynamicText(textLayout, "B");
                        svgaImage.setImageDrawable(drawable);
                        // Playback starts from frame 0 with the dynamic content attached.
                        svgaImage.stepToFrame(0,true);
                    }
                    @Override
                    public void onError() {
                        // A failed parse drops the head and tries the next URL, so one bad
                        // resource does not block the rest of the queue.
                        if (stringList.size() > 0){
                            stringList.remove(0);
                            parseSVGA();
                        }else{
                            stopSVGA();
                        }
                    }
                });
            }catch (Exception e){
                // A setup failure, such as a bad URL, is handled the same way as onError: the head
                // is dropped and the queue moves on.
                stringList.remove(0);
                parseSVGA();
            }
        }else{
            stopSVGA();
        }
    }

    /**
     * 用来限定标题长度
     * @param str 标题文字
     * @return 返回处理后的标题文字
     */
    public String setTextMax(String str){
        if (str != null) {
            // Titles of up to 6 characters come back unchanged. A longer title keeps its first 4
            // characters plus "...", so "abcdefg" becomes "abcd...". A null title is returned as
            // null.
            if (str.length() > 6) {
                //转为字符数组
                char[] ss = str.toCharArray();
                String strNick = "";
                // 只需要前4个字符
                for (int index = 0; index < 4; index++) {
                    strNick = strNick + ss[index];// 截取字符串前4个字符
                }
                // 拼接"..."
                for (int i = 0; i < 3; i++) {
                    strNick = strNick + ".";
                }
                // 返回新拼接的nick
                return strNick;
            } else {
                return str;
            }
        } else {
            return str;
        }
    }

}
