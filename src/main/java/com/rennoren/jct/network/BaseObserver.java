/*
 * Routes the outcome of each network call that returns a wrapped BaseBeanRsp into two subclass
 * callbacks. onHandleSuccess gets only responses with code 200. onHandleEmpty gets everything
 * else: other codes, exceptions thrown while handling, stream errors and the offline case found at
 * subscription. A 401 code also blanks the stored login values and opens the login screen, after
 * the subclass has seen the response.
 */
package com.rennoren.jct.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rennoren.jct.LoginAct;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.NetUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * @param <T>
 */
public abstract class BaseObserver<T> implements Observer<BaseBeanRsp<T>> {
    private static final String TAG = BaseObserver.class.getSimpleName();
    private String message;
    /**
     * Used to launch the login screen when a response reports code 401.
     */
    private Context mContext;
    private Disposable disposable;
    //是否需要弹框
    private boolean isStartDialog = true;


    protected BaseObserver(Context context) {
        this.mContext = context;
    }

    protected BaseObserver(Context context, boolean isStartDialog) {
        this.mContext = context;
        this.isStartDialog = isStartDialog;
    }

    protected BaseObserver(Context context, String message) {
        this.mContext = context;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Connectivity is checked only once, at subscription; offline, the request is disposed and
        // callers get onComplete and then onHandleEmpty with a new empty response.
        if (!NetUtils.isNetWorkConnected()) {
            d.dispose();
            ToastUtils.showShortSafe("亲，你断网了啊！");
            onComplete();
            //主动回调空结果
            onHandleEmpty(new BaseBeanRsp<T>());
        }
    }

    @Override
    public void onNext(BaseBeanRsp<T> t) {
        try {
            // A null response throws here and is caught below, so the subclass then receives a new
            // empty response instead of null.
            if (t.code == 200) {
                onHandleSuccess(t);
            } else { //有错误
                //用户因为Token失效而需要重新登录的处理;
                if (t.code==401) {
                    // The subclass is called before the stored values are blanked, so it still
                    // sees the old login state.
                    onHandleEmpty(t);
                    // Values are overwritten with empty strings rather than removed.
                    SPUtils.getInstance().put("authorization", "");
                    SPUtils.getInstance().put("USER_ID", "");
                    SPUtils.getInstance().put("USER_PHONE", "");
                    SPUtils.getInstance().put("SP_USER_INVITE_CODE", "");
                    Intent intent = new Intent(mContext, LoginAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("INTENT_EXTRA_LOGIN_TYPE", 1);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    onHandleEmpty(t);
                }

            }
        } catch (Exception e) {
            onHandleEmpty(new BaseBeanRsp<T>());
            ToastUtils.showShort("网络不稳定");
            KLog.d("网络不稳定-请求结束");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        KLog.e(TAG, Arrays.toString(t.getStackTrace()) + ":" + t.getMessage());
        // Timeouts are tested first, then refused connections; any other error gets the generic
        // toast.
        if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("网络中断，请检查您的网络!");
        } else if (t instanceof ConnectException) {
            ToastUtils.showShort("服务器连接失败！");
        } else {
            ToastUtils.showShort("网络异常！");
        }
        // Unlike the other empty results, this one carries a message the subclass can display.
        BaseBeanRsp<T> empty = new BaseBeanRsp<T>();
        empty.msg = "网络不稳定!";
        onHandleEmpty(empty);
    }

    /**
     * Also called directly in the offline path of onSubscribe, so an override must tolerate
     * running without any request having been made.
     */
    @Override
    public void onComplete() {
    }

    /**
     * 错误或空结果的处理
     *
     * @param data
     */
    protected abstract void onHandleEmpty(BaseBeanRsp<T> data);

    /**
     * Called only for code 200.
     */
    protected abstract void onHandleSuccess(BaseBeanRsp<T> t);

}
