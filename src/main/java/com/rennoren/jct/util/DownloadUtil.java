/*
 * Downloads a URL into a directory, using one OkHttpClient held by a lazily created singleton.
 * download queues an asynchronous request. On response it streams the body in 2 KB chunks into a
 * file named after the last path segment of the URL. It reports percentage progress when the
 * length is known, then reports success with the absolute path. All listener calls run on OkHttp's
 * callback thread, so callers must switch threads before touching the UI.
 */
package com.rennoren.jct.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载; 回调在后台线程
 */
public class DownloadUtil {

    /**
     * Created on the first call to get() and shared by every later call.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     下载地址
     * @param saveDir 保存目录, 文件名取自地址最后一段
     */
    public void download(final String url, final String saveDir, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                // The file name is everything after the last '/', query string included. For
                // example, a path ending in /f/a.apk is saved as a.apk.
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                byte[] buf = new byte[2048];
                try (InputStream is = response.body().byteStream()) {
                    // An error status, or a save directory that cannot be created, is reported as
                    // failure. Try-with-resources still closes the body stream.
                    if (!response.isSuccessful() || (!dir.exists() && !dir.mkdirs())) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the length is unknown, so progress is only reported
                    // when the total is positive.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The multiply happens in long before the divide. For example,
                                // 1536 of 2048 bytes gives 153600 / 2048 = 75.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                        fos.flush();
                    }
                    // Reached only after the output stream has been flushed and closed.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    // Any error opening, reading or writing is reported through the same failure
                    // callback.
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface DownloadListener {
        /** 下载成功, path 为保存的文件 */
        void onDownloadSuccess(String path);

        /** 下载进度 0-100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
