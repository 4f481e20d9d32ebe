package com.rennoren.jct.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennoren.jct.dialog.CustomProgressDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类: 加载 getLayoutResID(), ButterKnife 绑定, 再 initView/initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;
    private CustomProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutResID();

    public void initView() {
    }

    public void initData() {
    }

    /** 是否注册事件分发, 默认不注册 */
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
        startActivity(new Intent(mActivity, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        showDialog("加载中...");
    }

    public void showDialog(String message) {
        dismissDialog();
        mProgressDialog = new CustomProgressDialog(mActivity, message);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
