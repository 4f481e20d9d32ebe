/*
 * Bottom sheet with chat, Moments and cancel buttons that does no sharing itself and hands each
 * tap to an optional listener. The friend and WeChat buttons leave the dialog open, so closing it
 * after those actions is up to the listener. The cancel button dismisses first, then notifies.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.rennoren.jct.R;
import com.rennoren.jct.util.ScreenUtil;

/**
 * 分享给微信的弹框
 */

public class WechatShareDialog extends Dialog {
	Context context;
	public WechatShareListener listener;

	public WechatShareDialog(@NonNull Context context) {
		this(context, R.style.enterDialog);
	}

	public WechatShareDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	/**
	 * Returns this for chaining. Handlers read the field when they are clicked, so the listener
	 * can be set before or after the dialog is shown.
	 */
	public WechatShareDialog setListener(WechatShareListener listener){
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_wechat_share);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.alpha = 1f;
		lp.gravity = Gravity.BOTTOM;
		// The sheet is stretched to the screen width at the bottom edge, as in the other share
		// sheet.
		lp.width = ScreenUtil.getScreenWidth(context);
		dialogWindow.setAttributes(lp);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		findViewById(R.id.friend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null check makes the listener optional; with no listener set, the click does
				// nothing.
				if(listener!=null)
					listener.onFriendClick();
			}
		});
		findViewById(R.id.wecat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null)
					listener.onWechatClick();
			}
		});
		findViewById(R.id.cancer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal runs even with no listener, so cancel always closes the sheet.
				dismiss();
				if(listener!=null)
					listener.onCancelClick();
			}
		});
	}

	public interface WechatShareListener{
		void onFriendClick();
		void onWechatClick();
		void onCancelClick();
	}
}
