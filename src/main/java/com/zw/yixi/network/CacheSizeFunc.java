/*
 * Adapts ImageLoader.getCacheSize to an untyped RxJava Func1, so a Context emitted in a stream
 * maps to its cache size in bytes.
 */
package com.zw.yixi.network;

import android.content.Context;

/**
 * <p>function: get cache size</p>
 */
final class CacheSizeFunc implements rx.functions.Func1 {

    @Override
    public Object call(Object o) {
        return readCacheSize((Context) o);
    }

    public Long readCacheSize(Context context) {
        return ImageLoader.getCacheSize(context);
    }
}
