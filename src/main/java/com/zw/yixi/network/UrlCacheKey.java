/*
 * Glide disk cache key built from a url and a signature; ImageLoader uses it to find a cached file
 * by path.
 */
package com.zw.yixi.network;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * <p>function: disk cache key made of a url and a signature</p>
 */
class UrlCacheKey implements com.bumptech.glide.load.Key {
    private final String url;
    private final com.bumptech.glide.load.Key signature;

    public UrlCacheKey(String url, com.bumptech.glide.load.Key signature) {
        this.url = url;
        this.signature = signature;
    }


    /**
     * Two keys are equal only when both url and signature are equal, which matches hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UrlCacheKey that = (UrlCacheKey) o;

        if (!url.equals(that.url)) return false;
        return signature.equals(that.signature);

    }

    @Override
    public int hashCode() {
        int result = url.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The digest takes the UTF-8 url bytes, then the signature; changing this order or the
        // encoding yields a different digest, so files cached before are no longer found.
        messageDigest.update(url.getBytes("UTF-8"));
        signature.updateDiskCacheKey(messageDigest);
    }
}
