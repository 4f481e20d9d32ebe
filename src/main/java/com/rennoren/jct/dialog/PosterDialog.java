/*
 * Shows a full-screen poster made of a background image chosen by the poster type, with a QR code
 * for the given content drawn into an image view. The constructor only stores its arguments;
 * `onCreate` builds the window, starts QR generation, sets the background and makes a tap anywhere
 * on the poster close the dialog. The static scale animation does not depend on any dialog state.
 */
package com.rennoren.jct.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rennoren.jct.R;
import com.rennoren.jct.util.QRTask;

/**
 * 海报的弹框
 */

public class PosterDialog extends Dialog {
	Context context;
	FrameLayout container;
	ImageView qrImageView;
	/**
	 * Values 1 to 5 select backgrounds item2 to item6; any other value keeps item1.
	 */
	int posterType;// 海报类型，决定背景图
	String qrContent;

	public PosterDialog(@NonNull Context context,int posterType,String qrContent) {
		super(context, R.style.enterDialog);
		this.context = context;
		this.posterType = posterType;
		this.qrContent = qrContent;
	}

	/**
	 * Each call builds a new QRTask bound to the context and the target image view, then runs it
	 * with the content to encode.
	 */
	private void generateQrCode(String qrContent,ImageView qrImageView){
		QRTask qrTask = new QRTask(context,qrImageView);
		qrTask.execute(qrContent);
	}

	/**
	 * Scales the view on both axes from 1.0 to 1.5 over 100 ms. The pivot is taken from the
	 * current size, so the view should already be laid out: a 200×100 view pivots at (200,100) and
	 * grows to 300×150 toward the top-left, while an unmeasured view has width 0 and would grow
	 * from its top-left corner.
	 */
	public static void playScaleAnimation(View view) {
		//以右下角为中心的放大动画
		AnimatorSet animatorSet = new AnimatorSet();
		float x = 1.0F;
		float y = 1.5F;
		view.setPivotX(view.getWidth());
		view.setPivotY(view.getHeight());

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{x, y}).setDuration(100);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{x, y}).setDuration(100);

		animatorSet.playTogether(animatorX, animatorY);

		animatorSet.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share_posters_item);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// -1 equals MATCH_PARENT, so the dialog window fills the screen in both directions.
		lp.width = -1;
		lp.height = -1;
		lp.windowAnimations = R.style.BottomInAndOutStyle;
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		dialogWindow.setAttributes(lp);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		// Lookups must follow `setContentView`, or they find nothing.
		container = findViewById(R.id.layout);
		qrImageView = findViewById(R.id.zxingImage);
		//装载二维码
		generateQrCode(qrContent,qrImageView);

		Drawable drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item1);
		// For example, posterType 3 loads item4, while 0 or 7 match no case and keep the item1
		// default set above.
		switch (posterType){
			case 1:
				drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item2);
				break;
			case 2:
				drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item3);
				break;
			case 3:
				drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item4);
				break;
			case 4:
				drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item5);
				break;
			case 5:
				drawable = ContextCompat.getDrawable(context,R.mipmap.share_poster_list_item6);
				break;
		}
		container.setBackground(drawable);
		// The whole poster area acts as the close button.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
