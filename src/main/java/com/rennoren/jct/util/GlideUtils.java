/*
 * Static helpers that start Glide loads into ImageViews. Each builds a RequestOptions set (crop,
 * placeholder, error image, cache policy, transformation) and starts a load tied to the given
 * Context. Most methods differ only in these options: plain crop, fixed decode size, circle, fixed
 * 3-pixel rounded corners, or per-corner rounding through RoundedCornersTransform. Two methods
 * first decode a Bitmap into a custom target, read its size, resize the ImageView's layout params
 * from that aspect ratio, and only then show the image. Apart from Glide's own memory and disk
 * caches, no state is kept between calls.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rennoren.jct.R;

/**
 *
 *  加载图片工具类
 */

public class GlideUtils {

    /**
     * Drawable used as the loading placeholder by loadImageSize and loadImageSizekipMemoryCache.
     */
    public static final int errorSoWhite = R.drawable.error_bg;

    public static void loadImage(Context context, Object imageUrl,
                                 ImageView imageView) {
        // Center-crops and keeps both caches on; DiskCacheStrategy.ALL stores the source data as
        // well as the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options)
                .into(imageView);

    }


    /**
     * override(wight, height) makes Glide decode to that pixel size rather than the view's
     * measured size; a failed load shows the white color resource.
     */
    public static void loadImageSize(Context context, Object imageUrl,
                                     ImageView imageView, int wight,int height) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(errorSoWhite)
                .error(R.color.white)
                .override(wight, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);

    }

    /**
     * Unlike the others, no crop is applied, and the memory cache is bypassed while the disk cache
     * is still read and written.
     */
    public static void loadImageSizekipMemoryCache(Context context, String imageUrl,
                                                    ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(errorSoWhite)
                .error(R.color.white)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);

    }

    /**
     * 加载用户圆角头像
     * @param context 容器上下文
     * @param imageUrl 图片资源
     * @param imageView imageview
     */
    public static void loadUserImage(Context context, String imageUrl,
                                     ImageView imageView) {
        try {
            // Placeholder and error both use the default user image, so the view shows it while
            // loading and on failure alike.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.mipmap.user_image)
                    .error(R.mipmap.user_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 加载圆形图片
     * @param context 容器上下文
     * @param imageUrl 图片资源
     * @param imageView imageview
     */
    public static void loadCircleImage(Context context, String imageUrl,
                                     ImageView imageView) {
        // Uses the same circle crop as loadUserImage, but with error_bg as placeholder and error
        // image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.error_bg)
                .error(R.drawable.error_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Fetches and caches the image with no target view, so a later load of the same URL can be
     * served from cache.
     */
    public static void preloadImage(Context context, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .preload();
    }




    public static void showGoodsImage(Object url, ImageView image, Context mContext) {
        // This first request decodes a Bitmap only to learn its dimensions; the view's height is
        // fixed from them before the second request at the bottom shows the image.
        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth(); //获取资源图片宽度
                int height = resource.getHeight(); // 获取资源图片高度
                ViewGroup.LayoutParams vl = image.getLayoutParams();
                // Default height, kept when the scaled image would be taller than this.
                int viewHeight= ConvertUtils.dp2px(186.0F);  //最大测量高度
                int smallHeight= ConvertUtils.dp2px(160.0F); //较小时使用的高度
                // Height the bitmap would have if scaled to the view's current width. For example,
                // a 300-pixel-wide view and a 600x800 bitmap give 0.5 * 800 = 400. If the view has
                // not been laid out yet, getWidth() is 0, so fitHeight is 0 and the smaller height
                // is chosen.
                int fitHeight = (int) (((float) image.getWidth() / width) * height);
                // Images that fit within 186dp get the shorter 160dp box; taller ones get 186dp.
                // No other heights are possible.
                if (fitHeight <= viewHeight) {  //获得计算高度
                    viewHeight = smallHeight;
                }
                vl.height = viewHeight;   //重设高度
                image.setLayoutParams(vl);
                // Loads the same URL again straight into the view, now that its height has been
                // set.
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(false)
                        .into(image);          //显示
            }
        });

    }

    /**
     * 图片指定范围显示
     *
     * @param imgUrl    图片地址
     * @param imageView 显示控件
     * @param activity  上下文
     */
    public static void showglide(Object imgUrl, ImageView imageView, Context activity) {
        // The same goods image serves as placeholder and error image. dontAnimate skips the fade,
        // so the bitmap is placed directly by the target below.
        Glide.with(activity)
                .asBitmap().load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.goods_img)
                        .error(R.mipmap.goods_img)
                        .dontAnimate()
                        .skipMemoryCache(false))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();     //获取资源图片宽度
                        int height = resource.getHeight();    // 获取资源图片高度
                        // Scales the height by the screen width to keep the aspect ratio. For
                        // example, a 1000x500 bitmap on a 1080-pixel-wide screen gives 0.5 * 1080
                        // = 540.
                        int picheight = (int) (((float) height / width) * ScreenUtil.getScreenWidth(activity));
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = ScreenUtil.getScreenWidth(activity); // 框架宽度
                        layoutParams.height = picheight;  // 框架高度
                        // The box now has the bitmap's exact aspect ratio, so FIT_XY fills it
                        // without visible distortion.
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });

    }


    /**
     * 加载圆角图片
     * @param context   上下文
     * @param imageUrl  图片资源
     * @param imageView imagview
     */
    public static void loadRoundCircleImage(Context context, Object imageUrl,
                                            ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so the corner radius is 3 pixels whatever the
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(3))
                .centerCrop()
                .placeholder(R.drawable.error_bg)
                .error(R.drawable.error_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * 加载圆角图片
     * @param context   上下文
     * @param imageUrl  图片资源
     * @param imageView imagview
     * @param dp 圆角大小
     */
    public static void loadRoundCircleImageNew(Context context, Object imageUrl,
                                               ImageView imageView, int dp,
                                               boolean topLeft,
                                               boolean topRight,
                                               boolean bottomLeft,
                                               boolean bottomRight) {

        // The radius is given in dp and converted before use. The four flags are passed on in the
        // order topLeft, topRight, bottomLeft, bottomRight.
        RoundedCornersTransform ro=new RoundedCornersTransform(context,ConvertUtils.dp2px(dp));
        ro.setNeedCorner( topLeft, topRight,bottomLeft,bottomRight);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.error_bg)
                .skipMemoryCache(false)
                .error(R.drawable.error_bg).transform(ro);
        Glide.with(context).asBitmap().load(imageUrl).apply(options)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Same as the overload above, but one flag is applied to all four corners, and isSkipCache
     * chooses whether the memory cache is bypassed.
     */
    public static void loadRoundCircleImageNew(Context context, Object imageUrl,
                                               ImageView imageView, int dp,
                                               boolean needCorner,
                                               boolean isSkipCache) {
        RoundedCornersTransform ro=new RoundedCornersTransform(context,ConvertUtils.dp2px(dp));
        ro.setNeedCorner(needCorner, needCorner,needCorner,needCorner);
        //先做圆形/圆角图片处理
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.error_bg)
                .skipMemoryCache(isSkipCache)
                .error(R.drawable.error_bg).transform(ro);
        Glide.with(context).asBitmap().load(imageUrl).apply(options)
                .skipMemoryCache(isSkipCache)
                .into(imageView);
    }

    public static void loadImage(Context context, Object imageUrl,
                                           ImageView imageView, int errorRes) {
        // Resource IDs are positive, so zero or a negative value means none was given, and
        // error_bg is used instead.
        if(errorRes<=0){
            errorRes= R.drawable.error_bg;
        }
        // errorRes is set as the placeholder shown while loading. This variant always bypasses the
        // memory cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(errorRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    public static void loadImage(Context context, Object imageUrl,
                                 ImageView imageView, boolean isSkipCache) {
        // Same center-crop load as the two-argument loadImage, with error_bg as placeholder and
        // the memory-cache bypass left to the caller.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.error_bg)
                .skipMemoryCache(isSkipCache)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }
}
