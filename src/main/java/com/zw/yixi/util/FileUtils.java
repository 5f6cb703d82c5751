/*
 * File helpers: JPEG compression of a downscaled image to a byte limit, recursive size of files
 * and folders, readable size text, and whole-file text reading and writing. I/O failures are
 * printed and turned into a null or empty result rather than thrown. The text helpers use the
 * platform default charset in both directions.
 */
package com.zw.yixi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 按 expect 尺寸（像素）采样后压缩为 JPEG，直到不超过 desired 字节再写入 target；
     * 无需缩小时返回 source，出错返回 null
     */
    public static File compressImage(File source, File target, ImageSize expect, int desired) {
        // An existing target is deleted first, even when source is later returned unchanged.
        if (target.exists()) target.delete();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream inputStream = null;
        BufferedInputStream inputStream2 = null;
        FileOutputStream outputStream = null;
        Bitmap bitmap = null;
        ByteArrayOutputStream outputStream2 = null;
        try {
            inputStream = new FileInputStream(source);
            inputStream2 = new BufferedInputStream(inputStream);
            // Marks the start so reset can rewind for the second decode; the mark limit is the
            // byte count available at this point.
            inputStream2.mark(inputStream2.available());
            BitmapFactory.decodeStream(inputStream2, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width > expect.width || height > expect.height) {
                // Example: a 3000x2000 source with expect width 1000 and height 1000 gives xRatio
                // 3 and yRatio 2, so ratio 3; BitmapFactory may round a sample size of 3 down to
                // 2.
                int xRatio = Math.round(width*1.0f / expect.width);
                int yRatio = Math.round(height*1.0f / expect.height);
                int ratio = Math.max(xRatio, yRatio);
                options.inJustDecodeBounds = false;
                options.inSampleSize = ratio;
                // Rewinds to the mark so the full decode reads the image from its first byte.
                inputStream2.reset();
                bitmap = BitmapFactory.decodeStream(inputStream2, null, options);
                outputStream2 = new ByteArrayOutputStream();
                // Quality falls by 5 per pass (100, 95, ... 0). If quality 0 still exceeds
                // desired, null is returned, because compress rejects negative quality.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream2);
                while (outputStream2.toByteArray().length > desired) {
                    if (quality == 0) return null;
                    outputStream2.reset();
                    quality -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream2);
                }
                // Only reached once the JPEG fits within desired bytes.
                outputStream = new FileOutputStream(target);
                outputStream.write(outputStream2.toByteArray());
                return target;
            } else {
                // Both dimensions are already within expect: no file is written and the original
                // is returned.
                return source;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the streams and recycles the decoded bitmap on every path, including the
            // early returns above.
            try {
                if (inputStream != null) inputStream.close();
                if (inputStream2 != null) inputStream2.close();
                if (outputStream2 != null) outputStream2.close();
                if (bitmap != null) bitmap.recycle();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取文件或文件夹大小，单位字节
     */
    public static long getFileSize(File file) {
        // A null file counts as 0; directories are summed recursively through getFilesSize.
        long size = 0;
        if (file != null) {
            if (file.isDirectory())
                size += getFilesSize(file.listFiles());
            else
                size += file.length();
        }
        return size;
    }

    public static long getFilesSize(File[] files) {
        long size = 0;
        // listFiles gives null on an I/O error, so such a folder adds 0.
        if (files != null) {
            for (File file: files) {
                if (file.isDirectory()) {
                    size += getFilesSize(file.listFiles());
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    public static String formatSize(long sizeInBytes) {
        DecimalFormat df = new DecimalFormat("###.##");
        float m = 1024.0f * 1024.0f;
        float k = 1024.0f;
        // Under 1 MB the result is in K, otherwise in M, with at most two decimals: 1536 bytes
        // gives "1.5 K", 3145728 gives "3 M", and 0 gives "0 K".
        float fileSize = sizeInBytes / m;
        String sizeStr;
        if (fileSize < 1) {
            float mySize = sizeInBytes / k;
            sizeStr = df.format(((double) mySize)) + " K";
        } else {
            float mySize = sizeInBytes / m;
            sizeStr = df.format(((double) mySize)) + " M";
        }
        return sizeStr;
    }

    public static String readText(File file) {
        String text = null;
        if (file != null) {
            byte[] content = null;
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // Sizes the array from available() and fills it with a single read call.
                content = new byte[inputStream.available()];
                inputStream.read(content);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (content != null)
                text = new String(content);
        }
        return text;
    }

    public static void writeText(File file, String content) {
        // A null file or empty content does nothing, leaving any existing file in place.
        if (file != null && !TextUtils.isEmpty(content)) {
            // Otherwise the old file is deleted before the new content is written.
            if (file.exists())
                file.delete();
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(content.getBytes());
                outputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
