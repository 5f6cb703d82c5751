/*
 * Used as an RxJava filter: it empties Glide's disk cache for the given Context and always returns
 * true, so the Context passes downstream.
 */
package com.zw.yixi.network;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * <p>function: clear glide cache</p>
 */
 final class ClearCacheFunc implements rx.functions.Func1 {

    @Override
    public Object call(Object o) {
        return clearGlideCache((Context) o);
    }

    public Boolean clearGlideCache(Context context) {
        Glide.get(context).clearDiskCache();
        return true;
    }

}
