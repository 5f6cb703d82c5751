/*
 * Pixel bounds for compressImage; the constructor takes height before width.
 */
package com.zw.yixi.util;

public class ImageSize {

    public int height;
    public int width;

    public ImageSize(int height, int width) {
        this.height = height;
        this.width  = width;
    }
}
