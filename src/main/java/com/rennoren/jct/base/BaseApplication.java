package com.rennoren.jct.base;

import android.app.Application;

import com.rennoren.jct.network.NetworkApi;
import com.rennoren.jct.network.RetrofitUtils;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    /** 网络接口, 构建时读取已保存的 authorization */
    public static NetworkApi networkApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        networkApi = RetrofitUtils.createApi();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * token 变化(登录/退出)后重建网络接口
     */
    public static void refreshApi() {
        networkApi = RetrofitUtils.createApi();
    }
}
