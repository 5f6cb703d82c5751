/*
 * Converts between JSON and objects with a new Gson per call, returning null instead of throwing
 * when input is empty or conversion fails.
 */
package com.zw.yixi.util;

import android.text.TextUtils;

public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clz) {
        T result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                result = (T) new com.google.gson.Gson().fromJson(json, clz);
            } catch (Exception e) {
                // This only refills the stack trace; nothing is logged.
                e.fillInStackTrace();
            }
        }
        return result;
    }

    public static String toJson(Object src) {
        String result = null;
        try {
            result = new com.google.gson.Gson().toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
