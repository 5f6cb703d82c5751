package com.zw.yixi.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import c.j;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.b.b.k;
import com.zw.yixi.util.FileUtils;

import java.io.File;

public class ImageLoader {

    private static File cacheDir;

    public static void loadResource(Fragment fragment, ImageView imageView, int resource) {
        f_2.a(fragment)
                .a(resource)
                .d()
                .a(com.bumptech.glide.load.b.e.NONE)
                .a(imageView);
    }

    public static void loadUrl(Fragment fragment, ImageView imageView, CharSequence url) {
        // A null or empty url clears the view instead of loading.
        if(TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            f_2.a(fragment)
                    .a(url)
                    .d()
                    .a(com.bumptech.glide.load.b.e.SOURCE)
                    .a(imageView);
        }
    }

    public static long getCacheSize(Context context) {
        // Overwrites the static cacheDir on every call. The size is the recursive byte total, or 0
        // when the directory is null.
        cacheDir = f_2.a(context);
        return FileUtils.getFileSize(cacheDir);
    }

    /**
     * Returns null when no cached file exists for path. reqWidth and reqHeight must be positive.
     */
    public static Bitmap decodeSampledBitmap(Context context, String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        File bitmapFile = k.a(f_2.a(context), 1024 * 1024 * 250)
                .a(new UrlCacheKey(path, com.bumptech.glide.h.b_2.a()));
        if (bitmapFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // landscape images scale by width, others by height
            float factor = outWidth > outHeight ? outWidth * 1.0f / reqWidth : outHeight * 1.0f / reqHeight;
            options.inJustDecodeBounds = false;
            // A factor below 1 becomes 1, so images are never scaled up. Example: 4000x3000 with
            // reqWidth 1000 gives 4. BitmapFactory rounds other values down to a power of two, so
            // 3 decodes as 2.
            options.inSampleSize = factor < 1 ? 1 : (int)factor;
            bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
        }
        return bitmap;
    }

    /**
     * 清理磁盘缓存，然后把剩余的缓存大小回调给 callback
     */
    public static void clearCache(Context context, SizeCallback callback) {
        // Clearing runs before measuring, so the callback gets the size left after clearing.
        j.a(context)
                .b(new ClearCacheFunc())
                .d(new CacheSizeFunc())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a())
                .a(new SizeObserver(callback));
    }
}
