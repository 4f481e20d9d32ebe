/*
 * Small file helpers: choose an output directory by type, check whether a path exists, and write a
 * Bitmap out as a JPEG.
 */
package com.rennoren.jct.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.rennoren.jct.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 输出目录
     *
     * @param type 1 图片(相册 Pictures/jct), 其它为应用缓存目录
     */
    public static String getOutPathByType(int type) {
        // Type 1 points at a jct folder inside the shared Pictures directory; the folder is not
        // created here. Any other value gives the app's internal cache directory.
        if (type == 1) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "jct";
        }
        return BaseApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    /** 文件(夹)是否存在 */
    public static boolean checkFile(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 把图片以 JPEG 存到 dir/fileName
     *
     * @return 保存的文件, 失败时为 null
     */
    public static File saveFile(File dir, Bitmap bitmap, String fileName) throws IOException {
        File file = new File(dir, fileName);
        // Opening the stream creates or truncates the file, so the file exists even when
        // compression fails and null is returned.
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100. When compress fails, the finally block still closes the stream before
            // null is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
