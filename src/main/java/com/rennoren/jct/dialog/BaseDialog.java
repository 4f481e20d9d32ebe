/*
 * Gives subclasses a dialog with ButterKnife view binding. onCreate inflates the layout from
 * getLayoutId, binds the views, makes the window full-width, centered and cancelable, and then
 * calls initViews. Subclasses override getLayoutId and initViews. Because initViews runs last,
 * calling initWindow from it replaces the default gravity and cancel setting.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennoren.jct.R;
import com.rennoren.jct.util.ScreenUtil;

public class BaseDialog extends Dialog {

    private Unbinder unbinder;

    Context context;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.enterDialog);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initWindow(Gravity.CENTER, true);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the bindings from onCreate already exist, so this binds only after a
        // dismiss has released them.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }



    /**
     * Subclasses must return their layout resource; the default 0 names no layout.
     */
    public int getLayoutId(){
        return 0;
    }

    /**
     * The width always follows ScreenUtil's screen width, and canCancel drives both back-press and
     * outside-tap cancelling.
     */
    public void initWindow(int gravityDir, boolean canCancel) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;      //透明度
        lp.gravity = gravityDir;
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }

    public void initViews() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Bindings are released on every dismiss; onStart makes them again when the dialog is shown
        // once more.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }



}
