/*
 * An OkHttp interceptor that does nothing until setPrintLevel(BODY) is called. At BODY it logs two
 * debug lines per call: the method, url, headers and UTF-8 request body before the call proceeds,
 * then the status code, url and full response body afterwards.
 */
package com.raltelix.chengxin.util;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its reply under the given tag: nothing at NONE, url, headers and bodies
 * at BODY.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BODY
    }

    private final String tag;
    /**
     * volatile, so a level set on one thread is seen by calls running on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        Log.d(tag, sb.toString());
        Response response = chain.proceed(request);
        // peekBody copies the body into a separate buffer, so the caller can still read the
        // returned response.
        Log.d(tag, "<-- " + response.code() + ' ' + request.url() + '\n' + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
