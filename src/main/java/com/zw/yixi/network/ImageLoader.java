/*
 * Wraps Glide to load images into views, measure and clear its disk cache, and decode an already
 * cached image at reduced size. clearCache chains ClearCacheFunc, CacheSizeFunc and SizeObserver:
 * the Context is cleared and measured on the IO scheduler, and the remaining size reaches the
 * SizeCallback on the main thread. Glide's disk cache must be cleared off the main thread, which
 * the IO scheduler ensures.
 */
package com.zw.yixi.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import rx.Observable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.EmptySignature;
import com.zw.yixi.util.FileUtils;

import java.io.File;

public class ImageLoader {

    /**
     * Holds the directory last measured by getCacheSize; no other method here reads it.
     */
    private static File cacheDir;

    public static void loadResource(Fragment fragment, ImageView imageView, int resource) {
        Glide.with(fragment)
                .load(resource)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadUrl(Fragment fragment, ImageView imageView, CharSequence url) {
        // Null or empty urls clear the view instead of starting a request, so the view does not
        // keep showing its earlier image.
        if(TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            Glide.with(fragment)
                    .load(url.toString())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    public static long getCacheSize(Context context) {
        cacheDir = Glide.getPhotoCacheDir(context);
        return FileUtils.getFileSize(cacheDir);
    }

    public static Bitmap decodeSampledBitmap(Context context, String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        // Opens Glide's photo cache directory with a 250 MB limit and looks the path up with a
        // UrlCacheKey; a null file means the image is not cached, and null is returned.
        File bitmapFile = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 1024 * 1024 * 250)
                .get(new UrlCacheKey(path, EmptySignature.obtain()));
        if (bitmapFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // landscape images scale by width, others by height
            float factor = outWidth > outHeight ? outWidth * 1.0f / reqWidth : outHeight * 1.0f / reqHeight;
            options.inJustDecodeBounds = false;
            // Example: a cached 4000x3000 image with reqWidth 1000 is landscape, so factor is 4.0
            // and inSampleSize 4; a factor below 1 stays at 1, so small images are never enlarged.
            options.inSampleSize = factor < 1 ? 1 : (int)factor;
            bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
        }
        return bitmap;
    }

    /**
     * 清理磁盘缓存，然后把剩余的缓存大小回调给 callback
     */
    public static void clearCache(Context context, SizeCallback callback) {
        Observable.just(context)
                .filter(new ClearCacheFunc())
                .map(new CacheSizeFunc())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SizeObserver(callback));
    }
}
