// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry): the builder of a version
// check. update() fetches updateUrl, hands the body to the parser between the checker's hooks and
// logs the outcome; the library's update prompt and download are not part of this stand-in.
package com.xuexiang.xupdate;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UpdateManager {

    public static class Builder {

        private String updateUrl;
        private IUpdateChecker updateChecker;
        private IUpdateParser updateParser;

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateChecker(IUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public void update() {
            updateChecker.onBeforeCheck();
            new Thread(() -> {
                UpdateEntity entity = null;
                try {
                    String json = new OkHttpClient().newCall(new Request.Builder().url(updateUrl).build())
                            .execute().body().string();
                    entity = updateParser.parseJson(json);
                } catch (Exception e) {
                    Log.e("XUpdate", "版本检查失败: " + e.getMessage());
                }
                final UpdateEntity result = entity;
                new Handler(Looper.getMainLooper()).post(() -> {
                    updateChecker.onAfterCheck();
                    Log.i("XUpdate", result != null && result.isHasUpdate()
                            ? "发现新版本: " + result.getVersionName() : "已是最新版本");
                });
            }).start();
        }
    }
}
