/*
 * Builds, once per process, the Retrofit service that every network call shares: an OkHttp client
 * with logging, a header carrying the stored device id, no proxy and 60-second timeouts, and
 * converters that return reply bodies as strings inside RxJava Observables.
 */
package com.raltelix.chengxin.base;

import android.content.Context;

import com.raltelix.chengxin.util.HttpLoggingInterceptor;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonAclient {

    /**
     * Built on the first call and reused; the static synchronized getter keeps two threads from
     * each building one.
     */
    private static ApiService apiService;

    /**
     * One client serves every request. The flag is accepted as callers pass it and does not change
     * the client.
     */
    public static synchronized ApiService getApiService(Context context, boolean flag) {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor("http");
            // Only the context of the first call decides the level: full bodies in debuggable
            // builds, nothing otherwise.
            logging.setPrintLevel(BaseApplication.isApkInDebug(context) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            // The header named token carries the device id, as in the direct OkHttp calls.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The value is read on every request, so a device id saved after the client
                    // was built is still sent.
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader("token", SharedPreferencesManager.getValue("chenxindevice_id")).build());
                }
            });
            // NO_PROXY makes connections go straight to the host even when the device has a proxy
            // configured.
            OkHttpClient client = builder.proxy(Proxy.NO_PROXY)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiService.HOST)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
