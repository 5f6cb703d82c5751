package com.zw.yixi.network;

import a.am;
import a.an;
import a.az;
import a.bc;
import a.bg;

import android.util.Log;

import b.j;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

class LoggingInterceptor implements am {

    @Override
    public bg a(an chain) throws IOException {
        az request = chain.a();
        long t1 = System.nanoTime();
        Log.d("Request",String.format("Sending request %s on %s%n%s",
                request.a(), chain.b(), request.c()));
        bc body = request.d();
        // A separate buffer receives the body for logging. With no body it stays empty and an
        // empty string is logged.
        b.f buffer = new b.f();
        if (body != null) {
            body.writeTo(buffer);
        }
        Charset UTF8 = Charset.forName("UTF-8");
        Log.d("Params", buffer.a(UTF8));
        bg response = chain.a(request);
        long t2 = System.nanoTime();
        // Elapsed nanoseconds divided by 1e6 give milliseconds: 12,345,678 ns logs as 12.3ms.
        Log.d("Header", String.format(Locale.getDefault(),
                "Received response for %s in %.1fms%n%s",
                response.a().a(), (t2 - t1) / 1e6d, response.f()));
        j source = response.g().source();
        source.b(Long.MAX_VALUE);
        Log.d("Response", source.b().s().a(UTF8));
        return response;
    }
}
