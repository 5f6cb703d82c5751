package com.zw.yixi.api;

import android.util.Log;

import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

public class ErrorHandler {

    /**
     * The server answers code 0 on success.
     */
    public static boolean isSuccess(int code) {
        return code == 0;
    }

    /**
     * A request that failed on the way (network, parsing) tells the user so.
     */
    public static void handleError(Throwable e) {
        Log.w("ErrorHandler", e);
        ToastUtils.showShort(R.string.network_error);
    }
}
