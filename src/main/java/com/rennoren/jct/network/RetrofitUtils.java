package com.rennoren.jct.network;

import com.google.gson.Gson;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;

import io.reactivex.e0;
import io.reactivex.f0;
import io.reactivex.x0.b_2;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.b0;
import okhttp3.d0;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.w;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static final String TAG_NET = "Retrofit-NET";
    private static Map<String, String> baseParams;

    public static NetworkApi createApi() {
        return createRetrofit().create(NetworkApi.class);
    }

    public static Retrofit createRetrofit() {

        //add Log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.d(HttpLoggingInterceptor.Level.BODY);

        final z.b_2 okHttpClientBuilder = new z().t();
        okHttpClientBuilder.b(loggingInterceptor);
        okHttpClientBuilder.y(15, TimeUnit.SECONDS);
        okHttpClientBuilder.g(15, TimeUnit.SECONDS);
        Gson gson = new Gson();
        String authorization = SPUtils.getInstance().getString("authorization");
        KLog.v("authorization1  " + (StringUtils.isEmpty(authorization) ? "empty" : "set"));
        if (!StringUtils.isEmpty(authorization)) {

            // attach the stored token to every request
            okHttpClientBuilder.a(new w() {
                @Override
                public d0 intercept(w.a_2 chain) throws IOException {
                    b0.a_2 requestBuilder = chain.request().h();
                    requestBuilder.h("Authorization", authorization);
                    return chain.e(requestBuilder.b());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(NetworkApi.URL)
                .client(okHttpClientBuilder.d())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> f0<T, T> toMain() {
        return new f0<T, T>() {
            @Override
            public e0<T> apply(io.reactivex.z<T> upstream) {
                return upstream
                        .subscribeOn(b_2.c())
                        .observeOn(io.reactivex.android.c.a_2.c());
            }
        };
    }

    public static class HttpLogger implements HttpLoggingInterceptor.a_2 {
        @Override
        public void log(String message) {
            KLog.a(TAG_NET, message);
        }
    }
}
