/*
 * Loads images into ImageViews, or into a bitmap target, through Glide, with one set of request
 * options per visual style: circular, circular with a border, rounded, blurred, center-cropped or
 * uncropped. Each method builds its options and starts a request bound to the application context
 * from MyApplication. Such a request follows the application's lifetime, so it is not paused or
 * cleared when a screen stops. All methods but setLoaclImg show R.mipmap.logo_pic while loading
 * and on error, and cache the transformed result on disk. The class holds no state.
 */
package com.peldevel.liveapplication.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;

import org.lanbenex.giftlibrary.util.glide.GlideCircleTransform;

/**
 * Glide 加载资源工具类
 */
public class GlideUtil {

    /**
     * 设置圆形带边框的图片
     *
     * @param path
     * @param mImageView
     */
    public void setCircleStrickImg(String path, ImageView mImageView, int colorid) {
        // When path is null the method returns without starting a request, so the ImageView keeps
        // whatever it showed before.
        if (path == null) {
            return;
        } else {
            // colorid must be a color resource id; Resources.getColor resolves it before the
            // request is built, so an invalid id fails here rather than inside Glide.
            Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path)).apply(
                    RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo_pic).error(R.mipmap.logo_pic)
                            .transform(new GlideCircleTransform(MyApplication.getInstance().getmContext(), 2, MyApplication.getInstance().getmContext().getResources().getColor(colorid)))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ).into(mImageView);
        }
    }

    /**
     * 设置圆形不带边框的图片
     */
    public void setCircleImg(String path, ImageView mImageView) {
        if (path == null) {
            return;
        } else {
            // dontAnimate removes Glide's transition, so the circular image replaces the
            // placeholder at once instead of fading in.
            Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path)).apply(
                    RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.logo_pic)
                            .error(R.mipmap.logo_pic)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ).into(mImageView);
        }
    }


    /**
     * 设置圆角图片
     * Used to set glide picture rounded
     *
     * @param path
     * @param mImageView
     */
    public void setGlideRound(String path, ImageView mImageView, int radius) {
        // There is no null check here, so path goes straight to Uri.parse. HIGH priority puts this
        // request ahead of lower-priority requests waiting in Glide's queue.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform(radius));
        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }


    /**
     * 设置圆角图片
     * Used to set glide picture rounded
     *
     * @param path
     * @param mImageView
     */
    public void setAllGlideRound(String path, ImageView mImageView, int round) {
        // MultiTransformation runs CenterCrop first and RoundedCorners second, so the corners are
        // cut on the cropped bitmap that matches the view. For round = 20 and a 200x200 view, each
        // corner of the 200x200 crop gets a 20-pixel radius. skipMemoryCache(false) keeps the
        // memory cache in use.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(round)));

        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * 设置模糊图片
     *
     * @param path
     * @param mImageView
     * @param value
     */
    public void setBlurImg(String path, ImageView mImageView, int value) {

        // The same value is passed as both size arguments of MyBlurTransformation, along with the
        // application context.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new MyBlurTransformation(MyApplication.getInstance().getmContext(), value, value));
        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * 加载网络图片工具类（支持静态图和动图）
     *
     * @param path
     * @param mImageView
     */
    public void setImg(String path, ImageView mImageView) {


        // The path is not forced to a bitmap, so an animated GIF stays animated, and centerCrop
        // fills the view by trimming the overflow.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * 加载网络图片为 Bitmap
     *
     * @param path
     * @param target 回调函数，获取bitmap对象
     */
    public void setImg(String path, CustomTarget<Bitmap> target) {


        // These are the same options as the ImageView overload, but the result goes to a
        // caller-supplied CustomTarget instead of a view.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // asBitmap makes Glide hand a single Bitmap to target.onResourceReady, so an animated
        // image arrives as its first frame. The placeholder drawable reaches target.onLoadStarted.
        Glide.with(MyApplication.getInstance().getmContext()).asBitmap().load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(target);
    }


    /**
     * 返回完整图片
     *
     * @param path
     * @param mImageView
     */
    public void setNoCropImg(String path, ImageView mImageView) {
        // As in the methods above: SecondFragment binds its placeholder header (no headBgUrl yet).
        if (path == null) return;
        // No crop or transform is set, so Glide chooses its scaling from the ImageView's
        // scaleType. With a fitCenter scale type, the whole image stays visible.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }


    /**
     * 返回完整图片
     *
     * @param path
     * @param mImageView
     */
    public void setNoCropThemeImg(String path, ImageView mImageView) {
        // This is the same request as setNoCropImg, but without the null check on path.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(MyApplication.getInstance().getmContext()).load(Uri.parse(path))
                .apply(mRequestOptions)
                .into(mImageView);
    }

    /**
     * 加载本地图片，或图片路径的工具类
     *
     * @param path       图片路径
     * @param mImageView
     */
    public void setLocalPahtImg(Object path, ImageView mImageView, int round) {

        // path is typed Object and goes to Glide's load(Object) unchanged. It can therefore be any
        // model Glide has a loader for, such as a File, Uri, String or resource id, and it is not
        // passed through Uri.parse.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_pic)
                .error(R.mipmap.logo_pic)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(round)));

        Glide.with(MyApplication.getInstance().getmContext()).load(path)
                .apply(mRequestOptions)
                .into(mImageView);

    }

    public void setLoaclImg(int path, ImageView mImageView) {
        // No RequestOptions are applied, so Glide's defaults hold: there is no placeholder or
        // error image and no explicit disk cache strategy.
        Glide.with(MyApplication.getInstance().getmContext()).load(path)
                .into(mImageView);

    }

    /**
     * 设置加载本地带圆形边框的的图片
     * 图片大小最好是固定的，否则会影响图片的显示效果
     *
     * @param resourceId
     * @param mImageView
     */
    public void setLoaclResourceId(int resourceId, ImageView mImageView) {
        // This uses the same border chain as setCircleStrickImg, but the border color is fixed to
        // R.color.white. Because the source is an int resource id, it can never be null and needs
        // no check.
        Glide.with(MyApplication.getInstance().getmContext()).load(resourceId).apply(
                RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.logo_pic)
                        .error(R.mipmap.logo_pic)
                        .transform(new GlideCircleTransform(MyApplication.getInstance().getmContext(), 2, MyApplication.getInstance().getmContext().getResources().getColor(R.color.white)))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        ).into(mImageView);
    }


}
