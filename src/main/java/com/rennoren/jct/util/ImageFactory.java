/*
 * Shrinks an image before upload. It reads the image size, picks a power-of-two sample size that
 * brings the longer side to at most MAX_SIDE, and decodes at that size. It then writes a
 * quality-80 JPEG into the app cache under a name taken from the current time.
 */
package com.rennoren.jct.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rennoren.jct.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageFactory {

    /** 压缩后长边不超过此像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小并以 JPEG(质量80) 存到应用缓存目录
     *
     * @return 压缩后的文件
     */
    public static File saveFile(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without loading any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For example, 4000x3000 gives 4000/2
        // = 2000, then 4000/4 = 1000, which is at most 1280, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null means the file could not be decoded at all.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // Two calls in the same millisecond would get the same file name.
        File file = new File(BaseApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            out.close();
            // The bitmap is recycled even when writing throws.
            bitmap.recycle();
        }
        return file;
    }
}
