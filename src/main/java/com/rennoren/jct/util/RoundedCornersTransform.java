/*
 * Glide transformation that centre-crops the image to the requested size and then paints the crop
 * as a rounded rectangle. Any corner not flagged by setNeedCorner is squared off by painting a
 * radius-sized square over it. The radius and four flags form one key string that drives equals,
 * hashCode and the disk cache key, so transforms with equal settings match and differently
 * cornered results are cached apart. The flags start false, so every corner is square until
 * setNeedCorner is called.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换: 先居中裁剪到目标大小, 再按 setNeedCorner 只把指定的角画成圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Prefix of the cache key; changing it makes earlier disk-cached results stop matching.
     */
    private static final String ID = "com.rennoren.jct.util.RoundedCornersTransform";

    private final float radius;
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBottom;

    /**
     * @param radius 圆角半径(px)
     */
    public RoundedCornersTransform(Context context, int radius) {
        // Radius in pixels, applied to the cropped bitmap at its output size.
        this.radius = radius;
    }

    /** 各个角是否需要圆角 */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // After the crop, the source matches the target size, so the shader below maps it one to
        // one onto the result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the rounded-off corners stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The paint carries the image through its shader, so each shape drawn with it shows the
        // matching part of the crop.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不需要圆角的角用直角补上
        if (!isLeftTop) {
            // Paints the top-left radius-by-radius square with the same image, putting the square
            // corner back. For example, radius 20 fills (0,0) to (20,20).
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Produces the prefix followed by, for example, "20.0truefalsefalsetrue". The float radius
        // always prints with a decimal point.
        return ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal exactly when their radius and all four flags match.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same key into Glide's disk cache key as UTF-8 bytes.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
