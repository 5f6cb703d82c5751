// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Makes the IWXAPI. The stand-in WeChat is always "installed", accepts every request and keeps
 * the last one in {@link #lastRequest}. It answers every PayReq unpaid (ERR_COMM) unless a test
 * called {@link #setNextPayResult(int)} first; the answer is started as an intent to the PayReq's
 * options.callbackClassName and read back by handleIntent.
 */
public final class WXAPIFactory {

    /** The last request any IWXAPI sent; for tests to read. */
    public static volatile BaseReq lastRequest;

    private static int nextPayResult = BaseResp.ErrCode.ERR_COMM;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }

    /**
     * For tests only: the error code the next PayReq is answered with (ERR_OK = paid). It is used
     * once; later requests are answered unpaid again.
     */
    public static synchronized void setNextPayResult(int errCode) {
        nextPayResult = errCode;
    }

    static synchronized int takePayResult() {
        int result = nextPayResult;
        nextPayResult = BaseResp.ErrCode.ERR_COMM;
        return result;
    }
}
