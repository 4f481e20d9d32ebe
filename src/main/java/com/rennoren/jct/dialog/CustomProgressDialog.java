/*
 * A progress dialog with its own layout that shows a message centered across the screen width,
 * 108dp tall, while keeping the system bars hidden. All setup runs in onCreate, so messageView is
 * null until the dialog is first shown, and callers may change its text after that. The cancelable
 * flag is false unless a constructor sets it, and it controls both back-press and outside-tap
 * dismissal.
 */
package com.rennoren.jct.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rennoren.jct.R;
import com.rennoren.jct.util.ConvertUtils;
import com.rennoren.jct.util.ScreenUtil;

public class CustomProgressDialog extends ProgressDialog {

    String message;
    Context context;
    boolean cancelable = false;
    /**
     * Public so callers can update the text while the dialog is showing.
     */
    public TextView messageView;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    public CustomProgressDialog(Context context, String message, boolean cancelable) {
        super(context);
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
    }

    public CustomProgressDialog(Context context, int theme, String message, boolean cancelable) {
        super(context, theme);
        this.message = message;
        this.context = context;
        this.cancelable = cancelable;
    }

    private void setupWindow(){
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // The custom layout replaces the default progress layout, and it has to be set before
        // findViewById can find tvforprogress.
        setContentView(R.layout.dialog_custom_progres);
        messageView = (TextView) findViewById(R.id.tvforprogress);
        messageView.setText(message);
        // Hides the navigation bar once, when the window is first set up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Whenever the system bars' visibility changes, for example after a touch brings them
        // back, the flags below are set again so the bars hide once more.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // From KitKat on, the flags include IMMERSIVE_STICKY; older versions use
                // LOW_PROFILE in its place.
                getWindow().getDecorView().setSystemUiVisibility(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        });
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 1.0f;//透明度
        localLayoutParams.gravity = Gravity.CENTER;
        localLayoutParams.width = ScreenUtil.getScreenWidth(context);
        // Converts 108dp to pixels for the current display.
        localLayoutParams.height = ConvertUtils.dp2px(108f);
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @Override
    public void show() {
        super.show();
    }
}
