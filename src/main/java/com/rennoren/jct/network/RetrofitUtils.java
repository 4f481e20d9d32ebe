/*
 * Builds Retrofit clients for NetworkApi and supplies a transformer that runs request work on the
 * IO scheduler and delivers results on the Android main thread. createRetrofit reads the stored
 * authorization token once, at build time, and bakes it into the client. An API object created
 * before the token was saved therefore sends no Authorization header, and createApi must be called
 * again after the token changes.
 */
package com.rennoren.jct.network;

import com.google.gson.Gson;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static final String TAG_NET = "Retrofit-NET";
    private static Map<String, String> baseParams;

    /**
     * Builds a new OkHttp client and Retrofit instance on every call; nothing is cached here.
     */
    public static NetworkApi createApi() {
        return createRetrofit().create(NetworkApi.class);
    }

    public static Retrofit createRetrofit() {

        //add Log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BASIC logs only the request line and the response status line, and as a network
        // interceptor it sees requests after application interceptors have added headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor);
        okHttpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        Gson gson = new Gson();
        String authorization = SPUtils.getInstance().getString("authorization");
        // Logs only whether a token exists, never its value.
        KLog.v("authorization1  " + (StringUtils.isEmpty(authorization) ? "empty" : "set"));
        if (!StringUtils.isEmpty(authorization)) {

            // attach the stored token to every request
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // header replaces any Authorization header already on the request instead of
                    // adding a second one.
                    requestBuilder.header("Authorization", authorization);
                    return chain.proceed(requestBuilder.build());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(NetworkApi.URL)
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> ObservableTransformer<T, T> toMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
                // subscribeOn runs the network call on the IO pool; observeOn then delivers
                // results on the main thread so subscribers can update views.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Routes OkHttp log lines through KLog under the shared TAG_NET tag.
            KLog.a(TAG_NET, message);
        }
    }
}
