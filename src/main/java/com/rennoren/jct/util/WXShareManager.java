/*
 * Shares a web page link to WeChat friends or WeChat Moments through ShareSDK. getInstance keeps
 * one instance per Context, and constructing that instance shows a progress dialog.
 * sharePictureToWX then starts a background thread. The thread dismisses that dialog, rejects a
 * null title and dispatches on the type code to one of two private share methods. Share results
 * are only logged through KLog callbacks.
 */
package com.rennoren.jct.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rennoren.jct.dialog.DialogUtils;

import java.util.HashMap;

public class WXShareManager {


    /**
     * 上下文
     */
    private static Context appcontext;
    /**
     * Shared singleton. It is replaced, together with appcontext, whenever a different Context is
     * requested.
     */
    private static WXShareManager manager;

    //微信应用id，在微信开发平台注册应用的唯一标识
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //分享到微信好友
    private static final String SHARE_IMAGE_PATH = "0";
    //分享到微信朋友圈
    private static final String SHARE_IMAGE_DATA = "1";




    /**
     * The constructor also sets the static context, so appcontext stays in step even when it is
     * called directly. Every construction shows the progress dialog.
     */
    public WXShareManager(Context appcontext) {
        WXShareManager.appcontext = appcontext;
        DialogUtils.showProgress(appcontext,"加载中...",false);
    }

    public static WXShareManager getInstance(Context context) {
        // The check uses equals, so passing a different Context discards the old instance and
        // shows a new dialog. Repeat calls with the same Context reuse the instance without
        // showing one.
        if (appcontext == null || !appcontext.equals(context)) {
            manager = null;
        }
        if (manager == null) {
            appcontext = context;
            manager = new WXShareManager(context);
        }
        return manager;
    }

    /**
     * 分享前的预处理：关闭加载框，数据为空时返回true
     */
    public boolean hasPreHandleException(Object data) {
        // The dialog is dismissed before the null check, so a rejected share does not leave it on
        // screen.
        DialogUtils.dismissProgress();
        if (data == null) {
            return true;
        }

        return false;
    }


    /**
     * Moments share. Unlike shareToWeChat, it also passes shareSiteUrl.
     */
    private void shareToTimez(final String tle, String txt, String tUrl, String imgUrl, String shareSiteUrl) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(tle);
        sp.setText(txt);
        sp.setImageUrl(imgUrl);
        sp.setUrl(tUrl);
        sp.setSiteUrl(shareSiteUrl);
        Platform weChatFavorite = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatFavorite.share(sp);
        // The callbacks only log the outcome; nothing is reported back to the caller.
        weChatFavorite.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                KLog.e("分享微信朋友圈 : 成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                KLog.e("分享微信朋友圈 : 失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                KLog.e("分享微信朋友圈 : 取消");

            }
        });
    }

    private void shareToWeChat(String tle, String msg, String surl, String imgUrl) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(tle);
        sp.setImageUrl(imgUrl);
        sp.setUrl(surl);
        sp.setText(msg);

        Platform weChatFavorite = ShareSDK.getPlatform(Wechat.NAME);
        weChatFavorite.share(sp);
        weChatFavorite.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                KLog.e("分享微信 : 成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                KLog.e("分享微信 : 异常  " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                KLog.e("分享微信 : 取消");
            }
        });
    }





    public void sharePictureToWX(String title, String shareText, String shareUrl, String imgurl, String shareSiteUrl, String type) {

        WXShareThread wxThread = new WXShareThread(title,shareText,shareUrl,imgurl,shareSiteUrl,type);
        wxThread.start();
    }


    /**
     * 调用微信API分享
     */
    private class WXShareThread extends Thread {

        private String shareText;
        private String shareUrl;
        private String type;
        private String title;
        private String imgurl;
        private String shareSiteUrl;

        public WXShareThread(String title, String shareText, String shareUrl, String imgurl,
                             String shareSiteUrl, String type) {
            this.title = title;
            this.shareText = shareText;
            this.shareUrl = shareUrl;
            this.type = type;
            this.imgurl = imgurl;
            this.shareSiteUrl = shareSiteUrl;
        }


        @Override
        public void run() {
            super.run();
            // A null title ends the thread after the dialog is dismissed, without sharing
            // anything.
            if (hasPreHandleException(title)) {
                return;
            }
            // type must not be null, because switching on a null String throws
            // NullPointerException. "0" goes to friends, "1" goes to Moments, and any other value
            // does nothing.
            switch (type) {
                case SHARE_IMAGE_PATH:
                    shareToWeChat(title, shareText, shareUrl, imgurl);
                    break;
                case SHARE_IMAGE_DATA:
                    shareToTimez(title, shareText, shareUrl, imgurl, shareSiteUrl);
                    break;
            }
        }
    }


    public boolean isWXAppInstalled() {
       // Returns false unconditionally, so any caller that checks it treats WeChat as not
       // installed.
       return  false;
    }
}
