package com.zw.yixi.api;

import android.text.TextUtils;

import java.util.List;

public class BaseApi {

    /**
     * Uploaded image ids go to the server as one "fileImg" value: "12,13,14".
     */
    protected static String encodeImages(List<?> ids) {
        return TextUtils.join(",", ids);
    }
}
