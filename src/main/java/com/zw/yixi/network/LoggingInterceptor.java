/*
 * Logs each OkHttp exchange at debug level: the request url, connection and headers, the request
 * body as UTF-8 text, then the elapsed time with the response headers and the full response body.
 */
package com.zw.yixi.network;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Log.d("Request",String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));
        RequestBody body = request.body();
        // With no body the buffer stays empty, so the logged params are an empty string.
        Buffer buffer = new Buffer();
        if (body != null) {
            body.writeTo(buffer);
        }
        Charset UTF8 = Charset.forName("UTF-8");
        Log.d("Params", buffer.readString(UTF8));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        Log.d("Header", String.format(Locale.getDefault(),
                "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        // The whole body is buffered first, and reading a clone leaves that buffer intact for the
        // caller that consumes the response.
        Log.d("Response", source.buffer().clone().readString(UTF8));
        return response;
    }
}
