/*
 * Generates a QR code image off the main thread and decodes QR codes from bitmaps or image URIs.
 * The task takes the text to encode as its first execute argument; doInBackground renders a
 * 300-pixel code, and onPostExecute shows it in the ImageView or toasts a failure. The context and
 * view are held weakly, so a pending task does not keep them alive. The static decode methods
 * share no state with the task and return an empty string on any failure.
 */
package com.rennoren.jct.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public class QRTask extends AsyncTask<String, Void, Bitmap> {

    private WeakReference<Context> mContext;
    private WeakReference<ImageView> mImageView;

    public QRTask(Context context, ImageView imageView) {
        this.mContext = new WeakReference<>(context);
        this.mImageView = new WeakReference<>(imageView);
    }

    public QRTask(Context context, ImageView imageView, EditText editText) {
        this.mContext = new WeakReference<>(context);
        this.mImageView = new WeakReference<>(imageView);
    }

    /**
     * 解析二维码图片
     *
     * @param mBitmap 二维码图片
     * @return 解析出的文本，失败时返回空字符串
     */
    public static String decode(Bitmap mBitmap) {
        Result result = null;
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, String> hints = new Hashtable();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BinaryBitmap binaryBitmap;
        try {
            //获得待解析图片的像素数组
            int w = mBitmap.getWidth();
            int h = mBitmap.getHeight();
            // One int per pixel with a row stride of w; a 300×300 bitmap yields 90,000 entries for
            // the luminance source.
            int[] data = new int[w * h];
            mBitmap.getPixels(data, 0, w, 0, 0, w, h);
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, data);
            //将图片转换成二进制图片
            binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // Any exception, including the reader finding no code or a null bitmap, falls to the
            // catch and yields an empty string instead of propagating.
            result = multiFormatReader.decode(binaryBitmap, hints);

            return result.getText();

        } catch (Exception e) {
            return "";
        }
    }

    public static String decode(Context context, Uri uri) {
        String result = "";
        try {

            // Loads the full image through the content resolver before delegating to the bitmap
            // overload, so loading and decoding failures both leave result empty.
            Bitmap mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            result = decode(mBitmap);
        } catch (Exception e) {
            // 读取或解析失败时返回空字符串
        }
        return result;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // Only the first argument is encoded; null or empty text returns null, which onPostExecute
        // reports as a failure.
        String url = strings[0];
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return QRCodeEncoder.syncEncodeQRCode(url, 300);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            try {
                // Runs on the UI thread; an exception while setting the image, including one from
                // a cleared view reference, is caught and printed.
                mImageView.get().setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Context context = mContext.get();
            if (context != null) {
                Toast.makeText(context, "生成失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
