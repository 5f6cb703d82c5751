package com.zw.yixi.network;

import android.content.Context;

import com.bumptech.glide.f_2;

/**
 * <p>function: clear glide cache</p>
 */
 final class ClearCacheFunc implements c.c.f {

    @Override
    public Object call(Object o) {
        // The input must be a Context; always yields true so the chain continues.
        return clearGlideCache((Context) o);
    }

    public Boolean clearGlideCache(Context context) {
        f_2.b(context).f();
        return true;
    }

}
