/*
 * Bottom sheet that shares a web page link to WeChat, either to a chat or to Moments, through
 * ShareSDK. A tap first checks the app with `WXShareManager`; if that reports a problem, a toast
 * asks the user to install WeChat and the dialog stays open. Otherwise it builds webpage share
 * parameters from the stored title, text and url, sends them to the chosen platform and dismisses
 * at once. Share results only reach log-only listeners.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rennoren.jct.R;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.ScreenUtil;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.WXShareManager;

import java.util.HashMap;

/**
 * 分享到微信的弹框
 */

public class ShareDialog extends Dialog implements View.OnClickListener {
	Context context;
	String title,text,url;

	/**
	 * The share image always comes from the fixed URL in the share methods, not from any
	 * constructor argument.
	 */
	public ShareDialog(Context context,String title,String text,String url,String imageid) {
		super(context, R.style.enterDialog);
		this.context = context;
		this.title = title;
		this.text = text;
		this.url = url;
	}

	/**
	 * This constructor leaves title, text and url null, so sharing from a dialog built this way
	 * sends null fields.
	 */
	public ShareDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.alpha = 1f;
		lp.gravity = Gravity.BOTTOM;
		// Setting the width to the screen width makes the bottom-anchored sheet span the whole
		// screen edge to edge.
		lp.width = ScreenUtil.getScreenWidth(context);
		dialogWindow.setAttributes(lp);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		findViewById(R.id.friend).setOnClickListener(this);
		findViewById(R.id.wecat).setOnClickListener(this);
		findViewById(R.id.cancer).setOnClickListener(this);
	}

	private void shareToWechat(){
		Platform.ShareParams sp = new Platform.ShareParams();
		// In webpage mode the recipient opens the link, so url is set both as the link and as the
		// site url.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(title);
		sp.setText(text);
		sp.setImageUrl("http://cdn.example/file/test/productImage/20230531/logo_a.png");
		sp.setUrl(url);
		sp.setSiteUrl(url);
		Platform wx = ShareSDK.getPlatform(Wechat.NAME);
		// Only errors are logged for a chat share; completion and cancel are ignored.
		wx.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
					KLog.e("分享----------no: " + arg1,"no" + arg2.getMessage());
			}

			@Override
			public void onComplete(Platform arg0, int arg1, HashMap arg2) {
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
			}
		});
		wx.share(sp);
		// Dismissal happens right after the share request, without waiting for a result; the
		// listener callbacks still arrive later.
		this.dismiss();
	}
	private void shareToWechatMoments(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(title);
		sp.setText(text);
		sp.setImageUrl("http://cdn.example/file/test/productImage/20230531/logo_a.png");
		sp.setUrl(url);
		sp.setSiteUrl(url);
		Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
		wx.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
					Log.e("分享----------no","no" + arg2.getMessage());
			}

			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
					Log.e("分享----------ok","ok");
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
					Log.e("分享----------no","no");
			}
		});
		wx.share(sp);
		this.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// The button with id `friend` shares to Moments, while `wecat` below shares to a chat.
			case R.id.friend:
				// Returning here skips the share and leaves the dialog showing, so the user can
				// retry after installing.
				if(WXShareManager.getInstance(context).hasPreHandleException(ShareDialog.this)){
					ToastUtils.show("请先安装微信");
					return;
				}
				shareToWechatMoments();
				break;
			case R.id.wecat:
				if(WXShareManager.getInstance(context).hasPreHandleException(ShareDialog.this)){
					ToastUtils.show("请先安装微信");
					return;
				}
				shareToWechat();
				break;
			case R.id.cancer:
				dismiss();
				break;
		}

	}
}
