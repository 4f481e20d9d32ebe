/*
 * Static helpers that build and show platform AlertDialogs, toasts and one shared
 * CustomProgressDialog. The progress dialog lives in a single static field, so callers share it:
 * showProgress opens a new one only when none is showing, and dismissProgress closes it. The alert
 * and toast helpers swallow any exception. The confirm, exit and button dialog helpers let
 * exceptions reach the caller.
 */
package com.rennoren.jct.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class DialogUtils {

    /**
     * The one progress dialog made by showProgress; it is set back to null after dismissProgress
     * closes it.
     */
    static ProgressDialog progressDialog;

    /**
     * 显示提示框
     * @param context
     */
    public static void showAlert(final Context context, String msg){
        // Any failure while building or showing the alert is ignored, and the alert simply does
        // not appear.
        try{
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage(msg)
                    .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        // The button has no action of its own; AlertDialog closes itself on the
                        // click.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    }).show();
        }catch(Exception ex){ }
    } 

    public static void showToast(Context context, String msg){
        try{
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }catch (Exception ex){ }
    }

	/**
     * 显示退出确认
     * @param context
     */
    public static void showExitConfirm(final Context context){
        // The context must be an Activity, because the confirm button casts it and finishes it.
        showConfirmDialog(
                context,
                "温馨提示",
                "确定要退出编辑吗？",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((Activity)context).finish();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 显示确认对话框
     * @param context
     * @param title
     * @param content
     * @param clickListener
     */
    public static void showConfirmDialog(Context context, String title,
                                         String content, DialogInterface.OnClickListener clickListener,
                                         DialogInterface.OnClickListener cancelListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title).setMessage(content)
                .setPositiveButton("确定", clickListener);
		// Without a cancel listener the dialog has only the 确定 button; a null clickListener still
		// leaves that button closing the dialog.
		if(cancelListener != null){
			builder.setNegativeButton("取消", cancelListener);
		}
		builder.show();
    }	

    /**
     * 显示对话框（自定义按钮文字）
     * @param context
     * @param title
     * @param content
     */
	public static void showButtonDialog(Context context, String title,
                                        String content,
                                        String positiveName,
                                        String negativeName,
                                        DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveName, positiveListener);
        // negativeName is ignored when negativeListener is null, which leaves only the positive
        // button.
        if(negativeListener != null){
            builder.setNegativeButton(negativeName, negativeListener);
        }
        builder.show();
	}

    public static void showProgress(Context context, String message,
                                    boolean blockUI){
        try{
            // A new dialog is made only when none is showing, so repeat calls while one is visible
            // keep the first message. A dialog closed some other way leaves the field set, but
            // isShowing lets this replace it.
            if (progressDialog == null || !progressDialog.isShowing()){
                // The negation of blockUI is passed as the cancelable flag, so true keeps back and
                // outside taps from closing the dialog.
                progressDialog = new CustomProgressDialog(context,message,!blockUI);
                progressDialog.show();
            }
        }catch (Exception ex){ }
    }

	public static void dismissProgress(){
        // Only a showing dialog is dismissed and dropped; a field that points to an already closed
        // dialog is left as it is.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
	


}
