// Stand-in for OkGo 3 (not served): only the members the app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private boolean multipart;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) { this.tag = tag; return this; }
    public PostRequest<T> isMultipart(boolean multipart) { this.multipart = multipart; return this; }
    public PostRequest<T> converter(Converter<T> converter) { this.converter = converter; return this; }

    public PostRequest<T> addFileParams(String key, List<File> list) {
        for (File f : list) {
            fileKeys.add(key);
            files.add(f);
        }
        return this;
    }

    private okhttp3.Call rawCall() {
        RequestBody body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                b.addFormDataPart(fileKeys.get(i), files.get(i).getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i)));
            }
            body = b.build();
        } else {
            body = new FormBody.Builder().build();
        }
        return OkGo.getClient().newCall(new Request.Builder().url(url).tag(tag).post(body).build());
    }

    public Call<T> adapt() {
        return new Call<>(rawCall(), converter);
    }

    /** Asynchronous: the callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        // Only onSuccess or onError is called, without OkGo's onStart, onFinish or upload progress
        // callbacks.
        final Handler main = new Handler(Looper.getMainLooper());
        rawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliver(main, callback, null, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(main, callback, null, new IOException("HTTP " + response.code()));
                    } else {
                        deliver(main, callback, callback.convertResponse(response), null);
                    }
                } catch (Throwable t) {
                    deliver(main, callback, null, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The Response passed to onError carries only a null body, unlike OkGo's, which also holds the
     * exception and raw response.
     */
    private void deliver(Handler main, final Callback<T> callback, T body, final Throwable error) {
        final Response<T> response = new Response<>(body);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
