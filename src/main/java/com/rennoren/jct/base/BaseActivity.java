package com.rennoren.jct.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.rennoren.jct.dialog.CustomProgressDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类: setContentView(getLayoutResID()), ButterKnife 绑定, 再依次 initParam/initView/initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 两次点击间隔不能少于1000ms */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initParam();
        initView();
        initData();
    }

    protected abstract int getLayoutResID();

    /** 读取页面参数 */
    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 是否注册事件分发
     *
     * @return true 注册; false 不注册, 默认不注册
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /** 接收到分发的事件 */
    protected void receiveEvent(EventMessage event) {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        showDialog("加载中...", false);
    }

    public void showDialog(String message, boolean cancelable) {
        dismissDialog();
        mProgressDialog = new CustomProgressDialog(this, message, cancelable);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** 是否为本页面内的快速重复点击 */
    public boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return fast;
    }

    /** 全屏(内容延伸到状态栏), 状态栏白色文字 */
    public void setStatusBarFullDefAndWhite() {
        setStatusBarFull(false);
    }

    /** 全屏(内容延伸到状态栏), 状态栏黑色文字 */
    public void setStatusBarFullDefAndBlack() {
        setStatusBarFull(true);
    }

    private void setStatusBarFull(boolean darkText) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
