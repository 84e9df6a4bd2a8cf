// Stand-in for OkGo 3 (not served): only the members the app calls.
package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

public class Call<T> {
    private final okhttp3.Call call;
    private final Converter<T> converter;

    public Call(okhttp3.Call call, Converter<T> converter) {
        this.call = call;
        this.converter = converter;
    }

    /** Synchronous: sends the request and converts the reply. */
    public Response<T> execute() throws Exception {
        okhttp3.Response raw = call.execute();
        try {
            return new Response<>(converter.convertResponse(raw));
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        } finally {
            raw.close();
        }
    }
}
