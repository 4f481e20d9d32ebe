/*
 * Measures and clears cache directories. getFolderSize adds up file lengths recursively, and
 * getFormatSize turns a byte count into a two-decimal B, KB, MB or GB string. The clean methods
 * delete everything under a directory through one recursive helper, which keeps the top directory
 * itself.
 */
package com.rennoren.jct.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小计算与清理
 */
public class DataCleanManager {

    /** 文件夹(含子目录)总大小, 字节 */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a path that cannot be listed. A plain file
        // reports its own length; anything else counts as zero.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** 字节数格式化为 B/KB/MB/GB, 保留两位小数 */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the whole byte count is shown with no decimals, so 512.0 gives "512B".
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the value.
            // For example, 1536 bytes is 1.5 KB, which prints as "1.50KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }

    /** 删除指定目录下的文件(保留目录本身) */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /** 清除应用的内部与外部缓存目录 */
    public static void cleanApplicationData(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        // The helper returns early on null, which covers getExternalCacheDir returning null when
        // external storage is not available.
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Children are emptied first because File.delete only removes a directory once it
                // is empty.
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
